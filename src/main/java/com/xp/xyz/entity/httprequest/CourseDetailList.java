/*
 * Builds the query for one page of course detail items, pairing a class id and page number with a
 * courseType code, a type code and the user's token. The static factories fix the two codes for
 * each kind of listing and turn the int ids into strings. The token is read once, when the object
 * is created.
 */
package com.xp.xyz.entity.httprequest;

import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.database.DataBaseUtil;

public class CourseDetailList extends BaseEntity {
    private String class_id;
    private String page;

    /**
     * Field initializers run before the constructor body, so each instance reads the token at
     * creation time. A later login or logout does not change an existing object unless setToken is
     * called.
     */
    private String token = DataBaseUtil.loadUserTokenOrZero();
    private String type;
    private String courseType;

    public CourseDetailList(String courseType, String type, String class_id, String page) {
        this.courseType = courseType;
        this.type = type;
        this.class_id = class_id;
        this.page = page;
    }

    /**
     * The factories map onto (courseType, type) pairs: coursewareAudio gives ("1","3"),
     * coursewareWord gives ("2","3"), VideoCourseByAudio gives ("1","1"), ByWord gives ("2","1"),
     * VoiceBasic gives ("1","2") and VoiceHigh gives ("2","2"). For example, getCoursewareWord(7,
     * 2) builds courseType "2", type "3", class_id "7" and page "2".
     */
    public static CourseDetailList getCoursewareAudio(int classId, int pageId) {
        return new CourseDetailList("1", "3", String.valueOf(classId), String.valueOf(pageId));
    }

    public static CourseDetailList getCoursewareWord(int classId, int pageId) {
        return new CourseDetailList("2", "3", String.valueOf(classId), String.valueOf(pageId));
    }

    public static CourseDetailList getVideoCourseByAudio(int classId, int pageId) {
        return new CourseDetailList("1", "1", String.valueOf(classId), String.valueOf(pageId));
    }

    public static CourseDetailList getVideoCourseByVoiceBasic(int classId, int pageId) {
        return new CourseDetailList("1", "2", String.valueOf(classId), String.valueOf(pageId));
    }

    public static CourseDetailList getVideoCourseByVoiceHigh(int classId, int pageId) {
        return new CourseDetailList("2", "2", String.valueOf(classId), String.valueOf(pageId));
    }

    public static CourseDetailList getVideoCourseByWord(int classId, int pageId) {
        return new CourseDetailList("2", "1", String.valueOf(classId), String.valueOf(pageId));
    }

    public String getClass_id() {
        return class_id;
    }

    public String getCourseType() {
        return courseType;
    }

    public String getPage() {
        return page;
    }

    public String getToken() {
        return token;
    }

    public String getType() {
        return type;
    }


    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCourseType(String courseType) {
        this.courseType = courseType;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
