/*
 * Checks CMSConfig's typed getters and its timed reload against the bundled context.properties.
 * The last test reaches the private config and lastLoadTime fields by reflection, so it depends on
 * those field names and on reLoadTime being 60000 ms.
 */
package com.mellerex.cms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Properties;

import org.junit.Test;

/**
 * CMSConfig 读取随主代码发布的 context.properties
 */
public class CMSConfigTest {

    @Test
    public void typedGettersAndTheirDefaults() {
        assertEquals("cms", CMSConfig.getProperty("preview.cms.username"));
        // A missing key gives null or, for every type, the default passed in.
        assertEquals("d", CMSConfig.getProperty("missing", "d"));
        assertNull(CMSConfig.getProperty("missing"));
        assertEquals(2121, CMSConfig.getIntProperty("preview.cms.port"));
        assertEquals(7, CMSConfig.getIntProperty("missing", 7));
        assertEquals(60000L, CMSConfig.getLongProperty("reLoadTime"));
        assertEquals(3L, CMSConfig.getLongProperty("missing", 3L));
        assertTrue(CMSConfig.getBooleanProperty("preview.cms.passive"));
        assertFalse(CMSConfig.getBooleanProperty("area"));
        assertTrue(CMSConfig.getBooleanProperty("missing", true));
        assertFalse(CMSConfig.isXJCMS());
        assertTrue(Collections.list(CMSConfig.keys()).contains("publish.count"));
    }

    @Test
    public void placeholderValueIsResolved() {
        // Values written with placeholders in the file come back already resolved.
        assertEquals("127.0.0.1", CMSConfig.getProperty("publish.cms.server1"));
        assertEquals(2122, CMSConfig.getIntProperty("publish.port1"));
    }

    @Test
    public void contextPathsLiveUntilTheFileIsReadAgain() throws Exception {
        // Context paths are kept as ordinary properties under context.path and context.realPath.
        CMSConfig.setContextPath("/cms");
        CMSConfig.setContextRealPath("/srv/cms");
        assertEquals("/cms", CMSConfig.getProperty("context.path"));
        assertEquals("/srv/cms", CMSConfig.getProperty("context.realPath"));
        Field config = CMSConfig.class.getDeclaredField("config");
        config.setAccessible(true);
        ((Properties) config.get(null)).setProperty("area", "XJ");
        assertTrue(CMSConfig.isXJCMS());

        // 将上次加载时间提前到 reLoadTime 之前
        Field lastLoadTime = CMSConfig.class.getDeclaredField("lastLoadTime");
        lastLoadTime.setAccessible(true);
        // 60001 ms back is one past reLoadTime, so the next read reloads the file. That reload
        // drops the paths set above and the injected area, while values from the file remain.
        lastLoadTime.setLong(null, System.currentTimeMillis() - 60001);
        assertNull(CMSConfig.getProperty("context.path"));
        assertFalse(CMSConfig.isXJCMS());
        assertEquals("cms", CMSConfig.getProperty("preview.cms.username"));
    }
}
