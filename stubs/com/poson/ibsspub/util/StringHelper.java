package com.poson.ibsspub.util;

import org.apache.commons.lang.StringUtils;

/**
 * 替身(stand-in)：厂商公共库 ibsspub 的字符串工具，仅含本模块调用的方法，交由 commons-lang 实现。
 */
public class StringHelper {

    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }
}
