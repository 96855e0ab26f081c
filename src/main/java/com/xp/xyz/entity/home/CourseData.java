/*
 * Course record that can be passed between Android components. writeToParcel flattens it into a
 * Parcel, and CREATOR rebuilds it through the protected Parcel constructor. A Parcel carries no
 * field names, so values come back purely by position, and both sides must handle the same fields
 * in the same order. Getters and setters are plain field access.
 */
package com.xp.xyz.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

public class CourseData extends BaseEntity implements Parcelable {

    private String description;
    private int id;
    private String name;
    private String money;
    private String file;
    private String file_name;
    private String video_img;
    private int home_hot;

    /**
     * Gson maps the JSON key "switch" onto switchX because switch is reserved in Java.
     */
    @SerializedName("switch")
    private int switchX;
    private String content;
    private int status;

    /**
     * Reads in exactly the order writeToParcel writes: description, id, status, name, content,
     * money, file, file_name, video_img, home_hot, switchX. Note that status comes third here, not
     * in its declared position. Reordering a read without the matching write makes every later
     * field take its neighbour's value or misread a string slot as an int.
     */
    protected CourseData(Parcel in) {
        description = in.readString();
        id = in.readInt();
        status = in.readInt();
        name = in.readString();
        content = in.readString();
        money = in.readString();
        file = in.readString();
        file_name = in.readString();
        video_img = in.readString();
        home_hot = in.readInt();
        switchX = in.readInt();
    }

    public static final Creator<CourseData> CREATOR = new Creator<CourseData>() {
        @Override
        public CourseData createFromParcel(Parcel in) {
            return new CourseData(in);
        }

        @Override
        public CourseData[] newArray(int size) {
            return new CourseData[size];
        }
    };

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return description;
    }

    public String getFile() {
        return file;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getHome_hot() {
        return home_hot;
    }

    public int getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getSwitchX() {
        return switchX;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setHome_hot(int home_hot) {
        this.home_hot = home_hot;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSwitchX(int switchX) {
        this.switchX = switchX;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeInt(id);
        dest.writeInt(status);
        dest.writeString(name);
        dest.writeString(content);
        dest.writeString(money);
        dest.writeString(file);
        dest.writeString(file_name);
        dest.writeString(video_img);
        dest.writeInt(home_hot);
        dest.writeInt(switchX);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
