/*
 * greenDAO property converter that keeps a whole List of AnswerValue in one String column. Writing
 * the row turns the list into JSON with GsonUtil.toJson, and loading it rebuilds the elements with
 * GsonUtil.gsonToList.
 */
package com.xp.xyz.entity.convert;

import com.xp.xyz.entity.learn.AnswerValue;
import com.xp.xyz.util.third.GsonUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AnswerValueConvert implements PropertyConverter<List<AnswerValue>, String> {
    @Override
    public String convertToDatabaseValue(List<AnswerValue> entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }

    @Override
    public List<AnswerValue> convertToEntityProperty(String databaseValue) {
        return GsonUtil.gsonToList(databaseValue, AnswerValue.class);
    }


}
