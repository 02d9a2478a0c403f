/*
 * Keeps HTML attributes in insertion order and renders each non-blank one as name='value'. Setting
 * a name again replaces its value but keeps its first position.
 */
package com.mellerex.cms.widget;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 按设置顺序保存的HTML属性集合
 */
public class Attribute implements ToHtmlable {

	/**
	 * Package-visible so that Component.attr can merge these pairs directly.
	 */
	Map<String, String> pairs = new LinkedHashMap<String, String>();

	public Attribute attr(String name, String value) {
		pairs.put(name, value);
		return this;
	}

	@Override
	public String toHtml() {
		StringBuilder bf = new StringBuilder();
		for (Map.Entry<String, String> pair : pairs.entrySet()) {
			bf.append(Attributes.attrIfNonblank(pair.getKey(), pair.getValue()));
		}
		return bf.toString();
	}

}
