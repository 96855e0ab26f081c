/*
 * Integer and string codes shared across the app, one nested interface per kind of value: login
 * methods, SMS and password types, upgrade and download states, course, answer, payment, social,
 * forum, settings, order, translation and coupon codes. Several groups reuse the same numbers with
 * different meanings. A code only means something together with the interface it came from.
 */
package com.xp.xyz.config;

/**
 * Description 常量类
 */

public interface TypeValues {

    interface LoginType {

        /**
         * These values are Chinese labels, not codes, so editing the wording changes the value
         * that any comparison sees.
         */
        String PASSWORD = "密码登录";
        String CODE = "验证码登录";
        String WECHAT = "微信登录";
        String FINGERPRINT = "指纹登录";
        String KEY = "一键登录";
    }

    //登录密码类型：1为初始密码，2为重置密码
    interface PasswordSettingType {
        //初始密码
        int INIT_PASSWORD = 1;
        //重置密码
        int FORGET_PASSWORD = 2;
    }


    /**
     * NORMAL is -1, outside the 1 to 4 range of the specific code types.
     */
    interface SMSCodeType {
        //        获取新设备验证码，用于注册设备号
        int NORMAL = -1;
        //        注册短信验证码
        int REGISTER = 1;
        //        登录短信验证码
        int LOGIN = 2;
        //        绑定手机验证码
        int BIND_MOBILE = 3;
        //        忘记密码的短信验证码
        int FORGOT_PASSWORD = 4;

    }


    interface WechatLoginType {
        String LOGIN_WECHAT = "LOGIN_WECHAT";
        String BIND_WECHAT = "BIND_WECHAT";
    }

    interface AppUpgradeState {
        int NORMAL = 0;
        int MUST = 1;
    }

    interface AppDownloadStateKey {
        int NO_DOWNLOAD = 1;
        int DOWNLOADING = 2;
        int DOWNLOAD_COMPLETE = 3;
    }

    interface CourseAudioType {
        int TYPE_BASIC = 1;
        int TYPE_HIGH = 2;
    }

    interface CourseDetailType {
        int COURSE = 1;
        int COMPILATION = 2;
    }

    interface CourseDetailVideoType {
        int TYPE_AUDIO = 1;
        int TYPE_WORD = 2;
    }

    interface UserType {
        int NORMAL = 0;
        int SALES = 1;

        int PROXY = 2;

        int TEACHER = 3;
    }

    interface AnswerType {
        int TYPE_SINGLE = 1;
        int TYPE_FILL = 2;
    }

    /**
     * AnswerState uses 0 normal, 1 success and 2 failed, while ServiceAnswerState below uses 2, 3
     * and 1 for the same outcomes. Converting needs a mapping: service 3 becomes SUCCESS 1, and
     * service 1 becomes FAILED 2.
     */
    interface AnswerState {
        int NORMAL = 0;
        int SUCCESS = 1;
        int FAILED = 2;
    }

    interface ServiceAnswerState {
        int FAILED = 1;
        int NORMAL = 2;
        int SUCCESS = 3;
    }

    /**
     * Lower numbers mean higher clarity: 1 is high and 3 is smooth.
     */
    interface VideoClarityType {
        int HIGH = 1;
        int STANDARD = 2;
        int SMOOTH = 3;
    }

    interface PaymentType {
        int ALIPAY = 1;
        int WECHAT = 2;
    }

    /**
     * Here 2 means downloading, as in AppDownloadStateKey, but in LearnRouteDownloadState 2 means
     * success. Keep each value with its own group.
     */
    interface ChapterDownloadState {
        int NORMAL = 1;
        int DOWNLOADING = 2;
        int DOWNLOADED = 3;
    }

    interface ShareType {
        int TYPE_PICTURE = 1;
        int TYPE_URL = 2;
    }

    interface NewsType {
        int HAS_COVER = 0;
        int NOT_COVER = 1;
    }

    interface FriendsType {
        int FOLLOW = 0;
        int FANS = 1;
        int FRIENDS = 2;
    }


    interface ForumTabType {
        int POSTBAR = 1;
        int NEWS = 2;
    }

    /**
     * There is no 1; the settings types jump from NORMAL 0 to SWITCH 2.
     */
    interface SettingType {
        int NORMAL = 0;
        int SWITCH = 2;

        int BUTTON = 3;

        int VALUE = 4;
        int VALUE_NORMAL = 5;
    }

    interface MineMenuType {
        int TYPE_MENU = 1;
        int TYPE_SPACE = 2;
    }

    interface PostBarMediaType {
        int PICTURE = 1;
        int VIDEO = 2;
    }

    interface BuyState {
        int NO_BUY = 0;
        int BUY = 1;
    }

    interface ProvideLevel {
        int LEVEL_1 = 1;
        int LEVEL_2 = 2;
    }

    interface LearnRouteDownloadState {
        int NORMAL = 1;
        int SUCCESS = 2;
        int FAILED = 3;
    }

    interface JAnalyticsEventId {
        String HOME_PAGE = "HOME_PAGE";

        String COURSE_DETAIL = "COURSE_DETAIL";
    }

    /**
     * 此处添加入口的类型
     */
    interface ADType {
        /**
         * 课程
         */
        String COURSE = "COURSE";

        /**
         * 分享
         */
        String SHARE = "SHARE";

        /**
         * 学习
         */
        String LEARN = "LEARN";

        /**
         * 积分
         */
        String INTEGRAL = "INTEGRAL";

        /**
         * 收藏
         */
        String COLLECTION = "COLLECTION";

    }

    interface TopicType {
        //错题本
        int WRONG_BOOK = 1;
        //正常课程
        int CHAPTER = 2;
        //收藏课程
        int COLLECT = 3;
        //缓存课程
        int OFFLINE = 4;
    }

    /**
     * Values are strings equal to their names; STUDY_MODEL also equals the string of
     * DatabaseConfig.STUDY_MODEL.
     */
    interface APPModel {
        /**
         * 此版本为标准版
         */
        String NORMAL_MODEL = "NORMAL_MODEL";

        /**
         * 此版本为学习版
         */
        String STUDY_MODEL = "STUDY_MODEL";
    }

    interface WrongBookRedoType {
        int ALL = 1;

        /**
         * 重新测试之前做错的题目
         */
        int WRONG = 2;
    }


    interface DownloadFileType {
        /**
         * 视频的数据
         */
        int VIDEO = 1;
        /**
         * 音频
         */
        int AUDIO = 2;
        /**
         * 课件
         */
        int COURSEWARE = 3;
        /**
         * 作业
         */
        int WORK = 4;
        /**
         * pdf文件
         */
        int PDF_FILE = 5;
        /**
         * zip文件
         */
        int ZIP_FILE = 6;
    }


    /**
     * 商品类型
     */
    interface CommodityType {
        /**
         * 虚拟商品
         */
        int VIRTUAL_COMMODITY = 2;
    }


    /**
     * 订单的状态
     */
    interface SalesOrdersStatus {
        /**
         * 正常
         */
        int NORMAL = 0;
        /**
         * 翻译中
         */
        int TRANSLATING = 1;
        /**
         * 完成
         */
        int COMPLETE = 2;
    }

    /**
     * 订单的状态
     */
    interface TranslatorOrdersStatus {
        /**
         * 正常
         */
        int NORMAL = 1;
        /**
         * 翻译中
         */
        int TRANSLATING = 2;
        /**
         * 完成
         */
        int COMPLETE = 3;
    }

    /**
     * Sales orders count stages 0 to 2 in SalesOrdersStatus, and translator orders count 1 to 3 in
     * TranslatorOrdersStatus. The order type decides which table applies: 2 is COMPLETE for a
     * sales order but TRANSLATING for a translator order. TranslateArtificialOrderState below has
     * both FINISHED 2 and FINISH 3.
     */
    interface TranslateOrderType {
        /**
         * 翻译机构的订单
         */
        int TRANSLATOR = 1;
        /**
         * 业务员的订单
         */
        int SALES = 2;

        /**
         * 更新翻译结果
         */
        int USER_TRANSLATE_RESULT = 3;
    }

    /**
     * 翻译订单的状态
     */
    interface TranslateArtificialOrderState {
        /**
         * 正常情况
         */
        int NORMAL = 0;
        /**
         * 沟通中
         */
        int MESSAGING = 1;
        /**
         * 订单结束
         */
        int FINISHED = 2;
        /**
         * 已完成
         */
        int FINISH = 3;
    }

    /**
     * 翻译机构地址列表的状态
     */
    interface TranslatorAddStatus {
        /**
         * 正常情况
         */
        int OTHER = 0;
        /**
         * 已添加
         */
        int ADDED = 1;
    }

    interface ArtificialTranslateItemType {
        /**
         * 正常显示的文本
         */
        int TYPE_NORMAL = 1;
        /**
         * 作为输入的文本
         */
        int TYPE_INPUT = 2;
    }

    /**
     * 订单折扣类型
     */
    interface OrderDiscountType {
        /**
         * 优惠券
         */
        int COUPON = 1;
        /**
         * 积分
         */
        int POINTS = 2;
        /**
         * 钱包
         */
        int WALLET = 3;

        /**
         * 其他
         */
        int OTHER = 4;
    }

    /**
     * A separate scale from OrderDiscountType above, where 1 is COUPON; here 1 is UNUSED.
     */
    interface CouponType {
        int UNUSED = 1;
        int USED = 2;
        int EXPIRED = 3;
    }

    /**
     * NORMAL is -1, outside the 1 to 3 range used for applying, success and failed.
     */
    interface ApplyUpdateClassState {
        int NORMAL = -1;
        int APPLYING = 1;
        int SUCCESS = 2;
        int FAILED = 3;
    }
}
