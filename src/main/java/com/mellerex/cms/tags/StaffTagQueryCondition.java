/*
 * Parameter object for the staff mapped queries. Callers fill only the fields they need; the rest
 * stay null, or false for notFilterOrgType.
 */
package com.mellerex.cms.tags;

public class StaffTagQueryCondition {

    /**
     * 操作人员ID
     */
    private String staffId;

    /**
     * 部门ID
     */
    private Long staffOrgid;

    /**
     * 岗位ID
     */
    private Long postOrgid;

    /**
     * 地市
     */
    private String cityId;

    /**
     * 仅查询某个岗位的人员
     */
    private Long postId;

    /**
     * 额外的排序字段
     */
    private String extraOrderColumns;

    /**
     * 是否不过滤机构类型
     */
    private boolean notFilterOrgType;

    /**
     * Leaves every field at its default, so callers fill it through the setters.
     */
    public StaffTagQueryCondition() {
    }

    /**
     * Sets only staffId, postId and cityId. staffOrgid, postOrgid and extraOrderColumns stay null,
     * and notFilterOrgType stays false.
     */
    public StaffTagQueryCondition(String staffId, Long postId, String cityId) {
        super();
        this.staffId = staffId;
        this.postId = postId;
        this.cityId = cityId;
    }

    public String getStaffId() {
        return staffId;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Long getStaffOrgid() {
        return staffOrgid;
    }

    public void setStaffOrgid(Long staffOrgid) {
        this.staffOrgid = staffOrgid;
    }

    public Long getPostOrgid() {
        return postOrgid;
    }

    public void setPostOrgid(Long postOrgid) {
        this.postOrgid = postOrgid;
    }

    public String getExtraOrderColumns() {
        return extraOrderColumns;
    }

    public void setExtraOrderColumns(String extraOrderColumns) {
        this.extraOrderColumns = extraOrderColumns;
    }

    /**
     * This is a primitive boolean, so it is false until set and never null.
     */
    public boolean isNotFilterOrgType() {
        return notFilterOrgType;
    }

    public void setNotFilterOrgType(boolean notFilterOrgType) {
        this.notFilterOrgType = notFilterOrgType;
    }

}
