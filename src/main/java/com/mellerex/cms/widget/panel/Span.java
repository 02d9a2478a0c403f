/*
 * Builds a span element, optionally with an id at construction.
 */
package com.mellerex.cms.widget.panel;

import com.mellerex.cms.widget.Component;

/**
 * Span
 */
public class Span extends Component {

	public Span() {
		this(null);
	}

	public Span(String id) {
		super("span");
		id(id);
	}

}
