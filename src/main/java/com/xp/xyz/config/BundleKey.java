/*
 * String keys for values put into and read from Bundle extras passed between screens. Each value
 * is identical to its constant name, so every key is distinct.
 */
package com.xp.xyz.config;

public interface BundleKey {

    String AVATAR = "AVATAR";

    String PHOTO = "PHOTO";

    String MOBILE = "MOBILE";

    String HEAD_IMG = "HEAD_IMG";

    String PATH = "PATH";

    String DATA_LIST = "DATA_LIST";

    String DATA = "DATA";

    String TOKEN = "TOKEN";

    String ID = "ID";

    String ANSWER_RESULT = "ANSWER_RESULT";

    String TYPE = "TYPE";

    String VALUE = "VALUE";

    String TITLE = "TITLE";

    String IS_OTHER = "IS_OTHER";

    String POSITION = "POSITION";

    String CHILD_POSITION = "CHILD_POSITION";

    String NAME = "NAME";

    String MEDIA = "MEDIA";

    String PREFIX = "PREFIX";

    String COVER = "COVER";

    String URL = "URL";

    String LEVEL = "LEVEL";

    String CLASS_ID = "CLASS_ID";

    String CONTENT = "CONTENT";

    String WECHAT_DATA = "WECHAT_DATA";

    String SELECTION = "SELECTION";

    String REVIEW = "REVIEW";

    /**
     * Keys for the high and basic audio download lists, courseware and other download data.
     */
    String DOWNLOAD_AUDIO_HIGH_LIST = "DOWNLOAD_AUDIO_HIGH_LIST";
    String DOWNLOAD_AUDIO_BASIC_LIST = "DOWNLOAD_AUDIO_BASIC_LIST";
    String DOWNLOAD_COURSEWARE = "DOWNLOAD_COURSEWARE";
    String DOWNLOAD_DATA = "DOWNLOAD_DATA";

    String ENTITY = "ENTITY";

    String PROTOCOL = "PROTOCOL";

    String RESTART = "RESTART";

    String RECEIPT = "RECEIPT";

    String OFFLINE = "OFFLINE";

    String INTRODUCTION = "INTRODUCTION";

    String SCORE = "SCORE";

    /**
     * BXApplication puts this as boolean true when the token-expired dialog is confirmed, then
     * passes the bundle to LoginActivity.
     */
    String IS_TOKEN_FAILED = "IS_TOKEN_FAILED";

    String COUNT = "COUNT";

    String COUNTRY = "COUNTRY";

    String COMMODITY = "COMMODITY";

    String COURSE = "COURSE";

    String TOPIC_TYPE = "TOPIC_TYPE";

    String TOPIC_POSITION = "TOPIC_POSITION";


    String DESCRIPTION = "DESCRIPTION";
}
