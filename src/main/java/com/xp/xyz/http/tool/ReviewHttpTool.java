package com.xp.xyz.http.tool;

import com.xp.core.common.http.okhttp.ResultListener;
import com.xp.xyz.http.HttpTool;
import com.xp.xyz.http.api.ReviewCloudApi;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds parameter maps for the review and recite endpoints and passes them to the shared
 * HttpTool. Each request URL is derived from the session id.
 */
public class ReviewHttpTool extends BaseHttpTool{

    private static ReviewHttpTool reviewHttpTool;

    private ReviewHttpTool(HttpTool tool) {
        super(tool);
    }

    /**
     * Creates one shared instance the first time. Only the tool passed on that first call is kept,
     * and later arguments are ignored.
     */
    public static ReviewHttpTool getInstance(HttpTool tool){
        if (null == reviewHttpTool){
            reviewHttpTool = new ReviewHttpTool(tool);
        }
        return reviewHttpTool;
    }

    /**
     * 选课打卡分类
     * @param type 选课类型
     * @param listener
     */
    public void httpGetClassSelectData(int type, String sessionId, ResultListener listener){
        // When this check returns true, the method returns without sending a request, and the
        // listener is never called.
        if (checkSessionIdNull(sessionId)) return;
        Map<String,String> params = new HashMap<>();
        // The type argument is sent under the key "type".
        params.put("type", String.valueOf(type));
        httpTool.httpLoadNoNetTipGet(ReviewCloudApi.getCorrespondingUrl(ReviewCloudApi.CLASS_SELECT,sessionId), params, listener);
    }

    /**
     * 背诵列表
     * @param classId  班级id
     * @param courseType 课程类型
     * @param type 类型
     * @param typeId 父ID
     * @param listener
     */
    public void httpGetReciteList(int classId, int courseType, int type, int typeId, String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("classId", String.valueOf(classId));
        params.put("courseType", String.valueOf(courseType));
        params.put("type", String.valueOf(type));
        params.put("typeId", String.valueOf(typeId));
        httpTool.httpLoadNoNetTipGet(ReviewCloudApi.getCorrespondingUrl(ReviewCloudApi.RECITE_LIST,sessionId), params, listener);
    }

    /**
     * 加入背诵
     * @param id 背诵ID
     * @param type 类型
     * @param listener
     */
    public void httpReciteAddBatch(int id, int type,String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        // The key keeps the array-style "[]" suffix, but each call sends exactly one id under it.
        params.put("reciteIds[]", String.valueOf(id));
        params.put("type", String.valueOf(type));
        httpTool.httpLoadNoNetTipPost(ReviewCloudApi.getCorrespondingUrl(ReviewCloudApi.RECITE_ADD_BATCH,sessionId), params, listener);
    }

    /**
     * 删除今日背诵
     * @param reciteId 背诵ID
     * @param type 类型
     * @param sessionId
     * @param listener
     */
    public void httpReciteDelete(int reciteId, int type,String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("reciteId", String.valueOf(reciteId));
        params.put("type", String.valueOf(type));
        // These parameters go with a DELETE request, unlike the GET and POST calls elsewhere in
        // this class.
        httpTool.httpLoadNoNetTipDelete(ReviewCloudApi.getCorrespondingUrl(ReviewCloudApi.RECITE_DELETE,sessionId), params, listener);
    }

    /**
     * 我的收藏错题集
     * @param classId 班级ID
     * @param courseType 课程类型
     * @param type 类型
     * @param reciteType 背诵类型
     * @param page 页
     * @param size 每页条数
     * @param sessionId
     * @param listener
     */
    public void httpGetCollectOrWorngBookList(int classId, int courseType, int type,int reciteType, int page, int size,String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("classId", String.valueOf(classId));
        params.put("courseType", String.valueOf(courseType));
        params.put("type", String.valueOf(type));
        params.put("reciteType", String.valueOf(reciteType));
        // page and size are passed through unchecked, so zero or negative values reach the server
        // as they are. For example, page 0 is sent as "0".
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        httpTool.httpLoadNoNetTipGet(ReviewCloudApi.getCorrespondingUrl(ReviewCloudApi.RECITE_MINE,sessionId), params, listener);
    }

    /**
     * 背诵详情
     * @param recite_id 背诵ID
     * @param listener
     */
    public void httpReciteDetail(int recite_id, String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        // recite_id is sent under the key "id", not "reciteId" as in the delete call.
        params.put("id", String.valueOf(recite_id));
        httpTool.httpLoadNoNetTipGet(ReviewCloudApi.getCorrespondingUrl(ReviewCloudApi.RECITE_DETAIL,sessionId), params, listener);
    }

    /**
     * 下载单词语音包
     * @param classId 班级id
     * @param courseType 课程类型
     * @param typeId 父ID
     * @param sessionId
     * @param listener
     */
    public void httpDownloadWordPackage(int classId, int courseType, int typeId,String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("classId", String.valueOf(classId));
        params.put("courseType", String.valueOf(courseType));
        params.put("typeId", String.valueOf(typeId));
        // Both download endpoints are called with POST. The word and sentence variants differ only
        // in the URL constant.
        httpTool.httpLoadNoNetTipPost(ReviewCloudApi.getCorrespondingUrl(ReviewCloudApi.PACKAGE_WORD,sessionId), params, listener);
    }

    /**
     * 下载句子语音包
     * @param classId 班级id
     * @param courseType 课程类型
     * @param typeId 父ID
     *
     * @param sessionId
     * @param listener
     */
    public void httpDownloadSentencePackage(int classId, int courseType, int typeId,String sessionId, ResultListener listener) {
        if (checkSessionIdNull(sessionId)) return;
        Map<String, String> params = new HashMap<>();
        params.put("classId", String.valueOf(classId));
        params.put("courseType", String.valueOf(courseType));
        params.put("typeId", String.valueOf(typeId));
        httpTool.httpLoadNoNetTipPost(ReviewCloudApi.getCorrespondingUrl(ReviewCloudApi.PACKAGE_SENTENCE,sessionId), params, listener);
    }
}
