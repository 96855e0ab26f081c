/*
 * Sends home page and course requests through ApiManager, each tagged with the session id from
 * XPBaseUtil, and adapts the replies to DataCallback. In each method a HttpResponseCallback
 * subclass handles the reply: networkError becomes onError, and normal reads the "data" field,
 * converts it through JsonUtil and passes the result to onSuccess. When that result is null, most
 * methods call neither onSuccess nor onError, so a caller may get no reply at all. Some callbacks
 * override isShowLoading to return false; the others keep the base default.
 */
package com.xp.xyz.utils.request;

import android.content.Context;

import common.frame.base.util.json.JsonUtil;
import com.xp.lib.baseutil.ToastUtil;

import com.xp.xyz.bean.course.BuyCourseBean;
import com.xp.xyz.bean.course.ClassIntroduceBean;
import com.xp.xyz.bean.course.CourseClassifyListBean;
import com.xp.xyz.bean.course.CourseDetailListBean;
import com.xp.xyz.bean.course.FreeVideoListBean;
import com.xp.xyz.bean.main.ContractCustomerListBean;
import com.xp.xyz.api.ApiManager;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.callback.HttpResponseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FirstPageUtil extends XPBaseUtil{

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public FirstPageUtil(Context context) {
        super(context);
    }

    public void httpIndexSlidesList(final DataCallback<JSONArray> callbackListener) {
        ApiManager.getInstance(getContext()).getApi().getIndexSlidesList(getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject response, Object[] transmission) {
                // A null response produces no call. optJSONArray gives null when "data" is missing
                // or is not an array, and that null still reaches onSuccess.
                if (response != null) {
                    JSONArray data = response.optJSONArray("data");
                    callbackListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * Reply handling is the same as for the slides request; the search keyword is sent ahead of
     * the session id.
     */
    public void httpSearchCourseList(String keyword, final DataCallback<JSONArray> callbackListener) {
        ApiManager.getInstance(getContext()).getApi().searchCourseList(keyword, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject response, Object[] transmission) {
                if (response != null) {
                    JSONArray data = response.optJSONArray("data");
                    callbackListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * 首页课程列表
     */
    public void httpGetCourseClassifList(int page, int sort, final DataCallback<CourseClassifyListBean> callbackListener) {
        ApiManager.getInstance(getContext()).getApi().getCourseClassifList(page, sort, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            protected boolean isShowLoading(){
                return false;
            }

            @Override
            public void normal(int code, JSONObject response, Object[] transmission) {
                // When JsonUtil returns null the listener is not called. isShowLoading above
                // returns false for this paged list.
                CourseClassifyListBean bean = JsonUtil.fromJsonObject(response.optJSONObject("data"), CourseClassifyListBean.class);
                if(bean != null){
                    callbackListener.onSuccess(bean);
                }
            }
        });
    }

    /**
     * 联系我们列表
     */
    public void httpGetCustomerList(int type, int pageSize, final DataCallback<ContractCustomerListBean> callbackListener) {
        ApiManager.getInstance(getContext()).getApi().getCustomerList(type, pageSize, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            protected boolean isShowLoading(){
                return false;
            }

            @Override
            public void normal(int code, JSONObject response, Object[] transmission) {
                // Converted the same way as the course list; type and pageSize go to the server
                // unchanged.
                ContractCustomerListBean data = JsonUtil.fromJsonObject(response.optJSONObject("data"), ContractCustomerListBean.class);
                if (null != data) {
                    callbackListener.onSuccess(data);
                }
            }
        });
    }

    /**
     * 添加联系
     */
    public void httpPostContact(String secondNumber, final DataCallback<List<String>> callbackListener) {
        // A network failure reaches callbackListener through onError.
        ApiManager.getInstance(getContext()).getApi().postContact(secondNumber, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject response, Object[] transmission) {
                String result = response.optString("data");
                // Success is judged by the "code" field inside the body, not by the code argument.
                // A body without that field defaults to -99 and goes to onError.
                int statusCode = response.optInt("code",-99);
                if (statusCode == 0) {
                    // "data" is read as text and parsed as a JSON array of strings, e.g. ["a","b"]
                    // gives a two-element list.
                    List<String> stringData = JsonUtil.fromJsonList(result, String.class);
                    callbackListener.onSuccess(stringData);
                    return;
                }else{
                    callbackListener.onError();
                }
            }
        });
    }

    /**
     * 首页免费课列表
     */
    public void httpGetFileFreeList(int page, int pageSize, final DataCallback<FreeVideoListBean> callbackListener) {
        // The free video list is paged by page and pageSize, and isShowLoading returns false as it
        // does for the other list requests.
        ApiManager.getInstance(getContext()).getApi().getFileFreeList(page, pageSize, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            protected boolean isShowLoading(){
                return false;
            }
            @Override
            public void normal(int code, JSONObject response, Object[] transmission) {
                FreeVideoListBean bean = JsonUtil.fromJsonObject(response.optJSONObject("data"), FreeVideoListBean.class);
                if(bean != null){
                    callbackListener.onSuccess(bean);
                }
            }
        });
    }

    //课程上传播放次数
    public void httpAddCacheFile(int fileNumber, int fileType, int timeNumber) {
        // Takes no listener: the server's "msg" is shown as a toast, and networkError is left to
        // the base callback.
        ApiManager.getInstance(getContext()).getApi().addCacheFile(fileNumber, fileType, timeNumber,  getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void normal(int code, JSONObject response, Object[] transmission) {
                ToastUtil.show(response.optString("msg"));
            }
        });
    }


    /**
     * 课程文件列表
     */
    public void httpGetFileList(int pageIndex, int pageSize, int reciteClassId, int fileType, int reciteCourseId, final DataCallback<CourseDetailListBean> callbackListener) {
        // The paging values and the three ids go to getFileList in the order received, followed by
        // the session id.
        ApiManager.getInstance(getContext()).getApi().getFileList(pageIndex, pageSize, reciteClassId, fileType, reciteCourseId, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                // state is called with -1 on a network error and with the server code on a reply,
                // so its handling runs on both paths before the listener. Only a reply passes it
                // the transmission array.
                state(-1, false, null);
                callbackListener.onError();
            }

            @Override
            protected boolean isShowLoading(){
                return false;
            }

            @Override
            public void normal(int code, JSONObject response, Object[] transmission) {
                state(code,false,transmission);
                CourseDetailListBean beans = JsonUtil.fromJsonObject(response.optJSONObject("data"), CourseDetailListBean.class);
                if (null != beans) {
                    callbackListener.onSuccess(beans);
                }

            }
        });
    }

    /**
     * 购买
     */
    public void httpGetClassBuyData(int reciteCourseId, final DataCallback<BuyCourseBean> callbackListener) {
        ApiManager.getInstance(getContext()).getApi().getClassBuyData(reciteCourseId, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject response, Object[] transmission) {
                // Purchase data for one course; as with the other bean requests, a null conversion
                // gives no callback.
                BuyCourseBean bean = JsonUtil.fromJsonObject(response.optJSONObject("data"), BuyCourseBean.class);
                if (null != bean) {
                    callbackListener.onSuccess(bean);
                }
            }
        });
    }

    /**
     * 课程详情
     */
    public void httpGetClassIntroduceData(int reciteClassId, int reciteCourseId, final DataCallback<ClassIntroduceBean> callbackListener) {
        ApiManager.getInstance(getContext()).getApi().getClassIntroduceData(reciteClassId, reciteCourseId, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onError();
            }

            @Override
            public void normal(int code, JSONObject response, Object[] transmission) {
                // Needs both the class id and the course id; reply handling matches
                // httpGetClassBuyData.
                ClassIntroduceBean bean = JsonUtil.fromJsonObject(response.optJSONObject("data"), ClassIntroduceBean.class);
                if (null != bean) {
                    callbackListener.onSuccess(bean);
                }
            }
        });
    }


}
