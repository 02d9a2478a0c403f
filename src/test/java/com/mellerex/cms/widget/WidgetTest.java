/*
 * Checks that widgets render to exact HTML strings, one test for a table built with chained row
 * and cell calls and one for nested panels, a link, an image and a script, so attribute order and
 * quoting matter.
 */
package com.mellerex.cms.widget;

import static org.junit.Assert.assertEquals;

import com.mellerex.cms.widget.media.Img;
import com.mellerex.cms.widget.media.JavaScript;
import com.mellerex.cms.widget.other.Href;
import com.mellerex.cms.widget.panel.Div;
import com.mellerex.cms.widget.panel.Span;
import com.mellerex.cms.widget.table.Table;
import com.mellerex.cms.widget.table.TableCell;
import com.mellerex.cms.widget.table.TableTh;

import java.util.Arrays;

import org.junit.Test;

public class WidgetTest {

    @Test
    public void tableWithHeaderRowsCellsAndColspan() {
        Table table = new Table("news");
        table.className("grid");
        table.row().add(new TableTh().colspan(2).content("标题"));
        // cell("a") sets the content but the TableCell constructor argument becomes the id, null
        // content renders an empty cell, and back() returns to the table for the next row.
        table.row().cell("a").cells(Arrays.asList(new TableCell().colspan(1).content(null))).back()
            .row().cell(new TableCell("c").content("b"));
        assertEquals("<table id='news' class='grid'><tr><th colspan='2'>标题</th></tr>"
            + "<tr><td>a</td><td colspan='1'></td></tr><tr><td id='c'>b</td></tr></table>", table.toHtml());
    }

    @Test
    public void panelsLinksImagesAndScripts() {
        Div div = new Div("box");
        div.add(new Span().add("说明")).add(new Href().href("/a.html").add(new Img().src("/a.png")));
        assertEquals("<div id='box'><span>说明</span><a href='/a.html'><img src='/a.png'></img></a></div>",
            div.toHtml());
        // Added script text is appended with no separator, so "a=1;" plus "b=2" renders a=1;b=2.
        assertEquals("<script type='text/javascript'>a=1;b=2</script>", new JavaScript("a=1;").add("b=2").toHtml());
    }
}
