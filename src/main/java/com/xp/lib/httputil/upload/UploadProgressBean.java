/*
 * Holds one upload progress event: a percentage, a success flag and the file id (bindId) it
 * belongs to. UploadRequestBody builds one after each written chunk and posts it on EventBus, so
 * subscribers tell uploads apart by bindId.
 */
package com.xp.lib.httputil.upload;

import com.xp.lib.entity.BaseEntity;

public class UploadProgressBean extends BaseEntity {
    private int progress;

    private boolean success;

    // 绑定id，即fileId
    private String bindId;

    public UploadProgressBean(boolean success, int progress, String bindId) {
        this.success = success;
        this.progress = progress;
        this.bindId = bindId;
    }

    public String getBindId() {
        return bindId;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
