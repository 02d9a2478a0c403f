package com.poson.daopub.database;

import java.util.List;

import javax.sql.DataSource;

import org.apache.ibatis.builder.xml.XMLMapperBuilder;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;

/**
 * 替身(stand-in)：代替厂商的公共DAO实现，交由 MyBatis 3 执行类路径下 sqlmap/*.xml 中的语句，
 * 下划线列名映射到驼峰属性。
 */
public class MyBatisPublicDAO implements IPublicDAO {

    private final SqlSessionFactory factory;

    public MyBatisPublicDAO(DataSource dataSource) throws Exception {
        Configuration configuration = new Configuration(
            new Environment("cms", new JdbcTransactionFactory(), dataSource));
        configuration.setMapUnderscoreToCamelCase(true);
        for (Resource mapper : new PathMatchingResourcePatternResolver().getResources("classpath*:sqlmap/*.xml")) {
            new XMLMapperBuilder(mapper.getInputStream(), configuration, mapper.getURL().toString(),
                configuration.getSqlFragments()).parse();
        }
        this.factory = new SqlSessionFactoryBuilder().build(configuration);
    }

    public List select(String tableName, Object param) {
        return selectBySqlMapId(tableName + ".select", param);
    }

    public Object selectByKey(String tableName, Object key) {
        try (SqlSession session = factory.openSession(true)) {
            return session.selectOne(tableName + ".selectByKey", key);
        }
    }

    public List selectBySqlMapId(String sqlMapId, Object param) {
        try (SqlSession session = factory.openSession(true)) {
            return session.selectList(sqlMapId, param);
        }
    }
}
