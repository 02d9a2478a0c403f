/*
 * Builds a th header cell holding text content and an optional colspan.
 */
package com.mellerex.cms.widget.table;

import com.mellerex.cms.widget.Attributes;
import com.mellerex.cms.widget.Component;
import com.mellerex.cms.widget.form.Content;

/**
 * Table表头列组件
 */
public class TableTh extends Component {
	private String colspan;

	/**
	 * 构造方法
	 */
	public TableTh() {
		this(null);
	}

	/**
	 * 构造
	 */
	public TableTh(String id) {
		super("th");
		id(id);
	}

	/**
	 * 内容
	 * 
	 * @param text
	 */
	public TableTh content(String text) {
		// Repeated calls append further Content children rather than replacing text.
		add(new Content(text));
		return this;
	}

	/**
	 * 设置跨列数
	 * 
	 * @param colspan
	 */
	public TableTh colspan(int colspan) {
		// Kept as text, e.g. 2 becomes "2"; zero or negatives are not rejected.
		this.colspan = String.valueOf(colspan);
		return this;
	}

	@Override
	protected String specialAttributes() {
		return Attributes.attrIfNonblank("colspan", colspan);
	}

}
