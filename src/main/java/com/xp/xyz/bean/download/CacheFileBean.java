/*
 * Holds one cached file's record: class, course and file ids, names, image links, a creation time
 * string, a size, a test id, a type and a video definition, each read and written through plain
 * accessors. The only logic is in the file-name getter, which strips slashes.
 */
package com.xp.xyz.bean.download;

import com.xp.xyz.base.BaseBean;

public class CacheFileBean extends BaseBean {
	private int classId;
	private String classImgUrl;
	private int courseId;
	private String courseName;
	private String createTime;
	private int fileId;
	private String fileName;
	private String imgUrl;
	/**
	 * Stored as a float, unlike the int pkSize of DownloadBean, so fractional values survive here.
	 */
	private float pkSize;
	private int testId;
	private int type; //文件类型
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
		// fileName must be set before this call, since replaceAll runs on it directly; every "/"
		// is removed, so "Unit 1/2" comes back as "Unit 12" and the result never contains a slash.
		return fileName.replaceAll("/","");
	}

	public String getImgUrl() {
		return imgUrl;
	}
	
	public float getPkSize() {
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
	
	public void setPkSize(float pkSize) {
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
