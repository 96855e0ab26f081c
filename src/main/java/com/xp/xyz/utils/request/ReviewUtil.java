/*
 * Sends the review requests (sentence and word packages, paged collect and wrong-item lists, item
 * details, and adding and deleting entries) through the review API from ApiManager, each carrying
 * the token from getSessionId. Each method passes its arguments straight to the API call and
 * supplies an anonymous callback. That callback pulls "data", "data.list" or "msg" out of the
 * reply and hands it to the caller's DataCallback. Each method calls onSuccess only after a null
 * check on the reply or on the value taken from it; when that check fails, neither onSuccess nor
 * onError runs. Network failures reach onError only in methods that override networkError.
 */
package com.xp.xyz.utils.request;

import android.content.Context;

import common.frame.base.util.json.JsonUtil;
import com.xp.lib.baseutil.ToastUtil;

import com.xp.xyz.bean.review.CollectOrWrongListsBean;
import com.xp.xyz.bean.review.WrongWordDetailBean;
import com.xp.xyz.api.ApiManager;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.callback.HttpResponseCallback;
import com.xp.xyz.callback.ResultJsonCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each request uses getContext() both to look up ApiManager and to build its callback, so every
 * call goes through the same Context given to the constructor.
 */
public class ReviewUtil extends XPBaseUtil {

    public ReviewUtil(Context context) {
        super(context);
    }

    /**
     *  首页普通单词句子包和自定义单词句子包
     * @param type 1 句子, 2 单词
     */
    public void httpGetClassSelectData(int type, DataCallback<JSONArray> callbackListener){
        // type is sent unchanged; per the Javadoc, 1 means sentences and 2 means words. Only a
        // null reply is filtered out here, so onSuccess can receive null when the reply has no
        // "data" array.
        ApiManager.getInstance(getContext()).getReviewApi().getClassSelectData(type, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                if (object !=null){
                    JSONArray data = object.optJSONArray("data");
                    callbackListener.onSuccess(data);
                }
            }
        });

    }

    /**
     *   获取所有收藏、错题集列表
     */
    public void httpGetCollectOrWrongBookList(int classId, int courseType, int type, int reciteType, int page, int pageSize, DataCallback<CollectOrWrongListsBean> callbackListener) {
        // Paged list of collected or wrong items. classId, courseType, type, reciteType, page and pageSize are
        // sent to the server unchanged.
        ApiManager.getInstance(getContext()).getReviewApi().getCollectOrWrongList(classId, courseType, type, reciteType, page, pageSize, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                // JsonUtil.toBean maps the "data" object onto CollectOrWrongListsBean; a null bean
                // means the listener is not called at all.
                CollectOrWrongListsBean listsBean = JsonUtil.toBean(object.optJSONObject("data"), CollectOrWrongListsBean.class);
                if (listsBean != null){
                    callbackListener.onSuccess(listsBean);
                }
            }

            @Override
            protected boolean isShowLoading() {
                // This paged list returns false here, while the other requests in this class keep
                // the base callback's isShowLoading.
                return false;
            }
        });
    }


    /**
     *   获取收藏、错题集里面的单词和句子
     */
    public void httpGetReviewWordOrSentenceData(int classId, int courseType, int type, int typeId, DataCallback<JSONArray> callbackListener) {

        // ResultJsonCallback is used here instead of HttpResponseCallback, and networkError is not
        // overridden, so the listener only ever gets onSuccess. Replies routed to error show the
        // reply's "msg" as a toast instead.
        ApiManager.getInstance(getContext()).getReviewApi().getReviewWordOrSentence(classId, courseType, type, typeId, getSessionId(), new ResultJsonCallback(getContext()) {
            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                JSONObject data = object.optJSONObject("data");
                // Two levels are unwrapped: {"data":{"list":[a,b]}} gives [a,b], while {"data":{}}
                // or a reply without "data" gives null, and nothing is delivered.
                JSONArray list = data == null ? null : data.optJSONArray("list");
                if (list != null){
                    callbackListener.onSuccess(list);
                }
            }

            @Override
            public void error(int code, JSONObject object, Object[] errorArgs) {
                ToastUtil.showToast(object.optString("msg"));
            }
        });
    }

    public void httpGetSentencePackageData(int classId, int courseType, int typeId, DataCallback<JSONArray> callbackListener){
        // Uses the same reply shape as the wrong-item request, taking the array under data.list,
        // but goes through the sentence-package endpoint.
        ApiManager.getInstance(getContext()).getReviewApi().getSentencePackage(classId, courseType, typeId, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                JSONObject data = object.optJSONObject("data");
                JSONArray list = data == null ? null : data.optJSONArray("list");
                if (list != null){
                    callbackListener.onSuccess(list);
                }
            }
        });
    }

    public void httpGetWordPackageData(int classId, int courseType, int typeId, DataCallback<JSONArray> callbackListener){
        // Mirrors httpGetSentencePackageData against the word-package endpoint; the arguments and
        // the unwrapping of data.list are the same.
        ApiManager.getInstance(getContext()).getReviewApi().getWordPackage(classId,  courseType, typeId, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                JSONObject data = object.optJSONObject("data");
                JSONArray list = data == null ? null : data.optJSONArray("list");
                if (list != null){
                    callbackListener.onSuccess(list);
                }
            }
        });
    }



    /**
     *   获取单词或句子详情
     * @param id 单词id
     */
    public void httpGetWrongWordOrSentenceDetail(int id, DataCallback<WrongWordDetailBean> callbackListener) {
        ApiManager.getInstance(getContext()).getReviewApi().getWrongWordOrSentenceDetail(id, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                // id goes to the detail endpoint, and the "data" object becomes a
                // WrongWordDetailBean, delivered only when the conversion gives a non-null bean.
                WrongWordDetailBean wrongWordBean = JsonUtil.toBean(object.optJSONObject("data"), WrongWordDetailBean.class);
                if (wrongWordBean!= null){
                    callbackListener.onSuccess(wrongWordBean);
                }
            }
        });
    }


    /**
     *   添加单词或句子到收藏夹或加入错题集
     */
    public void httpWordAddCollectionOrBook(int id, int type, DataCallback<String> callbackListener) {
        // The listener receives the reply's "msg" text rather than any data; optString gives an
        // empty string when "msg" is absent.
        ApiManager.getInstance(getContext()).getReviewApi().addWordCollectionOrBook(id ,type, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                if (object != null){
                    callbackListener.onSuccess(object.optString("msg"));
                }
            }
        });
    }


    /**
     *   删除收藏或错题集
     */
    public void httpWordDeleteCollectOrBook(int id, int type, DataCallback<String> callbackListener) {
        // Same as the add request, but against the delete endpoint; id and type are passed through
        // unchanged.
        ApiManager.getInstance(getContext()).getReviewApi().deleteWordCollectionOrBook(id ,type, getSessionId(), new HttpResponseCallback(getContext()) {
            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject object, Object[] errorArgs) {
                if (object != null){
                    callbackListener.onSuccess(object.optString("msg"));
                }
            }
        });
    }

}
