/*
 * Holds a chapter's id, lang_id and name, and can travel in a Parcel; CREATOR rebuilds it through
 * the Parcel constructor.
 */
package com.xp.xyz.entity.learn;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class ChapterData extends BaseEntity implements Parcelable {
    private int id;
    private int lang_id;
    private String name;

    public int getId() {
        return id;
    }

    public int getLang_id() {
        return lang_id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLang_id(int lang_id) {
        this.lang_id = lang_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads lang_id, then name, then id, matching writeToParcel rather than the field order. Both
     * ids are ints, so changing the order on only one side would silently swap them instead of
     * failing.
     */
    protected ChapterData(Parcel in) {
        lang_id = in.readInt();
        name = in.readString();
        id = in.readInt();
    }

    public static final Creator<ChapterData> CREATOR = new Creator<ChapterData>() {
        @Override
        public ChapterData createFromParcel(Parcel in) {
            return new ChapterData(in);
        }

        @Override
        public ChapterData[] newArray(int size) {
            return new ChapterData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Kept in step with the Parcel constructor: lang_id, name, id.
        dest.writeInt(lang_id);
        dest.writeString(name);
        dest.writeInt(id);
    }
}
