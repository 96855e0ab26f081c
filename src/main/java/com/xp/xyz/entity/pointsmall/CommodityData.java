/*
 * Parcelable entity that groups a list of PointsMallCommodity items under a name, an id and a
 * goods_type value. The writer and the Parcel constructor move the fields through the parcel in
 * the same order. The goods list is flattened and rebuilt through PointsMallCommodity's own parcel
 * code. PointsMallHome nests a list of these, so one home parcel carries three levels of objects.
 */
package com.xp.xyz.entity.pointsmall;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class CommodityData extends BaseEntity implements Parcelable {

    private String name;
    private int id;
    /**
     * Written with writeTypedList and rebuilt with PointsMallCommodity.CREATOR, so each element
     * goes through that class's writeToParcel and Parcel constructor.
     */
    private List<PointsMallCommodity> goods;
    private int goods_type;

    public List<PointsMallCommodity> getGoods() {
        return goods;
    }

    public int getGoods_type () {
        return goods_type;
    }

    public int getId () {
        return id;
    }

    public String getName () {
        return name;
    }

    public void setGoods ( List<PointsMallCommodity> goods ) {
        this.goods = goods;
    }

    public void setGoods_type ( int goods_type ) {
        this.goods_type = goods_type;
    }

    public void setId ( int id ) {
        this.id = id;
    }

    public void setName ( String name ) {
        this.name = name;
    }

    @Override
    public int describeContents () {
        return 0;
    }

    @Override
    public void writeToParcel ( Parcel dest , int flags ) {
        // The order here (name, id, goods, goods_type) must match the reads in the Parcel
        // constructor, because a parcel holds no field names and a swapped pair would read the
        // wrong values.
        dest.writeString ( this.name );
        dest.writeInt ( this.id );
        dest.writeTypedList ( this.goods );
        dest.writeInt ( this.goods_type );
    }

    protected CommodityData ( Parcel in ) {
        this.name = in.readString ();
        this.id = in.readInt ();
        // A null list written by writeTypedList comes back as null, and a non-null list comes back
        // as a new ArrayList.
        this.goods = in.createTypedArrayList ( PointsMallCommodity.CREATOR );
        this.goods_type = in.readInt ();
    }

    public static final Parcelable.Creator<CommodityData> CREATOR = new Parcelable.Creator<CommodityData> () {
        @Override
        public CommodityData createFromParcel ( Parcel source ) {
            return new CommodityData ( source );
        }

        @Override
        public CommodityData[] newArray ( int size ) {
            return new CommodityData[size];
        }
    };
}
