/*
 * Sends the requests for file lists, search, slides, courses, customers, class details and cache
 * adds. Each public method first rejects a missing session id. It then puts any remaining
 * arguments as strings into a parameter map and hands the map, the session-specific URL from
 * FirstPageCloudApi and the caller's listener to the shared HttpTool. Every method uses
 * httpLoadNoNetTipGet except httpAddCache, which uses httpLoadNoNetTipPost. One instance is
 * created lazily through getInstance and keeps the HttpTool it was first given.
 */
package com.xp.xyz.http.tool;

import com.xp.core.common.http.okhttp.ResultListener;
import com.xp.xyz.http.HttpTool;
import com.xp.xyz.http.api.FirstPageCloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求网络 首页
 */

public class FirstPageHttpTool extends BaseHttpTool {

    /**
     * A lazily created singleton; because it is static, it holds its HttpTool for as long as the
     * class stays loaded.
     */
    private static FirstPageHttpTool firstPageHttpTool;

    private FirstPageHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Only the first call's httpTool is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static FirstPageHttpTool getInstance(HttpTool httpTool) {
        if (firstPageHttpTool == null) {
            firstPageHttpTool = new FirstPageHttpTool(httpTool);
        }
        return firstPageHttpTool;
    }

    /**
     * 获取课程列表
     *
     * @param classId
     * @param courseType
     * @param type
     * @param page
     * @param size
     * @param sessionId
     * @param resultListener
     */
    public void httpGetFileList(int classId, int courseType, int type, int page, int size, String sessionId, ResultListener resultListener) {
        // A null or empty session id ends the call here, with no request sent and no callback to
        // resultListener.
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        // Numbers go in as decimal strings, so page 2 and size 20 become "2" and "20".
        params.put("classId", String.valueOf(classId));
        params.put("courseType", String.valueOf(courseType));
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        httpTool.httpLoadNoNetTipGet(FirstPageCloudApi.getCorrespondingUrl(FirstPageCloudApi.FILE_LIST, sessionId), params, resultListener);
    }

    /**
     * 搜索课程
     *
     * @param search
     * @param sessionId
     * @param resultListener
     */
    public void httpSearchCourse(String search, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        // The search text is put exactly as given, with no trimming or length check.
        params.put("search", search);
        httpTool.httpLoadNoNetTipGet(FirstPageCloudApi.getCorrespondingUrl(FirstPageCloudApi.INDEX_SEARCH, sessionId), params, resultListener);
    }

    /**
     * 获取首页轮播图
     *
     * @param sessionId
     * @param resultListener
     */
    public void httpIndexSlides(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        // The map stays empty, so this request carries only the session id, in its URL.
        HashMap<String, String> params = new HashMap<>();
        httpTool.httpLoadNoNetTipGet(FirstPageCloudApi.getCorrespondingUrl(FirstPageCloudApi.INDEX_SLIDES, sessionId), params, resultListener);
    }

    /**
     * 获取全部课程
     *
     * @param page
     * @param size
     * @param sessionId
     * @param resultListener
     */
    public void httpGetCourseList(int page, int size, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // The full course list is fetched from the LANG endpoint.
        httpTool.httpLoadNoNetTipGet(FirstPageCloudApi.getCorrespondingUrl(FirstPageCloudApi.LANG, sessionId), params, resultListener);
    }

    /**
     * 获取免费课程
     *
     * @param page
     * @param size
     * @param sessionId
     * @param resultListener
     */
    public void httpGetFileFreeList(int page, int size, String sessionId, ResultListener resultListener) {
        // Uses the same page and size parameters as httpGetCourseList, sent to FILE_FREE instead.
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        httpTool.httpLoadNoNetTipGet(FirstPageCloudApi.getCorrespondingUrl(FirstPageCloudApi.FILE_FREE, sessionId), params, resultListener);
    }

    /**
     * 获取销售列表
     *
     * @param page
     * @param size
     * @param sessionId
     * @param resultListener
     */
    public void httpGetCustomer(int page, int size, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        httpTool.httpLoadNoNetTipGet(FirstPageCloudApi.getCorrespondingUrl(FirstPageCloudApi.CUSTOMER, sessionId), params, resultListener);
    }

    /**
     * 获取课程引荐
     *
     * @param langId
     * @param type
     * @param sessionId
     * @param resultListener
     */
    public void httpGetClassIntroduceData(int langId, int type, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("langId", String.valueOf(langId));
        params.put("type", String.valueOf(type));
        httpTool.httpLoadNoNetTipGet(FirstPageCloudApi.getCorrespondingUrl(FirstPageCloudApi.CLASS_INTRODUCE, sessionId), params, resultListener);
    }

    /**
     * 获取课程详情
     *
     * @param classId
     * @param sessionId
     * @param resultListener
     */
    public void httpGetClassBuy(int classId, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("classId", String.valueOf(classId));
        // Class details come from CLASS_BUY, whose path is /class/info/.
        httpTool.httpLoadNoNetTipGet(FirstPageCloudApi.getCorrespondingUrl(FirstPageCloudApi.CLASS_BUY, sessionId), params, resultListener);
    }


    /**
     * 添加缓存
     * @param uid 	用户ID
     * @param file_id 文件ID
     * @param type 缓存类型
     * @param sessionId
     * @param listener
     */
    public void httpAddCache(int uid,int file_id,int type,String sessionId,ResultListener listener){
        if (checkSessionIdNull(sessionId)) return;
        Map<String,String> params = new HashMap<>();
        // uid, file_id and type are sent as decimal strings in a POST body, not as GET parameters
        // like the methods above.
        params.put("uid",String.valueOf(uid));
        params.put("file_id",String.valueOf(file_id));
        params.put("type",String.valueOf(type));
        httpTool.httpLoadNoNetTipPost(FirstPageCloudApi.getCorrespondingUrl(FirstPageCloudApi.CACHE_ADD_CACHE, sessionId), params, listener);
    }
}
