/*
 * Wraps the home-page requests of the first-page HTTP tool so that screens receive parsed results
 * through a ResultCallbackListener. Every method gets the tool from HttpCenter for this util's
 * context and passes getSessionId() after its own arguments. It also supplies a
 * LoadingErrorResultListener whose normal method reads the "data" member of the reply. Object
 * replies are turned into beans with GsonUtil and handed to success only when the parse is
 * non-null, while array replies are handed over as the raw JSONArray. A networkError is forwarded
 * to error(), and the cache request only shows the reply's "msg" as a toast.
 */
package com.xp.xyz.ui.home.util;

import android.content.Context;

import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.bean.BuyCourseBean;
import com.xp.xyz.bean.ClassIntroduceBean;
import com.xp.xyz.bean.ContractCustomerListBean;
import com.xp.xyz.bean.CourseClassifyListBean;
import com.xp.xyz.bean.CourseDetailListBean;
import com.xp.xyz.bean.FreeVideoListBean;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.listener.LoadingErrorResultListener;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.utils.xp.XPBaseUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Declares no fields; each call builds a fresh listener, so calls on one instance share no
 * per-request state.
 */
public class FirstPageUtil extends XPBaseUtil {

    public FirstPageUtil(Context context) {
        super(context);
    }

    /**
     * 网盘视频列表
     * @param course_id 课程ID
     * @param pid 文件夹ID
     * @param page 当前页
     * @param count 每页显示条数
     * @param type 排序方法
     * @param callbackListener  回调参数
     */
    public void httpGetFileList(int course_id,int pid,int page, int count,int type, final ResultCallbackListener<CourseDetailListBean> callbackListener){
        // Sends course, folder, page, count and sort type in that order, then the session id;
        // callbackListener gets success with a CourseDetailListBean or error on a network failure.
        HttpCenter.getInstance(getContext()).getFirstPageHttpTool().httpGetFileList(course_id,pid,page,count,type,getSessionId(),new LoadingErrorResultListener(getContext()) {
            @Override
            protected boolean isShowLoading() {
                // Overrides isShowLoading with false for this request; the search, slides,
                // introduction, purchase and cache listeners do not override it and keep the
                // inherited value.
                return false;
            }

            @Override
            public void normal(int code, JSONObject data, Object[] objects) {
                // optJSONObject gives null when "data" is missing or not an object; what GsonUtil
                // returns for that decides the check below, and a null bean means neither success
                // nor error is called.
                CourseDetailListBean courseDetailListBean = GsonUtil.gsonToBean(data.optJSONObject("data"),CourseDetailListBean.class);
                if(courseDetailListBean != null){
                    callbackListener.success(courseDetailListBean);
                }
            }

            @Override
            public void networkError() {
                // callbackListener is reached only from normal and networkError; outcomes the base
                // listener handles itself do not call it.
                callbackListener.error();
            }
        });
    }

    /**
     * 搜索课程
     * @param content  搜索内容
     * @param callbackListener  回调参数
     */
    public void httpSearchCourseList(String content, final ResultCallbackListener<JSONArray> callbackListener){
        // Search sends the free text and the session id only; there is no paging.
        HttpCenter.getInstance(getContext()).getFirstPageHttpTool().httpSearchCourse(content,getSessionId(),new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject data, Object[] objects) {
                if(data != null){
                    // optJSONArray returns null when "data" is absent or not an array, so success
                    // may be given null here.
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
     * 首页数据列表
     * @param callbackListener
     */
    public void httpIndexSlidesList(final ResultCallbackListener<JSONArray> callbackListener){
        // Loads the home slides with only the session id; the reply's "data" array is passed on
        // unparsed, as with the search results.
        HttpCenter.getInstance(getContext()).getFirstPageHttpTool().httpIndexSlides(getSessionId(),new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject data, Object[] objects) {
                if(data != null){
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
     * 获取课程列表
     * @param page
     * @param count
     * @param callbackListener
     */
    public void httpGetCourseClassifList(int page, int count, final ResultCallbackListener<CourseClassifyListBean> callbackListener){
        // Calls httpGetCourseList on the tool and parses the reply into CourseClassifyListBean;
        // page and count come before the session id.
        HttpCenter.getInstance(getContext()).getFirstPageHttpTool().httpGetCourseList(page,count,getSessionId(),new LoadingErrorResultListener(getContext()) {
            @Override
            protected boolean isShowLoading() {
                return false;
            }

            @Override
            public void normal(int code, JSONObject data, Object[] objects) {
                CourseClassifyListBean classifyBean = GsonUtil.gsonToBean(data.optJSONObject("data"),CourseClassifyListBean.class);
                if(classifyBean != null){
                    callbackListener.success(classifyBean);
                }
            }

            @Override
            public void networkError() {
                callbackListener.error();
            }
        });
    }

    /**
     * 获取试听课列表
     * @param page
     * @param count
     * @param callbackListener
     */
    public void httpGetFileFreeList(int page, int count, final ResultCallbackListener<FreeVideoListBean> callbackListener){
        // Same pattern for the trial videos: page and count, isShowLoading false,
        // FreeVideoListBean on success.
        HttpCenter.getInstance(getContext()).getFirstPageHttpTool().httpGetFileFreeList(page,count,getSessionId(),new LoadingErrorResultListener(getContext()) {
            @Override
            protected boolean isShowLoading() {
                return false;
            }

            @Override
            public void normal(int code, JSONObject data, Object[] objects) {
                FreeVideoListBean classifyBean = GsonUtil.gsonToBean(data.optJSONObject("data"),FreeVideoListBean.class);
                if(classifyBean != null){
                    callbackListener.success(classifyBean);
                }
            }

            @Override
            public void networkError() {
                callbackListener.error();
            }
        });
    }

    /**
     * 获取签约顾问列表
     * @param page
     * @param count
     * @param callbackListener
     */
    public void httpGetCustomerList(int page, int count, final ResultCallbackListener<ContractCustomerListBean> callbackListener){
        // Loads the contract customer list page by page into ContractCustomerListBean, also with
        // isShowLoading false.
        HttpCenter.getInstance(getContext()).getFirstPageHttpTool().httpGetCustomer(page,count,getSessionId(),new LoadingErrorResultListener(getContext()) {
            @Override
            protected boolean isShowLoading() {
                return false;
            }

            @Override
            public void normal(int code, JSONObject data, Object[] objects) {
                ContractCustomerListBean listBean = GsonUtil.gsonToBean(data.optJSONObject("data"),ContractCustomerListBean.class);
                if(listBean != null){
                    callbackListener.success(listBean);
                }
            }

            @Override
            public void networkError() {
                callbackListener.error();
            }
        });
    }

    /**
     * 课程介绍
     * @param classid  课程id
     * @param parentid 大分类id
     * @param callbackListener  回调参数
     */
    public void httpGetClassIntroduceData(int classid,int parentid,final ResultCallbackListener<ClassIntroduceBean> callbackListener){
        // Sends classid and parentid with the session id; unlike the paged lists, this listener
        // keeps the inherited isShowLoading.
        HttpCenter.getInstance(getContext()).getFirstPageHttpTool().httpGetClassIntroduceData(classid,parentid,getSessionId(),new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject data, Object[] objects) {
                ClassIntroduceBean classIntroduceBean = GsonUtil.gsonToBean(data.optJSONObject("data"),ClassIntroduceBean.class);
                if(classIntroduceBean != null){
                    callbackListener.success(classIntroduceBean);
                }
            }

            @Override
            public void networkError() {
                callbackListener.error();
            }
        });
    }
    /**
     * 购买课程列表
     * @param classid  课程id
     * @param callbackListener  回调参数
     */
    public void httpGetClassBuyData(int classid,final ResultCallbackListener<BuyCourseBean> callbackListener){
        // Requests the purchase data for one classid and passes a parsed BuyCourseBean to success.
        HttpCenter.getInstance(getContext()).getFirstPageHttpTool().httpGetClassBuy(classid,getSessionId(),new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject data, Object[] objects) {
                BuyCourseBean devClassBean = GsonUtil.gsonToBean(data.optJSONObject("data"),BuyCourseBean.class);
                if(devClassBean != null){
                    callbackListener.success(devClassBean);
                }
            }

            @Override
            public void networkError() {
                callbackListener.error();
            }
        });
    }
    /**
     * Takes no callback, so the caller learns the outcome only from the toast; is_cache_text is
     * sent unchanged as an int.
     */
    public void httpAddCacheFile(int course_id, int file_id, int is_cache_text){
        HttpCenter.getInstance(getContext()).getFirstPageHttpTool().httpAddCache(course_id,file_id,is_cache_text,getSessionId(),new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject data, Object[] objects) {
                // Shows the reply's "msg" whatever code came back; with no networkError override,
                // nothing in this method reports a network failure.
                ToastUtil.showToast(data.optString("msg"));
            }
        });
    }

}
