/*
 * Reads the device's phone number after asking for READ_PHONE_STATE and hands it to the caller as
 * a LoginMobile, split into local number, dialling code and locale. It also masks phone numbers
 * for display. The result always arrives through CallBack, where null means there is no usable
 * number or the permission was declined.
 */
package com.xp.xyz.util.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.SubscriptionInfo;

import com.xp.lib.baseutil.AndroidUtil;
import com.xp.lib.baseutil.Logs;
import com.xp.xyz.database.DataBaseUtil;
import com.xp.xyz.entity.login.Country;
import com.xp.xyz.entity.login.LoginMobile;
import com.xp.xyz.util.third.GsonUtil;
import com.xp.xyz.util.third.PermissionTools;

import java.util.List;

public class MobileUtils {

    @SuppressLint("HardwareIds")
    public static void getMobileBean(Context context,CallBack callBack) {
        PermissionTools permissionTools = new PermissionTools(context);
        permissionTools.requestPermissionDefault(new PermissionTools.PermissionCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess() {
                String number;
                // A null or empty list gives the callback null.
                List<SubscriptionInfo> list = AndroidUtil.getPhoneNumber();
                if (list != null && list.size() > 0) {
                    Logs.i("getMobileBean",GsonUtil.toJson(list));
                    SubscriptionInfo info = null;
                    // Takes the first subscription whose number is non-null and ignores the rest.
                    for (SubscriptionInfo subscriptionInfo : list) {
                        if (subscriptionInfo.getNumber() != null) {
                            info = subscriptionInfo;
                            break;
                        }
                    }
                    if (info != null) {
                        // The country is looked up by the SIM's ISO code; when there is no match,
                        // the result is null rather than a guess.
                        Country country = DataBaseUtil.loadCountryByLocal(info.getCountryIso());
                        if (country != null) {
                            Logs.e(info.getCountryIso() + " ---  " + country.toString());
                            String area = "+" + country.getCode();
                            number = info.getNumber();
                            if (number == null) return;
                            // Strips the "+code" prefix: with code 86, "+8613812345678" becomes
                            // "13812345678"; a number written without the plus keeps its digits
                            // unchanged.
                            LoginMobile loginMobile = new LoginMobile(number.replace(area, ""), (int) country.getCode(), country.getLocale());
                            if(callBack != null) callBack.onMobileCallBack(loginMobile);
                        } else {
                            if(callBack != null) callBack.onMobileCallBack(null);
                        }
                    }else{
                        // When SIMs exist but none reports a number, this falls back to an empty
                        // number with code 86 and locale "CN", so the region can still be
                        // prefilled.
                        LoginMobile loginMobile = new LoginMobile("", 86, "CN");
                        if(callBack != null) callBack.onMobileCallBack(loginMobile);
                    }
                }else{
                    if(callBack != null) callBack.onMobileCallBack(null);
                }
            }

            @Override
            public void onCancel() {
                if(callBack != null) callBack.onMobileCallBack(null);
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    public interface CallBack{
        void onMobileCallBack(LoginMobile mobile);
    }

    /**
     * Keeps the first three and last four characters with four asterisks between them, so
     * "13812345678" becomes "138****5678"; null or strings shorter than eight characters come back
     * unchanged.
     */
    public static String getEncrypt(String phone) {
        if (phone != null && phone.length() >= 8) {
            return phone.substring(0, 3) + "**" + "**" + phone.substring(phone.length() - 4);
        }
        return phone;
    }

}
