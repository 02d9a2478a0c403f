/*
 * Staff-selection tag like LowerStaffTag, but it uses the mapped query queryUpperStaff and sets no
 * extra ordering. postOrgId again fills staffOrgid.
 */
package com.mellerex.cms.tags;

import com.mellerex.sysmgr.dao.model.sm.SysstaffBean;

import java.util.List;

public class UpperStaffTag extends AbstractStaffTag {

    @Override
    protected List<SysstaffBean> queryStaffs(String staffId, Long postOrgId, String cityId) {
        StaffTagQueryCondition condition = new StaffTagQueryCondition();
        condition.setStaffId(staffId);
        condition.setStaffOrgid(postOrgId);
        condition.setCityId(cityId);

        return publicDAO.selectBySqlMapId("queryUpperStaff", condition);
    }

}
