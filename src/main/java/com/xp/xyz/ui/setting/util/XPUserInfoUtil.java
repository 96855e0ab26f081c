/*
 * Fetches a user's profile by id and parses the response's "data" object into a UserInfoBean. It
 * copies the mobile number, head image and nickname into the shared UserData singleton, then hands
 * the bean to the caller.
 */
package com.xp.xyz.ui.setting.util;

import android.content.Context;

import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.bean.UserInfoBean;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.listener.LoadingErrorResultListener;
import com.xp.xyz.utils.xp.XPBaseUtil;

import org.json.JSONObject;

public class XPUserInfoUtil extends XPBaseUtil {
    public XPUserInfoUtil(Context context) {
        super(context);
    }

    public void requestUserInfo(String userId, RequestUserInfoCallBack callBack) {
        HttpCenter.getInstance(getContext()).getUserHttpTool().httpUserInfo(userId, new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int baseCode, JSONObject jsonObject, Object[] args) {
                UserInfoBean userInfoBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data").toString(), UserInfoBean.class);
                // If parsing yields no bean, neither UserData nor the callback is touched.
                if (userInfoBean != null) {
                    // UserData is updated before the callback, so the callback can read the new
                    // values from the singleton.
                    UserData.getInstance().setPhone(userInfoBean.getMobile());
                    UserData.getInstance().setHeadImg(userInfoBean.getHead());
                    UserData.getInstance().setNickname(userInfoBean.getNick());
                    if (callBack != null) {
                        callBack.success(userInfoBean);
                    }
                }
            }
        });
    }

    /**
     * Only success is reported, so a caller waiting on this hears nothing when the request fails.
     */
    public interface RequestUserInfoCallBack {
        void success(UserInfoBean userInfoBean);
    }
}
