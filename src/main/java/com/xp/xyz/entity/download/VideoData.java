/*
 * Carries a media record's two links plus its status and type, and can be passed between
 * components as a Parcelable. The fields keep each link exactly as received. The getters return
 * plain links unchanged and pass every other value through DESUtil.decode.
 */
package com.xp.xyz.entity.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.baseutil.DESUtil;
import com.xp.lib.entity.BaseEntity;

public class VideoData extends BaseEntity implements Parcelable {
    /**
     * Raw value as received; getTransterFile decides on each read whether it needs decoding.
     */
    private String transterFile;
    private String file;    //播放链接
    private int status;
    private int type;

    protected VideoData(Parcel in) {
        transterFile = in.readString();
        file = in.readString();
        status = in.readInt();
        type = in.readInt();
    }

    // plain .mp4/.mp3 links are returned as is, anything else is DES-encoded
    public String getFile() {
        // endsWith is case-sensitive, so a link ending in ".MP4" goes to DESUtil.decode. A null
        // file also fails this test and reaches decode.
        if (file!=null&&(file.endsWith(".mp4")||file.endsWith(".mp3"))) {
            return file;
        }
        return DESUtil.decode(file);
    }

    public int getStatus() {
        return status;
    }

    public String getTransterFile() {
        // Only ".mp4" counts as plain here, unlike getFile, so a transterFile ending in ".mp3" is
        // sent to DESUtil.decode.
        if(transterFile!=null&&transterFile.endsWith(".mp4")){
            return transterFile;
        }
        return DESUtil.decode(transterFile);
    }

    public int getType() {
        return type;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTransterFile(String transterFile) {
        this.transterFile = transterFile;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static final Creator<VideoData> CREATOR = new Creator<VideoData>() {
        @Override
        public VideoData createFromParcel(Parcel in) {
            return new VideoData(in);
        }

        @Override
        public VideoData[] newArray(int size) {
            return new VideoData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw, undecoded fields, two strings then two ints, in the exact order the Parcel
     * constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transterFile);
        dest.writeString(file);
        dest.writeInt(status);
        dest.writeInt(type);
    }
}
