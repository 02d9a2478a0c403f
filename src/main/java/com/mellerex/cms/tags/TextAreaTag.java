/*
 * JSP tag that writes one textarea and a short script into the page, both built by getCncmArea
 * from the tag attributes. The textarea's inline handlers and the ready script set its height to
 * its scrollHeight, so the box fits its content. readonly is true by default and chooses the CSS
 * class and whether the readonly attribute is added.
 */
package com.mellerex.cms.tags;

import com.mellerex.cms.widget.Attribute;
import com.mellerex.cms.widget.form.TextArea;
import com.mellerex.cms.widget.media.JavaScript;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

public class TextAreaTag extends TagSupport {

    private String id;
    private String style = "";
    private String cssClass = "";
    private String name = "";
    private String content = "";
    private boolean readonly = true;

    private String caption = "";

    public int doStartTag() throws JspException {
        // 获取页面输出流
        JspWriter out = pageContext.getOut();
        // An IOException from the writer is printed and dropped. SKIP_BODY is returned either way,
        // so the tag body is never evaluated.
        try {
            out.println(this.getCncmArea());
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        return TagSupport.SKIP_BODY;
    }

    public String getCncmArea() {
        TextArea ctrl = new TextArea();
        ctrl.id(this.id).name(this.name).propertyChange("this.style.height=this.scrollHeight+\"px\";")
            .keypress("this.style.height=this.scrollHeight+\"px\";").attr(new Attribute().attr("style", this.style))
            .caption(caption).add(this.content);

        // For example, cssClass "wide" gives the class "auto_readonly_textarea wide". With the
        // default empty cssClass the class ends in a space.
        if (readonly) {
            ctrl.attr(new Attribute().attr("readonly", "readonly")).className(
                "auto_readonly_textarea " + this.cssClass);
        }
        else {
            ctrl.className("auto_edit_textarea " + this.cssClass);
        }

        JavaScript js = new JavaScript();
        // id is placed into the jQuery selector exactly as given, so it must be a plain element
        // id. The height is set once the document is ready.
        js.add("$(function () {if($('#" + id + "').attr('scrollHeight')>0) $('#" + id + "').css('height', $('#" + id
                + "').attr('scrollHeight'));} );");

        // The result is the control HTML, one space, then the script HTML.
        return ctrl.toHtml() + " " + js.toHtml();
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setCssClass(String cssClass) {
        this.cssClass = cssClass;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isReadonly() {
        return readonly;
    }

    public void setReadonly(boolean readonly) {
        this.readonly = readonly;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

}
