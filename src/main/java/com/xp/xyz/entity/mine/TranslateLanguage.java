/*
 * Pairs a language id with its display name and passes it between screens as a Parcelable.
 * writeToParcel writes id then name, and the Parcel constructor reads them back in that order, so
 * the two must change together.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * A language offered for translation (also used as the course picked for a level assessment);
 * passed between screens as a Parcelable.
 */
public class TranslateLanguage extends BaseEntity implements Parcelable {
    private int id;
    private String name;

    /**
     * Leaves id at 0 and name at null until the setters or a deserializer fill them.
     */
    public TranslateLanguage() {
    }

    /**
     * An int is read first and then a string, mirroring writeToParcel; reading name first would
     * misread the int's bytes.
     */
    protected TranslateLanguage(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public static final Creator<TranslateLanguage> CREATOR = new Creator<TranslateLanguage>() {
        @Override
        public TranslateLanguage createFromParcel(Parcel in) {
            return new TranslateLanguage(in);
        }

        @Override
        public TranslateLanguage[] newArray(int size) {
            return new TranslateLanguage[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
