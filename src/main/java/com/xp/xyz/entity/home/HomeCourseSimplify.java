/*
 * Course entry used in HomeData's three course lists, made Parcelable so those lists can travel
 * with HomeData through a Parcel. writeToParcel and the protected Parcel constructor are paired
 * through CREATOR and must keep the same sequence of ten values.
 */
package com.xp.xyz.entity.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class HomeCourseSimplify extends BaseEntity implements Parcelable {

    private String name;
    private int id;
    private String file;
    private String file_name;
    private String video_img;
    private String description;
    private String money;
    private String image;
    /**
     * class_id is a String while coll_id is an int, so the parcel uses writeString and writeInt
     * for them. Changing either type means changing both the write and the read.
     */
    private String class_id;
    private int coll_id;

    /**
     * HomeData passes this CREATOR to createTypedArrayList, so this is what rebuilds each element
     * of those lists.
     */
    public static final Parcelable.Creator<HomeCourseSimplify> CREATOR = new Parcelable.Creator<HomeCourseSimplify>() {
        @Override
        public HomeCourseSimplify createFromParcel(Parcel in) {
            return new HomeCourseSimplify(in);
        }

        @Override
        public HomeCourseSimplify[] newArray(int size) {
            return new HomeCourseSimplify[size];
        }
    };

    /**
     * Reads name, id, file, file_name, video_img, description, money, image, class_id, coll_id,
     * matching writeToParcel. Swapping a String slot with an int slot misreads every value that
     * follows.
     */
    protected HomeCourseSimplify(Parcel in) {
        name = in.readString();
        id = in.readInt();
        file = in.readString();
        file_name = in.readString();
        video_img = in.readString();
        description = in.readString();
        money = in.readString();
        image = in.readString();
        class_id = in.readString();
        coll_id = in.readInt();
    }

    public String getClass_id() {
        return class_id;
    }

    public int getColl_id() {
        return coll_id;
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

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setColl_id(int coll_id) {
        this.coll_id = coll_id;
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

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(file);
        dest.writeString(file_name);
        dest.writeString(video_img);
        dest.writeString(description);
        dest.writeString(money);
        dest.writeString(image);
        dest.writeString(class_id);
        dest.writeInt(coll_id);
    }
}
