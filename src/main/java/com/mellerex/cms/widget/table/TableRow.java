/*
 * Builds a tr row of cells, keeping the constructor's table so chains can return to it.
 */
package com.mellerex.cms.widget.table;

import com.mellerex.cms.widget.Component;
import com.poson.ibsspub.util.CollectionHelper;

import java.util.List;

/**
 * Table数据行组件
 */
public class TableRow extends Component {
	private Table table;

	/**
	 * 构造方法
	 */
	public TableRow(Table table) {
		this(null, table);
	}

	public TableRow(String id, Table table) {
		super("tr");
		id(id);
		this.table = table;
	}

	// ---------------------单行属性链式编程---------------------

	public TableRow cell(String value) {
		// Wraps the text in a new cell through content before adding it.
		cell(new TableCell().content(value));
		return this;
	}

	public TableRow cell(TableCell cell) {
		add(cell);
		return this;
	}

	public TableRow cells(List<TableCell> cells) {
		if (CollectionHelper.isEmpty(cells)) {
			return this;
		}
		for (TableCell cell : cells) {
			cell(cell);
		}
		return this;
	}

	public Table back() {
		// Gives the constructor's table, which may differ from a table this row was added to
		// later.
		return table;
	}

}
