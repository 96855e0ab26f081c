/*
 * Persists a List of Topic as one JSON String column for greenDAO. Saving serializes the whole
 * list with GsonUtil.toJson, and loading rebuilds the Topic elements with GsonUtil.gsonToList.
 */
package com.xp.xyz.entity.convert;

import com.xp.xyz.entity.learn.Topic;
import com.xp.xyz.util.third.GsonUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TopicConvert implements PropertyConverter<List<Topic>, String> {
    @Override
    public String convertToDatabaseValue(List<Topic> entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }

    @Override
    public List<Topic> convertToEntityProperty(String databaseValue) {
        return GsonUtil.gsonToList(databaseValue, Topic.class);
    }


}
