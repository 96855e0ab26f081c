/*
 * greenDAO converter for one QuestionsBean value. GsonUtil.toJson turns it into the String stored
 * in the column, and GsonUtil.gsonToBean parses that String back into a QuestionsBean when the row
 * is loaded.
 */
package com.xp.xyz.entity.convert;

import com.xp.xyz.entity.learn.QuestionsBean;
import com.xp.xyz.util.third.GsonUtil;

import org.greenrobot.greendao.converter.PropertyConverter;

public class QuestionsConvert implements PropertyConverter<QuestionsBean, String> {
    @Override
    public String convertToDatabaseValue(QuestionsBean entityProperty) {
        return GsonUtil.toJson(entityProperty);
    }

    @Override
    public QuestionsBean convertToEntityProperty(String databaseValue) {
        return GsonUtil.gsonToBean(databaseValue,QuestionsBean.class);
    }


}
