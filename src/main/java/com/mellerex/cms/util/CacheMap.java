/*
 * HashMap whose put wraps each value in a timestamped CacheValue and whose get checks the
 * wrapper's age. An expired entry is refetched through the optional Cacheable, or reported as null
 * when there is none. Each get and put first empties the whole map once it holds more than maxSize
 * entries. Only get and put apply these rules; other HashMap methods see the wrappers directly.
 */
package com.mellerex.cms.util;

import java.util.HashMap;

public class CacheMap extends HashMap {
    /**
     * 声明 缓存Map, 在get和put时候会进行清理缓存， 缓存Map最大数量为10000， 超过自动清空
     */
    private long timeout = 180000;

    private int maxSize = 10000;

    public CacheMap() {

    }

    private Cacheable cacheable;

    public CacheMap(long timeout) {
        super();
        this.timeout = timeout;
    }

    public CacheMap(Cacheable cacheable) {
        super();
        this.cacheable = cacheable;
    }

    public CacheMap(Cacheable cacheable, long timeout) {
        super();
        this.cacheable = cacheable;
        this.timeout = timeout;
    }

    @Override
    public Object get(Object key) {
        clean();
        CacheValue cache = (CacheValue) super.get(key);
        if (cache == null) {
            return null;
        }

        // Without a Cacheable the expired entry stays in the map and keeps returning null. If the
        // loader returns null, put ignores it, so the stale entry stays and the loader runs again
        // on the next get.
        if (cache.isTimeout()) {
            Object value = null;
            if (cacheable != null) {
                value = cacheable.getValue(key);
                put(key, value);
            }
            return value;
        }
        else {
            return cache.getValue();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        clean();
        if (key == null || value == null) {
            return null;
        }
        return super.put(key, new CacheValue(value));
    }

    /**
     * This is an inner, non-static class because isTimeout reads the outer timeout. So setTimeout
     * also changes the expiry of entries already stored.
     */
    class CacheValue {

        private Object value;

        private long cacheTime;

        public CacheValue(Object value) {
            super();
            this.value = value;
            this.cacheTime = System.currentTimeMillis();
        }

        public Object getValue() {
            return value;
        }

        public void setValue(Object value) {
            this.value = value;
        }

        public long getCacheTime() {
            return cacheTime;
        }

        public void setCacheTime(long cacheTime) {
            this.cacheTime = cacheTime;
        }

        public boolean isTimeout() {
            if ((System.currentTimeMillis() - cacheTime) > timeout) {
                return true;
            }
            else {
                return false;
            }
        }

    }

    /**
     * 如果超过maxSize， 清空
     */
    public void clean() {
        if (this.size() > maxSize) {
            clear();
        }
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

}
