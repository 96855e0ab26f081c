/*
 * Wraps the personal-center requests of HttpCenter's mine tool in callback methods, so screens
 * receive parsed results and never handle raw responses. Each method sends its arguments plus
 * getSessionId() from XPBaseUtil, then adapts the reply for a ResultCallbackListener in normal().
 * List and detail calls map the reply's "data" object to a bean with GsonUtil, action calls pass
 * on the whole JSONObject, and submit calls pass on only the "msg" string. Network failures go to
 * the listener's error(). The class has no fields of its own; getMinePageData also writes the head
 * image and nickname into the UserData singleton.
 */
package com.xp.xyz.ui.mine.util;

import android.content.Context;
import android.widget.EditText;

import com.xp.core.common.tools.base.EditUtil;
import com.xp.core.common.tools.log.LogUtil;
import com.xp.core.common.tools.tools.GsonUtil;
import com.xp.lib.baseutil.ToastUtil;
import com.xp.xyz.R;
import com.xp.xyz.bean.CouponListBean;
import com.xp.xyz.bean.IntegralBean;
import com.xp.xyz.bean.MinePageBean;
import com.xp.xyz.bean.MyCollectTieListBean;
import com.xp.xyz.bean.MyFocusBean;
import com.xp.xyz.bean.PersonalHomepageBean;
import com.xp.xyz.bean.PostBarBean;
import com.xp.xyz.bean.QuestionDetailBean;
import com.xp.xyz.bean.QuestionListBean;
import com.xp.xyz.bean.StudyTrackBean;
import com.xp.xyz.bean.SystemMessageBean;
import com.xp.xyz.bean.SystemMessageDetailBean;
import com.xp.xyz.bean.TieDetailBean;
import com.xp.xyz.bean.UserData;
import com.xp.xyz.http.HttpCenter;
import com.xp.xyz.listener.LoadingErrorResultListener;
import com.xp.xyz.listener.ResultCallbackListener;
import com.xp.xyz.listener.XyzResultListner;
import com.xp.xyz.utils.xp.XPBaseUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The class holds no fields, so any number of calls may run at once; each request carries its own
 * anonymous listener, which captures the caller's ResultCallbackListener.
 */
public class MinePageUitl extends XPBaseUtil {
    /**
     * The context handed to XPBaseUtil is what getContext() returns later, both for
     * HttpCenter.getInstance and for every listener built below.
     */
    public MinePageUitl(Context context) {
        super(context);
    }

    /**
     * 获取个人中心页面数据
     */
    public void getMinePageData(ResultCallbackListener<MinePageBean> resultCallbackListener) {
        // The session id is read when the request is built, not when the reply arrives, so a
        // session change in between does not affect which session this request used.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpGetMinePageData(
                getSessionId(),
                new LoadingErrorResultListener(getContext()) {
                    // The reply arrives here as the whole response object; only its "data" member
                    // is turned into the bean.
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] params) {
                        // optJSONObject returns null when "data" is missing or is not an object,
                        // and that null goes straight into GsonUtil.gsonToBean.
                        MinePageBean minePageBean = GsonUtil.gsonToBean(jsonObject
                                .optJSONObject("data"), MinePageBean.class);
                        // When no bean comes back, neither success nor error is called on the
                        // listener, so the caller gets no callback for this reply.
                        if (minePageBean != null) {
                            // 更新本地数据
                            UserData userData = UserData.getInstance();
                            // UserData is updated before success is called, so code inside the
                            // success callback that reads UserData already sees the new head image
                            // and nickname.
                            userData.setHeadImg(minePageBean.getHeadImg());
                            userData.setNickname(minePageBean.getNickname());

                            // Only the parsed bean is handed on; the rest of the response, such as
                            // "msg", is not passed to the caller.
                            resultCallbackListener.success(minePageBean);
                        }
                    }

                    // The base listener reports network failures through networkError(), which
                    // maps here to the caller's error() with no details.
                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 获取发帖列表或浏览帖子列表
     */
    public void getPostBarData(int accessType, int page, int isPraise, int timeSort, ResultCallbackListener<PostBarBean> resultCallbackListener) {
        // Calls the same endpoint as getPersonalHonepageData with the same four arguments, but the
        // reply is read as a PostBarBean instead of a PersonalHomepageBean.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpGetTieListOrPersonalPageData(accessType,
                page, isPraise,
                timeSort, getSessionId(), new XyzResultListner(getContext()) {
                    // This listener is an XyzResultListner, not a LoadingErrorResultListener, so
                    // failures come through error() instead of networkError().
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        // Same pattern as the other bean calls: "data" is mapped, and a null
                        // result produces no callback at all.
                        PostBarBean postBarBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), PostBarBean.class);
                        if (postBarBean != null) {
                            resultCallbackListener.success(postBarBean);
                        }
                    }

                    // The caller's error() is invoked with no arguments, so the reason for the
                    // failure is not passed on.
                    @Override
                    public void error() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 获取个人主页
     */
    public void getPersonalHonepageData(int accessType, int page, int isPraise, int timeSort, ResultCallbackListener<PersonalHomepageBean> resultCallbackListener) {
        // Log lines at start and in normal() bracket the request, so a missing second line shows
        // the reply never reached normal().
        LogUtil.e("getPersonalHonepageData == start");
        // Shares the request method with getPostBarData; accessType, page, isPraise and timeSort
        // are passed on unchanged, and the two differ only in the bean type and listener class.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpGetTieListOrPersonalPageData(accessType,
                page, isPraise,
                timeSort, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] objects) {
                        LogUtil.e("getPersonalHonepageData == normal");
                        // Parsed as PersonalHomepageBean; if the reply has the shape
                        // getPostBarData expects instead, the result depends on how GsonUtil maps
                        // the fields.
                        PersonalHomepageBean personalHomepageBean = GsonUtil.gsonToBean(jsonObject
                                .optJSONObject("data"), PersonalHomepageBean.class);

                        if (personalHomepageBean != null) {
                            resultCallbackListener.success(personalHomepageBean);
                        }
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }

                    // Returns false from isShowLoading, which the one-shot action calls in this
                    // class do not override; the same override appears on the list and detail
                    // loaders below.
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * 添加关注
     */
    public void httpAddFocus(int followedUserId, ResultCallbackListener<JSONObject> resultCallbackListener) {
        // The whole JSONObject goes to success, so the caller reads any status or message fields
        // itself.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpAddFoucus(followedUserId,
                getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        resultCallbackListener.success(jsonObject);
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 取消关注
     */
    public void httpCancelFocus(int followedUserId, ResultCallbackListener<JSONObject> resultCallbackListener) {
        // Mirrors httpAddFocus with the same arguments and the same pass-through of the raw
        // response; only the request method differs.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpCancelFoucus(followedUserId, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                resultCallbackListener.success(jsonObject);
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }
        });
    }

    /**
     * 删除帖子
     */
    public void httpDeleteTie(int tieId, ResultCallbackListener<JSONObject> resultCallbackListener) {
        // The deleted tie's id and the session go out; the full reply is handed back, so the
        // caller decides how to update its list.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpDeleteTie(tieId, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                resultCallbackListener.success(jsonObject);
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }
        });
    }

    /**
     * 添加点赞/收藏
     */
    public void httpAddTieZhanOrCollect(int tupleId, int praiseStatus, ResultCallbackListener<JSONObject> resultCallbackListener) {
        // praiseStatus picks between praise and collect on the request side; this method does not
        // check its value, it only forwards it.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpTieZhanOrCollectAdd(tupleId,
                praiseStatus, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        resultCallbackListener.success(jsonObject);
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 删除点赞/收藏
     */
    public void httpCancelTieZhanOrCollect(int tupleId, int praiseStatus, ResultCallbackListener<JSONObject> resultCallbackListener) {
        // Counterpart of httpAddTieZhanOrCollect: the same tupleId and praiseStatus pairing is
        // sent to the cancel request.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpTieZhanOrCollectCancel(tupleId,
                praiseStatus, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        resultCallbackListener.success(jsonObject);
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 获取收藏的贴子列表
     */
    public void httpTieCollectList(int pageNo, int pageSize, ResultCallbackListener<MyCollectTieListBean> resultCallbackListener) {
        // pageNo and pageSize are forwarded as given; this method does no range checks, so page
        // numbering follows whatever the request side expects.
        HttpCenter.getInstance(getContext()).getMineHttpTool().
                httpTieCollectList(pageNo, pageSize, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] params) {
                        // Bean mapping is the same as in the other list calls, with no callback
                        // when the result is null.
                        MyCollectTieListBean myCollectTieListBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), MyCollectTieListBean.class);
                        if (myCollectTieListBean != null) {
                            resultCallbackListener.success(myCollectTieListBean);
                        }
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }

                    // This list loader returns false from isShowLoading, like the other list calls
                    // in this class.
                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * 获取帖子详情
     */
    public void getHttpTieDetail(int tupleId, int page, int isPraise, int timeSort, ResultCallbackListener<TieDetailBean> resultCallbackListener) {
        // Takes the same page, isPraise and timeSort trio as the tie list calls, plus the tupleId
        // of the post being opened.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpTieDetail(tupleId, page, isPraise, timeSort, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] params) {
                TieDetailBean tieDetailBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), TieDetailBean.class);
                // The success and empty cases split here: a parsed bean goes to the caller, while
                // a null bean is treated as a post that no longer exists.
                if (tieDetailBean != null) {
                    resultCallbackListener.success(tieDetailBean);
                } else {
                    // In the null case the user sees the already-deleted toast, but neither
                    // success nor error reaches the caller, so the screen keeps its current state.
                    ToastUtil.showToast(R.string.post_bar_already_delete);
                }
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 帖子评论
     */
    public void getHttpTieComment(int tieId, int commentId, String commentContent, ResultCallbackListener<String> resultCallbackListener) {
        // commentId is sent together with tieId, so one method covers a comment on the post and
        // one on an existing comment, depending on the id passed.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpTieComment(tieId, commentId,
                commentContent, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] params) {
                        // optString returns an empty string when "msg" is absent, so the caller
                        // never gets null here.
                        resultCallbackListener.success(jsonObject.optString("msg"));
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 删除评论
     * @param commendId  评论id
     */
    public void getHttpTieDeleteComment(int commendId, ResultCallbackListener<String> resultCallbackListener) {
        // The comment id goes out with the session; on reply only the "msg" text is passed back.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpTieDeleteComment(commendId, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] params) {
                resultCallbackListener.success(jsonObject.optString("msg"));
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }
        });
    }

    /**
     * 获取关注列表
     */
    public void getHttpFocusList(int pageNo, int pageSize, ResultCallbackListener<MyFocusBean> resultCallbackListener) {
        // Page-based loader for the follow list; a null bean, for example when "data" is missing,
        // produces no callback.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpFocusList(pageNo, pageSize, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] params) {
                MyFocusBean myFocusBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), MyFocusBean.class);
                if (myFocusBean != null) {
                    resultCallbackListener.success(myFocusBean);
                }
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 获取问题列表
     */
    public void getHttpQuestionList(int pageNo, int pageSize, ResultCallbackListener<QuestionListBean> resultCallbackListener) {
        // Same paging and parsing pattern as getHttpFocusList, applied to the question list and
        // QuestionListBean.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpQuestionList(pageNo, pageSize, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] params) {
                QuestionListBean questionListBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), QuestionListBean.class);
                if (questionListBean != null) {
                    resultCallbackListener.success(questionListBean);
                }
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 查询问题回复
     */
    public void getHttpQuestionDetail(int questionId, ResultCallbackListener<QuestionDetailBean> resultCallbackListener) {
        // Single-item detail request keyed by questionId; unlike the list calls it keeps the base
        // listener's isShowLoading.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpQuestionDetail(questionId, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] params) {
                QuestionDetailBean questionDetailBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), QuestionDetailBean.class);
                if (questionDetailBean != null) {
                    resultCallbackListener.success(questionDetailBean);
                }
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }
        });
    }

    /**
     * 获取系统消息列表
     */
    public void getHttpSystemMessageList(int page, int pageSize, ResultCallbackListener<SystemMessageBean> resultCallbackListener) {
        // Paged system message list; page and pageSize are passed through unchanged to
        // httpSystemMessageList.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpSystemMessageList(page, pageSize, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] params) {
                SystemMessageBean systemMessageBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), SystemMessageBean.class);
                if (systemMessageBean != null) {
                    resultCallbackListener.success(systemMessageBean);
                }
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }

            @Override
            protected boolean isShowLoading() {
                return false;
            }
        });
    }

    /**
     * 获取系统消息详情
     */
    public void getHttpMessageDetail(int id, ResultCallbackListener<SystemMessageDetailBean> resultCallbackListener) {
        // Detail request by message id; the parsed SystemMessageDetailBean is the only thing
        // handed back.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpSystemMessageDetail(id, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] params) {
                SystemMessageDetailBean systemMessageDetailBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), SystemMessageDetailBean.class);
                if (systemMessageDetailBean != null) {
                    resultCallbackListener.success(systemMessageDetailBean);
                }
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }
        });
    }

    /**
     * 提交意见反馈
     */
    public void getHttpCommitFeedbackCreate(String content, String contactPerson, ResultCallbackListener<String> resultCallbackListener) {
        // content and contactPerson are sent as given, with no empty or length checks in this
        // method.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpCommitFeedbackCreate(content, contactPerson, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] params) {
                resultCallbackListener.success(jsonObject.optString("msg"));
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }
        });
    }

    /**
     * 获取积分列表
     */
    public void getHttpIntegralList(int page, int pageSize, int freezeStatus, ResultCallbackListener<IntegralBean> resultCallbackListener) {
        // freezeStatus is an extra filter beside the paging values and is forwarded as is to
        // httpGetIntegralList.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpGetIntegralList(page, pageSize,
                freezeStatus, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] params) {
                        IntegralBean integralBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), IntegralBean.class);
                        if (integralBean != null) {
                            resultCallbackListener.success(integralBean);
                        }
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * 积分签到
     */
    public void httpIntegralSign(ResultCallbackListener<String> resultCallbackListener) {
        // Takes no arguments but the session, so repeated calls send identical requests; the
        // reply's "msg" goes to the caller.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpIntegralSign(getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int code, JSONObject jsonObject, Object[] params) {
                resultCallbackListener.success(jsonObject.optString("msg"));
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }
        });
    }

    /**
     * 优惠券列表
     */
    public void httpGetCouponList(int page, int pageSize, int state, ResultCallbackListener<CouponListBean> resultCallbackListener) {
        // state is forwarded with the paging values to filter the coupon list; the reply maps to
        // CouponListBean.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpGetCouponList(page, pageSize,
                state, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] params) {
                        CouponListBean couponListBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"), CouponListBean.class);
                        if (couponListBean != null) {
                            resultCallbackListener.success(couponListBean);
                        }
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * studyType selects which study records are listed; paging and parsing follow the same pattern
     * as the other list calls.
     */
    public void httpGetStydyTrackList(int pageNo, int pageSize, int studyType, ResultCallbackListener<StudyTrackBean> resultCallbackListener) {
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpGetStudyTrackList(pageNo, pageSize,
                studyType, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] params) {
                        StudyTrackBean studyTrackBean = GsonUtil.gsonToBean(jsonObject.optJSONObject("data"),
                                StudyTrackBean.class);
                        if (studyTrackBean != null) {
                            resultCallbackListener.success(studyTrackBean);
                        }
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }

                    @Override
                    protected boolean isShowLoading() {
                        return false;
                    }
                });
    }

    /**
     * 更改是否自动播放状态值
     */
    public void httpEditAutoplayState(int autoplayStatus, ResultCallbackListener<String> resultCallbackListener) {
        // autoplayStatus is sent as an int without checks; the caller gets back only the "msg"
        // text.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpChangeAutoplayState(autoplayStatus,
                getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] params) {
                        resultCallbackListener.success(jsonObject.optString("msg"));
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 更改密码
     */
    public void httpUpdateUserPassward(int userId, EditText oldEdit, EditText newEdit, EditText againPswEdit,
                                       ResultCallbackListener<JSONObject> resultCallbackListener) {
        // 获取输入框字符串
        String[] editsString = EditUtil.getEditsStringAutoTip(getContext(), oldEdit, newEdit, againPswEdit);
        // When this returns null, the method returns before any request is made, and the caller's
        // listener is never called.
        if (editsString == null) {
            return;
        }
        // 检测编辑框字符串是否合法
        boolean checkPass = EditUtil.checkSamePsw(getContext(), newEdit, againPswEdit, 6);
        // A failed check also returns without a callback; 6 is passed to checkSamePsw together
        // with the new and repeated password fields.
        if (!checkPass) return;

        // 网络访问开始更改密码
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpUpdatePassword(
                userId, editsString[0], editsString[1], editsString[2], getSessionId(), new LoadingErrorResultListener(getContext()) {
                    // Array entries 0, 1 and 2 are sent in that order, so the order of the edits
                    // given to getEditsStringAutoTip decides which text goes into which request
                    // field.
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] params) {
                        resultCallbackListener.success(jsonObject);
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 更改用户个人信息
     */
    public void httpEditUserinfo(int userId, String nicheng, String qianming, int gender, String location,
                                 String birthday, ResultCallbackListener<String> resultCallbackListener) {
        // All profile fields are sent in one request, so the caller must pass current values for
        // fields the user did not change.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpEditUserInfo(userId, nicheng,
                qianming, gender, location, birthday, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int code, JSONObject jsonObject, Object[] params) {
                        resultCallbackListener.success(jsonObject.optString("msg"));
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 获取缓存列表
     */
    public void httpGetCacheListData(int type, ResultCallbackListener<JSONArray> resultCallbackListener) {
        // type selects which cache list is requested; the "data" array is returned without mapping
        // it to a bean.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpGetCacheList(type, getSessionId(), new LoadingErrorResultListener(getContext()) {
            @Override
            public void normal(int i, JSONObject jsonObject, Object[] objects) {
                // optJSONArray yields null when "data" is missing or is not an array, and that
                // null is passed to success as is.
                resultCallbackListener.success(jsonObject.optJSONArray("data"));
            }

            @Override
            public void networkError() {
                resultCallbackListener.error();
            }
        });
    }

    /**
     * 删除单个章节缓存(课程分集缓存)
     */
    public void httpDeleteCourseCacheItme(int courseId, int chapterType, int chapterId, int subsetId,
                                          ResultCallbackListener<String> resultCallbackListener) {
        // The four ids together identify one chapter or one episode to delete; the reply's "msg"
        // is returned.
        HttpCenter.getInstance(getContext()).getMineHttpTool().
                httpDeleteCacheItem(courseId, chapterType, chapterId, subsetId, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        resultCallbackListener.success(jsonObject.optString("msg"));
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 获取一个课程章节或分集的缓存列表详情
     */
    public void httpGetOneCacheList(int courseId, int chapterType, int chapterId, int subsetId,
                                    ResultCallbackListener<JSONObject> resultCallbackListener) {
        // Uses the same four ids as httpDeleteCourseCacheItme, but returns the whole reply so the
        // caller can read the detail list.
        HttpCenter.getInstance(getContext()).getMineHttpTool().
                httpGetOneCacheList(courseId, chapterType, chapterId, subsetId, getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        // No "data" is taken out here, so the caller parses the JSONObject itself.
                        resultCallbackListener.success(jsonObject);
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 删除某一条缓存
     */
    public void httpDeleteOneCacheItem(int cacheId, ResultCallbackListener<String> resultCallbackListener) {
        // Removes one cache entry by its id; compare httpDeleteMoreCacheItem for a batch delete.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpDeleteOneCacheItem(cacheId,
                getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        resultCallbackListener.success(jsonObject.optString("msg"));
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }

    /**
     * 删除多条缓存
     */
    public void httpDeleteMoreCacheItem(List<Integer> cahceIds, ResultCallbackListener<String> resultCallbackListener) {
        // The id list is passed on in one request; the method does not check it for empty or
        // duplicate entries.
        HttpCenter.getInstance(getContext()).getMineHttpTool().httpDeleteMoreCacheItem(cahceIds,
                getSessionId(), new LoadingErrorResultListener(getContext()) {
                    @Override
                    public void normal(int i, JSONObject jsonObject, Object[] objects) {
                        resultCallbackListener.success(jsonObject.optString("msg"));
                    }

                    @Override
                    public void networkError() {
                        resultCallbackListener.error();
                    }
                });
    }
}
