/*
 * Stores a single EventVideo as JSON text in a String column, as CompilationReadProgress and
 * CourseReadProgress declare through @Convert. Reading uses GsonUtil.gsonToBean, which rebuilds
 * one object rather than a list.
 */
package com.xp.xyz.entity.convert;

import com.xp.xyz.entity.course.EventVideo;
import com.xp.xyz.util.third.GsonUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class EventVideoConvert implements PropertyConverter<EventVideo, String> {
  @Override public String convertToDatabaseValue(EventVideo entityProperty) {
    return GsonUtil.toJson(entityProperty);
  }

  @Override public EventVideo convertToEntityProperty(String databaseValue) {
    return GsonUtil.gsonToBean(databaseValue, EventVideo.class);
  }
}
