/*
 * Full URLs for the file list, search, slides, lang, free file, customer, class and cache-add
 * endpoints, each fixed as SERVLET_URL plus a path when the class is initialized.
 */
package com.xp.xyz.http.api;

public class FirstPageCloudApi extends BaseCloudApi {

    public static String FILE_LIST = getHttpUrl("/file/list/");
    public static String INDEX_SEARCH = getHttpUrl("/index/search/");
    public static String INDEX_SLIDES = getHttpUrl("/index/slides/");
    public static String LANG = getHttpUrl("/lang/");
    public static String FILE_FREE = getHttpUrl("/file/free/");
    public static String CUSTOMER = getHttpUrl("/customer/");
    public static String CLASS_INTRODUCE = getHttpUrl("/class/introduce/");
    public static String CLASS_BUY = getHttpUrl("/class/info/");
    public static String CACHE_ADD_CACHE = getHttpUrl("/cache/addCache/");


    /**
     * Appends the session id and .html to an endpoint URL, so FILE_LIST with session abc ends in
     * /file/list/abc.html; the trailing slash on each path separates the two.
     */
    public static String getCorrespondingUrl(String url, String sessionId) {
        return url + sessionId + getHttpLinkTokenSuffix();
    }
}
