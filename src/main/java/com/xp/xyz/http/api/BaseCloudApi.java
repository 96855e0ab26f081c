/*
 * Holds the server base for the HTTP API classes and turns endpoint paths into full URLs by
 * prefixing SERVLET_URL. refreshIP sets IP, either fixed in release builds or read from stored
 * preferences otherwise, and then rebuilds SERVLET_URL through BaseUrls. Subclasses compute their
 * URL constants once, at class initialization, so refreshIP must run before any of them is first
 * used; later calls leave those constants unchanged.
 */
package com.xp.xyz.http.api;

import android.content.Context;

import com.xp.core.common.tools.base.SharedPreferencesTool;
import com.xp.xyz.api.BaseUrls;
import com.xp.xyz.BuildConfig;

public class BaseCloudApi {
    private static String IP = "";
    private static final boolean RELEASE = BuildConfig.RELEASE;
    /**
     * Parallel to IP_NAME_ARRAY: the name at index i labels the address at index i.
     */
    private final static String[] IP_ARRAY = {"aHR0cDovLzQ3LjEwNi4xNzAuMTA=", "aHR0cHM6Ly93d3cuYm94dWV0ZWFjaC5jb20="};
    private final static String[] IP_NAME_ARRAY = {"测试服", "正式服"};
    private static String SERVLET_URL = "";

    public static String getIP() {
        return IP;
    }

    public static String[] getIpArray() {
        return IP_ARRAY;
    }

    public static String[] getIpNameArray() {
        return IP_NAME_ARRAY;
    }

    public static String getFileUrl(String url) {
        return SERVLET_URL + url;
    }

    static String getHttpUrl(String url) {
        return SERVLET_URL + url;
    }

    static String getHttpLinkTokenSuffix() {
        return ".html";
    }

    public static void refreshIP(Context context) {
        if (IP_ARRAY == null) {
            return;
        }
        if (RELEASE) {
            // Takes the address at the index of the first name containing 正式服, which is index 1
            // with these arrays.
            for (int i = 0; i < IP_NAME_ARRAY.length; i++) {
                String ipName = IP_NAME_ARRAY[i];
                if (ipName.contains("正式服")) {
                    IP = IP_ARRAY[i];
                    break;
                }
            }
        } else {
            SharedPreferencesTool spTool = new SharedPreferencesTool(context, "serverIP");
            // Reads key serverIP from the serverIP preferences and falls back to IP_ARRAY[0] when
            // nothing is stored.
            IP = (String) spTool.getParam("serverIP", IP_ARRAY[0]);
        }
        // the base is the main version's (BaseUrls, which reads the same serverIP switch)
        SERVLET_URL = BaseUrls.INSTANCE.buildUrl("");
    }
}
