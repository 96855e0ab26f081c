/*
 * Holds one personal homepage's data (two counts, one user-info record and a list of posts)
 * through plain getters and setters that do no checks or conversion.
 */
package com.xp.xyz.bean.forum;

import com.xp.xyz.base.BaseBean;

import java.util.List;

public class PersonalHomepageBean extends BaseBean {

    private int count;
    private int unRead;
    private PostBarUserInfoBean userInfo;
    private List<PostBarBean> list;

    public int getCount() {
        return count;
    }

    public int getUnRead() {
        return unRead;
    }

    public PostBarUserInfoBean getUserInfo() {
        return userInfo;
    }

    public List<PostBarBean> getList() {
        return list;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }

    public void setUserInfo(PostBarUserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Stores the caller's list itself, not a copy, so later edits to that list show through
     * getList.
     */
    public void setList(List<PostBarBean> list) {
        this.list = list;
    }
}
