/*
 * Holds one exchange-rate entry, with names and currency names in three language variants, and
 * flattens it through Android's Parcel so it can be passed between components. writeToParcel and
 * the Parcel constructor must handle the fields in the same order. getRealName and
 * getRealCurrencyName choose a variant from the locale held statically on BaseApplication, and
 * fall back to the zh variant. The class keeps no other shared state.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.baseview.BaseApplication;
import com.xp.lib.entity.BaseEntity;

import java.util.Locale;

public class RatesBean extends BaseEntity implements Parcelable {

    private String name;
    private String name_zh;
    private String name_in;
    private String code;
    private String currency_name;
    private String currency_name_zh;
    private String currency_name_in;
    private String currency_code;
    private double rate;

    /**
     * Android finds this static field by name to rebuild beans from a Parcel. createFromParcel
     * passes the Parcel to the protected constructor, and newArray only allocates an array of
     * nulls.
     */
    public static final Creator<RatesBean> CREATOR = new Creator<RatesBean>() {
        @Override
        public RatesBean createFromParcel(Parcel source) {
            return new RatesBean(source);
        }

        @Override
        public RatesBean[] newArray(int size) {
            return new RatesBean[size];
        }
    };

    /**
     * Reads the fields in exactly the order writeToParcel writes them: eight strings, then a
     * double. If two reads are swapped without the matching change in writeToParcel, values land
     * in the wrong fields, for example the code ends up in name. A field added on only one side
     * shifts every later read.
     */
    protected RatesBean(Parcel in) {
        this.name = in.readString();
        this.name_zh = in.readString();
        this.name_in = in.readString();
        this.code = in.readString();
        this.currency_name = in.readString();
        this.currency_name_zh = in.readString();
        this.currency_name_in = in.readString();
        this.currency_code = in.readString();
        this.rate = in.readDouble();
    }

    /**
     * Stores each argument as given, with no checks, so null names and any rate value are
     * accepted.
     */
    public RatesBean(String name, String name_zh, String name_in, String code, String currency_name, String currency_name_zh, String currency_name_in, String currency_code, double rate) {
        this.name = name;
        this.name_zh = name_zh;
        this.name_in = name_in;
        this.code = code;
        this.currency_name = currency_name;
        this.currency_name_zh = currency_name_zh;
        this.currency_name_in = currency_name_in;
        this.currency_code = currency_code;
        this.rate = rate;
    }

    public RatesBean() {
    }

    public String getCode() {
        return code;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public String getCurrency_name() {
        return currency_name;
    }

    public String getCurrency_name_in() {
        return currency_name_in;
    }

    public String getCurrency_name_zh() {
        return currency_name_zh;
    }

    public String getName() {
        return name;
    }

    public String getName_in() {
        return name_in;
    }

    public String getName_zh() {
        return name_zh;
    }

    public double getRate() {
        return rate;
    }

    /**
     * Chooses the name variant from the language of BaseApplication.defaultLocale. That locale is
     * read on each call, so changing the shared static changes the result without rebuilding the
     * bean. For language "en" it returns name, and for "zh" it returns name_zh. A null locale, or
     * any other language such as "fr", falls through to name_zh. The chosen field may itself be
     * null.
     */
    public String getRealName() {
        Locale defaultLocale = BaseApplication.defaultLocale;
        if (defaultLocale != null) {
            switch (defaultLocale.getLanguage()) {
                case "zh":
                    return name_zh;
                case "en":
                    return name;
                case "in":
                    return name_in;
            }
        }
        return name_zh;
    }

    /**
     * Uses the same language selection as getRealName on the currency name fields, with
     * currency_name_zh as the fallback.
     */
    public String getRealCurrencyName() {
        Locale defaultLocale = BaseApplication.defaultLocale;
        if (defaultLocale != null) {
            switch (defaultLocale.getLanguage()) {
                case "zh":
                    return currency_name_zh;
                case "en":
                    return currency_name;
                case "in":
                    return currency_name_in;
            }
        }
        return currency_name_zh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setCurrency_name(String currency_name) {
        this.currency_name = currency_name;
    }

    public void setCurrency_name_in(String currency_name_in) {
        this.currency_name_in = currency_name_in;
    }

    public void setCurrency_name_zh(String currency_name_zh) {
        this.currency_name_zh = currency_name_zh;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setName_in(String name_in) {
        this.name_in = name_in;
    }

    public void setName_zh(String name_zh) {
        this.name_zh = name_zh;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.name_zh);
        dest.writeString(this.name_in);
        dest.writeString(this.code);
        dest.writeString(this.currency_name);
        dest.writeString(this.currency_name_zh);
        dest.writeString(this.currency_name_in);
        dest.writeString(this.currency_code);
        dest.writeDouble(this.rate);
    }

}
