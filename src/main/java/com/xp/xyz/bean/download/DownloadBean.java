/*
 * Carries the same fields as CacheFileBean (class, course and file ids, names, image links,
 * creation time, size, test id, type and video definition) as a plain getter/setter bean with no
 * logic of its own. Two things differ: pkSize is an int here rather than a float, and getFileName
 * returns the stored name unchanged, slashes included.
 */
package com.xp.xyz.bean.download;

import com.xp.xyz.base.BaseBean;

public class DownloadBean extends BaseBean {
	private int classId;
	private String classImgUrl;
	private int courseId;
	private String courseName;
	private String createTime;
	private int fileId;
	private String fileName;
	private String imgUrl;
	/**
	 * Whole-number size; a value copied from CacheFileBean's float pkSize must be cast, which
	 * drops any fraction, so 12.7f becomes 12.
	 */
	private int pkSize;
	private int testId;
	private int type;
	private int videoDefinition;

	public int getClassId() {
		return classId;
	}

	public String getClassImgUrl() {
		return classImgUrl;
	}

	public int getCourseId() {
		return courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getFileId() {
		return fileId;
	}

	public String getFileName() {
		// Returns the raw name, so "Unit 1/2" keeps its slash, unlike the getters of CacheFileBean
		// and FileWatchBean.
		return fileName;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public int getPkSize() {
		return pkSize;
	}

	public int getTestId() {
		return testId;
	}

	public int getType() {
		return type;
	}
	
	public int getVideoDefinition() {
		return videoDefinition;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public void setClassImgUrl(String classImgUrl) {
		this.classImgUrl = classImgUrl;
	}

	public void setCourseId(int courseId) {
		this.courseId = courseId;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setFileId(int fileId) {
		this.fileId = fileId;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setPkSize(int pkSize) {
		this.pkSize = pkSize;
	}

	public void setTestId(int testId) {
		this.testId = testId;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVideoDefinition(int videoDefinition) {
		this.videoDefinition = videoDefinition;
	}

}
