/*
 * Plain child text for a Component, written as given with no escaping, so it may carry markup.
 */
package com.mellerex.cms.widget.form;

import com.mellerex.cms.widget.ToHtmlable;

/**
 * 文本内容，按原样输出，null输出为空
 */
public class Content implements ToHtmlable {

	private String text;

	public Content(String text) {
		this.text = text;
	}

	@Override
	public String toHtml() {
		return text == null ? "" : text;
	}

}
