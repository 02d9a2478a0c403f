/*
 * Renders the textarea and staff select tags on a mock page and compares their HTML.
 * publishDaoBean puts the shared H2 DAO into a web application context, registered as the root
 * context of a single mock servlet context; that is where the tags look up publicDAO. It then
 * loads an organisation tree and five staff members. render gives each call a fresh response, so
 * output from one render never mixes into the next.
 */
package com.mellerex.cms.tags;

import static org.junit.Assert.assertEquals;

import com.mellerex.cms.util.DictQueryHelperTest;

import javax.servlet.jsp.tagext.Tag;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.GenericWebApplicationContext;

/**
 * 三个JSP标签在模拟页面上的输出
 */
public class TagsTest {

    private static MockServletContext servletContext = new MockServletContext();

    @BeforeClass
    public static void publishDaoBean() throws Exception {
        GenericWebApplicationContext context = new GenericWebApplicationContext(servletContext);
        context.getBeanFactory().registerSingleton("publicDAO", DictQueryHelperTest.publicDAO());
        // refresh must run before the context is published, or bean lookups on it fail.
        context.refresh();
        servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context);
        // Organisation 1 is the root, 2 and 3 are its children, and 4 is a child of 2. Staff boss
        // is in 1, s1 and s3 in 2, s2 in 3 and s4 in 4; s2 alone has city 0592.
        DictQueryHelperTest.insert("INSERT INTO TB_SM_ORG VALUES (1, NULL), (2, 1), (3, 1), (4, 2)",
            "INSERT INTO TB_SM_SYSSTAFF VALUES ('boss', '王总', 1, '0591'), ('s1', '张三', 2, '0591'),"
                + " ('s2', '李四', 3, '0592'), ('s3', '赵五', 2, '0591'), ('s4', '钱六', 4, '0591')");
    }

    private static String render(Tag tag) throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        response.setCharacterEncoding("UTF-8");
        tag.setPageContext(new MockPageContext(servletContext, null, response));
        // Every tag here is expected to return SKIP_BODY.
        assertEquals(Tag.SKIP_BODY, tag.doStartTag());
        return response.getContentAsString().trim();
    }

    @Test
    public void textAreaReadonlyAndEditable() throws Exception {
        TextAreaTag tag = new TextAreaTag();
        tag.setId("memo");
        tag.setName("memo");
        tag.setStyle("width:90%");
        tag.setCssClass("wide");
        tag.setContent("备注");
        String grow = " onpropertychange='this.style.height=this.scrollHeight+\"px\";'"
            + " onkeypress='this.style.height=this.scrollHeight+\"px\";'";
        String script = " <script type='text/javascript'>$(function () {if($('#memo').attr('scrollHeight')>0)"
            + " $('#memo').css('height', $('#memo').attr('scrollHeight'));} );</script>";
        // A tag left readonly gets readonly='readonly' and the readonly class ahead of the
        // caller's class. setReadonly(false) drops the attribute and swaps only that class, and
        // both forms carry the same height scripts.
        assertEquals("<textarea id='memo' name='memo'" + grow + " style='width:90%' readonly='readonly'"
            + " class='auto_readonly_textarea wide'>备注</textarea>" + script, render(tag));
        tag.setReadonly(false);
        assertEquals("<textarea id='memo' name='memo'" + grow + " style='width:90%'"
            + " class='auto_edit_textarea wide'>备注</textarea>" + script, render(tag));
    }

    @Test
    public void lowerStaffListsTheStaffOfTheOrganisationsBelow() throws Exception {
        LowerStaffTag tag = new LowerStaffTag();
        tag.setId("lower");
        tag.setName("staff");
        tag.setStaffId("boss");
        tag.setPostOrgId(1L);
        tag.setValue("s3");
        // For boss in organisation 1 the list holds the staff of the direct child organisations 2
        // and 3, so s4 in organisation 4 is left out. No empty option appears before
        // setHasNullValue is called.
        assertEquals("<select id='lower' name='staff'><option value='s1'>张三</option>"
            + "<option value='s2'>李四</option><option value='s3' selected>赵五</option></select>", render(tag));
        tag.setCityId("0591");
        tag.setExtraOrderColumns("staff_name");
        tag.setEmptyOption("全部");
        tag.setHasNullValue("true");
        // Filtering on city 0591 drops s2, and the empty option now shows the custom text.
        assertEquals("<select id='lower' name='staff'><option value=''>全部</option>"
            + "<option value='s1'>张三</option><option value='s3' selected>赵五</option></select>", render(tag));
    }

    @Test
    public void upperStaffHasAnEmptyFirstOption() throws Exception {
        UpperStaffTag tag = new UpperStaffTag();
        tag.setId("upper");
        tag.setName("manager");
        tag.setStaffId("s3");
        tag.setPostOrgId(2L);
        // s3 in organisation 2 gets the staff of the parent organisation 1.
        assertEquals("<select id='upper' name='manager'><option value=''>请选择</option>"
            + "<option value='boss'>王总</option></select>", render(tag));
        tag.setHasNullValue("false");
        // release puts hasNullValue back to true, undoing the line above, and TagSupport.release
        // clears id, so id is set again; name and staffId stay.
        tag.release();
        tag.setId("upper");
        tag.setPostOrgId(4L);
        // From organisation 4 the parent is 2, which holds s1 and s3, yet only s1 is expected
        // while staffId is still s3.
        assertEquals("<select id='upper' name='manager'><option value=''>请选择</option>"
            + "<option value='s1'>张三</option></select>", render(tag));
    }
}
