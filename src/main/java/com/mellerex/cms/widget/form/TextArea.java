/*
 * A Component fixed to the textarea tag; attributes and text are added through the inherited chain
 * methods.
 */
package com.mellerex.cms.widget.form;

import com.mellerex.cms.widget.Component;

/**
 * TextArea组件
 */
public class TextArea extends Component {

	public TextArea() {
		super("textarea");
	}

}
