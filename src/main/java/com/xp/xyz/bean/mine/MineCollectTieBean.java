/*
 * Data holder for one collected post: author fields, text content, counts, several int flags and a
 * list of SufFileBean attachments. Every member is a plain getter or setter, so the class keeps no
 * rules between fields. For example, comments is an int and praise is a String, and nothing keeps
 * them in step.
 */
package com.xp.xyz.bean.mine;

import com.xp.xyz.base.BaseBean;
import com.xp.xyz.bean.main.SufFileBean;

import java.util.List;

public class MineCollectTieBean extends BaseBean {

    /**
     * An int flag rather than a boolean, 0 when never set; any value is accepted.
     */
    private int canDelete;
    private int comments;
    private String content;
    private String createTime;
    private String headImg;
    /**
     * Has the same int-flag form as canDelete and isTop; no method here toggles or checks it.
     */
    private int isPraise;
    private int isTop;
    private String name;
    private String nickname;
    private String phone;
    /**
     * Held as text, unlike the int comments count, so callers need to parse it before arithmetic.
     */
    private String praise;
    /**
     * Both tieId and uid are ints that default to 0, so an unset id cannot be told apart from 0.
     */
    private int tieId;
    private int uid;
    /**
     * Set and returned by reference with no copy, so changes made through getFiles show up in this
     * bean; null until set.
     */
    private List<SufFileBean> files;

    public int getCanDelete() {
        return canDelete;
    }

    public int getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<SufFileBean> getFiles() {
        return files;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public int getIsTop() {
        return isTop;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getPraise() {
        return praise;
    }

    public int getTieId() {
        return tieId;
    }

    public int getUid() {
        return uid;
    }

    public void setCanDelete(int canDelete) {
        this.canDelete = canDelete;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFiles(List<SufFileBean> files) {
        this.files = files;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    public void setTieId(int tieId) {
        this.tieId = tieId;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
