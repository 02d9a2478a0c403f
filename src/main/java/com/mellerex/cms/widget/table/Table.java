/*
 * Builds a table element and its rows; rows created here keep this table for navigating back.
 */
package com.mellerex.cms.widget.table;

import com.mellerex.cms.widget.Component;
import com.poson.ibsspub.util.CollectionHelper;

import java.util.List;

/**
 * Table组件
 */
public class Table extends Component {

	/**
	 * 空参构造
	 */
	public Table() {
		this(null);
	}

	/**
	 * 构造
	 */
	public Table(String id) {
		super("table");
		id(id);
	}

	/**
	 * 新增tableRow
	 */
	public TableRow row() {
		// Passing this lets row().cell("a").back() return to the same table for further chaining.
		return row(new TableRow(this));
	}

	public TableRow row(TableRow row) {
		add(row);
		return row;
	}

	public Table rows(List<TableRow> rows) {
		if (CollectionHelper.isEmpty(rows)) {
			return this;
		}
		for (TableRow row : rows) {
			row(row);
		}
		return this;
	}

}
