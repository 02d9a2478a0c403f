/*
 * Argument checks that throw IllegalArgumentException when they fail and return normally
 * otherwise. The overloads without a message use a fixed default and delegate to their
 * two-argument twin. That keeps each check's logic in one method.
 */
package com.mellerex.cms.util;

import com.poson.ibsspub.util.CollectionHelper;
import com.poson.ibsspub.util.MapHelper;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 声明： 一些有用的断言(Assert)实现.
 */
public final class Assert {

    public static void assertTrue(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertTrue(boolean expression) {
        assertTrue(expression, "[断言失败] - 表达式必须为真.");
    }

    /**
     * Fails on null as well as on zero and negatives. For example, 0L and -5L throw, while 1L
     * passes.
     */
    public static void assertGtZero(Long expression, String message) {
        if (null == expression || expression <= 0) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertGtZero(Long expression) {
        assertGtZero(expression, "[断言失败] - 表达式必须大于0.");
    }

    public static void assertNull(Object obj, String message) {
        if (obj != null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertNull(Object obj) {
        assertNull(obj, "[断言失败] - 对象必须为null.");
    }

    public static void assertNotNull(Object obj, String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertNotNull(Object obj) {
        assertNotNull(obj, "[断言失败] - 对象必须不为null.");
    }

    public static void assertNotEmpty(String text, String message) {
        // StringUtils.isEmpty tests only for null and length zero, so "" fails but " " passes.
        if (StringUtils.isEmpty(text)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertNotEmpty(String text) {
        assertNotEmpty(text, "[断言失败] - 字符串必须要有长度; 必须不为null或empty.");
    }

    public static void assertNotEmpty(Collection<?> collection) {
        assertNotEmpty(collection, "[断言失败] - 集合必须不为null或长度不为0.");
    }

    public static void assertNotEmpty(Collection<?> collection, String message) {
        // What counts as empty here is decided by CollectionHelper.isEmpty, and for maps below by
        // MapHelper.isEmpty.
        if (CollectionHelper.isEmpty(collection)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void assertNotEmpty(Map<?, ?> map) {
        assertNotEmpty(map, "[断言失败] - Map必须不为null或长度不为0.");
    }

    public static void assertNotEmpty(Map<?, ?> map, String message) {
        if (MapHelper.isEmpty(map)) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * An Object[] argument binds to this overload rather than assertNotNull(Object), because
     * Object[] is the more specific type. The null check is the same.
     */
    public static void assertNotNull(Object[] array) {
        assertNotNull(array, "[断言失败] - array必须不为null.");
    }

    public static void assertNotNull(Object[] array, String message) {
        if (array == null) {
            throw new IllegalArgumentException(message);
        }
    }

}
