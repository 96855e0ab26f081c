/*
 * Builds request parameters for the profile, post, comment, follow, message, points, coupon,
 * study-record, password, WeChat-binding and cache endpoints of MineCloudApi, and hands each
 * request to the shared httpTool together with the caller's ResultListener. Each public request
 * method first asks checkSessionIdNull whether to stop. It then fills a fresh map with arguments
 * converted to strings, leaving out optional values that hold a sentinel such as -1, 0 or an empty
 * string. All but the account-destroy call get their URL from MineCloudApi.getCorrespondingUrl
 * with the session id. A single lazily created instance is shared through getInstance, so every
 * caller works with the httpTool given on the first call.
 */
package com.xp.xyz.http.tool;

import com.xp.core.common.http.okhttp.ResultListener;
import com.xp.core.common.tools.base.StringUtil;
import com.xp.xyz.http.HttpTool;
import com.xp.xyz.http.api.MineCloudApi;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Thin request layer over the httpTool passed to BaseHttpTool. Apart from the static instance it
 * keeps no state between calls, so once the instance exists its methods can be called in any
 * order.
 */
public class MineHttpTool extends BaseHttpTool {
    /**
     * Stays null until the first getInstance call, and after that holds the one instance handed to
     * every caller.
     */
    private static MineHttpTool mineHttpTool;

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private MineHttpTool(HttpTool httpTool) {
        super(httpTool);
    }

    /**
     * Creates the instance only when none exists yet. The httpTool argument is used only on that
     * first call, and later calls get the same object whatever httpTool they pass.
     */
    public static MineHttpTool getInstance(HttpTool httpTool) {
        if (mineHttpTool == null)
            mineHttpTool = new MineHttpTool(httpTool);
        return mineHttpTool;
    }

    /**
     * 获取我的页面数据
     */
    public void httpGetMinePageData(String sessionId, ResultListener resultListener) {
        // checkSessionIdNull belongs to BaseHttpTool. When it returns true the method stops here,
        // no request is built or sent, and this method never calls resultListener. The same gate
        // opens every request method below.
        if (checkSessionIdNull(sessionId))
            return;
        HashMap<String, String> params = new HashMap<String, String>();
        // The map is sent empty. The session id goes only to getCorrespondingUrl, which builds the
        // URL from it, and is not added as a parameter.
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.MINE_INDEX, sessionId),
                params, resultListener);
    }

    /**
     * 获取个人中心页面或者帖子列表
     */
    public void httpGetTieListOrPersonalPageData(int uid, int typeId, int page, int size,
                                                 String sessionId,
                                                 ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        // A uid of -1 means no user is named, so the uid key is left out entirely rather than sent
        // as "-1". For example uid=-1, typeId=2, page=1, size=10 sends only typeId=2, page=1 and
        // size=10.
        if (uid != -1)
            params.put("uid", String.valueOf(uid));
        params.put("typeId", String.valueOf(typeId));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // The same TIE_LIST endpoint serves both the personal page and the post list; which one
        // comes back depends only on whether uid was included above.
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.TIE_LIST, sessionId),
                params, resultListener);
    }

    /**
     * 增加关注
     */
    public void httpAddFoucus(int focusId, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("focusId", String.valueOf(focusId));
        // Following is a POST to FOCUS_CREATE. httpCancelFoucus sends the same focusId key to
        // FOCUS_DELETE with the Delete variant, so the pair differs only in endpoint and verb.
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.FOCUS_CREATE, sessionId),
                params, resultListener);
    }

    /**
     * 取消关注
     */
    public void httpCancelFoucus(int focusId, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("focusId", String.valueOf(focusId));
        // The Delete variant gets the same parameter map as a POST would, so focusId is passed
        // through httpTool in the map and not placed in the URL here.
        httpTool.httpLoadNoNetTipDelete(MineCloudApi.getCorrespondingUrl(MineCloudApi.FOCUS_DELETE, sessionId),
                params, resultListener);
    }

    /**
     * 删除帖子
     */
    public void httpDeleteTie(int tieId, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tieId", String.valueOf(tieId));
        // Deleting a post sends only tieId; no ownership check is made on this side.
        httpTool.httpLoadNoNetTipDelete(MineCloudApi.getCorrespondingUrl(MineCloudApi.TIE_DELETE, sessionId),
                params, resultListener);
    }

    /**
     * 点赞或者收藏
     */
    public void httpTieZhanOrCollectAdd(int tieId, int type, String sessionId,
                                        ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tieId", String.valueOf(tieId));
        // type chooses between the like and the collect action. To undo one, call
        // httpTieZhanOrCollectCancel with the same tieId and type.
        params.put("type", String.valueOf(type));
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.TIE_COLLECT_CREATE, sessionId),
                params, resultListener);
    }

    /**
     * 点赞或者收藏取消
     */
    public void httpTieZhanOrCollectCancel(int tieId, int type, String sessionId,
                                           ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tieId", String.valueOf(tieId));
        params.put("type", String.valueOf(type));
        // Same keys as the add call, sent with the Delete variant to TIE_COLLECT_DELETE.
        httpTool.httpLoadNoNetTipDelete(MineCloudApi.getCorrespondingUrl(MineCloudApi.TIE_COLLECT_DELETE, sessionId),
                params, resultListener);
    }

    /**
     * 帖子收藏列表，流程同帖子列表
     */
    public void httpTieCollectList(int page, int size, String sessionId,
                                   ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // Paging follows the post list: page and size are sent unchanged and are not range-checked
        // here.
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.TIE_COLLECT_LIST, sessionId),
                params, resultListener);
    }

    /**
     * 获取帖子详情
     */
    public void httpTieDetail(int tieId, int commentId, int page, int size, String sessionId,
                              ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tieId", String.valueOf(tieId));
        //默认不传或者传 -1 获取帖子评论列表
        //传有效的commentId 获取回复列表   需要commentId(父级ID)
        if (commentId != -1)
            params.put("commentId", String.valueOf(commentId));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // With commentId=-1, tieId=8, page=1, size=20 the request carries tieId, page and size
        // only, which selects the comment list. Any other commentId adds the commentId key and
        // selects that comment's replies.
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.TIE_DETAIL, sessionId),
                params, resultListener);
    }

    /**
     * 评论
     */
    public void httpTieComment(int tieId, int toUid, String content, String sessionId
            , ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("tieId", String.valueOf(tieId));
        //toUid是被评人记 没有传递" -1" 并且有id，  相当于回复 普通评论请求参数没有toUid
        if (toUid != -1)
            params.put("toUid", String.valueOf(toUid));
        // content is put as given. HashMap accepts a null value, so a null content reaches
        // httpTool unchanged.
        params.put("content", content);
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.TIE_COMMENT, sessionId),
                params, resultListener);
    }

    /**
     * 删除评论
     */
    public void httpTieDeleteComment(int commentId, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("commentId", String.valueOf(commentId));
        // Removes a comment by its own id alone; tieId is not needed for deletion.
        httpTool.httpLoadNoNetTipDelete(MineCloudApi.getCorrespondingUrl(MineCloudApi.TIE_DEL_COMMENT, sessionId),
                params, resultListener);
    }

    /**
     * 我的关注列表
     */
    public void httpFocusList(int page, int size, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // The follow, question and system-message lists share this page/size shape and differ only
        // in endpoint.
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.FOCUS_LIST, sessionId),
                params, resultListener);
    }

    /**
     * 问题列表
     */
    public void httpQuestionList(int page, int size, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.QUESTION_LIST, sessionId),
                params, resultListener);
    }

    /**
     * 问题详情
     */
    public void httpQuestionDetail(int id, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        // The detail calls for questions and system messages both send a bare id key and use GET.
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.QUESTION_DETAIL, sessionId),
                params, resultListener);
    }

    /**
     * 系统消息列表
     */
    public void httpSystemMessageList(int page, int size, String sessionId,
                                      ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.MESSAGE_LIST, sessionId),
                params, resultListener);
    }

    /**
     * 系统消息详情
     */
    public void httpSystemMessageDetail(int id, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.MESSAGE_DETAIL, sessionId),
                params, resultListener);
    }

    /**
     * 问题反馈
     */
    public void httpCommitFeedbackCreate(String phone, String content, String sessionId,
                                         ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        // phone and content are always added, with no empty check, unlike the optional fields in
        // httpEditUserInfo.
        params.put("phone", phone);
        params.put("content", content);
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.FEEDBACK_CREATE, sessionId),
                params, resultListener);
    }

    /**
     * 我的积分列表
     * 流程同帖子列表
     */
    public void httpGetIntegralList(int type, int page, int size, String sessionId,
                                    ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // type filters the points list. page and size are sent the same way as for the post list.
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.INTEGRAL_LIST, sessionId),
                params, resultListener);
    }

    /**
     * 积分签到
     */
    public void httpIntegralSign(String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        HashMap<String, String> params = new HashMap<String, String>();
        // Signing in for points sends a POST whose only input is the URL built from sessionId; the
        // parameter map stays empty.
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.INTEGRAL_SIGN, sessionId),
                params, resultListener);
    }

    /**
     * 我的优惠券
     * 流程同帖子列表
     */
    public void httpGetCouponList(int type, int page, int size, String sessionId,
                                  ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // The coupon list takes the same type/page/size shape as the points list, sent to
        // COUPON_LIST.
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.COUPON_LIST, sessionId),
                params, resultListener);
    }

    /**
     * 获取我的学习足迹列表
     */
    public void httpGetStudyTrackList(int type, int page, int size, String sessionId,
                                      ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("page", String.valueOf(page));
        params.put("size", String.valueOf(size));
        // The study record list also uses type/page/size, but its endpoint constant is
        // MINE_WATCHLOG.
        httpTool.httpLoadNoNetTipGet(MineCloudApi.getCorrespondingUrl(MineCloudApi.MINE_WATCHLOG, sessionId),
                params, resultListener);
    }

    /**
     * 修改自动播放接口
     */
    public void httpChangeAutoplayState(int autoplay, String sessionId, ResultListener
            resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        // autoplay is sent as its decimal string, e.g. 1 becomes "1". Which values are accepted is
        // not checked here.
        params.put("autoplay", String.valueOf(autoplay));
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.MINE_AUTOPLAY, sessionId),
                params, resultListener);
    }


    /**
     * 修改密码
     */
    public void httpUpdatePassword(int uid, String password, String new_password, String
                                           repassword, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        // All four fields are always sent. The password strings are neither compared nor validated
        // in this method.
        params.put("uid", String.valueOf(uid));
        params.put("password", password);
        params.put("new_password", new_password);
        params.put("repassword", repassword);
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.USERINFO_UPDATEPWD, sessionId),
                params, resultListener);
    }

    /**
     * 更新个人信息
     */
    public void httpEditUserInfo(int uid, String user_head, String name, int sex,
                                 String province_city, String desc, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(uid));
        // Each text field is added only when StringUtil.isEmpty reports it non-empty, so a blank
        // value is simply not sent. The keys differ from the argument names: user_head is sent as
        // head_img, name as nickname, province_city as address and desc as signature.
        if (!StringUtil.isEmpty(user_head))
            params.put("head_img", user_head);
        if (!StringUtil.isEmpty(name))
            params.put("nickname", name);
        if (!StringUtil.isEmpty(province_city))
            params.put("address", province_city);
        if (!StringUtil.isEmpty(desc))
            params.put("signature", desc);
        // A sex of 0 counts as unset and is omitted. For example uid=5, name="A", sex=0 with the
        // other strings empty sends only uid=5 and nickname=A.
        if (sex != 0)
            params.put("sex", String.valueOf(sex));
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.USERINFO_USERINFO, sessionId),
                params, resultListener);
    }

    /**
     * 绑定微信
     */
    public void httpBindWechat(int uid, String headImg, String nickname, String unionid,
                               String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(uid));
        // Unlike httpEditUserInfo, every WeChat field is put even when it is null or empty.
        params.put("head_img", headImg);
        params.put("nickname", nickname);
        params.put("unionid", unionid);
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.USERINFO_BIND_WECHAT, sessionId),
                params, resultListener);
    }

    /**
     * 解绑微信
     */
    public void httpUnBindWechat(int uid, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        // Unbinding sends only uid, as a POST.
        params.put("uid", String.valueOf(uid));
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.USERINFO_UNBIND_WECHAT, sessionId),
                params, resultListener);
    }

    /**
     * 是否绑定微信
     */
    public void httpIsBindWechat(int uid, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(uid));
        // The bind-status query is also a POST carrying just uid, the same body as
        // httpUnBindWechat; only the endpoint differs.
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.USERINFO_IS_BIND_WECHAT, sessionId),
                params, resultListener);
    }

    /**
     * 新旧账号数据统一
     */
    public void httpRepeatNewAccount(int oldUid, int newUid, String sessionId,
                                     ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        // Nothing here checks which id is which, so swapped arguments are sent swapped under
        // old_uid and new_uid.
        params.put("old_uid", String.valueOf(oldUid));
        params.put("new_uid", String.valueOf(newUid));
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.USERINFO_REPEAT_NEW_ACCOUNT, sessionId),
                params, resultListener);
    }

    /**
     * 获取缓存列表
     */
    public void httpGetCacheList(int uid, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(uid));
        // Fetching the cache list is a POST, unlike the GET used by the other list calls in this
        // class.
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.GET_CACHE_LIST, sessionId),
                params, resultListener);
    }

    /**
     * 删除缓存
     */
    public void httpDeleteCacheItem(int uid, int type, int class_id, int lang_id,
                                    String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", String.valueOf(uid));
        params.put("type", String.valueOf(type));
        params.put("class_id", String.valueOf(class_id));
        params.put("lang_id", String.valueOf(lang_id));
        // All four keys are always sent; class_id and lang_id keep their snake_case names on the
        // wire.
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.DELETE_CACHE_ITEM, sessionId),
                params, resultListener);
    }

    /**
     * 获取一个分类的所有缓存
     */
    public void httpGetOneCacheList(int uid, int lang_id, int class_id, int type, String sessionId,
                                    ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        // The parameters arrive in the order lang_id then class_id, the reverse of
        // httpDeleteCacheItem, so positional arguments must be passed with care. The wire keys are
        // the same in both methods.
        params.put("uid", String.valueOf(uid));
        params.put("lang_id", String.valueOf(lang_id));
        params.put("class_id", String.valueOf(class_id));
        params.put("type", String.valueOf(type));
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.CACHE_GET_ONE_CACHE_LIST, sessionId),
                params, resultListener);
    }

    /**
     * 删除一个缓存条目
     */
    public void httpDeleteOneCacheItem(int cacheId, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("cacheId", String.valueOf(cacheId));
        // Removes a single cache entry by cacheId alone, without uid.
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.CACHE_DELETE_ONE_CACHE_ITEM, sessionId),
                params, resultListener);
    }

    /**
     * 删除多个缓存条目
     */
    public void httpDeleteMoreCacheItem(List<Integer> cacheIds, String sessionId, ResultListener resultListener) {
        if (checkSessionIdNull(sessionId))
            return;
        // IdentityHashMap allows the repeated "cacheIds[]" key for each id
        Map<String, String> params = new IdentityHashMap<>();
        //cacheIds数组
        for (Integer cacheId : cacheIds) {
            // new String creates a separate key object on each pass. IdentityHashMap compares keys
            // by reference, so each id keeps its own entry; the bare literal is one interned
            // object, and each put would overwrite the last. For example, cacheIds [3, 7] gives
            // two entries, cacheIds[]=3 and cacheIds[]=7, and IdentityHashMap promises no
            // iteration order.
            params.put(new String("cacheIds[]"), String.valueOf(cacheId));
        }
        // An empty cacheIds list leaves the map empty, and the request is still sent. cacheIds
        // must not be null, since the for-each loop would throw NullPointerException.
        httpTool.httpLoadNoNetTipPost(MineCloudApi.getCorrespondingUrl(MineCloudApi.CACHE_DELETE_MORE_CACHE_ITEM, sessionId),
                params, resultListener);
    }

    /**
     * 注销账号
     */
    public void httpDestoryAccount(String token, ResultListener resultListener) {
        // The token is what goes to checkSessionIdNull, so a missing token stops the call before
        // any request.
        if (checkSessionIdNull(token))
            return;
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", token);
        // The URL is the DESTORY_ACCOUNT constant itself and is not passed through
        // getCorrespondingUrl. The token travels as the token parameter instead.
        httpTool.httpLoadNoNetTipGet(MineCloudApi.DESTORY_ACCOUNT, params, resultListener);
    }
}
