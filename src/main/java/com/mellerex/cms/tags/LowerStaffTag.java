/*
 * Staff-selection tag that fills its list from the mapped query queryLowerStaff, using the staff,
 * org and city arguments and the publicDAO that AbstractStaffTag supplies.
 */
package com.mellerex.cms.tags;

import com.mellerex.sysmgr.dao.model.sm.SysstaffBean;

import java.util.List;

public class LowerStaffTag extends AbstractStaffTag {

    // 是否忽略上级经理(不选择上级管理者)
    private boolean omitUpperManager = false;

    private String extraOrderColumns;

    /**
     * Runs the parent defaults first, then overrides the empty option and the null-value flag, and
     * sets omitUpperManager back to false.
     */
    protected void initSettings() {
        super.initSettings();
        setEmptyOption("");
        setHasNullValue("false"); // 不用所选值和文本显示空值
        omitUpperManager = false;
    }

    /**
     * The postOrgId argument is stored as staffOrgid, not postOrgid. extraOrderColumns is passed
     * through as given, or null if never set.
     */
    protected List<SysstaffBean> queryStaffs(String staffId, Long postOrgId, String cityId) {
        StaffTagQueryCondition condition = new StaffTagQueryCondition();
        condition.setStaffId(staffId);
        condition.setStaffOrgid(postOrgId);
        condition.setCityId(cityId);
        condition.setExtraOrderColumns(extraOrderColumns);

        return publicDAO.selectBySqlMapId("queryLowerStaff", condition);
    }

    public boolean isOmitUpperManager() {
        return omitUpperManager;
    }

    public void setOmitUpperManager(boolean omitUpperManager) {
        this.omitUpperManager = omitUpperManager;
    }

    public String getExtraOrderColumns() {
        return extraOrderColumns;
    }

    public void setExtraOrderColumns(String extraOrderColumns) {
        this.extraOrderColumns = extraOrderColumns;
    }

}
