/*
 * Closes a stream, ignoring null and swallowing any IOException from close, so it can sit in a
 * finally block without replacing an earlier exception.
 */
package com.mellerex.cms.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * 资源工具类
 */
public class ResourceUtils {

    /**
     * 静默关闭流，null时不处理
     */
    public static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        }
        catch (IOException e) {
        }
    }
}
