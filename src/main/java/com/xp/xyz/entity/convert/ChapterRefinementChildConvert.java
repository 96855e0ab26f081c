/*
 * Lets greenDAO store a List of ChapterRefinementChild in one String column. Entity to column goes
 * through GsonUtil.toJson, and column to entity goes through GsonUtil.gsonToList with
 * ChapterRefinementChild.class as the element type, so both directions must agree on one JSON
 * shape.
 */
package com.xp.xyz.entity.convert;

import com.xp.xyz.entity.learn.ChapterRefinementChild;
import com.xp.xyz.util.third.GsonUtil;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ChapterRefinementChildConvert implements PropertyConverter<List<ChapterRefinementChild>, String> {
    @Override
    public String convertToDatabaseValue(List<ChapterRefinementChild> entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }

    @Override
    public List<ChapterRefinementChild> convertToEntityProperty(String databaseValue) {
        return GsonUtil.gsonToList(databaseValue, ChapterRefinementChild.class);
    }


}
