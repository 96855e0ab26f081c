/*
 * Builds request parameters for post-related server calls and passes them to the shared HttpTool,
 * using GET, POST or a file upload depending on the operation. Each request method first calls
 * checkSessionIdNull and returns without sending anything when it reports true. Otherwise it
 * resolves the endpoint with TieCloudApi.getCorrespondingUrl and the session id. Numeric arguments
 * are sent as decimal strings, and the class is obtained through getInstance, which creates one
 * instance on first use.
 */
package com.xp.xyz.http.tool;

import com.xp.core.common.http.okhttp.ResultListener;
import com.xp.xyz.http.HttpTool;
import com.xp.xyz.http.api.TieCloudApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class TieHttpTool extends BaseHttpTool{

    private static TieHttpTool tieHttpTool;

    private TieHttpTool(HttpTool tool) {
        super(tool);
    }

    /**
     * Only the HttpTool given on the first call is stored; on later calls the argument is ignored
     * and the existing instance is returned.
     */
    public static TieHttpTool getInstance(HttpTool tool){
        if (null == tieHttpTool){
            tieHttpTool = new TieHttpTool(tool);
        }
        return tieHttpTool;
    }


    /**
     * 贴子消息列表
     * @param page
     * @param size
     * @param sessionId
     * @param resultListener
     */
    public void httpTieMessageList(int page,int size,String sessionId,ResultListener resultListener) {
        // On an early return the listener is never handed to httpTool, so this method itself
        // triggers no callback.
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> paramsMap = new HashMap<>();
        // For example, page 2 and size 20 are sent as "2" and "20".
        paramsMap.put("page", String.valueOf(page));
        paramsMap.put("size", String.valueOf(size));
        httpTool.httpLoadNoNetTipGet(TieCloudApi.getCorrespondingUrl(TieCloudApi.TIE_MESSAGE,sessionId), paramsMap, resultListener);
    }

    /**
     * 获取贴子分类
     * @param showNum
     * @param sessionId
     * @param resultListener
     */
    public void httpTieTypeList(int showNum,String sessionId,ResultListener resultListener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("showNum", String.valueOf(showNum));
        httpTool.httpLoadNoNetTipGet(TieCloudApi.getCorrespondingUrl(TieCloudApi.TIE_TYPE,sessionId), paramsMap, resultListener);
    }

    /**
     * 贴子上传图片
     * @param type
     * @param file
     * @param sessionId
     * @param listener
     */
    public void httpTieUploadPicture(int type, File file, String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> paramsMap = new HashMap<>();
        // The text fields and the file go into separate maps, and the file is placed under the key
        // "file" for httpLoadFile.
        Map<String, File> paramsMap2 = new HashMap<>();
        paramsMap.put("type", String.valueOf(type));
        paramsMap2.put("file", file);
        httpTool.httpLoadFile(TieCloudApi.getCorrespondingUrl(TieCloudApi.TIE_UPLOAD,sessionId), paramsMap, paramsMap2, listener);
    }

    /**
     * 发布贴子
     * @param typeId
     * @param content
     * @param isDraft
     * @param files
     * @param sessionId
     * @param listener
     */
    public void httpPublishTie(int typeId, String content,int isDraft, String files, String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("typeId", String.valueOf(typeId));
        paramsMap.put("content", content);
        paramsMap.put("isDraft", String.valueOf(isDraft));
        // The files key is left out entirely when files is null, while content is put into the map
        // as given.
        if (files != null) {
            paramsMap.put("files", files);
        }
        httpTool.httpLoadNoNetTipPost(TieCloudApi.getCorrespondingUrl(TieCloudApi.TIE_CREATE,sessionId), paramsMap, listener);
    }

    /**
     * 获取贴子未读消息
     * @param uid
     * @param sessionId
     * @param listener
     */
    public void httpGetTieUnreadNum(int uid, String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("uid", String.valueOf(uid));
        // This lookup is sent as a POST, while the list and type requests above use GET.
        httpTool.httpLoadNoNetTipPost(TieCloudApi.getCorrespondingUrl(TieCloudApi.TIE_UNREAD_MESSAGE,sessionId), paramsMap, listener);
    }
}
