/*
 * Loader that CacheMap calls to refetch the value of an expired key.
 */
package com.mellerex.cms.util;

public interface Cacheable {
    public Object getValue(Object key);
}
