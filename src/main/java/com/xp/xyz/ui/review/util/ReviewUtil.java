/*
 * Wraps the review screens' HTTP calls. Each method gets the review HTTP tool from HttpCenter,
 * adds the session id from XPBaseUtil, and turns the JSON response into a ResultCallbackListener
 * call. Most methods use LoadingErrorResultListener and report network failure through error().
 * httpGetReviewWordOrSentenceData uses LoadingCodeResultListener and instead shows the response's
 * "msg" and finishes. Payloads are read under "data": as an array, as an object holding a "list"
 * array, or as an object parsed into a bean with Gson.
 */
package com.xp.xyz.ui.review.util;

import android.content.Context;

import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.bean.CollectOrWrongListsBean;
import com.xp.xyz.bean.WrongWordDetailBean;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.listener.LoadingCodeResultListener;
import com.xp.xyz.listener.LoadingErrorResultListener;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.utils.xp.XPBaseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReviewUtil extends XPBaseUtil {

    public ReviewUtil(Context context) {
        super(context);
    }

    /**
     * 背单词 获取班级数据
     */
    public void httpGetClassSelectData(int reciteType, ResultCallbackListener<JSONArray> callbackListener) {
        // Sends the recite type and session id; the response's "data" array holds the class
        // choices.
        HttpCenter.getInstance(getContext()).getReviewHttpTool().httpGetClassSelectData(reciteType, getSessionId()
                , new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int requestCode, JSONObject data, Object[] args) {
                        // A null response gives no callback at all, neither success nor error.
                        if (data != null) {
                            // optJSONArray returns null when "data" is missing or not an array, so
                            // success can receive null here.
                            callbackListener.success(data.optJSONArray("data"));
                        }
                    }

                    @Override
                    public void networkError() {
                        callbackListener.error();
                    }
                });
    }

    /**
     * 获取背单词 句型列表
     */
    public void httpGetReviewWordOrSentenceData(int classId, int courseId, int pageIndex, int type,
                                                ResultCallbackListener<JSONArray> callbackListener) {
        HttpCenter.getInstance(getContext()).getReviewHttpTool().httpGetReciteList(classId, courseId, pageIndex, type, getSessionId()
                , new LoadingCodeResultListener(getContext()) {
                    @Override
                    public void normal(int requestCode, JSONObject data, Object[] args) {
                        // Walks data → "data" object → "list" array with a null check at each
                        // step; if any step is missing, no callback is made.
                        JSONObject body = data != null ? data.optJSONObject("data") : null;
                        JSONArray array = body != null ? body.optJSONArray("list") : null;
                        if (array != null) {
                            callbackListener.success(array);
                        }
                    }

                    @Override
                    public void error(int requestCode, JSONObject data, Object[] args) {
                        // A failure code shows the server's "msg" as a toast and then finishes
                        // through the base class's finish(), without calling error().
                        ToastUtil.showToast(data.optString("msg"));
                        ReviewUtil.this.finish();
                    }
                });
    }

    /**
     * 添加单词或句型到错题本，收藏夹
     */
    public void httpWordAddCollectionOrBook(int wordId, int reciteType, ResultCallbackListener<String> callbackListener) {
        // Sends a single word id with its recite type; on success the listener receives the
        // server's "msg" text.
        HttpCenter.getInstance(getContext()).getReviewHttpTool().httpReciteAddBatch(wordId, reciteType
                , getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int requestCode, JSONObject data, Object[] args) {
                        if (data != null) {
                            callbackListener.success(data.optString("msg"));
                        }
                    }

                    @Override
                    public void networkError() {
                        callbackListener.error();
                    }
                });
    }

    /**
     * 从收藏夹/错题本删除单词或句型
     */
    public void httpWordDeleteCollectOrBook(int wordId, int reciteType, ResultCallbackListener<String> callbackListener) {
        // Removes the word or sentence with this id for the given recite type; success passes on
        // the server's "msg".
        HttpCenter.getInstance(getContext()).getReviewHttpTool().httpReciteDelete(wordId, reciteType, getSessionId()
                , new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int requestCode, JSONObject data, Object[] args) {
                        if (data != null) {
                            callbackListener.success(data.optString("msg"));
                        }
                    }

                    @Override
                    public void networkError() {
                        callbackListener.error();
                    }
                });
    }


    /**
     * 获取错题本或收藏夹的列表
     *
     * @param reciteType 背单词类型 1：'背单词'2：'句型'
     */
    public void httpGetCollectOrWrongBookList(int classId, int courseId, int pageType
            , int reciteType, int pageIndex, int pageSize
            , ResultCallbackListener<CollectOrWrongListsBean> callbackListener) {
        // pageIndex and pageSize come from the paging loader; pageType and reciteType select which
        // book and which kind of item to list.
        HttpCenter.getInstance(getContext()).getReviewHttpTool().httpGetCollectOrWorngBookList(classId, courseId
                , pageType, reciteType, pageIndex, pageSize
                , getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }

                    @Override
                    public void normal(int requestCode, JSONObject data, Object[] args) {
                        // Parses the "data" object into the list bean; success is only called when
                        // parsing gives a bean.
                        CollectOrWrongListsBean bean = GsonUtil.gsonToBean(data.optJSONObject("data")
                                , CollectOrWrongListsBean.class);
                        if (bean != null) {
                            callbackListener.success(bean);
                        }
                    }

                    @Override
                    public void networkError() {
                        callbackListener.error();
                    }
                });
    }

    /**
     * 错题单词或句型详细
     */
    public void httpGetWrongWordOrSentenceDetail(int wordId, ResultCallbackListener<WrongWordDetailBean> callbackListener) {
        // Asks for the detail of one wrong word or sentence by id.
        HttpCenter.getInstance(getContext()).getReviewHttpTool().httpReciteDetail(wordId, getSessionId()
                , new LoadingErrorResultListener(getContext()) {

                    @Override
                    public void normal(int requestCode, JSONObject data, Object[] args) {
                        // As with the list request, the "data" object is parsed with Gson and
                        // success is only called when a bean comes back.
                        WrongWordDetailBean bean = GsonUtil.gsonToBean(data.optJSONObject("data"), WrongWordDetailBean.class);
                        if (bean != null) {
                            callbackListener.success(bean);
                        }
                    }

                    @Override
                    public void networkError() {
                        callbackListener.error();
                    }
                });
    }

    /**
     * 下载单词包
     */
    public void httpGetWordPackageData(int classId, int courseId, int pageIndex, ResultCallbackListener<JSONArray> callbackListener) {
        // Fetches one page of the word package; the array is read from data → "data" → "list".
        HttpCenter.getInstance(getContext()).getReviewHttpTool().httpDownloadWordPackage(classId, courseId
                , pageIndex, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int requestCode, JSONObject data, Object[] args) {
                        // If any level is missing, success is not called; a network failure still
                        // reaches error().
                        JSONObject body = data != null ? data.optJSONObject("data") : null;
                        JSONArray array = body != null ? body.optJSONArray("list") : null;
                        if (array != null) {
                            callbackListener.success(array);
                        }
                    }

                    @Override
                    public void networkError() {
                        callbackListener.error();
                    }
                });
    }

    /**
     * 下载句型包
     */
    public void httpGetSentencePackageData(int classId, int courseId, int pageIndex, ResultCallbackListener<JSONArray> callbackListener) {
        // Same response shape and callbacks as the word package, but for the sentence package.
        HttpCenter.getInstance(getContext()).getReviewHttpTool().httpDownloadSentencePackage(classId, courseId
                , pageIndex, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int requestCode, JSONObject data, Object[] args) {
                        JSONObject body = data != null ? data.optJSONObject("data") : null;
                        JSONArray array = body != null ? body.optJSONArray("list") : null;
                        if (array != null) {
                            callbackListener.success(array);
                        }
                    }

                    @Override
                    public void networkError() {
                        callbackListener.error();
                    }
                });
    }


}
