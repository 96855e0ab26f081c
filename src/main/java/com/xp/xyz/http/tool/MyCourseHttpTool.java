/*
 * Builds request parameters for MyCourseCloudApi endpoints covering file download and watch data,
 * enrolled classes, recitation details, points, class prepayment and video transcription, then
 * hands them to the shared httpTool with the caller's ResultListener. Each method stops first if
 * checkSessionIdNull reports the session id missing, converts numeric arguments to strings, and
 * gets its URL from MyCourseCloudApi.getCorrespondingUrl with the session id. The class is a
 * lazily created singleton, so the httpTool given on the first getInstance call is the one used
 * afterwards.
 */
package com.xp.xyz.http.tool;

import com.xp.core.common.http.okhttp.ResultListener;
import com.xp.xyz.http.HttpTool;
import com.xp.xyz.http.api.MyCourseCloudApi;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class MyCourseHttpTool extends BaseHttpTool {
    private static MyCourseHttpTool myCourseHttpTool;

    private MyCourseHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Creates the instance on first use only; any httpTool passed by a later call is ignored.
     */
    public static MyCourseHttpTool getInstance(HttpTool httpTool) {
        if (myCourseHttpTool == null)
            myCourseHttpTool = new MyCourseHttpTool(httpTool);
        return myCourseHttpTool;
    }

    /**
     * 文件下载
     */
    public void httpFileDownload(int fileId, String email, String sessionId,
                                 ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("fileId", String.valueOf(fileId));
        // email is put as given, with no empty check, alongside fileId.
        params.put("email", email);
        httpTool.httpLoadNoNetTipPost(MyCourseCloudApi.getCorrespondingUrl(MyCourseCloudApi.FILE_DOWNLOAD, sessionId),
                params, resultListener);
    }

    /**
     * 获取已报名的班级列表
     */
    public void httpGetClassList(int page, int size, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        httpTool.httpLoadNoNetTipGet(MyCourseCloudApi.getCorrespondingUrl(MyCourseCloudApi.CLASS_MINE, sessionId),
                params, resultListener);
    }

    /**
     * 获取已报名班级的背诵明细列表
     */
    public void httpGetReciteTypeList(int class_id, int lang_id, int type, String sessionId, ResultListener
            resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        // The wire keys differ from the argument names: class_id is sent as classId and lang_id as
        // courseType.
        Map<String, String> params = new HashMap<String, String>();
        //class_id,当为2级分类时，班级id
        params.put("classId", String.valueOf(class_id));
        //课程的分类id 1随手听课程id   2随手练课程id
        params.put("courseType", String.valueOf(lang_id));
        //类型，1上课时背诵，2上课时视听，3专项训练时背诵，4专享训练时视听
        params.put("type", String.valueOf(type));
        httpTool.httpLoadNoNetTipGet(MyCourseCloudApi.getCorrespondingUrl(MyCourseCloudApi.RECITE_TYPE, sessionId),
                params, resultListener);
    }

    /**
     * 文件观看数据获取
     */
    public void httpGetFileWatchData(int fileId, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("fileId", String.valueOf(fileId));
        httpTool.httpLoadNoNetTipGet(MyCourseCloudApi.getCorrespondingUrl(MyCourseCloudApi.FILE_WATCH, sessionId),
                params, resultListener);
    }

    /**
     * 获取积分
     */
    public void httpIntegralAdd(int classId, int type, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("classId", String.valueOf(classId));
        params.put("type", String.valueOf(type));
        // Awarding points is a POST of classId and type, both always sent.
        httpTool.httpLoadNoNetTipPost(MyCourseCloudApi.getCorrespondingUrl(MyCourseCloudApi.INTEGRAL_ADD, sessionId),
                params, resultListener);
    }

    /**
     * 班级预支付
     */
    public void httpClasspRepay(List<Integer> classIds, int payType, double reduceMoney, int couponId, int customerId,
                                String shareKey, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        // IdentityHashMap allows the repeated "classIds[]" key for each id
        Map<String, String> params = new IdentityHashMap<>();
        //课程订单ID集合
        for (Integer classId : classIds) {
            // Each id gets its own new String key, so IdentityHashMap, which compares keys by
            // reference, keeps one entry per id. For example, classIds [4, 9] yields classIds[]=4
            // and classIds[]=9, in no promised order.
            params.put(new String("classIds[]"), String.valueOf(classId));
        }
        //支付方式
        params.put("payType", String.valueOf(payType));
        //减少金额，为0时不传
        if (reduceMoney != 0.0)
            params.put("reduceMoney", String.valueOf(reduceMoney));
        //优惠券ID，为-1时不传
        if (couponId != -1)
            params.put("couponId", String.valueOf(couponId));
        //课程顾问ID，为-1时不传
        if (customerId != -1)
            params.put("customerId", String.valueOf(customerId));
        //推广账号key
        params.put("shareKey", shareKey);
        // reduceMoney goes through String.valueOf(double), so 12.5 becomes "12.5" and 10 becomes
        // "10.0". shareKey is always put, even when null, while the optional ids and the amount
        // are skipped on their sentinels.
        httpTool.httpLoadNoNetTipPost(MyCourseCloudApi.getCorrespondingUrl(MyCourseCloudApi.CLASS_PREPAY, sessionId),
                params, resultListener);
    }

    /**
     * 获取视频转译
     */
    public void httpGetVideoTransferVideo(int fileId, int type, String sessionId,
                                          ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("fileId", String.valueOf(fileId));
        params.put("type", String.valueOf(type));
        // A GET to the transcription endpoint, keyed by fileId plus type, both always sent.
        httpTool.httpLoadNoNetTipGet(MyCourseCloudApi.getCorrespondingUrl(MyCourseCloudApi.FILE_TTANSFER_WATCH,
                sessionId), params, resultListener);
    }
}
