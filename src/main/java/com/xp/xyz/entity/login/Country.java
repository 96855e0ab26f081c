/*
 * Holds one country entry with a numeric code, a locale string and names in three languages, and
 * can be passed between Android components as a Parcelable. The Parcel constructor reads the
 * fields in the same order that writeToParcel writes them. getRealName picks which name to show
 * from the language of the application's default locale.
 */
package com.xp.xyz.entity.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.baseview.BaseApplication;
import com.xp.lib.entity.BaseEntity;

import java.util.Locale;

public class Country extends BaseEntity implements Parcelable {
    /**
     * code : 0
     * name_en : china
     * locale : zh-cn
     * name_zh : 中国
     * name_in :
     */

    private long code;
    private String name_en;
    private String locale;
    private String name_zh;
    private String name_in;

    public Country(long code, String name_en, String locale, String name_zh, String name_in) {
        this.code = code;
        this.name_en = name_en;
        this.locale = locale;
        this.name_zh = name_zh;
        this.name_in = name_in;
    }

    public Country() {
    }

    /**
     * Reads long code, then name_en, locale, name_zh and name_in, which is the same sequence
     * writeToParcel uses. Reordering one side without the other would shift every later field.
     */
    protected Country(Parcel in) {
        code = in.readLong();
        name_en = in.readString();
        locale = in.readString();
        name_zh = in.readString();
        name_in = in.readString();
    }

    public long getCode() {
        return code;
    }

    public String getLocale() {
        return locale;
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

    public void setCode(long code) {
        this.code = code;
    }

    public void setLocale(String locale) {
        this.locale = locale;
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

    /**
     * Android finds this static field by name to rebuild Country objects, and createFromParcel
     * delegates to the protected Parcel constructor.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(code);
        parcel.writeString(name_en);
        parcel.writeString(locale);
        parcel.writeString(name_zh);
        parcel.writeString(name_in);
    }

    /**
     * Chooses the name by the language of BaseApplication.defaultLocale: "en" gives name_en, "zh"
     * gives name_zh and "in" gives name_in. A null locale or any other language falls back to
     * name_zh. For example, a "fr" locale returns the Chinese name. The result can still be null
     * if the chosen field was never set.
     */
    public String getRealName() {
        Locale defaultLocale = BaseApplication.defaultLocale;
        if (defaultLocale != null) {
            switch (defaultLocale.getLanguage()) {
                case "en":
                    return name_en;
                case "zh":
                    return name_zh;
                case "in":
                    return name_in;
            }
        }
        return name_zh;
    }
}
