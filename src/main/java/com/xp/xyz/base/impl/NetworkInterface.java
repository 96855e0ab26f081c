package com.xp.xyz.base.impl;

import android.view.View;

/**
 * 无网络界面接口
 */
public interface NetworkInterface {

    /**
     * 设置无网络界面
     *
     * @param layoutResID
     */
    void setReplaceView(int layoutResID);

    /**
     * 设置无网络界面
     *
     * @param mView
     */
    void setReplaceView(View mView);

    /**
     * Takes no argument, so which view it uses is left to the implementation.
     */
    void setLayoutReplaceView();

    void setContentReplaceView();

    /**
     * 无网络界面
     *
     * @param layoutResID
     */
    void setNotNetView(int layoutResID);

    /**
     * 无网络界面
     *
     * @param mView
     */
    void setNotNetView(View mView);

    /**
     * Removes the replacement view again.
     */
    void removeReplaceView();

}
