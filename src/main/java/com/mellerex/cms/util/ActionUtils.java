/*
 * String constants naming the operations an action handles, with a predicate for five of them.
 * AUDIT has no predicate.
 */
package com.mellerex.cms.util;

/**
 * Action 处理中公共类函数
 */
public class ActionUtils {
    public static final String VIEW = "VIEW";
    public static final String UPDATE = "UPDATE";
    public static final String DELETE = "DELETE";

    public static final String INSERT = "INSERT";
    public static final String SELECT = "SELECT";

    /**
     * AUDIT can only be tested directly, for example AUDIT.equalsIgnoreCase(operation).
     */
    public static final String AUDIT = "AUDIT";

    /**
     * 判断本次操作是否为View
     * 
     * @param operation
     * @return
     */
    public static boolean isView(String operation) {
        // The comparison ignores case, and a null operation gives false. So "view" and "View" both
        // match, while null matches nothing. The other predicates follow the same rule.
        return VIEW.equalsIgnoreCase(operation);
    }

    /**
     * 判断本次操作是否为Update
     * 
     * @param operation
     * @return
     */
    public static boolean isUpdate(String operation) {
        return UPDATE.equalsIgnoreCase(operation);
    }

    /**
     * 判断本次操作是否为delete
     * 
     * @param operation
     * @return
     */
    public static boolean isDelete(String operation) {
        return DELETE.equalsIgnoreCase(operation);
    }

    /**
     * 判断为新增
     * 
     * @param operation
     * @return
     */
    public static boolean isInsert(String operation) {
        return INSERT.equalsIgnoreCase(operation);
    }

    /**
     * 判断为查询
     * 
     * @param operation
     * @return
     */
    public static boolean isSelect(String operation) {
        return SELECT.equalsIgnoreCase(operation);
    }
}
