package com.poson.ibsspub.util;

import org.apache.commons.lang.ArrayUtils;

/**
 * 替身(stand-in)：厂商公共库 ibsspub 的数组工具，仅含本模块调用的方法，交由 commons-lang 实现。
 */
public class ArrayHelper {

    public static boolean isEmpty(Object[] array) {
        return ArrayUtils.isEmpty(array);
    }
}
