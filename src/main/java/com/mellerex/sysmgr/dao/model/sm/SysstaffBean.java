/*
 * Data holder for one staff member: id, display name, organisation id and city id. The staff
 * select tags use the id as the option value and the name as the option text.
 */
package com.mellerex.sysmgr.dao.model.sm;

/**
 * 操作人员
 */
public class SysstaffBean {

    private String staffId;

    private String staffName;

    /**
     * Boxed, so null means no organisation rather than zero.
     */
    private Long staffOrgid;

    private String cityId;

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getStaffName() {
        return staffName;
    }

    public void setStaffName(String staffName) {
        this.staffName = staffName;
    }

    public Long getStaffOrgid() {
        return staffOrgid;
    }

    public void setStaffOrgid(Long staffOrgid) {
        this.staffOrgid = staffOrgid;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
