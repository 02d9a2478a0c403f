/*
 * Renders one HTML attribute with a leading space, or nothing when the value is null, empty or
 * whitespace only; the value is inserted exactly as given.
 */
package com.mellerex.cms.widget;

import org.apache.commons.lang.StringUtils;

/**
 * HTML属性工具
 */
public class Attributes {

	/**
	 * 值为空白时返回""，否则返回 " name='value'"
	 */
	public static String attrIfNonblank(String name, String value) {
		if (StringUtils.isBlank(value)) {
			return "";
		}
		return " " + name + "='" + value + "'";
	}

}
