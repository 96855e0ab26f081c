/*
 * Wraps course-API requests for the user's class list, playback and transcoding data, file
 * download, recite type lists, course purchase and points, and turns each reply into a result for
 * a caller callback. Each method calls ApiManager.getInstance(getContext()).getCourseApi(), passes
 * getSessionId() last, and reads the reply in an anonymous HttpResponseCallback. Most results go
 * through a DataCallback, but the purchase request uses the nested PayMoneyCallback and picks its
 * method by the pay type passed in. A null parsed bean, missing array or null response calls no
 * callback.
 */
package com.xp.xyz.utils.request;

import android.content.Context;

import common.frame.base.util.json.JsonUtil;

import com.xp.xyz.bean.download.FileWatchBean;
import com.xp.xyz.bean.mine.MineCourseListBean;
import com.xp.xyz.api.ApiManager;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.callback.HttpResponseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyCourseUtil extends XPBaseUtil {

    public MyCourseUtil(Context mContext) {
        super(mContext);
    }

    /**
     * 我的课程列表
     *
     * @param pageNum
     * @param pageSize
     * @param callbackListener
     */
    public void httpGetClassList(int pageNum, int pageSize, final DataCallback<MineCourseListBean> callbackListener) {
        // pageNum and pageSize go through unchanged; the MineCourseListBean reaches onSuccess only
        // when parsing gives a non-null bean.
        ApiManager.getInstance(getContext()).getCourseApi().getClassList(pageNum, pageSize, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                MineCourseListBean data = JsonUtil.parseObject(response.optJSONObject("data"), MineCourseListBean.class);

                if (data != null) {
                    callbackListener.onSuccess(data);
                }
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 以文件id获取视频
     *
     * @param fileId
     * @param callbackListener
     */
    public void httpFileDownload(int fileId, final String email, final DataCallback<String> callbackListener) {
        // email is forwarded as a request argument. Only the "msg" text is returned, not a file or a
        // link.
        ApiManager.getInstance(getContext()).getCourseApi().fileDownload(fileId, email, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                // Null guard on the response; when it is null neither onSuccess nor onFailure is
                // called.
                if (response != null) {
                    callbackListener.onSuccess(response.optString("msg"));
                }
            }
        });
    }

    /**
     * 获取播放文件
     *
     * @param fileId
     * @param callbackListener
     */
    public void httpGetFileWatchData(int fileId, final DataCallback<FileWatchBean> callbackListener) {
        // fileId selects the file; a null FileWatchBean calls nothing, and the base loading
        // display is turned off.
        ApiManager.getInstance(getContext()).getCourseApi().getFileWatchData(fileId, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                FileWatchBean data = JsonUtil.parseObject(response.optJSONObject("data"), FileWatchBean.class);
                if (data != null) {
                    callbackListener.onSuccess(data);
                }
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 视频转码
     *
     * @param fileId
     * @param callbackListener
     */
    public void httpGetVideoTransferFile(int fileId, int returnType, final DataCallback<FileWatchBean> callbackListener) {
        // returnType is sent after fileId; the reply is parsed into the same FileWatchBean type as
        // httpGetFileWatchData, but this request keeps the base isShowLoading default.
        ApiManager.getInstance(getContext()).getCourseApi().getVideoTransferFile(fileId, returnType, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                FileWatchBean data = JsonUtil.parseObject(response.optJSONObject("data"), FileWatchBean.class);
                if (data != null) {
                    callbackListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * @param classId
     * @param courseType
     * @param type
     * @param callbackListener
     */
    public void httpGetReciteTypeList(int classId, int courseType, int type, final DataCallback<JSONArray> callbackListener) {
        ApiManager.getInstance(getContext()).getCourseApi().getReciteTypeList(classId, courseType, type, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                JSONArray array = response.optJSONArray("data");
                // Only a non-null data array reaches onSuccess; a missing array calls nothing.
                if (array != null) {
                    callbackListener.onSuccess(array);
                }
            }
        });
    }

    /**
     * 购买课程
     *
     * @param courseIds
     * @param paytype          1：支付宝 2：微信
     * @param price
     * @param couponId
     * @param code
     * @param remark
     * @param callbackListener
     */
    public void httpBuyCourse(List<Integer> courseIds, final int paytype, double price,
                              int couponId, String code, String remark, final PayMoneyCallback callbackListener) {
        // There is no networkError override here, so a network failure reaches neither
        // PayMoneyCallback method; paytype is final because the anonymous callback reads it when
        // the reply arrives.
        ApiManager.getInstance(getContext()).getCourseApi().buyCourse(courseIds, paytype, price,
                couponId, code, remark, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        // paytype 1 reads data as a string for zhiFuBao and 2 reads it as an
                        // object for weiXin; any other value, for example 3, calls nothing.
                        if (paytype == 1) {
                            callbackListener.zhiFuBao(response.optString("data"));
                        } else if (paytype == 2) {
                            callbackListener.weiXin(response.optJSONObject("data"));
                        }
                    }
                });
    }

    /**
     * 积分添加
     *
     * @param classId
     * @param type
     * @param callbackListener
     */
    public void httpIntegralAdd(int classId, int type, final DataCallback<String> callbackListener) {
        ApiManager.getInstance(getContext()).getCourseApi().integralAdd(classId, type,
                getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        // Null guard as in httpFileDownload; otherwise only the msg text is
                        // returned.
                        if (response != null) {
                            callbackListener.onSuccess(response.optString("msg"));
                        }
                    }
                });
    }

    /**
     * Result sink for httpBuyCourse: at most one method is called per normal reply, and it has no
     * failure method.
     */
    public interface PayMoneyCallback {
        void zhiFuBao(String result);

        void weiXin(JSONObject result);
    }
}
