/*
 * Full URLs for the mine, tie, focus, tieCollect, question, message, feedback, integral, coupon,
 * userinfo, cache and delUser endpoints. Each is computed once, at class initialization, as
 * SERVLET_URL plus a path. Callers then add the session id and the .html suffix through
 * getCorrespondingUrl.
 */
package com.xp.xyz.http.api;

public class MineCloudApi extends BaseCloudApi {

    /**
     * These fields are static but not final, so any code can reassign them. Their values reflect
     * SERVLET_URL as it stood when this class was first loaded.
     */
    public static String MINE_INDEX = getHttpUrl("/mine/index/");
    public static String TIE_LIST = getHttpUrl("/tie/list/");
    public static String FOCUS_CREATE = getHttpUrl("/focus/create/");
    public static String FOCUS_DELETE = getHttpUrl("/focus/delete/");
    public static String TIE_DELETE = getHttpUrl("/tie/delete/");

    /**************************收藏相关接口****************************/
    public static String TIE_COLLECT_CREATE = getHttpUrl("/tieCollect/create/");
    public static String TIE_COLLECT_DELETE = getHttpUrl("/tieCollect/delete/");
    public static String TIE_COLLECT_LIST = getHttpUrl("/tieCollect/list/");
    public static String TIE_DETAIL = getHttpUrl("/tie/detail/");
    public static String TIE_COMMENT = getHttpUrl("/tie/comment/");
    public static String TIE_DEL_COMMENT = getHttpUrl("/tie/delComment/");
    public static String FOCUS_LIST = getHttpUrl("/focus/list/");

    /**************************提问相关接口****************************/

    public static String QUESTION_LIST = getHttpUrl("/question/list/");
    public static String QUESTION_DETAIL = getHttpUrl("/question/detail/");
    /***************************消息相关接口**************************/

    public static String MESSAGE_LIST = getHttpUrl("/message/list/");
    public static String MESSAGE_DETAIL = getHttpUrl("/message/detail/");
    public static String FEEDBACK_CREATE = getHttpUrl("/feedback/create/");
    public static String INTEGRAL_LIST = getHttpUrl("/integral/list/");
    public static String INTEGRAL_SIGN = getHttpUrl("/integral/sign/");
    public static String COUPON_LIST = getHttpUrl("/coupon/list/");

    /***************************播放记录**************************/
    public static String MINE_WATCHLOG = getHttpUrl("/mine/watchLog/");


    /**************************设置相关的接口****************************/
    public static String MINE_AUTOPLAY = getHttpUrl("/mine/autoplay/");
    public static String USERINFO_UPDATEPWD = getHttpUrl("/userinfo/updatepwd/");
    public static String USERINFO_USERINFO = getHttpUrl("/userinfo/userinfo/");
    public static String USERINFO_BIND_WECHAT = getHttpUrl("/userinfo/bindWechat/");
    /**
     * The server path is untieWechat, although the field is named UNBIND.
     */
    public static String USERINFO_UNBIND_WECHAT = getHttpUrl("/userinfo/untieWechat/");
    public static String USERINFO_IS_BIND_WECHAT = getHttpUrl("/userinfo/isBindWechat/");
    public static String USERINFO_REPEAT_NEW_ACCOUNT = getHttpUrl("/userinfo/repeatNewAccount/");

    /**************************缓存相关的接口****************************/
    public static String GET_CACHE_LIST = getHttpUrl("/cache/getCacheList/");
    /**
     * This field points at the deleteCacheList path. The single-item delete path is
     * CACHE_DELETE_ONE_CACHE_ITEM.
     */
    public static String DELETE_CACHE_ITEM = getHttpUrl("/cache/deleteCacheList/");
    public static String CACHE_GET_ONE_CACHE_LIST = getHttpUrl("/cache/getOneCacheList/");
    public static String CACHE_DELETE_ONE_CACHE_ITEM = getHttpUrl("/cache/deleteOneCacheList/");
    public static String CACHE_DELETE_MORE_CACHE_ITEM = getHttpUrl("/cache/deleteMoreCacheList/");

    /**
     * Unlike the other paths, this one already ends in .html and has no trailing slash.
     */
    public static String DESTORY_ACCOUNT = getHttpUrl("/api/oauth/delUser.html");

    /**
     * Builds the URL as url, then sessionId, then .html, with no separator or encoding added; a
     * null sessionId becomes the text null.
     */
    public static String getCorrespondingUrl(String url, String sessionId) {
        return url + sessionId + getHttpLinkTokenSuffix();
    }
}
