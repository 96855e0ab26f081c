/*
 * Holds ten values through plain getters and setters with no logic. Nothing here checks or derives
 * any of them, and fields that are never set stay 0 or null.
 */
package com.xp.xyz.entity.common;

import com.xp.lib.entity.BaseEntity;

public class AppUpdate extends BaseEntity {
    private int create_time;
    private int id;
    private String message;
    /**
     * mustUpgrade is an int, not a boolean, and no range is enforced on it here.
     */
    private int mustUpgrade;
    private int system;
    /**
     * update_md5 is only stored as text, and no hashing or comparison happens in this class.
     */
    private String update_md5;
    private String url;
    /**
     * version is an int while versionName is a String, so two records can be ordered numerically
     * only through getVersion.
     */
    private int version;
    private String versionImage;
    private String versionName;

    public int getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getMustUpgrade() {
        return mustUpgrade;
    }

    public int getSystem() {
        return system;
    }

    public String getUpdate_md5() {
        return update_md5;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public String getVersionImage() {
        return versionImage;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMustUpgrade(int mustUpgrade) {
        this.mustUpgrade = mustUpgrade;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public void setUpdate_md5(String update_md5) {
        this.update_md5 = update_md5;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVersionImage(String versionImage) {
        this.versionImage = versionImage;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
