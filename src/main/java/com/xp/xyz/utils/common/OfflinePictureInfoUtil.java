/*
 * Builds a JSON string for an offline picture entry. Fixed defaults are filled in, and class,
 * course, test and package size are copied from the given bean.
 */
package com.xp.xyz.utils.common;

import com.xp.xyz.bean.review.SelectClassIdBean;

import org.json.JSONObject;

/**
 * json转化帮助类
 */

public class OfflinePictureInfoUtil {
    public static String savePictureDataToJson(int type, SelectClassIdBean classIdBean){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("fileId",0);
            jsonObject.put("type",type);
            jsonObject.put("imgUrl","");
            jsonObject.put("fileName","");
            jsonObject.put("courseName","");
            jsonObject.put("createTime","");
            jsonObject.put("classImgUrl","");
            // With a null bean the ids default to 0 and pkSize is left out entirely.
            if (classIdBean != null) {
                jsonObject.put("classId", classIdBean.getClassId());
                jsonObject.put("courseId",classIdBean.getCourseId());
                jsonObject.put("testId",classIdBean.getTestId());
                jsonObject.put("pkSize",classIdBean.getWpkSize());
            }else {
                jsonObject.put("classId", 0);
                jsonObject.put("courseId",0);
                jsonObject.put("testId",0);
            }
            jsonObject.put("videoDefinition",0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
