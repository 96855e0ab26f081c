/*
 * Carries a named item with an int download state, a selection flag and a long id, and makes it
 * Parcelable. The four fields are written and read back in the same order: name, state, flag, id.
 */
package com.xp.xyz.entity.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class DownloadItem extends BaseEntity implements Parcelable {
    private String name;
    private int downloadState;
    private boolean isSelect;
    private long id;

    public DownloadItem(String name, int downloadState, boolean isSelect, long id) {
        this.name = name;
        this.downloadState = downloadState;
        this.isSelect = isSelect;
        this.id = id;
    }

    public int getDownloadState() {
        return downloadState;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDownloadState(int downloadState) {
        this.downloadState = downloadState;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.downloadState);
        // The boolean goes out as a single byte, 1 or 0.
        dest.writeByte((byte) (this.isSelect ? 1 : 0));
        dest.writeLong(this.id);
    }

    /**
     * Must read in the same order that writeToParcel writes, or later fields pick up the bytes
     * meant for earlier ones.
     */
    protected DownloadItem(Parcel in) {
        this.name = in.readString();
        this.downloadState = in.readInt();
        // Any nonzero byte reads back as true.
        this.isSelect = in.readByte() != 0;
        this.id = in.readLong();
    }

    public static final Creator<DownloadItem> CREATOR = new Creator<DownloadItem>() {
        @Override
        public DownloadItem createFromParcel(Parcel source) {
            return new DownloadItem(source);
        }

        @Override
        public DownloadItem[] newArray(int size) {
            return new DownloadItem[size];
        }
    };
}
