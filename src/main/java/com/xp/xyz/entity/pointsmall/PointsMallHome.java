/*
 * Top-level payload of the points mall home screen. It holds an integral count, an image string
 * and a list of CommodityData sections, and each section carries its own PointsMallCommodity list.
 * It is Parcelable, and writing it writes the sections and their goods in turn. The CREATOR chain
 * rebuilds all three levels.
 */
package com.xp.xyz.entity.pointsmall;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class PointsMallHome extends BaseEntity implements Parcelable {

    private int integral;
    /**
     * The field name is also the JSON key "silidesImage" as it stands, since there is no
     * annotation to map a different key.
     */
    private String silidesImage;
    private List<CommodityData> data;

    public List<CommodityData> getData () {
        return data;
    }

    public int getIntegral () {
        return integral;
    }

    public String getSilidesImage () {
        return silidesImage;
    }

    public void setData ( List<CommodityData> data ) {
        this.data = data;
    }

    public void setIntegral ( int integral ) {
        this.integral = integral;
    }

    public void setSilidesImage ( String silidesImage ) {
        this.silidesImage = silidesImage;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel ( Parcel dest , int flags ) {
        // The order integral, silidesImage, data must match the Parcel constructor's reads.
        dest.writeInt ( this.integral );
        dest.writeString ( this.silidesImage );
        dest.writeTypedList ( this.data );
    }

    protected PointsMallHome ( Parcel in ) {
        this.integral = in.readInt ();
        this.silidesImage = in.readString ();
        // CommodityData.CREATOR in turn uses PointsMallCommodity.CREATOR, so the whole tree is
        // rebuilt in one call. A null list stays null.
        this.data = in.createTypedArrayList ( CommodityData.CREATOR );
    }

    public static final Parcelable.Creator<PointsMallHome> CREATOR = new Parcelable.Creator<PointsMallHome> () {
        @Override
        public PointsMallHome createFromParcel ( Parcel source ) {
            return new PointsMallHome ( source );
        }

        @Override
        public PointsMallHome[] newArray ( int size ) {
            return new PointsMallHome[size];
        }
    };
}
