/*
 * Full URLs for the class-select, recite and package word and sentence endpoints. Each is built
 * from SERVLET_URL once, when the class is initialized, and completed per request by
 * getCorrespondingUrl.
 */
package com.xp.xyz.http.api;

public class ReviewCloudApi extends BaseCloudApi {
    public static String CLASS_SELECT = getHttpUrl("/class/select/");
    public static String RECITE_LIST = getHttpUrl("/recite/list/");
    public static String RECITE_ADD_BATCH = getHttpUrl("/recite/addBatch/");
    public static String RECITE_DELETE = getHttpUrl("/recite/delete/");
    public static String RECITE_MINE = getHttpUrl("/recite/mine/");
    public static String RECITE_DETAIL = getHttpUrl("/recite/detail/");
    public static String PACKAGE_WORD = getHttpUrl("/package/word/");
    public static String PACKAGE_SENTENCE = getHttpUrl("/package/sentence/");
    /**
     * For example, RECITE_LIST with session s1 becomes SERVLET_URL followed by
     * /recite/list/s1.html.
     */
    public static String getCorrespondingUrl(String url, String sessionId) {
        return url + sessionId + getHttpLinkTokenSuffix();
    }
}
