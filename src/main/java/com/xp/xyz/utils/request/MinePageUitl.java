/*
 * Wraps the account, forum, download-cache, message, coupon, points and feedback requests of the
 * mine API in one helper that turns each JSON reply into a result for a DataCallback. Every method
 * gets the API through ApiManager.getInstance(getContext()).getMineApi() and passes getSessionId()
 * as the last request argument. It then hands the API an anonymous HttpResponseCallback, or an
 * ErrorJsonCallback in one case. The failure hook maps to onFailure, while the normal hook
 * forwards the whole response, its msg text, its data array, or a bean parsed from its data
 * object. Bean-returning methods call onSuccess only for a non-null bean, so a caller cannot count
 * on one of the two callbacks always firing.
 */
package com.xp.xyz.utils.request;

import android.content.Context;
import android.widget.EditText;

import common.frame.base.utils.helper.InputWatcherUtil;
import lib.frame.common.util.log.Logger;
import common.frame.base.util.json.JsonUtil;
import com.xp.lib.baseutil.ToastUtil;

import com.xp.xyz.R;
import com.xp.xyz.bean.forum.PersonalHomepageBean;
import com.xp.xyz.bean.forum.PostBarListBean;
import com.xp.xyz.bean.forum.TieDetailBean;
import com.xp.xyz.bean.login.UserData;
import com.xp.xyz.bean.mine.CouponListBean;
import com.xp.xyz.bean.mine.IntegralBean;
import com.xp.xyz.bean.mine.MineCollectListBean;
import com.xp.xyz.bean.mine.MineCollectTieListBean;
import com.xp.xyz.bean.mine.MinePageBean;
import com.xp.xyz.bean.mine.StudyTrackListBean;
import com.xp.xyz.bean.setting.QuestionDetailBean;
import com.xp.xyz.bean.setting.QuestionListBean;
import com.xp.xyz.bean.setting.SystemMessageDetailBean;
import com.xp.xyz.bean.setting.SystemMessageListBean;
import com.xp.xyz.api.ApiManager;
import com.xp.xyz.callback.DataCallback;
import com.xp.xyz.callback.ErrorJsonCallback;
import com.xp.xyz.callback.HttpResponseCallback;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The helper holds no state of its own; each request reads getContext() and getSessionId() from
 * XPBaseUtil at the moment the method runs, so one instance can issue any number of requests in
 * any order.
 */
public class MinePageUitl extends XPBaseUtil {

    public MinePageUitl(Context mContext) {
        super(mContext);
    }

    /**
     * 获取个人主页数据
     * @param userId
     * @param onPageNum
     * @param onPageSize
     * @param tiezStatus
     * @param callbackListener
     */
    public void getPersonalHonepageData(int userId, int onPageNum, int onPageSize,
                                        int tiezStatus, final DataCallback<PersonalHomepageBean> callbackListener) {
        // In this class, only this request writes debug log lines, one at the start and one when
        // the normal hook runs, which helps tell whether a missing result failed before or after a
        // reply arrived.
        Logger.debug("getPersonalHonepageData == start");
        // userId, the two paging values and tiezStatus are forwarded in their declared order with
        // no range checks, so a page number of 0 or a negative size reaches the API unchanged.
        ApiManager.getInstance(getContext()).getMineApi()
                .getPersonalHomepage(userId, onPageNum, onPageSize, tiezStatus, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        // networkError is the only route to onFailure here; a reply whose data
                        // object is missing or fails to parse calls neither method of the
                        // DataCallback.
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        // The returnCode and msgArray arguments of normal are not read here or in
                        // any other method of this class; only the response object is used.
                        Logger.debug("getPersonalHonepageData == normal");
                        // optJSONObject returns null when data is absent or is not a JSON object,
                        // and that value goes straight to JsonUtil.parseObject; the parsed result
                        // is tested before use.
                        PersonalHomepageBean personalHomepageBean = JsonUtil.parseObject(response.optJSONObject("data"), PersonalHomepageBean.class);
                        // There is no else branch, so a null bean ends the request silently;
                        // callers that show a spinner or placeholder until a callback fires must
                        // allow for no callback at all.
                        if(personalHomepageBean != null){
                            callbackListener.onSuccess(personalHomepageBean);
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        // Returning false opts this request out of whatever the base callback's
                        // isShowLoading controls; methods without this override keep the base
                        // default, so the split between the two groups is deliberate per method.
                        return false;
                    }
                });
    }

    /**
     * 获取贴吧数据
     * @param userId
     * @param onPageNum
     * @param onPageSize
     * @param tiezStatus
     * @param callbackListener
     */
    public void getPostBarData(int userId, int onPageNum, int onPageSize,
                                        int tiezStatus, final DataCallback<PostBarListBean> callbackListener) {
        // Sends the same getPersonalHomepage request with the same four arguments and session id
        // as getPersonalHonepageData, but reads the data object as PostBarListBean, so the two
        // methods give different typed views of one reply.
        ApiManager.getInstance(getContext()).getMineApi()
                .getPersonalHomepage(userId, onPageNum, onPageSize, tiezStatus, getSessionId(), new ErrorJsonCallback(getContext()) {

                    @Override
                    public void error() {
                        // ErrorJsonCallback reports failure through error() rather than
                        // networkError(); both end in the same onFailure, so callers of either
                        // method handle failure the same way.
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response,
                                       Object[] msgArray) {
                        // As above, a null PostBarListBean calls nothing; this request also keeps
                        // the base isShowLoading default.
                        PostBarListBean personalHomepageBean = JsonUtil.parseObject(response.optJSONObject("data"), PostBarListBean.class);
                        if(personalHomepageBean != null){
                            callbackListener.onSuccess(personalHomepageBean);
                        }
                    }
                });
    }

    /**
     * 我的首页
     *
     * @param callbackListener
     */
    public void getMinePageData(final DataCallback<MinePageBean> callbackListener) {
        // Takes no arguments besides the callback; the session id alone selects whose page data is
        // returned.
        ApiManager.getInstance(getContext()).getMineApi()
                .getMinePage(getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        MinePageBean minePageBean = JsonUtil.parseObject(response.optJSONObject("data"), MinePageBean.class);
                        if (minePageBean != null) {
                            // The UserData singleton is given the reply's avatar and nickname
                            // before onSuccess, so any code reading UserData inside the callback
                            // already sees the new values; reordering these lines would change
                            // that.
                            UserData.getInstance().setHeadImg(minePageBean.getHeadImg());
                            UserData.getInstance().setNickname(minePageBean.getNickname());
                            callbackListener.onSuccess(minePageBean);
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        // Like the other list and page loads here, this request turns off the base
                        // loading display.
                        return false;
                    }
                });
    }

    /**
     * 积分签到
     */
    public void httpIntegralSign(final DataCallback<String> callbackListener) {
        // Sends only the session id; the server's msg text is the whole result, so callers that
        // need points or status must fetch them separately.
        ApiManager.getInstance(getContext()).getMineApi().integralSign(getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                // optString never returns null, so onSuccess fires on every normal reply, with the
                // message text as its value.
                callbackListener.onSuccess(response.optString("msg"));
            }
        });
    }

    /**
     * 我关注的列表
     *
     * @param pageNum
     * @param pageSize
     */
    public void getHttpFocusList(int pageNum, int pageSize, final DataCallback<MineCollectListBean> callbackListener) {
        // pageNum and pageSize are forwarded unchanged; the MineCollectListBean is delivered only
        // when parsing gives a non-null bean.
        ApiManager.getInstance(getContext()).getMineApi()
                .getFocusList(pageNum, pageSize, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        MineCollectListBean mineCollectListBean = JsonUtil.parseObject(response.optJSONObject("data"), MineCollectListBean.class);
                        if(mineCollectListBean != null){
                            callbackListener.onSuccess(mineCollectListBean);
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * 添加关注
     *
     * @param userId
     */
    public void httpAddFocus(int userId, final DataCallback<JSONObject> callbackListener) {
        // userId names the account to follow; the full response object is handed back so the
        // caller can read msg, data or any other field itself.
        ApiManager.getInstance(getContext()).getMineApi().addFocus(userId, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                // onSuccess gets the response whatever its content, because returnCode is not
                // examined here.
                callbackListener.onSuccess(response);
            }
        });
    }

    /**
     * 取消关注
     *
     * @param userId
     */
    public void httpCancelFocus(int userId, final DataCallback<JSONObject> callbackListener) {
        // Mirrors httpAddFocus with the same userId and callback type, so a caller can toggle
        // between the two with one handler.
        ApiManager.getInstance(getContext()).getMineApi().cancelFocus(userId, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                callbackListener.onSuccess(response);
            }
        });
    }

    /**
     * 获取请离页面缓存列表
     *
     * @param uid
     */
    public void httpGetCacheListData(int uid, final DataCallback<JSONArray> callbackListener) {
        // uid is sent explicitly alongside the session id, rather than being taken from the
        // session.
        ApiManager.getInstance(getContext()).getMineApi()
                .getCacheList(uid, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                // Unlike the bean methods there is no null test here, so onSuccess may receive
                // null when data is missing or is not an array.
                callbackListener.onSuccess(response.optJSONArray("data"));
            }
        });
    }

    /**
     * 获取单个请离列表
     *
     * @param classId
     */
    public void httpGetOneCacheList(int uid, int langId, int classId, int type, final DataCallback<JSONObject> callbackListener) {
        // Arguments go to getOneCacheList as uid, langId, classId, type; httpDeleteCourseCacheItme
        // below sends type before classId and langId, so the two calls do not share an argument
        // order.
        ApiManager.getInstance(getContext()).getMineApi()
                .getOneCacheList(uid, langId, classId, type, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        // The whole response is returned, so the caller unpacks the cache list
                        // itself.
                        callbackListener.onSuccess(response);
                    }
                });
    }

    /**
     * 删除单个缓存
     *
     * @param downId
     */
    public void httpDeleteOneCacheItem(int downId, final DataCallback<String> callbackListener) {
        // downId picks one cache entry; only the reply's msg text is passed back.
        ApiManager.getInstance(getContext()).getMineApi()
                .deleteOneCacheItem(downId, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        callbackListener.onSuccess(response.optString("msg"));
                    }
                });
    }

    /**
     * 删除多个缓存
     *
     * @param downIds
     */
    public void httpDeleteMoreCacheItem(List<Integer> downIds, final DataCallback<String> callbackListener) {
        // downIds is passed as given; an empty or null list is not caught here and is sent as is,
        // and the caller receives only the msg text.
        ApiManager.getInstance(getContext()).getMineApi()
                .deleteMoreCacheItem(downIds, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        callbackListener.onSuccess(response.optString("msg"));
                    }
                });
    }

    /**
     * 删除课程下课件缓存
     *
     * @param uid
     * @param type
     * @param classId
     * @param langId
     */
    public void httpDeleteCourseCacheItme(int uid, int type, int classId, int langId, final DataCallback<String> callbackListener) {
        // Order sent is uid, type, classId, langId, matching this method's own parameter order;
        // for example uid 5, type 1, class 30, lang 2 is sent as 5, 1, 30, 2.
        ApiManager.getInstance(getContext()).getMineApi()
                .deleteCourseCacheItem(uid, type, classId, langId, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        callbackListener.onSuccess(response.optString("msg"));
                    }
                });
    }

    /**
     * 修改自动播放状态
     *
     * @param status
     */
    public void httpEditAutoplayState(int status, final DataCallback<String> callbackListener) {
        // status is forwarded as an int flag without any check on its value; the caller gets back
        // only the reply's msg.
        ApiManager.getInstance(getContext()).getMineApi()
                .editAutoplayState(status, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        callbackListener.onSuccess(response.optString("msg"));
                    }
                });
    }


    /**
     * 获取系统消息列表
     *
     * @param pageNum
     * @param pageSize
     */
    public void getHttpSystemMessageList(int pageNum, int pageSize, final DataCallback<SystemMessageListBean> callbackListener) {
        // Paged message list; the bean reaches onSuccess only when non-null, and the base loading
        // display is turned off.
        ApiManager.getInstance(getContext()).getMineApi()
                .getSystemMessageList(pageNum, pageSize, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        SystemMessageListBean bean = JsonUtil.parseObject(response.optJSONObject("data"), SystemMessageListBean.class);
                        if (bean != null) {
                            callbackListener.onSuccess(bean);
                        }
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * 获取系统消息详情
     *
     * @param pageId
     */
    public void getHttpMessageDetail(int pageId, final DataCallback<SystemMessageDetailBean> callbackListener) {
        // pageId selects one message; this request keeps the base isShowLoading default and calls
        // nothing when the bean is null.
        ApiManager.getInstance(getContext()).getMineApi()
                .getMessageDetail(pageId, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        SystemMessageDetailBean bean = JsonUtil.parseObject(response.optJSONObject("data"), SystemMessageDetailBean.class);
                        if (bean != null) {
                            callbackListener.onSuccess(bean);
                        }
                    }
                });
    }

    /**
     * 我的收藏帖子列表
     *
     * @param pageNum
     * @param pageSize
     */
    public void httpTieCollectList(int pageNum, int pageSize, final DataCallback<MineCollectTieListBean> callbackListener) {
        // Paged list of collected posts; a null MineCollectTieListBean ends the request without a
        // callback.
        ApiManager.getInstance(getContext()).getMineApi().getTieCollectList(pageNum, pageSize, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                MineCollectTieListBean mineCollectTieListBean = JsonUtil.parseObject(response.optJSONObject("data"), MineCollectTieListBean.class);

                if (mineCollectTieListBean != null) {
                    callbackListener.onSuccess(mineCollectTieListBean);
                }
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 帖子点赞或收藏
     *
     * @param tieId
     * @param type
     */
    public void httpAddTieZhanOrCollect(int tieId, int type, final DataCallback<JSONObject> callbackListener) {
        // tieId and type are forwarded unchanged, and httpCancelTieZhanOrCollect takes the same
        // (tieId, type) pair, so a caller can undo an action by repeating its arguments there.
        ApiManager.getInstance(getContext()).getMineApi().addTieZanOrCollect(tieId, type, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                callbackListener.onSuccess(response);
            }
        });
    }

    /**
     * 取消点赞或收藏
     *
     * @param tieId
     * @param type
     */
    public void httpCancelTieZhanOrCollect(int tieId, int type, final DataCallback<JSONObject> callbackListener) {
        // The full response goes back to the caller, as with the add call.
        ApiManager.getInstance(getContext()).getMineApi().cancelTieZanOrCollect(tieId, type, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                callbackListener.onSuccess(response);
            }
        });
    }

    /**
     * 请求帖子详情
     *
     * @param tieId
     * @param onPageNum
     * @param onPageSize
     * @param commentId
     */
    public void getHttpTieDetail(int tieId, int onPageNum, int onPageSize, final int commentId, final DataCallback<TieDetailBean> callbackListener) {
        // commentId is sent as the fourth argument, after the two paging values and before the
        // session id.
        ApiManager.getInstance(getContext()).getMineApi().getTieDetail(tieId, onPageNum, onPageSize, commentId, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                TieDetailBean tieDetailBean = JsonUtil.parseObject(response.optJSONObject("data"), TieDetailBean.class);
                // Only this method in the class reacts to a null bean: it shows the
                // toast_error_data string, yet still calls neither onSuccess nor onFailure.
                if (tieDetailBean != null) {
                    callbackListener.onSuccess(tieDetailBean);
                } else {
                    ToastUtil.show(R.string.toast_error_data);
                }
            }

            @Override
            protected boolean isShowLoading() {
                // Loading display is turned off for the detail page as well, unlike the message
                // and question detail requests.
                return false;
            }
        });
    }

    /**
     * 评论问题
     *
     * @param tieId
     * @param toUid
     * @param content
     */
    public void getHttpTieComment(int tieId, int toUid, String content, final DataCallback<String> callbackListener) {
        // tieId, toUid and content are passed in that order; content is not checked for being
        // empty, and only the msg text comes back.
        ApiManager.getInstance(getContext()).getMineApi().commentTie(tieId, toUid, content, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                callbackListener.onSuccess(response.optString("msg"));
            }
        });
    }

    /**
     * 删除自己的帖子
     *
     * @param id
     */
    public void httpDeleteTie(int id, final DataCallback<JSONObject> callbackListener) {
        // Deletes by id and returns the whole response, while getHttpTieDeleteComment below
        // returns just the msg text.
        ApiManager.getInstance(getContext()).getMineApi().deleteTie(id, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                callbackListener.onSuccess(response);
            }
        });
    }

    /**
     * 删除自己的回复
     *
     * @param id
     */
    public void getHttpTieDeleteComment(int id, final DataCallback<String> callbackListener) {
        // id here is the comment's id; the result is the reply's msg.
        ApiManager.getInstance(getContext()).getMineApi().deleteTieComment(id, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                callbackListener.onSuccess(response.optString("msg"));
            }
        });
    }

    /**
     * 获取优惠券列表
     *
     * @param pageNum
     * @param pageSize
     * @param status
     */
    public void httpGetCouponList(int pageNum, int pageSize, int status, final DataCallback<CouponListBean> callbackListener) {
        // status is sent as the third argument after the paging values; the parsed CouponListBean
        // reaches the caller only when non-null.
        ApiManager.getInstance(getContext()).getMineApi().getCouponList(pageNum, pageSize, status, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                CouponListBean couponListBean = JsonUtil.parseObject(response.optJSONObject("data"), CouponListBean.class);
                if (couponListBean != null) {
                    callbackListener.onSuccess(couponListBean);
                }
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 积分列表
     *
     * @param pageNum
     * @param pageSize
     * @param type
     */
    public void getHttpIntegralList(int pageNum, int pageSize, int type, final DataCallback<IntegralBean> callbackListener) {
        // type is the third argument; a null IntegralBean calls nothing, and the base loading
        // display is turned off.
        ApiManager.getInstance(getContext()).getMineApi().getIntegralList(pageNum, pageSize, type, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                IntegralBean bean = JsonUtil.parseObject(response.optJSONObject("data"), IntegralBean.class);
                if (bean != null) {
                    callbackListener.onSuccess(bean);
                }
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 学习足迹列表
     *
     * @param pageNum
     * @param pageSize
     * @param type
     */
    public void httpGetStydyTrackList(int type, int pageNum, int pageSize, final DataCallback<StudyTrackListBean> callbackListener) {
        // Parameters arrive as (type, pageNum, pageSize) but getStudyTrackList receives (pageNum,
        // pageSize, type); for example a call with type 2, page 1, size 20 sends 1, 20, 2.
        ApiManager.getInstance(getContext()).getMineApi().getStudyTrackList(pageNum, pageSize, type, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                StudyTrackListBean bean = JsonUtil.parseObject(response.optJSONObject("data"), StudyTrackListBean.class);
                if (bean != null) {
                    callbackListener.onSuccess(bean);
                }
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 问题问答列表
     *
     * @param pageNum
     * @param pageSize
     */
    public void getHttpQuestionList(int pageNum, int pageSize, final DataCallback<QuestionListBean> callbackListener) {
        // Paged question list; only a non-null bean is delivered, with the loading display off.
        ApiManager.getInstance(getContext()).getMineApi().getQuestionList(pageNum, pageSize, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                QuestionListBean bean = JsonUtil.parseObject(response.optJSONObject("data"), QuestionListBean.class);
                if (bean != null) {
                    callbackListener.onSuccess(bean);
                }
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 问题问答详情
     *
     * @param questionId
     */
    public void getHttpQuestionDetail(int questionId, final DataCallback<QuestionDetailBean> callbackListener) {
        // questionId selects one entry; this request keeps the base isShowLoading default.
        ApiManager.getInstance(getContext()).getMineApi().getQuestionDetail(questionId, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                QuestionDetailBean bean = JsonUtil.parseObject(response.optJSONObject("data"), QuestionDetailBean.class);

                if (bean != null) {
                    callbackListener.onSuccess(bean);
                }
            }
        });
    }

    /**
     * 意见反馈
     *
     * @param phone
     * @param content
     */
    public void getHttpCommitFeedbackCreate(String phone, String content, final DataCallback<String> callbackListener) {
        // phone and content are forwarded in that order as the two feedback fields.
        ApiManager.getInstance(getContext()).getMineApi().commitFeedback(phone, content, getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                // The caller receives just the msg text of the reply.
                callbackListener.onSuccess(response.optString("msg"));
            }
        });
    }

    /**
     * 修改用户密码
     *
     * @param old_password
     * @param new_password
     * @param password
     * @param callbackListener
     */
    public void httpUpdateUserPassward(int userId, EditText old_password, EditText new_password, EditText password, final DataCallback<JSONObject> callbackListener) {
        // checkEmpty reads the three EditText fields and returns null when its check fails; the
        // method then returns without sending a request or calling either callback.
        String[] dataArray = InputWatcherUtil.checkEmpty(getContext(), old_password, new_password, password);
        if (dataArray == null) {
            return;
        }
        // checkPassword receives new_password, password and the value 6; a false result also
        // returns silently, with no callback.
        if (!InputWatcherUtil.checkPassword(getContext(), new_password, password, 6)) {
            return;
        }
        // dataArray indices are used in the order the fields were given to checkEmpty:
        // old_password, new_password, then password, all after userId.
        ApiManager.getInstance(getContext()).getMineApi().updateUserPassword(userId, dataArray[0], dataArray[1], dataArray[2], getSessionId(), new HttpResponseCallback(getContext()) {

            @Override
            public void networkError() {
                callbackListener.onFailure();
            }

            @Override
            public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                callbackListener.onSuccess(response);
            }
        });
    }

    /**
     * 编辑用户信息
     *
     * @param sex
     * @param nickName            昵称
     * @param signature           个性签名
     * @param age                 年龄
     * @param school              学校
     * @param callbackListener
     */
    public void httpEditUserinfo(int sex, String nickName, String signature, int age, String school, String headimage, final DataCallback<String> callbackListener) {
        // Every call sends all six profile values together, since this method has no way to leave
        // one out; headimage is passed as a String after school.
        ApiManager.getInstance(getContext()).getMineApi().editUserInfo(sex, nickName, signature, age,
                school, headimage, getSessionId(), new HttpResponseCallback(getContext()) {

                    @Override
                    public void networkError() {
                        callbackListener.onFailure();
                    }

                    @Override
                    public void normal(int returnCode, JSONObject response, Object[] msgArray) {
                        callbackListener.onSuccess(response.optString("msg"));
                    }
                });
    }
}
