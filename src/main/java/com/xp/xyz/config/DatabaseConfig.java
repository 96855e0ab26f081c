/*
 * Key strings for flags, cached data and progress choices, plus DB_NAME, the name BXApplication
 * passes to GreenDaoDBHelper when it opens the database.
 */
package com.xp.xyz.config;

/**
 * Code matches on the string values, not the constant names. For example, SHOW_PROTOCOL_MODEL's
 * value is SHOW_PROTOCOL_DIALOG. Changing a value, or DB_NAME, points lookups at a different key
 * or database. STUDY_MODEL holds the same string as TypeValues.APPModel.STUDY_MODEL.
 */
public interface DatabaseConfig {

    /**
     * 是否是正式版本
     */
    String IS_RELEASE = "IS_RELEASE";

    String DELETE_USER = "DELETE_USER";
    /**
     * 常用邮箱
     */
    String COMMON_EMAIL = "COMMON_EMAIL";
    /**
     * 首页数据
     */
    String HOME_DATA = "HOME_DATA";
    /**
     * 版本号
     */
    String APP_VERSION = "APP_VERSION";
    /**
     * 数据库版本号
     */
    String UPGRADE_DATABASE_VERSION = "UPGRADE_DATABASE_VERSION";
    /**
     * 忽略版本号
     */
    String IGNORE_VERSION = "IGNORE_VERSION";
    /**
     * 指纹是否开启
     */
    String FINGERPRINT_OPEN = "FINGERPRINT_OPEN";

    /**
     * 使用默认学习模式
     */
    String DEFAULT_STUDY_MODEL = "DEFAULT_STUDY_MODEL";

    /**
     * 显示学习模式切换按钮
     */
    String SHOW_STUDY_MODEL = "SHOW_STUDY_MODEL";

    /**
     * 学习模式
     */
    String STUDY_MODEL = "STUDY_MODEL";

    /**
     * 是否需要丢弃表
     */
    String DROP_VIEW = "DROP_VIEW";

    /**
     * 配对记录
     */
    String PAIRED_RECORD = "PAIRED_RECORD";

    /**
     * 配对记录:得分
     */
    String HIGH_PAIRED_RECORD = "HIGH_PAIRED_RECORD";

    /**
     * 购物车
     */
    String SHOPPING_CAR = "SHOPPING_CAR";

    /**
     * 订单详情
     */
    String ORDER_DETAIL = "ORDER_DETAIL";


    /**
     * 翻译语言勾选的状态
     */
    String TRANSLATE_LANGUAGE = "TRANSLATE_LANGUAGE";


    String ADDRESS_LIST = "ADDRESS_LIST";

    /**
     * 语言选择
     */
    String LANGUAGE_SELECT = "LANGUAGE_SELECT";

    /**
     * 显示协议类型
     */
    String SHOW_PROTOCOL_MODEL = "SHOW_PROTOCOL_DIALOG";

    /**
     * 数据库名
     */
    String DB_NAME = "Boxue";

    /**
     * 数据库- 不要继续答题
     */
    String NO_MORE_ANSWER_PROGRESS = "NO_MORE_ANSWER_PROGRESS";


    /**
     * 数据库- 不要继续视频播放
     */
    String NO_MORE_VIDEO_PROGRESS = "NO_MORE_VIDEO_PROGRESS";

    /**
     * 显示遮罩
     */
    String SHOW_GUILD = "SHOW_GUILD";

    /**
     * 快速答题：是否曾答过
     */
    String DONE_QUICK_TOPIC = "DONE_QUICK_TOPIC";

    /**
     * 打卡
     */
    String CLOCK_IN = "CLOCK_IN";

    /**
     * 打卡
     */
    String CLOCK_IN_DATA = "CLOCK_IN_DATA";

    /**
     * 不要继续打卡
     */
    String NO_MORE_CLICK_IN = "NO_MORE_CLICK_IN";
}
