/*
 * Builds a div element, optionally with an id at construction.
 */
package com.mellerex.cms.widget.panel;

import com.mellerex.cms.widget.Component;

/**
 * Div层
 */
public class Div extends Component {

	public Div() {
		this(null);
	}

	public Div(String id) {
		super("div");
		id(id);
	}

}
