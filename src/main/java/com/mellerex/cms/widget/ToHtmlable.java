/*
 * Contract shared by widgets and text content: each returns its own HTML as a string.
 */
package com.mellerex.cms.widget;

/**
 * 可输出为HTML的组件
 */
public interface ToHtmlable {

	String toHtml();

}
