/*
 * Query condition for dictionary lookups: any DictBean field can serve as a filter, plus free text
 * naming additional sort columns.
 */
package com.mellerex.sysmgr.dao.model.pc;

/**
 * 字典项查询条件
 */
public class DictParam extends DictBean {

    /**
     * 额外的排序字段
     */
    private String extraOrderColumns;

    public String getExtraOrderColumns() {
        return extraOrderColumns;
    }

    public void setExtraOrderColumns(String extraOrderColumns) {
        this.extraOrderColumns = extraOrderColumns;
    }
}
