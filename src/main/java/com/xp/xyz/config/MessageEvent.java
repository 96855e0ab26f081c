/*
 * Defines integer event ids and a small carrier that pairs one of those ids with any number of
 * payload objects. The ids are handed out by a static counter during class initialization, so they
 * follow declaration order starting at zero. A sender builds a MessageEvent with an id and its
 * arguments. A receiver compares getId() against the constants and reads the payload from
 * getMessage(). Inserting or reordering constants shifts every later value, so only the constant
 * names, not the numbers, should be relied on.
 */
package com.xp.xyz.config;

/**
 * Description:发送消息队列，注意id不能相同！！！
 */
public class MessageEvent {

    /**
     * Static initializers run in textual order, so REGISTER_SUCCESS gets 0, FIND_PSW_SUCCESS 1,
     * DOWNLOAD_FAILED 2, and so on up to UPDATE_WORD_OR_SENTENCE_LIST_SUCCESS at 49. The counter
     * finishes at 50. Because the counter is not itself a constant, these ids are not compile-time
     * constants and cannot be used as switch case labels.
     */
    private static int messageIndex=0;
    public static final int REGISTER_SUCCESS=messageIndex++;
    public static final int FIND_PSW_SUCCESS=messageIndex++;

    public static final int DOWNLOAD_FAILED=messageIndex++;
    public static final int INTENT_TO_HOME= messageIndex++;
    public static final int INTENT_TO_POSTED=messageIndex++;
    public static final int BIND_MOBILE_SUCCESS=messageIndex++;
    public static final int PAY_SUCCESS=messageIndex++;
    public static final int NETWORK_STATE=messageIndex++;
    public static final int READ_SYSTEM_MESSAGE_SUCCESS=messageIndex++;
    public static final int COURSE_INTRODUCTION_BUY=messageIndex++;
    public static final int WRONG_BOOK_TOTLE_NUM=messageIndex++;
    public static final int SELECT_VIDEO_NOTIFY_PALY=messageIndex++;
    public static final int NOTIFY_ACTIVIT_CHANGE_TITLE=messageIndex++;
    public static final int NOTIFY_MESSAGE_LIST_UPDATE=messageIndex++;
    public static final int SLIDE_FRAGMENT_NOTIFY_CHANGE_MONEY=messageIndex++;
    public static final int COURSE_HAS_BUY=messageIndex++;//该课程已购买
    public static final int UPDATE_USERINFO_SUCCESS=messageIndex++;
    public static final int CHANGE_STUDY_DETAIL_TITLE=messageIndex++;
    public static final int THIS_CLASS_NEED_BUY=messageIndex++;//该单课需要购买
    public static final int UPDATE_ACCOUNT_SUCCESS=messageIndex++;//更新账户信息成功
    public static final int CHANGE_FRAGMNET=messageIndex++;//更换fragment
    public static final int READ_MY_MESSAGE_SUCCESS=messageIndex++;//读消息通知成功
    public static final int HAVE_ALREADY_SOTP_ITEM_SHOW_START=messageIndex++;//有已经暂停的item显示开始按钮
    public static final int NO_ALREADY_SOTP_ITEM_SHOW_STOP=messageIndex++;//无已经暂停的item显示暂停按钮
    public static final int CLICK_ALL_START_BTN=messageIndex++;//点击全部开始
    public static final int CLICK_ALL_STOP_BTN=messageIndex++;//点击全部暂停
    public static final int CLICK_CLEAR_ALL_BTN=messageIndex++;//点击清除所有缓存
    public static final int DELETE_ONE_CACHE_ITEM=messageIndex++;//删除一个缓存项
    public static final int DELETE_ONE_CACHE_WORD_OR_SENTENCE_ITEM=messageIndex++;//删除一个缓存项单词/句子
    public static final int DELETE_ONE_OFFLINE_ITEM_SUCCESS=messageIndex++;//删除一项离线成功
    public static final int MY_OFFLINE_DETAIL_CLICK_ALL_CLEAR=messageIndex++;//点击全部清空
    public static final int MY_OFFLINE_DETAIL_CLICK_ALL_CLEAR_SUCCESS=messageIndex++;//全部清空成功
    public static final int DOWNLOAD_SUCCESS_NOTIFY_CHANGE=messageIndex++;//离线缓存,完成一项,通知变更
    public static final int COMMENT_COLLECT_POST_BAR_SUCCESS=messageIndex++;//评论收藏贴吧成功
    public static final int COLLECTION_OR_CANCEL_POST_BAR_SUCCESS=messageIndex++;//收藏取消帖子成功
    public static final int FOCUS_OR_CANCEL_PERSONAL_SUCCESS=messageIndex++;//关注取消个人成功
    public static final int START_DOWNLOAD_WORD_OR_SENTENCE_PACKAGE=messageIndex++;//开始下载单词或句子包
    public static final int DOWNLOAD_WORD_OR_SENTENCE_PACKAGE_SUCCESS=messageIndex++;//下载单词或句子包成功或者失败
    public static final int MY_DOWNLOAD_DELETE_ITEM_SUCCESS=messageIndex++;//我的下载删除一个item
    public static final int COLLECTION_BOOK_CANCEL_COLLECT_SUCCESS=messageIndex++;//收藏本取消收藏单词/句子成功
    public static final int UPDATE_CONTINUITY_VIDEO_LIST=messageIndex++;//更新连播视频列表
    public static final int AUTO_PLAY_NEXT_VIDEO_UPDATE_LIST=messageIndex++;//自动播放下一个视频更新列表
    public static final int CLICK_PLAYING_VIDEO_ITEM=messageIndex++;//点击播放中的视频项
    public static final int ACTIVITY_STOP_OR_START_VIDEO =messageIndex++;//活动停止或开始视频
    public static final int CLICK_VIDEO_LIST_ITEM=messageIndex++;//点击视频播放列表
    public static final int THIS_CLASS_HAS_BUY=messageIndex++;//该课已购买
    public static final int CHANGE_LANGUAGE_SUCCESS=messageIndex++;//更换语言成功
    public static final int DELETE_TIE_SUCCESS=messageIndex++;//查看tie的删除成功
    public static final int UPDATE_WORD_OR_SENTENCE_STATE_SUCCESS=messageIndex++;//更新click成连播句子
    /**
     * Each new id must be appended with messageIndex++ as well, or it will not get a value
     * distinct from the others.
     */
    public static final int UPDATE_WORD_OR_SENTENCE_LIST_SUCCESS=messageIndex++;//更新click成连播单词

    /**
     * Expected to hold one of the counter-assigned constants above, though the constructor and
     * setter accept any int.
     */
    private int id;
    /**
     * Payload whose meaning depends on id; receivers read its elements by position.
     */
    private Object[] message;

    /**
     * Calling with only an id stores an empty array. Passing a single null is taken as the array
     * itself, which leaves message null. An explicit array argument is stored as given, not
     * copied.
     */
    public MessageEvent(int id, Object... message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored array itself, so a receiver that changes an element changes it for every
     * holder of this event.
     */
    public Object[] getMessage() {
        return message;
    }

    public void setMessage(Object[] message) {
        this.message = message;
    }
}
