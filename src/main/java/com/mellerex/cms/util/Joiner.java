package com.mellerex.cms.util;

import com.poson.ibsspub.util.ArrayHelper;

import org.apache.commons.lang.StringUtils;

/**
 * 简单字符串拼装工具类
 */
public class Joiner {

    /**
     * Immutable, so one instance can be shared.
     */
    private final String separator;

    private Joiner(String separator) {
        this.separator = separator;
    }

    /**
     * 设置拼接分隔符
     * @param separator 分隔符
     * @return Joiner
     */
    public static Joiner with(char separator) {
        return with(String.valueOf(separator));
    }

    /**
     * 设置拼接分隔符
     * @param separator 分隔符
     * @return Joiner
     */
    public static Joiner with(String separator) {
        return new Joiner(separator);
    }

    /**
     * 拼装字符串
     * @param values 字符串数组
     * @return 拼装完成后的最终String
     */
    public String join(String... values) {
        // A null or empty array gives "". StringUtils.join writes null elements as empty text,
        // e.g. "a", null, "b" with ',' gives "a,,b".
        if (ArrayHelper.isEmpty(values)) {
            return "";
        }
        else {
            return StringUtils.join(values, this.separator);
        }
    }

    /**
     * 添加操作是否成功以及其他操作结果参数
     * @param isSuccessful 是否成功
     * @param values 参数数组
     * @return 拼接后最终String
     */
    public String join(boolean isSuccessful, String... values) {
        // The flag always comes first. For example, with(',').join(true, "a", "b") gives
        // "true,a,b", and with no values the result is just "true".
        if (ArrayHelper.isEmpty(values)) {
            return String.valueOf(isSuccessful);
        }

        String[] joined = new String[values.length + 1];

        // append "is successful" before final reason.
        int index = 0;
        joined[index] = String.valueOf(isSuccessful);
        for (String value : values) {
            ++index;
            joined[index] = value;
        }

        return join(joined);
    }

}
