/*
 * Base class for the request helpers; it supplies the login token from the UserData singleton,
 * either with a login prompt when the token is missing or silently.
 */
package com.xp.xyz.utils.request;

import android.content.Context;
import android.text.TextUtils;

import common.frame.base.utils.BaseUtil;

import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.config.login.LoginConstants;
import com.xp.xyz.utils.common.DialogUtil;

public class XPBaseUtil extends BaseUtil {

    public XPBaseUtil(Context context) {
        super(context);
    }

    /**
     * Returns the token even when it is empty; the other-login dialog is shown first, and the
     * callers here still send their request with that value.
     */
    public String getSessionId(){
        String sessionId = UserData.getInstance().getToken();
        if (TextUtils.isEmpty(sessionId)){
            showOtherLoginDialog();
        }
        return sessionId;
    }

    /**
     * Same token lookup without the dialog side effect, for callers that only need to read the
     * token.
     */
    public String getSessionIdText() {
        return UserData.getInstance().getToken();
    }

    public void showOtherLoginDialog(){
        DialogUtil.getInstance(getContext(), LoginConstants.OTHER_LOGIN_DIALOG).showOtherLoginDialog();
    }

}
