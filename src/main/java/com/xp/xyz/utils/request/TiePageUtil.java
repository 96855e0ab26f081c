/*
 * Wraps the forum requests from ApiManager's tie API: the paged message list, the type list, the
 * unread count, publishing a post and uploading a file. Each passes getSessionId() along and turns
 * the reply into a DataCallback result. The exception is the upload, which reports through
 * UploadFileCallback together with the list position the caller supplied. The message list turns
 * off isShowLoading. The unread count uses ErrorJsonCallback, whose error() is its failure route
 * instead of networkError.
 */
package com.xp.xyz.utils.request;

import android.content.Context;

import common.frame.base.util.json.JsonUtil;

import com.xp.xyz.bean.forum.TieMessageListBean;
import com.xp.xyz.bean.main.UploadFileBean;
import com.xp.xyz.api.ApiManager;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.callback.ErrorJsonCallback;
import com.xp.xyz.callback.HttpResponseCallback;

import java.io.File;

import org.json.JSONObject;

public class TiePageUtil extends XPBaseUtil {

    public TiePageUtil(Context context) {
        super(context);
    }

    /**
     * 获取首页消息列表
     */
    public void getHttpTieMessageList(int page, int pageSize, DataCallback<TieMessageListBean> callbackListener) {
        ApiManager.getInstance(getContext()).getTieApi().getTieMessageList(page, pageSize, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                // The "data" object is mapped to TieMessageListBean; a null result means no
                // callback at all.
                TieMessageListBean tieListBean = JsonUtil.toBean(object.optJSONObject("data"), TieMessageListBean.class);
                if (tieListBean != null) {
                    callbackListener.onSuccess(tieListBean);
                }
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 获取帖吧标签分类
     */
    public void getHttpTieTypeList(int state, DataCallback<JSONObject> callbackListener) {
        ApiManager.getInstance(getContext()).getTieApi().getTieTypeList(state, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                // The whole reply object is passed on, not just "data", so the caller reads the
                // fields it needs itself.
                if (object != null){
                    callbackListener.onSuccess(object);
                }
            }
        });
    }


    /**
     *  获取帖吧未读消息条数
     */
    public void httpGetTieUnreadNum(int uid, DataCallback<JSONObject> callbackListener){
        // ErrorJsonCallback is built with false as its second argument and reports failure through
        // error(), which is mapped here to onError.
        ApiManager.getInstance(getContext()).getTieApi().getTieUnreadNum(uid, getSessionId(), new ErrorJsonCallback(getContext(), false) {
            @Override
            public void error() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                if (object != null){
                    callbackListener.onSuccess(object);
                }
            }
        });
    }



    /** 发布帖子或发布弹幕
     * @param content 帖子内容
     * @param files  附件列表 (JSON)
     */
    public void httpPublishTieBar(int typeId, String content, int isDraft, String files, DataCallback<JSONObject> callbackListener){
        // typeId, content, isDraft and files are sent unchanged; files is a JSON string the caller
        // has already built.
        ApiManager.getInstance(getContext()).getTieApi().publishTieBar(typeId, content, isDraft, files, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                if (object != null){
                    callbackListener.onSuccess(object);
                }
            }
        });
    }

    /**
     *   上传文件
     */
    public void httpUploadFile(int type, File file, int adapterPosition, UploadFileCallback callbackListener) {
        // No failure hook is overridden, and UploadFileCallback has only uploadSuccess, so the
        // caller hears only about replies that reach normal. adapterPosition is not sent to the
        // server; it is handed back so the caller can tell which item the upload belongs to.
        ApiManager.getInstance(getContext()).getTieApi().uploadFile(type ,file, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                UploadFileBean uploadBean = JsonUtil.toBean(object.optJSONObject("data"), UploadFileBean.class);
                if (object != null){
                    callbackListener.uploadSuccess(uploadBean,adapterPosition);
                }
            }
        });

    }




    public interface UploadFileCallback{
        void uploadSuccess(UploadFileBean uploadBean,int adapterPosition);
    }

}
