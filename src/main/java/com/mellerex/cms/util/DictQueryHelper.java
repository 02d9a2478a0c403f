/*
 * Static lookups of dictionary rows in TB_PC_DICT through an IPublicDAO passed in by the caller.
 * The find and get methods build a DictParam with the type id, status NORMAL and whichever of id,
 * name or city they take, then call select. The single-row methods keep the first result through
 * CollectionHelper.getFirst. getDictName instead reads by key from a map of type id, id and city.
 */
package com.mellerex.cms.util;

import com.mellerex.sysmgr.dao.model.pc.DictBean;
import com.mellerex.sysmgr.dao.model.pc.DictParam;
import com.poson.daopub.database.IPublicDAO;
import com.poson.ibsspub.util.CollectionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DictQueryHelper {

    /**
     * Status code values. Only NORMAL is set on the queries here, so the select-based methods
     * return just rows in that status.
     */
    public static class DICT_STATE {
        public static String NORMAL = "S0A";
        public static String INVALID = "S0X";
    }

    /**
     * 根据Dicttypeid获取字典项条件
     * @param dictTypeid 字典类型
     * @return  resultList
     */
    public static List<DictBean> find(IPublicDAO publicDAO, String dictTypeid) {
        DictParam param = new DictParam();
        param.setDictTypeid(dictTypeid);
        // This overload differs from the next one only in setting no city and no extra ordering.
        param.setDictStatus(DictQueryHelper.DICT_STATE.NORMAL);
        return publicDAO.select("TB_PC_DICT", param);
    }

    /**
     * 根据Dicttypeid获取字典项条件，且地市为cityId
     * @param dictTypeid 字典类型
     * @return  resultList
     */
    public static List<DictBean> find(IPublicDAO publicDAO, String dictTypeid, String cityId) {
        DictParam param = new DictParam();
        param.setDictTypeid(dictTypeid);
        param.setDictStatus(DictQueryHelper.DICT_STATE.NORMAL);
        param.setCityId(cityId);
        // Passes the ordering text to the mapped select so the list is ordered by dict_index.
        param.setExtraOrderColumns(" dict_index ");
        return publicDAO.select("TB_PC_DICT", param);
    }

    /**
     * Dictid 以及字典类型获取单个字典项
     * @param dictTypeid 字典类型
     * @param dictId 字典项ID
     * @return 字典项信息.
     */
    public static DictBean get(IPublicDAO publicDAO, String dictTypeid, String dictId) {
        DictParam param = new DictParam();
        param.setDictTypeid(dictTypeid);
        param.setDictId(dictId);
        param.setDictStatus(DictQueryHelper.DICT_STATE.NORMAL);
        List<DictBean> dicts = publicDAO.select("TB_PC_DICT", param);
        // When several rows match, only the first in the order the select returns them is kept.
        // The getByDictTypeName methods below work the same way.
        return (DictBean) CollectionHelper.getFirst(dicts);
    }

    /**
     * Dictname 以及字典类型获取单个字典项
     * @param dictTypeid 字典类型
     * @param dictName 字典项名称
     * @return 字典项信息.
     */
    public static DictBean getByDictTypeName(IPublicDAO publicDAO, String dictTypeid, String dictName) {
        DictParam param = new DictParam();
        param.setDictTypeid(dictTypeid);
        param.setDictName(dictName);
        param.setDictStatus(DictQueryHelper.DICT_STATE.NORMAL);
        List<DictBean> dicts = publicDAO.select("TB_PC_DICT", param);
        return (DictBean) CollectionHelper.getFirst(dicts);
    }

    /**
     * Dictname 以及字典类型获取单个字典项
     * @param dictTypeid 字典类型
     * @param dictName 字典项名称
     * @return 字典项信息.
     */
    public static DictBean getByDictTypeName(IPublicDAO publicDAO, String dictTypeid, String dictName, String cityId) {
        DictParam param = new DictParam();
        param.setDictTypeid(dictTypeid);
        param.setDictName(dictName);
        param.setCityId(cityId);
        param.setDictStatus(DictQueryHelper.DICT_STATE.NORMAL);
        List<DictBean> dicts = publicDAO.select("TB_PC_DICT", param);
        return (DictBean) CollectionHelper.getFirst(dicts);
    }

    /**
     * 不使用缓存获取字典项
     * 
     * @param dictTypeid 字典类型
     * @param dictId 字典项ID.
     * @return 对应字典项名称.
     */
    public static String getDictName(IPublicDAO publicDAO, String dictTypeid, String dictId, String cityId) {
        // No status is set here, unlike the other methods, so an item in any status is found. The
        // map keys name the fields the DAO's key lookup reads. A missing row gives "" rather than
        // null.
        Map<String, String> dictMap = new HashMap<String, String>();
        dictMap.put("dictTypeid", dictTypeid);
        dictMap.put("dictId", dictId);
        dictMap.put("cityId", cityId);

        DictBean bean = (DictBean) publicDAO.selectByKey("TB_PC_DICT", dictMap);

        return bean != null ? bean.getDictName() : "";
    }

}
