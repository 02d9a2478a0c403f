package com.poson.ibsspub.util;

import java.util.Map;

/**
 * 替身(stand-in)：厂商公共库 ibsspub 的Map工具，仅含本模块调用的方法。
 */
public class MapHelper {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
