/*
 * Stores and reads per-mobile fingerprint on/off flags as JSON rows in the LitePal CacheParamsBean
 * table, all under the key USER_FINGERPRINT. saveFingerprint adds a row, and isFingerprintOpen
 * scans those rows for the given mobile.
 */
package com.xp.xyz.utils.request;

import common.frame.base.util.json.JsonUtil;

import com.xp.xyz.bean.login.FingerprintCacheBean;
import com.xp.xyz.database.CacheParamsBean;

import java.util.List;

import org.litepal.LitePal;

public class CacheParamsUtils {

    /**
     * 获取当前手机是否开启指紋
     */
    public static boolean isFingerprintOpen(String mobile) {
        // Loads every USER_FINGERPRINT row. The first row whose JSON decodes and whose mobile
        // equals the argument decides the result; a null mobile or no match gives false.
        List<CacheParamsBean> cacheParamsBeans = LitePal.where("keyStr = ?", "USER_FINGERPRINT").find(CacheParamsBean.class);
        FingerprintCacheBean bean;
        if (cacheParamsBeans != null && cacheParamsBeans.size() > 0) {
            for (CacheParamsBean item : cacheParamsBeans) {
                bean = JsonUtil.fromJson(item.getValueObj(), FingerprintCacheBean.class);
                if (mobile != null && bean != null && mobile.equals(bean.getMobileStr())) {
                    return bean.isOpen();
                }
            }
        }
        return false;
    }

    /**
     * 保存本次用户操作的指紋状态
     */
    public static void saveFingerprint(String mobile, boolean isOpen) {
        CacheParamsBean bean = new CacheParamsBean();
        bean.setKeyStr("USER_FINGERPRINT");
        bean.setValueObj(new FingerprintCacheBean(mobile, isOpen).toString());
        bean.save();
    }
}
