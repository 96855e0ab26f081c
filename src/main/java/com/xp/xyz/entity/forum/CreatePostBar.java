/*
 * Bundles the parameters for creating a forum post: column id, content, attached files, an
 * optional type, a draft flag and the user's token. Both constructors fill in the token and set
 * isDraft to "0", so callers supply only the post content.
 */
package com.xp.xyz.entity.forum;

import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.database.DataBaseUtil;

/**
 * 发帖参数
 */

public class CreatePostBar extends BaseEntity {
    private String token;
    private String typeId; //栏目id
    private String content; //内容
    private String files;
    private String isDraft; //是否保存草稿
    private String type;

    public CreatePostBar(String typeId, String content, String files, String type) {
        this.typeId = typeId;
        this.content = content;
        this.files = files;
        this.type = type;
        this.isDraft = "0";
        // The token is read once, at construction. If the stored token changes later, this object
        // keeps the old value unless setToken is called.
        this.token = DataBaseUtil.loadUserTokenOrZero();
    }

    /**
     * Same as the four-argument form but leaves type null.
     */
    public CreatePostBar(String typeId, String content, String files) {
        this.typeId = typeId;
        this.content = content;
        this.files = files;
        this.isDraft = "0";
        this.token = DataBaseUtil.loadUserTokenOrZero();
    }

    public String getContent() {
        return content;
    }

    public String getFiles() {
        return files;
    }

    public String getIsDraft() {
        return isDraft;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
