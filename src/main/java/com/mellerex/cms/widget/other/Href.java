/*
 * Builds an anchor element whose href is set fluently.
 */
package com.mellerex.cms.widget.other;

import com.mellerex.cms.widget.Attributes;
import com.mellerex.cms.widget.Component;

/**
 * Href超链接组件Dom
 */
public class Href extends Component {
	private String href;

	public Href() {
		super("a");
	}

	/**
	 * Href的跳转url
	 * 
	 * @param uri
	 */
	public Href href(String uri) {
		this.href = uri;
		return this;
	}

	@Override
	protected String specialAttributes() {
		StringBuilder att = new StringBuilder();
		// Base attributes come first, then the href text from Attributes.attrIfNonblank, so href
		// is appended last.
		att.append(super.specialAttributes());
		att.append(Attributes.attrIfNonblank("href", href));
		return att.toString();
	}

}
