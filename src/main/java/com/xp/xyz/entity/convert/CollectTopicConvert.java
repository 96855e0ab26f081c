/*
 * Maps a List of CollectTopic to and from a String database column for greenDAO. It writes JSON
 * text with GsonUtil.toJson and parses it back into CollectTopic elements with
 * GsonUtil.gsonToList.
 */
package com.xp.xyz.entity.convert;

import com.xp.xyz.entity.learn.CollectTopic;
import com.xp.xyz.util.third.GsonUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CollectTopicConvert implements PropertyConverter<List<CollectTopic>, String> {
    @Override
    public String convertToDatabaseValue(List<CollectTopic> entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }

    @Override
    public List<CollectTopic> convertToEntityProperty(String databaseValue) {
        return GsonUtil.gsonToList(databaseValue, CollectTopic.class);
    }


}
