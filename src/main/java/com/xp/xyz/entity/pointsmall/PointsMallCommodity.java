/*
 * One item in the points mall, filled from JSON by Gson or built locally with one of two
 * constructors. Several fields take their values from JSON keys that differ from their Java names.
 * The item is also Parcelable, with a fixed order of seven fields that the writer and the Parcel
 * constructor share. CommodityData and PointsMallHomeData hold lists of it.
 */
package com.xp.xyz.entity.pointsmall;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

/**
 * ================================================
 * 积分墙的各项商品数据
 * ================================================
 */
public class PointsMallCommodity extends BaseEntity implements Parcelable {

    /**
     * image : 图片
     * description : 描述
     *
     * stock : 库存
     * points : 积分
     *
     * title : 标题
     */
    private String image;
    /**
     * Gson fills name from the JSON key "title". Renaming the Java field leaves the wire key
     * unchanged, but editing the annotation changes it.
     */
    @SerializedName ( "title" )
    private String name;
    /**
     * The JSON key "inventory" fills stock, and the key "integral" below fills points.
     */
    @SerializedName ( "inventory" )
    private int stock;
    @SerializedName ( "integral" )
    private int points;
    private int id;
    /**
     * endDate has no annotation, so Gson reads the key "endDate". Only the six-argument
     * constructor and the setter set it locally, so the five-argument constructor leaves it at 0.
     */
    private long endDate;

    public long getEndDate () {
        return endDate;
    }

    public void setEndDate ( long endDate ) {
        this.endDate = endDate;
    }

    /**
     * Although description is declared after several methods, it is still part of the JSON mapping
     * under the key "content" and is the last value in the parcel.
     */
    @SerializedName ( "content" )
    private String description;

    public String getDescription () {
        return description;
    }

    public int getId () {
        return id;
    }

    public void setId ( int id ) {
        this.id=id;
    }

    public void setDescription ( String description ) {
        this.description = description;
    }

    public String getImage () {
        return image;
    }

    public String getName () {
        return name;
    }

    public int getPoints () {
        return points;
    }

    public int getStock () {
        return stock;
    }

    public void setImage ( String image ) {
        this.image = image;
    }

    public void setName ( String name ) {
        this.name = name;
    }

    public void setPoints ( int points ) {
        this.points = points;
    }

    public void setStock ( int stock ) {
        this.stock = stock;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel ( Parcel dest , int flags ) {
        // Order: image, name, stock, points, id, endDate, description. The Parcel constructor
        // reads in exactly this order. Putting the long endDate before the int id on one side only
        // would misread every later field.
        dest.writeString ( this.image );
        dest.writeString ( this.name );
        dest.writeInt ( this.stock );
        dest.writeInt ( this.points );
        dest.writeInt ( this.id );
        dest.writeLong ( this.endDate );
        dest.writeString ( this.description );
    }

    /**
     * Local constructor that leaves id and endDate at 0. Call setId or setEndDate afterwards if
     * those values are needed.
     */
    public PointsMallCommodity ( String image , String name , int stock , int points , String description ) {
        this.image = image;
        this.name = name;
        this.stock = stock;
        this.points = points;
        this.description = description;
    }

    /**
     * Same as the five-argument form, but it also sets endDate. id still stays 0 unless setId is
     * called.
     */
    public PointsMallCommodity ( String image , String name , int stock , int points ,long endDate, String description ) {
        this.image = image;
        this.name = name;
        this.stock = stock;
        this.points = points;
        this.endDate = endDate;
        this.description = description;
    }

    /**
     * Mirrors writeToParcel field by field, so both methods must change together.
     */
    protected PointsMallCommodity ( Parcel in ) {
        this.image = in.readString ();
        this.name = in.readString ();
        this.stock = in.readInt ();
        this.points = in.readInt ();
        this.id = in.readInt ();
        this.endDate = in.readLong ();
        this.description = in.readString ();
    }

    public static final Parcelable.Creator<PointsMallCommodity> CREATOR = new Parcelable.Creator<PointsMallCommodity> () {
        @Override
        public PointsMallCommodity createFromParcel ( Parcel source ) {
            return new PointsMallCommodity ( source );
        }

        @Override
        public PointsMallCommodity[] newArray ( int size ) {
            return new PointsMallCommodity[size];
        }
    };
}
