package com.xp.xyz.http;

import android.content.Context;

import com.xp.xyz.http.api.BaseCloudApi;
import com.xp.xyz.http.tool.FirstPageHttpTool;
import com.xp.xyz.http.tool.MineHttpTool;
import com.xp.xyz.http.tool.MyCourseHttpTool;
import com.xp.xyz.http.tool.ReviewHttpTool;
import com.xp.xyz.http.tool.TieHttpTool;

/**
 * Entry to the older HTTP layer: one HttpTool shared by the per-area request tools. The server
 * base is chosen (BaseCloudApi.refreshIP) when it is first used, before any endpoint class loads.
 */
public final class HttpCenter {

    private static HttpCenter instance;
    private final HttpTool httpTool = new HttpTool();

    private HttpCenter(Context context) {
        BaseCloudApi.refreshIP(context.getApplicationContext());
    }

    public static synchronized HttpCenter getInstance(Context context) {
        if (instance == null) {
            instance = new HttpCenter(context);
        }
        return instance;
    }

    public ReviewHttpTool getReviewHttpTool() {
        return ReviewHttpTool.getInstance(httpTool);
    }

    public FirstPageHttpTool getFirstPageHttpTool() {
        return FirstPageHttpTool.getInstance(httpTool);
    }

    public MineHttpTool getMineHttpTool() {
        return MineHttpTool.getInstance(httpTool);
    }

    public MyCourseHttpTool getMyCourseHttpTool() {
        return MyCourseHttpTool.getInstance(httpTool);
    }

    public TieHttpTool getTieHttpTool() {
        return TieHttpTool.getInstance(httpTool);
    }
}
