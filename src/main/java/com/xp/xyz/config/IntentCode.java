/*
 * Small integer codes for screen results and one list payload; every value in the interface is
 * distinct.
 */
package com.xp.xyz.config;

public interface IntentCode {

    /**
     * 选择国家
     */
    int PICK_COUNTRY = 1;

    /**
     * 选择发票抬头
     */
    int SELECT_RECEIPT_DATA = 2;

    /**
     * 全屏返回
     */
    int FULLSCREEN_BACK = 3;
    /**
     * 选择货币形式:顶部
     */
    int SELECT_CURRENCY_TOP = 4;

    /**
     * 选择货币形式:底部
     */
    int SELECT_CURRENCY_BOTTOM = 5;
    /**
     * 订单折扣
     */
    int ORDER_DISCOUNT = 6;

    /**
     * 新增发票抬头
     */
    int ADD_RECEIPT = 7;

    /**
     * 重新测试:错题本
     */
    int REDO_WRONG_BOOK = 8;

    int SELECT_FROM_TRANSLATE_CODE = 9;

    /**
     * 0x101 is 257 and 0x10 below is 16, so neither collides with the decimal codes 1 to 9 or with
     * the 0x11 (17) payload.
     */
    int SELECT_TO_TRANSLATE_PROTOCOL = 0x101;

    int SELECT_TO_TRANSLATE_CODE = 0x10;


    /**
     * 展开或者收起语言类型
     */
    int EXPAND_COLLAPSE_PAYLOAD = 0x11;
}
