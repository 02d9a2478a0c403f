/*
 * Tests DictQueryHelper against an in-memory H2 database built from /sql/schema.sql and wrapped in
 * MyBatisPublicDAO. The database and DAO are created once per JVM and handed to other test classes
 * through publicDAO, so rows inserted by one class are seen by the others. The fixture holds three
 * S0A CITY rows, one CITY row with status S0X, and one SEX row.
 */
package com.mellerex.cms.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.mellerex.sysmgr.dao.model.pc.DictBean;
import com.poson.daopub.database.IPublicDAO;
import com.poson.daopub.database.MyBatisPublicDAO;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * DictQueryHelper 经 MyBatisPublicDAO 查询 H2 中的 schema.sql
 */
public class DictQueryHelperTest {

    private static JdbcDataSource dataSource;

    private static IPublicDAO dao;

    /**
     * 建好表的内存库上的DAO，各测试类共用
     */
    public static synchronized IPublicDAO publicDAO() throws Exception {
        // synchronized together with the null check, so the schema script runs only once even when
        // two classes ask at the same time.
        if (dao == null) {
            dataSource = new JdbcDataSource();
            // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection
            // closes; without it each new connection would see an empty database.
            dataSource.setURL("jdbc:h2:mem:cms;DB_CLOSE_DELAY=-1");
            try (Connection connection = dataSource.getConnection()) {
                RunScript.execute(connection, new InputStreamReader(
                    DictQueryHelperTest.class.getResourceAsStream("/sql/schema.sql"), StandardCharsets.UTF_8));
            }
            dao = new MyBatisPublicDAO(dataSource);
        }
        return dao;
    }

    public static void insert(String... statements) throws Exception {
        // Uses the data source that publicDAO sets, so publicDAO must have run first.
        try (Connection connection = dataSource.getConnection()) {
            for (String sql : statements) {
                connection.createStatement().executeUpdate(sql);
            }
        }
    }

    @BeforeClass
    public static void insertDicts() throws Exception {
        dao = publicDAO();
        // Entry 1 exists for two cities, and entry 3 has status S0X while the rest have S0A; the
        // last column is dictIndex.
        insert("INSERT INTO TB_PC_DICT VALUES ('CITY', '1', '福州', 'S0A', '0591', 2),"
            + " ('CITY', '2', '厦门', 'S0A', '0591', 1), ('CITY', '3', '泉州', 'S0X', '0591', 3),"
            + " ('CITY', '1', '福州', 'S0A', '0592', 1), ('SEX', '1', '男', 'S0A', '0591', 1)");
    }

    private static List<String> names(List<DictBean> dicts) {
        List<String> names = new ArrayList<String>();
        for (DictBean dict : dicts) {
            names.add(dict.getDictName() + "/" + dict.getCityId());
        }
        return names;
    }

    @Test
    public void findByTypeOverAllCities() {
        List<String> names = names(DictQueryHelper.find(dao, "CITY"));
        // A query over all cities has no fixed order, so names are sorted before comparing. The
        // S0X row is absent from the result.
        names.sort(null);
        assertEquals("[厦门/0591, 福州/0591, 福州/0592]", names.toString());
    }

    @Test
    public void findByTypeAndCityInDictIndexOrder() {
        // For city 0591, rows come in dictIndex order: entry 2 with index 1 before entry 1 with
        // index 2.
        assertEquals("[厦门/0591, 福州/0591]", names(DictQueryHelper.find(dao, "CITY", "0591")).toString());
    }

    @Test
    public void getByTypeAndId() {
        assertEquals("厦门", DictQueryHelper.get(dao, "CITY", "2").getDictName());
        // get does not return entry 3, which has status S0X.
        assertNull(DictQueryHelper.get(dao, "CITY", "3"));
    }

    @Test
    public void getByTypeAndName() {
        assertEquals("1", DictQueryHelper.getByDictTypeName(dao, "CITY", "福州").getDictId());
        // With a city given, the 0592 row is returned, whose index is 1.
        assertEquals(Long.valueOf(1), DictQueryHelper.getByDictTypeName(dao, "CITY", "福州", "0592").getDictIndex());
        assertNull(DictQueryHelper.getByDictTypeName(dao, "CITY", "泉州", "0591"));
    }

    @Test
    public void getDictNameIgnoresStatus() {
        // getDictName finds entry 3 despite its status. It returns an empty string, not null, when
        // the city has no such entry.
        assertEquals("泉州", DictQueryHelper.getDictName(dao, "CITY", "3", "0591"));
        assertEquals("", DictQueryHelper.getDictName(dao, "CITY", "3", "0592"));
    }
}
