/*
 * Static, lazily loaded view of the classpath resource /context.properties with typed getters.
 * Every getter goes through getConfig, which rereads the whole file once reLoadTime milliseconds
 * have passed since the last load. Each value then goes through getValue, which resolves a value
 * written as ${otherKey} to that key's value. The overloads that take a default return it when the
 * resolved value is blank.
 */
package com.mellerex.cms.util;

import com.poson.ibsspub.util.StringHelper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * 声明： CMS配置读取工具类
 */
public class CMSConfig {

    private static String default_config = "/context.properties";
    private static Properties config = null;
    private static Logger log = Logger.getLogger(CMSConfig.class);
    private static long lastLoadTime = 0;
    /**
     * Starts at one minute and is replaced after each successful load by the file's own reLoadTime
     * entry, if it has one.
     */
    private static long reLoadTime = 60 * 1000;

    private static Properties getConfig() {
        // lastLoadTime is set before loading, so a failed load is not retried until reLoadTime
        // passes; until then config is that load's empty or partly filled Properties. The new
        // Properties replaces config only after loading, so readers never see it half read.
        if (reload()) {
            lastLoadTime = System.currentTimeMillis();
            Properties loading = new Properties();
            InputStream is = null;
            try {
                URL url = CMSConfig.class.getResource(default_config);
                is = new BufferedInputStream(url.openStream());
                loading.load(is);
                config = loading;
                // There is no recursion: config is already set and lastLoadTime is fresh, so the
                // nested getConfig call does not reload. A non-numeric entry throws
                // NumberFormatException. The catch logs it, keeps the loaded properties and leaves
                // the old interval in place.
                reLoadTime = getLongProperty("reLoadTime", 60 * 1000);
            }
            catch (Exception e) {
                config = loading;
                log.error(e.getMessage(), e);
            }
            finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                }
                catch (IOException e) {
                }
            }
        }
        return config;
    }

    private CMSConfig() {
    }

    /**
     * 是否为xj地区版本
     * 
     * @return
     */
    public static boolean isXJCMS() {
        return "xj".equalsIgnoreCase(CMSConfig.getProperty("area"));
    }

    private static String getValue(String value) {
        if (StringHelper.isBlank(value)) {
            return value;
        }

        Pattern pattern = Pattern.compile("\\$\\{([^\\}]+)\\}", Pattern.CASE_INSENSITIVE);
        Matcher m = pattern.matcher(value);
        // A value is replaced only when it is wholly one placeholder. "${db.url}" becomes the
        // value of db.url, but "jdbc:${x}" is returned unchanged. Lookup goes one level deep and
        // gives null if the named key is absent.
        if (m.matches()) {
            return CMSConfig.getConfig().getProperty(m.group(1));
        }
        else {
            return value;
        }
    }

    public static String getProperty(String key) {
        return CMSConfig.getValue(CMSConfig.getConfig().getProperty(key));
    }

    public static String getProperty(String key, String defaultValue) {
        String value = CMSConfig.getValue(CMSConfig.getConfig().getProperty(key));
        if (StringHelper.isBlank(value)) {
            return defaultValue;
        }
        else {
            return value;
        }
    }

    public static boolean getBooleanProperty(String name) {
        return getBooleanProperty(name, false);
    }

    public static boolean getBooleanProperty(String name, boolean defaultValue) {
        String value = CMSConfig.getValue(CMSConfig.getConfig().getProperty(name));
        if (StringHelper.isBlank(value)) {
            return defaultValue;
        }
        // Boolean.valueOf gives true only for "true" in any case, so "yes" or "1" read as false.
        return Boolean.valueOf(value).booleanValue();
    }

    public static int getIntProperty(String name) {
        return getIntProperty(name, 0);
    }

    public static int getIntProperty(String name, int defaultValue) {
        String value = CMSConfig.getValue(CMSConfig.getConfig().getProperty(name));
        if (StringHelper.isBlank(value)) {
            return defaultValue;
        }
        // A non-numeric value such as "60s" throws NumberFormatException to the caller;
        // getLongProperty behaves the same way.
        return Integer.parseInt(value);
    }

    public static long getLongProperty(String name) {
        return getLongProperty(name, 0L);
    }

    public static long getLongProperty(String name, long defaultValue) {
        String value = CMSConfig.getValue(CMSConfig.getConfig().getProperty(name));
        if (StringHelper.isBlank(value)) {
            return defaultValue;
        }
        return Long.parseLong(value);
    }

    public static Enumeration<Object> keys() {
        return CMSConfig.getConfig().keys();
    }

    public static void setContextRealPath(String path) {
        // Writes into the current Properties object only. The next reload builds a fresh object
        // from the file, so this value is lost after reLoadTime; setContextPath behaves the same
        // way.
        CMSConfig.getConfig().setProperty("context.realPath", path);
    }

    public static void setContextPath(String path) {
        CMSConfig.getConfig().setProperty("context.path", path);
    }

    private static boolean reload() {
        if (config == null) {
            return true;
        }

        long now = System.currentTimeMillis();
        // The test is strictly greater. With reLoadTime 60000 and a load at T, a call at T+60000
        // reuses config and a call at T+60001 reloads.
        if ((now - lastLoadTime) > reLoadTime) {
            return true;
        }

        return false;
    }
}
