/*
 * Plain getter/setter holder for a download record: class flag and name, file id, file name, file
 * type and URL, with no logic beyond field access.
 */
package com.xp.xyz.entity.download;

import com.xp.lib.entity.BaseEntity;

public class OldDownload extends BaseEntity {
    private String classFlag;
    private String className;
    /**
     * fileId is an int here, while FileDownloadEntity keeps it as a long, so moving a value into
     * this class from there needs a narrowing cast.
     */
    private int fileId;
    private String fileName;
    private int fileType;
    private String fileUrl;

    public String getClassFlag() {
        return classFlag;
    }

    public String getClassName() {
        return className;
    }

    public int getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    public int getFileType() {
        return fileType;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setClassFlag(String classFlag) {
        this.classFlag = classFlag;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
