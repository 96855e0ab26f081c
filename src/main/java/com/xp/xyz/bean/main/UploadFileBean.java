/*
 * Carries url and urlRoot as two separate strings with getters and setters. Nothing here joins
 * them, so combining them is left to whoever reads them.
 */
package com.xp.xyz.bean.main;

import com.xp.xyz.base.BaseBean;

/**
 * 上传文件成功返回bean
 */

public class UploadFileBean extends BaseBean {

    private String url;
    private String urlRoot;

    public String getUrl() {
        return url;
    }

    public String getUrlRoot() {
        return urlRoot;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlRoot(String urlRoot) {
        this.urlRoot = urlRoot;
    }
}
