/*
 * Builds an HTML element from a tag name, an ordered attribute set and child items, and every
 * setter returns this so calls can be chained. toHtml writes the opening tag with the merged
 * attributes plus whatever specialAttributes adds. It then writes each child's HTML in insertion
 * order, then the closing tag; blank attributes are dropped.
 */
package com.mellerex.cms.widget;

import com.mellerex.cms.widget.form.Content;

import java.util.LinkedList;
import java.util.List;

/**
 * HTML组件基类：标签名、属性及子元素
 */
public class Component implements ToHtmlable {

	private String tag;

	private Attribute attributes = new Attribute();

	private List<ToHtmlable> children = new LinkedList<ToHtmlable>();

	public Component(String tag) {
		this.tag = tag;
	}

	public Component id(String id) {
		return attr(new Attribute().attr("id", id));
	}

	public Component name(String name) {
		return attr(new Attribute().attr("name", name));
	}

	public Component className(String className) {
		return attr(new Attribute().attr("class", className));
	}

	public Component caption(String caption) {
		return attr(new Attribute().attr("caption", caption));
	}

	public Component propertyChange(String script) {
		return attr(new Attribute().attr("onpropertychange", script));
	}

	public Component keypress(String script) {
		return attr(new Attribute().attr("onkeypress", script));
	}

	/**
	 * 合并属性，之前设置的属性保留
	 */
	public Component attr(Attribute attribute) {
		// putAll overwrites a name that is already present, so a second id or class call replaces
		// the first value at its original position.
		this.attributes.pairs.putAll(attribute.pairs);
		return this;
	}

	public Component add(String text) {
		return add(new Content(text));
	}

	public Component add(ToHtmlable child) {
		this.children.add(child);
		return this;
	}

	/**
	 * 子类特有的属性
	 */
	protected String specialAttributes() {
		// Subclasses return extra attribute text here. It must begin with a space, since it is
		// appended straight after the other attributes.
		return "";
	}

	@Override
	public String toHtml() {
		StringBuilder bf = new StringBuilder();
		bf.append("<").append(tag).append(attributes.toHtml()).append(specialAttributes()).append(">");
		for (ToHtmlable child : children) {
			bf.append(child.toHtml());
		}
		bf.append("</").append(tag).append(">");
		return bf.toString();
	}

}
