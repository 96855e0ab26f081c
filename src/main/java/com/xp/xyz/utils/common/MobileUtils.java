/*
 * Masks phone numbers for display and tries to read the device's own number together with its
 * country calling code. getMobileBean asks for READ_PHONE_STATE and reads the SIM subscriptions.
 * It loads the country prefix list from a cached code.json and matches the SIM's country ISO code
 * against each entry's locale. The CallBack gets a MobileBean on a match, and null when permission
 * is refused, no SIM is found or no prefix matches.
 */
package com.xp.xyz.utils.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;

import lib.frame.common.util.log.Logger;
import lib.frame.common.helper.CachePaths;
import lib.frame.base.helper.ContactPermissionRequest;
import lib.frame.base.helper.SimInfoUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.xp.xyz.bean.login.CountryPrefixBean;
import com.xp.xyz.bean.login.MobileBean;

import java.util.List;

/**
 * 工具类
 */
public class MobileUtils {


    /**
     * 获取加密字符串（中间四位用*代替）
     */
    public static String getEncrypt(String phone) {
        // Keeps the first three and last four characters, so "12345678901" becomes "123****8901";
        // null, or a string shorter than 8, is returned unchanged.
        return phone == null || phone.length() < 8 ? phone : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * 获取手机号码
     */
    public static void getMobileBean(Context context, final CallBack callBack){
        new ContactPermissionRequest(context)
                .request(new ContactPermissionRequest.PermissionCallback() {

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onSuccess() {
                        List<SubscriptionInfo> subInfoList = SimInfoUtil.getSubscriptions();
                        if (null != subInfoList && subInfoList.size() > 0) {
                            if (Build.VERSION.SDK_INT >= 22) {
                                String countryFileName = "code.json";
                                String content = CachePaths.readFileContent(countryFileName);
                                Gson gson = new Gson();
                                // The TypeToken carries the generic List type, so Gson builds
                                // CountryPrefixBean items rather than raw maps.
                                java.lang.reflect.Type mapType = new TypeToken<List<CountryPrefixBean>>() {
                                }.getType();
                                List<CountryPrefixBean> prefixList = gson.fromJson(content, mapType);
                                SubscriptionInfo info = null;
                                // Only the first subscription reporting a non-null number is used,
                                // and any other SIM is ignored.
                                for (SubscriptionInfo item : subInfoList) {
                                    if (null != item.getNumber()) {
                                        info = item;
                                        break;
                                    }
                                }
                                if (null != prefixList && null != info) {
                                    for (CountryPrefixBean item : prefixList) {
                                        String code = info.getCountryIso();
                                        Logger.log(code + " ---  " + item.toString());
                                        // The locale is lower-cased before the comparison, so a
                                        // locale of "GB" matches the ISO code "gb".
                                        if (item.getLocale().toLowerCase().equals(code)) {
                                            MobileBean bean;
                                            code = "+" + item.getCode();
                                            String phoneNum = info.getNumber();
                                            if (null != phoneNum) {
                                                // The "+code" prefix is stripped from the number:
                                                // with code 44, "+447700900123" becomes
                                                // "7700900123".
                                                bean = new MobileBean(item.getCode(), phoneNum.replace(code, ""), item.getLocale());
                                                if (null != callBack){
                                                    callBack.onMobileCallBack(bean);
                                                }
                                                // Returning here skips the null callback below, so
                                                // the callback fires only once.
                                                return;
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Reached when the prefix list did not load, no subscription has a
                                // number, or no locale matched.
                                if (null != callBack){
                                    callBack.onMobileCallBack(null);
                                }
                            }
                        }else{
                            if (null != callBack){
                                callBack.onMobileCallBack(null);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        // A refused permission also reports null, so the caller is not left
                        // waiting.
                        if (null != callBack){
                            callBack.onMobileCallBack(null);
                        }
                    }
                },Manifest.permission.READ_PHONE_STATE);

    }

    /**
     * Receives the detected number, or null when it could not be found.
     */
    public interface CallBack{
        void onMobileCallBack(MobileBean phoneBean);
    }

}
