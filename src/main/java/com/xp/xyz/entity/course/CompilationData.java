/*
 * Carries one compilation item: ids, a file reference, display text and image, ordering and flag
 * ints, plus downloadVideo, isSelect and isDownload. The stored file value is returned as is only
 * when it already ends in .mp4; any other value is passed to DESUtil.decode on each read. The
 * class is Parcelable. writeToParcel writes the fields in one fixed order, the Parcel constructor
 * reads them back in that same order, and CREATOR is the entry point the platform uses to rebuild
 * an instance.
 */
package com.xp.xyz.entity.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.baseutil.DESUtil;
import com.xp.lib.entity.BaseEntity;
import com.xp.xyz.entity.download.VideoData;

import java.util.List;

public class CompilationData extends BaseEntity implements Parcelable {
    private int id;
    private int coll_id;
    private String file;
    private String file_name;
    private String video_img;
    private String content;
    private int is_free_id;
    private int sort_weigh;
    /**
     * Gson's SerializedName binds the JSON key switch, which is a reserved word in Java, to this
     * field.
     */
    @SerializedName("switch")
    private int switchX;
    private String create_time;
    private int update_time;
    private int home_hot;
    private String description;
    private int type;
    /**
     * Nested list is written with writeTypedList and rebuilt with VideoData.CREATOR, so VideoData
     * must stay Parcelable.
     */
    private List<VideoData> downloadVideo;
    /**
     * Defaults to false; in a Parcel it travels as one byte, 1 for true and 0 for false.
     */
    private boolean isSelect;
    private int isDownload;
    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<VideoData> getDownloadVideo() {
        return downloadVideo;
    }

    public void setDownloadVideo(List<VideoData> downloadVideo) {
        this.downloadVideo = downloadVideo;
    }



    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getColl_id() {
        return coll_id;
    }

    public void setColl_id(int coll_id) {
        this.coll_id = coll_id;
    }

    /**
     * The choice rests only on the suffix. "lesson.mp4" comes back unchanged, while "abc" or null
     * goes to DESUtil.decode. The result is not cached, so each call decodes again.
     */
    public String getFile() {
        if(file!=null && file.endsWith(".mp4")){
            return file;
        }
        else{
            return DESUtil.decode(file);
        }
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_free_id() {
        return is_free_id;
    }

    public void setIs_free_id(int is_free_id) {
        this.is_free_id = is_free_id;
    }

    public int getSort_weigh() {
        return sort_weigh;
    }

    public void setSort_weigh(int sort_weigh) {
        this.sort_weigh = sort_weigh;
    }

    public int getSwitchX() {
        return switchX;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    public int getHome_hot() {
        return home_hot;
    }

    public void setHome_hot(int home_hot) {
        this.home_hot = home_hot;
    }



    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the Parcel layout. The Parcel constructor must read the same types
        // in exactly this order, so a new field has to be added at the same position in both
        // places, or every later field is read shifted.
        dest.writeInt(this.id);
        dest.writeInt(this.coll_id);
        // The raw field is written rather than getFile(), so decoding happens again after the
        // object is unparceled.
        dest.writeString(this.file);
        dest.writeString(this.file_name);
        dest.writeString(this.video_img);
        dest.writeString(this.content);
        dest.writeInt(this.is_free_id);
        dest.writeInt(this.sort_weigh);
        dest.writeInt(this.switchX);
        dest.writeString(this.create_time);
        dest.writeInt(this.update_time);
        dest.writeInt(this.home_hot);
        dest.writeString(this.description);
        dest.writeInt(this.type);
        // A null list is written as length -1 and comes back as null from createTypedArrayList, so
        // null survives the round trip.
        dest.writeTypedList(this.downloadVideo);
        dest.writeByte(this.isSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isDownload);
    }

    /**
     * This is the only constructor the class declares. It mirrors writeToParcel step by step and
     * is reached through CREATOR.
     */
    protected CompilationData(Parcel in) {
        this.id = in.readInt();
        this.coll_id = in.readInt();
        this.file = in.readString();
        this.file_name = in.readString();
        this.video_img = in.readString();
        this.content = in.readString();
        this.is_free_id = in.readInt();
        this.sort_weigh = in.readInt();
        this.switchX = in.readInt();
        this.create_time = in.readString();
        this.update_time = in.readInt();
        this.home_hot = in.readInt();
        this.description = in.readString();
        this.type = in.readInt();
        this.downloadVideo = in.createTypedArrayList(VideoData.CREATOR);
        this.isSelect = in.readByte() != 0;
        this.isDownload = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling. newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<CompilationData> CREATOR = new Creator<CompilationData>() {
        @Override
        public CompilationData createFromParcel(Parcel source) {
            return new CompilationData(source);
        }

        @Override
        public CompilationData[] newArray(int size) {
            return new CompilationData[size];
        }
    };
}
