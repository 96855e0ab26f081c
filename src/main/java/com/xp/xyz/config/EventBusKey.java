/*
 * String keys for events sent over EventBus, grouped by feature: user info, video and audio
 * playback, WeChat binding, answering, payments, friend and message refreshes, caching, download
 * progress, news and post-bar refreshes, login and logout, course lists, and download-manager
 * selection. Each value matches its constant name, so all keys differ. A sender and its listeners
 * must use the same constant for an event to arrive.
 */
package com.xp.xyz.config;

/**
 * Description EventBus监听的KEY值
 */

public interface EventBusKey {

    String UPDATE_USERINFO = "UPDATE_USERINFO";

    String PLAY_VIDEO = "PLAY_VIDEO";

    String PLAY_VIDEO_BY_ID = "PLAY_VIDEO_BY_ID";

    String PLAY_NEXT = "PLAY_NEXT";

    /**
     * Holds the same string as TypeValues.WechatLoginType.BIND_WECHAT, so the two cannot be told
     * apart by value alone.
     */
    String BIND_WECHAT = "BIND_WECHAT";

    String BIND_WECHAT_ERROR = "BIND_WECHAT_ERROR";

    String START_RESULT = "START_RESULT";
    String REFRESH_TOPIC = "REFRESH_TOPIC";
    String NEXT_ANSWER = "NEXT_ANSWER";

    String INIT_ANSWER = "INIT_ANSWER";
    String NEXT_LEVEL_ANSWER = "NEXT_LEVEL_ANSWER";
    String FRIEND_CHANGE = "FRIEND_CHANGE";

    String PAY_SUCCESS = "PAY_SUCCESS";
    String WITHDRAW_SUCCESS = "WITHDRAW_SUCCESS";
    String WALLET = "WALLET";
    /**
     * 错题重练
     */
    String REFRESH_WRONG_BOOK = "REFRESH_WRONG_BOOK";

    String UPDATE_WRONG_BOOK = "UPDATE_WRONG_BOOK";

    /**
     * 择友-刷新数据
     */
    String REFRESH_FRIENDS = "REFRESH_FRIENDS";

    String REFRESH_MSG_COUNT = "REFRESH_MSG_COUNT";

    String MINE_COURSE_CACHE_SUCCESS = "MINE_COURSE_CACHE_SUCCESS";

    String MINE_COMPILATION_CACHE_SUCCESS = "MINE_COMPILATION_CACHE_SUCCESS";

    String OTHER_USER_REFRESH = "OTHER_USER_REFRESH";
    String OTHER_USER_REFRESH_SUCCESS = "OTHER_USER_REFRESH_SUCCESS";
    String COLLAPSE = "COLLAPSE";
    /**
     * COLLAPSE and EXPAND are two distinct events rather than one event carrying a flag.
     */
    String EXPAND = "EXPAND";

    //--------------------下载管理部分-------------------
    /**
     * 视频下载成功
     */
    String DOWNLOAD_COMPLETE = "DOWNLOAD_COMPLETE";

    /**
     * 取消下载
     */
    String DOWNLOAD_CANCEL = "DOWNLOAD_CANCEL";
    /**
     * 取消下载成功
     */
    String DOWNLOAD_CANCEL_SUCCESS = "DOWNLOAD_CANCEL_SUCCESS";
    /**
     * 下载失败
     */
    String DOWNLOAD_FAILED = "DOWNLOAD_FAILED";
    /**
     * 下载预下载
     */
    String DOWNLOAD_PRE = "DOWNLOAD_PRE";
    /**
     * 下载进度
     */
    String DOWNLOAD_PROGRESS = "DOWNLOAD_PROGRESS";
    /**
     * 继续下载
     */
    String DOWNLOAD_START = "DOWNLOAD_START";
    /**
     * 暂停下载
     */
    String DOWNLOAD_STOP = "DOWNLOAD_STOP";
    /**
     * 等待下载
     */
    String DOWNLOAD_WAIT = "DOWNLOAD_WAIT";

    String REFRESH_NEWS = "REFRESH_NEWS";

    String SWITCH_PAGER = "SWITCH_PAGER";

    String REFRESH_NEWS_TOP = "REFRESH_NEWS_TOP";

    String REFRESH_POSTBAR_TOP = "REFRESH_POSTBAR_TOP";
    String LOGOUT = "LOGOUT";
    /**
     * 清空缓存成功
     */
    String CLEAR_CACHE_SUCCESS = "CLEAR_CACHE_SUCCESS";

    String TO_BUY_COURSE = "TO_BUY_COURSE";

    String LOGIN = "LOGIN";

    /**
     * 更新音频播放进度
     */
    String UPDATE_AUDIO_PROGRESS = "UPDATE_AUDIO_PROGRESS";
    /**
     * 隐藏配对页
     */
    String HIDE_PAIRED = "HIDE_PAIRED";
    /**
     * 显示配对页
     */
    String SHOW_PAIRED = "SHOW_PAIRED";

    /**
     * 修改状态栏文字的颜色
     */
    String CHANGE_STATUS_COLOR = "CHANGE_STATUS_COLOR";

    String LIST_LOAD_COMPLETE = "LIST_LOAD_COMPLETE";

    String BLOCK_RIGHT = "BLOCK_RIGHT";

    String ACTIVE_RIGHT = "ACTIVE_RIGHT";

    String REFRESH_COURSE_COMMEND = "REFRESH_COURSE_COMMEND";
    String REFRESH_TEACHER_COMMEND = "REFRESH_TEACHER_COMMEND";

    String REFRESH_COURSE_VIEW_HISTORY = "REFRESH_COURSE_VIEW_HISTORY";
    String REFRESH_COURSE_EVALUATION = "REFRESH_COURSE_EVALUATION";
    String REFRESH_COURSE_SHOPPING_CAR = "REFRESH_COURSE_SHOPPING_CAR";

    String ADD_RECEIPT_SUCCESS = "ADD_RECEIPT_SUCCESS";

    String NEW_REVIEW_BADGE = "NEW_REVIEW_BADGE";

    /**
     * Audio and video selection in download management are separate events, so a listener for one
     * does not receive the other.
     */
    String DOWNLOAD_MANAGER_SELECT_AUDIO = "DOWNLOAD_MANAGER_SELECT_AUDIO";
    String DOWNLOAD_MANAGER_SELECT_VIDEO = "DOWNLOAD_MANAGER_SELECT_VIDEO";

    String SEND_EMAIL_END = "SEND_EMAIL_END";

}
