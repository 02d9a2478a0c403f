/*
 * Writes an HTML select of staff members for a JSP page. On each start tag it looks up the
 * publicDAO bean in the web application context and lets the subclass run the query through
 * queryStaffs with the staffId, postOrgId and cityId attributes. It then prints one option per
 * staff member and marks the one whose id equals value as selected. An empty first option is added
 * only when hasNullValue is exactly "true".
 */
package com.mellerex.cms.tags;

import com.mellerex.cms.widget.Attributes;
import com.mellerex.sysmgr.dao.model.sm.SysstaffBean;
import com.poson.daopub.database.IPublicDAO;

import java.io.IOException;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 人员下拉框标签基类：子类给出人员查询，本类输出select
 */
public abstract class AbstractStaffTag extends TagSupport {

    /**
     * Set in doStartTag just before queryStaffs runs, so subclasses can rely on it only inside
     * that call.
     */
    protected IPublicDAO publicDAO;

    private String name;

    private String staffId;

    private Long postOrgId;

    private String cityId;

    /**
     * 选中的人员ID
     */
    private String value;

    /**
     * 空选项的文本
     */
    private String emptyOption;

    /**
     * 是否输出空选项("true"/"false")
     */
    private String hasNullValue;

    /**
     * Defaults are applied here as well as in release, because a container may reuse one tag
     * instance for several uses.
     */
    public AbstractStaffTag() {
        initSettings();
    }

    /**
     * 默认设置，在创建标签和release时执行
     */
    protected void initSettings() {
        emptyOption = "请选择";
        hasNullValue = "true";
    }

    protected abstract List<SysstaffBean> queryStaffs(String staffId, Long postOrgId, String cityId);

    public int doStartTag() throws JspException {
        // getRequiredWebApplicationContext throws when no root context is registered on the
        // servlet context, and getBean fails when no bean is named publicDAO.
        publicDAO = (IPublicDAO) WebApplicationContextUtils.getRequiredWebApplicationContext(
            pageContext.getServletContext()).getBean("publicDAO");
        List<SysstaffBean> staffs = queryStaffs(staffId, postOrgId, cityId);

        StringBuilder html = new StringBuilder();
        html.append("<select").append(Attributes.attrIfNonblank("id", id))
            .append(Attributes.attrIfNonblank("name", name)).append(">");
        // This is a string comparison, so any other value, including null or "TRUE", leaves out
        // the empty option.
        if ("true".equals(hasNullValue)) {
            html.append("<option value=''>").append(emptyOption).append("</option>");
        }
        for (SysstaffBean staff : staffs) {
            html.append("<option value='").append(staff.getStaffId()).append("'");
            // A staff member with a null id is never marked, and a null value selects nothing.
            if (staff.getStaffId() != null && staff.getStaffId().equals(value)) {
                html.append(" selected");
            }
            html.append(">").append(staff.getStaffName()).append("</option>");
        }
        html.append("</select>");
        try {
            pageContext.getOut().println(html.toString());
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        // The tag produces all its output itself and never evaluates a body.
        return SKIP_BODY;
    }

    /**
     * Only emptyOption and hasNullValue go back to their defaults here; name, staffId, postOrgId,
     * cityId and value keep their last values.
     */
    public void release() {
        super.release();
        initSettings();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStaffId(String staffId) {
        this.staffId = staffId;
    }

    public void setPostOrgId(Long postOrgId) {
        this.postOrgId = postOrgId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setEmptyOption(String emptyOption) {
        this.emptyOption = emptyOption;
    }

    public void setHasNullValue(String hasNullValue) {
        this.hasNullValue = hasNullValue;
    }

}
