/*
 * Holds a course's name and flag plus counts of video, audio, word-pack and sentence-pack items,
 * and lets it cross Android component boundaries as a Parcelable. writeToParcel and the Parcel
 * constructor must handle the six fields in the same order, two strings then four ints, and
 * CREATOR is how the framework reaches that constructor.
 */
package com.xp.xyz.bean.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.xyz.base.BaseBean;

public class DownloadCourseBean extends BaseBean implements Parcelable {
	private String courseName;
	private String courseFlag;
	/**
	 * The four counts start at 0, so a bean built with the no-argument constructor reports empty
	 * counts until the setters run.
	 */
	private int videoNum =  0;
	private int audioNum =  0;
	private int wordPackNum =  0;
	private int sentencePackNum =  0;

	public DownloadCourseBean() {
	}

	public int getAudioNum() {
		return audioNum;
	}

	public String getCourseFlag() {
		return courseFlag;
	}

	public String getCourseName() {
		return courseName;
	}

	public int getSentencePackNum() {
		return sentencePackNum;
	}

	public int getVideoNum() {
		return videoNum;
	}

	public int getWordPackNum() {
		return wordPackNum;
	}

	public void setAudioNum(int audioNum) {
		this.audioNum = audioNum;
	}

	public void setCourseFlag(String courseFlag) {
		this.courseFlag = courseFlag;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public void setSentencePackNum(int sentencePackNum) {
		this.sentencePackNum = sentencePackNum;
	}

	public void setVideoNum(int videoNum) {
		this.videoNum = videoNum;
	}

	public void setWordPackNum(int wordPackNum) {
		this.wordPackNum = wordPackNum;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// This order is the wire format: moving a line without matching the constructor below
		// would, for example, read courseFlag into courseName.
		parcel.writeString(this.courseName);
		parcel.writeString(this.courseFlag);
		parcel.writeInt(this.videoNum);
		parcel.writeInt(this.audioNum);
		parcel.writeInt(this.wordPackNum);
		parcel.writeInt(this.sentencePackNum);
	}

	public static final Creator<DownloadCourseBean> CREATOR = new Creator<DownloadCourseBean>() {
		@Override
		public DownloadCourseBean createFromParcel(Parcel source) {
			return new DownloadCourseBean(source);
		}

		@Override
		public DownloadCourseBean[] newArray(int size) {
			return new DownloadCourseBean[size];
		}
	};

	protected DownloadCourseBean(Parcel parcel) {
		this.courseName = parcel.readString();
		this.courseFlag = parcel.readString();
		this.videoNum = parcel.readInt();
		this.audioNum = parcel.readInt();
		this.wordPackNum = parcel.readInt();
		this.sentencePackNum = parcel.readInt();
	}

}
