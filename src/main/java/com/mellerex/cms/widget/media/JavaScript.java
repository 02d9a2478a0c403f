/*
 * Wraps added script fragments, in add order, in one script element.
 */
package com.mellerex.cms.widget.media;

import com.mellerex.cms.widget.ToHtmlable;

import java.util.LinkedList;
import java.util.List;

/**
 * ToHtml; contents集合所有add的元素组成最终的js内容
 */
public class JavaScript implements ToHtmlable {

	public List<String> contents = new LinkedList<String>();

	/**
	 * 空参构造
	 */
	public JavaScript() {
	}

	/**
	 * 构造
	 */
	public JavaScript(String content) {
		this.contents.add(content);
	}

	public JavaScript add(String content) {
		this.contents.add(content);
		return this;
	}

	@Override
	public String toHtml() {
		StringBuffer bf = new StringBuffer();
		bf.append("<script type='text/javascript'>");
		// Fragments are joined with no separator: add("a();") then add("b();") gives "a();b();"
		// inside the tag; no fragments gives an empty element.
		for (String content : contents) {
			bf.append(content);
		}
		bf.append("</script>");
		return bf.toString();
	}

}
