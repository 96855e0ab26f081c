/*
 * Full URLs for the file download, class mine, recite type, file watch, integral add, prepay and
 * transfer-watch endpoints, fixed from SERVLET_URL at class initialization.
 */
package com.xp.xyz.http.api;

public class MyCourseCloudApi extends BaseCloudApi {
    public static String FILE_DOWNLOAD = getHttpUrl("/file/download/");
    public static String CLASS_MINE = getHttpUrl("/class/mine/");
    public static String RECITE_TYPE = getHttpUrl("/recite/type/");
    public static String FILE_WATCH = getHttpUrl("/file/watch/");
    public static String INTEGRAL_ADD = getHttpUrl("/integral/add/");
    public static String CLASS_PREPAY = getHttpUrl("/class/prepayApp/");
    public static String FILE_TTANSFER_WATCH = getHttpUrl("/file/transferWatch/");
    /**
     * Appends sessionId and .html, so a null sessionId is concatenated as the text null.
     */
    public static String getCorrespondingUrl(String url, String sessionId) {
        return url + sessionId + getHttpLinkTokenSuffix();
    }
}
