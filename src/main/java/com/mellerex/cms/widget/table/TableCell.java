/*
 * Builds a td cell holding text content and an optional colspan.
 */
package com.mellerex.cms.widget.table;

import com.mellerex.cms.widget.Attributes;
import com.mellerex.cms.widget.Component;
import com.mellerex.cms.widget.form.Content;

/**
 * Table数据列组件
 */
public class TableCell extends Component {
	private String colspan;

	/**
	 * 构造方法
	 */
	public TableCell() {
		this(null);
	}

	/**
	 * 构造
	 */
	public TableCell(String id) {
		super("td");
		id(id);
	}

	/**
	 * 内容
	 * 
	 * @param text
	 */
	public TableCell content(String text) {
		// Each call adds another Content child, so repeated calls accumulate text in order.
		add(new Content(text));
		return this;
	}

	/**
	 * 设置跨列数
	 * 
	 * @param colspan
	 */
	public TableCell colspan(int colspan) {
		// Stored as text, e.g. 3 becomes "3"; zero or negatives are kept unchanged.
		this.colspan = String.valueOf(colspan);
		return this;
	}

	@Override
	protected String specialAttributes() {
		return Attributes.attrIfNonblank("colspan", colspan);
	}

}
