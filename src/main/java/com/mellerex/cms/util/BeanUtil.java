/*
 * Spring's BeanUtils extended with a reflective merge that fills a target's null fields from a
 * source.
 */
package com.mellerex.cms.util;

import java.lang.reflect.Field;

import org.springframework.beans.BeanUtils;

public class BeanUtil extends BeanUtils {
    // 将source中的字段值填充到target中为null的字段
    public static void mergeProperty(Object source, Object target) {
        // Only fields declared by the target's own class are visited. Inherited fields are
        // skipped, and primitive fields are never null, so they are never filled.
        Field[] fields = target.getClass().getDeclaredFields();
        if (fields == null) {
            return;
        }
        for (Field field : fields) {
            boolean old = field.isAccessible();
            field.setAccessible(true);
            try {
                if (field.get(target) == null) {
                    field.set(target, field.get(source));
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            field.setAccessible(old);
        }
    }
}
