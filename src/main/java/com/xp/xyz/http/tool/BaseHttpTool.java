/*
 * Base for the request helpers: it holds the HttpTool they send through and a guard that rejects
 * empty session ids.
 */
package com.xp.xyz.http.tool;

import android.text.TextUtils;

import com.xp.core.common.tools.log.LogUtil;
import com.xp.xyz.http.HttpTool;

public class BaseHttpTool {

    protected HttpTool httpTool;

    public BaseHttpTool(HttpTool httpTool) {
        this.httpTool = httpTool;
    }

    /**
     * Returns true for null or empty, logging an error; callers then skip their request.
     */
    public boolean checkSessionIdNull(String sessionId) {
        if (TextUtils.isEmpty(sessionId)) {
            LogUtil.e("sessionId", "sessionId为null");
            return true;
        }
        return false;
    }
}
