package com.poson.daopub.database;

import java.util.List;

/**
 * 替身(stand-in)：厂商数据访问库 daopub 的公共DAO接口，仅含本模块调用的方法。
 */
public interface IPublicDAO {

    /**
     * 执行语句 tableName.select
     */
    List select(String tableName, Object param);

    /**
     * 执行语句 tableName.selectByKey，返回一行或null
     */
    Object selectByKey(String tableName, Object key);

    /**
     * 执行id为sqlMapId的语句
     */
    List selectBySqlMapId(String sqlMapId, Object param);
}
