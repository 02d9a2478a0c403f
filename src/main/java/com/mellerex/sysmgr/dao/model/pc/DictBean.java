/*
 * Data holder for one dictionary entry: type id, entry id, display name, status, city id and a
 * numeric sort index, with plain getters and setters.
 */
package com.mellerex.sysmgr.dao.model.pc;

/**
 * 字典项 TB_PC_DICT
 */
public class DictBean {

    private String dictTypeid;

    private String dictId;

    private String dictName;

    private String dictStatus;

    private String cityId;

    /**
     * Boxed Long, so null means no index rather than zero.
     */
    private Long dictIndex;

    public String getDictTypeid() {
        return dictTypeid;
    }

    public void setDictTypeid(String dictTypeid) {
        this.dictTypeid = dictTypeid;
    }

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

    public String getDictStatus() {
        return dictStatus;
    }

    public void setDictStatus(String dictStatus) {
        this.dictStatus = dictStatus;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Long getDictIndex() {
        return dictIndex;
    }

    public void setDictIndex(Long dictIndex) {
        this.dictIndex = dictIndex;
    }
}
