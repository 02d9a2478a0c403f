/*
 * Builds an img element whose src attribute is set fluently and appended after the attributes the
 * Component base class produces.
 */
package com.mellerex.cms.widget.media;

import com.mellerex.cms.widget.Attributes;
import com.mellerex.cms.widget.Component;

/**
 * Img组件
 */
public class Img extends Component {
	private String src;

	public Img() {
		super("img");
	}

	public Img src(String uri) {
		this.src = uri;
		return this;
	}

	@Override
	protected String specialAttributes() {
		return super.specialAttributes() + Attributes.attrIfNonblank("src", src);
	}
}
