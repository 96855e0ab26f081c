/*
 * Holds a code and three names in different languages, and picks one of the names for the current
 * locale. It travels through Parcels in the order name_en, name_in, name_zh, code.
 */
package com.xp.xyz.entity.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.baseview.BaseApplication;
import com.xp.lib.entity.BaseEntity;

import java.util.Locale;

public class TranslateCode extends BaseEntity implements Parcelable {
    private String name_en;
    private String name_in;
    private String name_zh;
    private String code;

    /**
     * Reads the four strings in the order writeToParcel writes them. Because all four are strings,
     * a mismatch would not fail but would place names in the wrong fields.
     */
    protected TranslateCode(Parcel in) {
        name_en = in.readString();
        name_in = in.readString();
        name_zh = in.readString();
        code = in.readString();
    }

    public static final Creator<TranslateCode> CREATOR = new Creator<TranslateCode>() {
        @Override
        public TranslateCode createFromParcel(Parcel in) {
            return new TranslateCode(in);
        }

        @Override
        public TranslateCode[] newArray(int size) {
            return new TranslateCode[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getName_en() {
        return name_en;
    }

    public String getName_in() {
        return name_in;
    }

    public String getName_zh() {
        return name_zh;
    }

    /**
     * 获取本地化的名称
     */
    public String getRealName() {
        // Falls back to name_zh when the locale is null or when its language is anything other
        // than zh, en or in. Example: a locale of en_US gives the language "en" and returns
        // name_en, while fr_FR gives "fr" and falls to the default, name_zh.
        Locale defaultLocale = BaseApplication.defaultLocale;
        if (defaultLocale == null) {
            return name_zh;
        } else {
            String language = defaultLocale.getLanguage();
            switch (language) {
                case "zh":
                    return name_zh;
                case "en":
                    return name_en;
                case "in":
                    return name_in;
                default:
                    return name_zh;
            }
        }
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public void setName_in(String name_in) {
        this.name_in = name_in;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name_en);
        dest.writeString(name_in);
        dest.writeString(name_zh);
        dest.writeString(code);
    }

    /**
     * The no-argument constructor leaves all four fields null, so getRealName then returns null.
     */
    public TranslateCode() {
    }

    public TranslateCode(String name_en, String name_in, String name_zh, String code) {
        this.name_en = name_en;
        this.name_in = name_in;
        this.name_zh = name_zh;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
