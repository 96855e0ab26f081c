/*
 * Holds a page of posts plus a count, an unread value and a list of user-info records, all stored
 * as given by plain accessors.
 */
package com.xp.xyz.bean.forum;

import com.xp.xyz.base.BaseBean;

import java.util.List;

public class PostBarListBean extends BaseBean {

    private int count;
    /**
     * Unlike the int in the homepage bean, unRead is a String here, so it can be null and must be
     * parsed before use as a number.
     */
    private String unRead;
    private List<PostBarUserInfoBean> userInfo;
    private List<PostBarBean> list;

    public int getCount() {
        return count;
    }

    public String getUnRead() {
        return unRead;
    }

    public List<PostBarUserInfoBean> getUserInfo() {
        return userInfo;
    }

    public List<PostBarBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUnRead(String unRead) {
        this.unRead = unRead;
    }

    public void setUserInfo(List<PostBarUserInfoBean> userInfo) {
        this.userInfo = userInfo;
    }

    public void setList(List<PostBarBean> list) {
        this.list = list;
    }
}
