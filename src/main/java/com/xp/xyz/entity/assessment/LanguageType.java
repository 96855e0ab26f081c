/*
 * Carries one record of sixteen fields and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel flattens the fields into a Parcel, and CREATOR rebuilds an object
 * through the protected Parcel constructor, so those two must stay in step field for field. Beyond
 * that, the getters and setters only read and assign fields, with no checks, and the values are
 * held exactly as given.
 */
package com.xp.xyz.entity.assessment;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class LanguageType extends BaseEntity implements Parcelable {
    private int id;
    private int pid;
    private String type;
    private String name;
    private String nickname;
    private String flag;
    private String image;
    private String keywords;
    private String description;
    private String diyname;
    private int createtime;
    private int updatetime;
    private int weigh;
    private String status;
    private int goods_type;
    private int class_type;

    /**
     * This is the only declared constructor, so Java supplies no no-argument one. It reads the
     * fields back in exactly the order writeToParcel wrote them: seven ints and nine strings,
     * interleaved. A Parcel carries no field names, so reading a string where an int was written
     * would shift every later value.
     */
    protected LanguageType(Parcel in) {
        id = in.readInt();
        pid = in.readInt();
        type = in.readString();
        name = in.readString();
        nickname = in.readString();
        flag = in.readString();
        image = in.readString();
        keywords = in.readString();
        description = in.readString();
        diyname = in.readString();
        createtime = in.readInt();
        updatetime = in.readInt();
        weigh = in.readInt();
        status = in.readString();
        goods_type = in.readInt();
        class_type = in.readInt();
    }

    /**
     * The Parcelable contract requires a public static field with exactly the name CREATOR,
     * because the platform looks it up by that name to rebuild objects. newArray supplies typed
     * arrays when a list of them is unparcelled.
     */
    public static final Creator<LanguageType> CREATOR = new Creator<LanguageType>() {
        @Override
        public LanguageType createFromParcel(Parcel in) {
            return new LanguageType(in);
        }

        @Override
        public LanguageType[] newArray(int size) {
            return new LanguageType[size];
        }
    };

    public int getClass_type() {
        return class_type;
    }

    public int getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public String getDiyname() {
        return diyname;
    }

    public String getFlag() {
        return flag;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPid() {
        return pid;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public int getUpdatetime() {
        return updatetime;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setClass_type(int class_type) {
        this.class_type = class_type;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiyname(String diyname) {
        this.diyname = diyname;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdatetime(int updatetime) {
        this.updatetime = updatetime;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format and must match the Parcel constructor line for line.
        // A new field has to be added at the same position in both places, or it and every field
        // after it will decode into the wrong slots. Null strings are carried through writeString
        // and readString.
        dest.writeInt(id);
        dest.writeInt(pid);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(nickname);
        dest.writeString(flag);
        dest.writeString(image);
        dest.writeString(keywords);
        dest.writeString(description);
        dest.writeString(diyname);
        dest.writeInt(createtime);
        dest.writeInt(updatetime);
        dest.writeInt(weigh);
        dest.writeString(status);
        dest.writeInt(goods_type);
        dest.writeInt(class_type);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, which is the only content this flag
        // reports.
        return 0;
    }
}
