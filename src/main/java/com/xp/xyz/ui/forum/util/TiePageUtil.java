/*
 * Wraps the forum-post requests of HttpCenter's tie tool, passing each one the session id from
 * XPBaseUtil and turning its JSON response into a call on a listener the caller supplies. The
 * message list parses the "data" object into TieMessageBean. Upload parses the same object into
 * UploadFileBean. The type list, publish and unread-count calls return the whole response object.
 * Failures reach the caller through error() for every method except the upload, whose callback
 * interface has only a success method.
 */
package com.xp.xyz.ui.forum.util;

import android.content.Context;

import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.xyz.bean.TieMessageBean;
import com.xp.xyz.bean.UploadFileBean;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.listener.LoadingErrorResultListener;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.listener.XyzResultListner;
import com.xp.xyz.utils.xp.XPBaseUtil;

import java.io.File;

import org.json.JSONObject;

public class TiePageUtil extends XPBaseUtil {

    public TiePageUtil(Context context) {
        super(context);
    }

    // 帖子信息消息列表
    public void getHttpTieMessageList(int pageNum, int pageSize,
            ResultCallbackListener<TieMessageBean> callbackListener) {
        HttpCenter.getInstance(getContext()).getTieHttpTool().httpTieMessageList(pageNum, pageSize,
                getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int responseCode, JSONObject data,
                            Object[] obj) {
                        // If the "data" object does not parse to a bean, neither success nor error
                        // is called.
                        TieMessageBean tieMessageBean =
                                GsonUtil.gsonToBean(data.optJSONObject("data"),
                                        TieMessageBean.class);
                        if (tieMessageBean != null) {
                            callbackListener.success(tieMessageBean);
                        }
                    }

                    @Override
                    public void networkError() {
                        callbackListener.error();
                    }

                    // Only this request overrides isShowLoading, returning false; the other
                    // LoadingErrorResultListener requests here keep the listener's default.
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    // 帖子类型列表
    public void getHttpTieTypeList(int id,
            ResultCallbackListener<JSONObject> callbackListener) {
        HttpCenter.getInstance(getContext()).getTieHttpTool().httpTieTypeList(id,
                getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int responseCode, JSONObject data,
                            Object[] obj) {
                        // A null response is dropped without calling either callback method.
                        if (data != null) {
                            callbackListener.success(data);
                        }
                    }

                    @Override
                    public void networkError() {
                        callbackListener.error();
                    }
                });
    }

    /**
     * Success only: index is passed back unchanged from httpUploadFile, so the caller can tell
     * which of several uploads finished.
     */
    public interface UploadFileCallback {
        void uploadSuccess(UploadFileBean uploadFileBean, int index);
    }

    /**
     * 图片上传
     */
    public void httpUploadFile(int type, File file, int index,
            UploadFileCallback callbackListener) {
        HttpCenter.getInstance(getContext()).getTieHttpTool()
                .httpTieUploadPicture(type, file,
                        getSessionId(), new LoadingErrorResultListener(getContext()) {
                            @Override
                            public void normal(int responseCode, JSONObject data, Object[] obj) {
                                UploadFileBean uploadFileBean =
                                        GsonUtil.gsonToBean(data.optJSONObject("data"),
                                                UploadFileBean.class);
                                // The check is on the response object, not the parsed bean, so
                                // uploadFileBean can arrive as null.
                                if (data != null) {
                                    callbackListener.uploadSuccess(uploadFileBean, index);
                                }
                            }
                        });
    }

    // 发布帖子
    public void httpPublishTieBar(int barId, String title, int type, String contents,
            ResultCallbackListener<JSONObject> resultCallbackListener) {
        HttpCenter.getInstance(getContext()).getTieHttpTool()
                .httpPublishTie(barId, title, type, contents, getSessionId(),
                        new LoadingErrorResultListener(getContext()) {
                            @Override
                            public void normal(int code, JSONObject jsonObject, Object[] obj) {
                                if (jsonObject != null) {
                                    resultCallbackListener.success(jsonObject);
                                }
                            }

                            @Override
                            public void networkError() {
                                resultCallbackListener.error();
                            }
                        });
    }

    // 获取帖子未读消息
    public void httpGetTieUnreadNum(int type,
            ResultCallbackListener<JSONObject> resultCallbackListener) {
        HttpCenter.getInstance(getContext()).getTieHttpTool().httpGetTieUnreadNum(type,
                getSessionId(),
                new XyzResultListner(getContext(), false) {
                    @Override
                    public void normal(int code, JSONObject object, Object[] obj) {
                        if (object != null) {
                            resultCallbackListener.success(object);
                        }
                    }

                    @Override
                    public void error() {
                        resultCallbackListener.error();
                    }
                });
    }
}
