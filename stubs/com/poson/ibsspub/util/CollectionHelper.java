package com.poson.ibsspub.util;

import java.util.Collection;
import java.util.List;

/**
 * 替身(stand-in)：厂商公共库 ibsspub 的集合工具，仅含本模块调用的方法。
 */
public class CollectionHelper {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 列表为null或为空时返回null
     */
    public static Object getFirst(List<?> list) {
        return isEmpty(list) ? null : list.get(0);
    }
}
