/*
 * Unit tests for small helpers: the timed CacheMap with and without a loader, Joiner, Assert,
 * ActionUtils, BeanUtil.mergeProperty and CmsException message formatting. The cache tests sleep
 * 150 ms against a 100 ms timeout, so they depend on real time passing.
 */
package com.mellerex.cms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.mellerex.cms.exception.CmsException;
import com.mellerex.sysmgr.dao.model.sm.SysstaffBean;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;

/**
 * CacheMap、Joiner、Assert、ActionUtils、BeanUtil、CmsException
 */
public class UtilsTest {

    @Test
    public void cacheMapWithoutLoaderForgetsATimedOutValue() throws Exception {
        CacheMap cache = new CacheMap(100);
        cache.put("k", "v");
        // Putting a null value stores nothing, so the key stays absent.
        cache.put("n", null);
        assertEquals("v", cache.get("k"));
        assertFalse(cache.containsKey("n"));
        Thread.sleep(150);
        // After the timeout, a cache without a loader returns null.
        assertNull(cache.get("k"));
    }

    @Test
    public void cacheMapLoadsATimedOutValueAgain() throws Exception {
        // A one-element array lets the lambda count its calls.
        final int[] loads = { 0 };
        CacheMap cache = new CacheMap(key -> key + "#" + (++loads[0]), 100);
        cache.put("k", "v");
        Thread.sleep(150);
        // The timed-out value is replaced by the loader's result k#1. The second get within the
        // timeout is served from the cache without another load.
        assertEquals("k#1", cache.get("k"));
        assertEquals("k#1", cache.get("k"));
        // A key that was never put is not loaded, so the count stays at 1.
        assertNull(cache.get("missing"));
        assertEquals(1, loads[0]);
    }

    @Test
    public void joinerJoinsAfterTheSuccessFlag() {
        // Null items become empty strings, and a char separator works as well as a String one.
        assertEquals("a,,b", Joiner.with(',').join("a", null, "b"));
        assertEquals("", Joiner.with("|").join());
        // A leading boolean is written as true or false and followed by the remaining items; false
        // alone gives just false.
        assertEquals("true|a|b", Joiner.with("|").join(true, "a", "b"));
        assertEquals("false", Joiner.with("|").join(false));
    }

    /**
     * Passes only if check throws IllegalArgumentException with exactly the given message.
     */
    private static void assertRejected(String message, Runnable check) {
        try {
            check.run();
            fail(message);
        }
        catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void assertThrowsWithTheGivenMessage() {
        Assert.assertTrue(true, "x");
        Assert.assertGtZero(1L);
        // A whitespace string and an empty array both pass, so assertNotEmpty tests length rather
        // than blankness, and assertNotNull tests only for null.
        Assert.assertNotEmpty(" ");
        Assert.assertNotNull(new Object[0]);
        assertRejected("gt", () -> Assert.assertGtZero(0L, "gt"));
        assertRejected("null", () -> Assert.assertGtZero(null, "null"));
        assertRejected("text", () -> Assert.assertNotEmpty("", "text"));
        assertRejected("list", () -> Assert.assertNotEmpty(new ArrayList<Object>(), "list"));
        assertRejected("map", () -> Assert.assertNotEmpty(Collections.emptyMap(), "map"));
        assertRejected("array", () -> Assert.assertNotNull((Object[]) null, "array"));
        // Without a message, Assert falls back to its default text.
        assertRejected("[断言失败] - 表达式必须为真.", () -> Assert.assertTrue(false));
    }

    @Test
    public void actionUtilsIgnoresCase() {
        assertTrue(ActionUtils.isView("view"));
        assertTrue(ActionUtils.isUpdate("Update"));
        assertTrue(ActionUtils.isDelete("DELETE"));
        assertTrue(ActionUtils.isInsert("insert"));
        assertTrue(ActionUtils.isSelect("select"));
        // Null is accepted and gives false.
        assertFalse(ActionUtils.isView(null));
        assertFalse(ActionUtils.isSelect("update"));
    }

    @Test
    public void mergePropertyFillsOnlyNullFields() {
        SysstaffBean source = new SysstaffBean();
        source.setStaffId("s1");
        source.setStaffName("张三");
        source.setStaffOrgid(10L);
        SysstaffBean target = new SysstaffBean();
        target.setStaffName("李四");
        // Only target fields that are null are copied from the source, so the target keeps its own
        // name and its cityId stays null.
        BeanUtil.mergeProperty(source, target);
        assertEquals("s1", target.getStaffId());
        assertEquals("李四", target.getStaffName());
        assertEquals(Long.valueOf(10), target.getStaffOrgid());
        assertNull(target.getCityId());
    }

    @Test
    public void cmsExceptionMessageIsItsDescription() {
        // {0} in the description is filled from the trailing argument. A Throwable given as the
        // last argument is kept out of the message.
        RuntimeException e = new CmsException("E01", "文件{0}不存在", "a.html");
        assertEquals("文件a.html不存在", e.getMessage());
        assertEquals("上传失败", new CmsException("E02", "上传失败", new IllegalStateException()).getMessage());
    }
}
