/*
 * Full URLs for the tie message, type, upload, create and unread-message endpoints, built from
 * SERVLET_URL at class initialization; getCorrespondingUrl appends the session id and .html.
 */
package com.xp.xyz.http.api;

public class TieCloudApi extends BaseCloudApi {
    public static String TIE_MESSAGE = getHttpUrl("/tie/message/");
    public static String TIE_TYPE = getHttpUrl("/tie/type/");
    public static String TIE_UPLOAD = getHttpUrl("/tie/upload/");
    public static String TIE_CREATE = getHttpUrl("/tie/create/");
    public static String TIE_UNREAD_MESSAGE  = getHttpUrl("/tie/unReadMessage/");
    public static String getCorrespondingUrl(String url, String sessionId) {
        return url + sessionId + getHttpLinkTokenSuffix();
    }
}
