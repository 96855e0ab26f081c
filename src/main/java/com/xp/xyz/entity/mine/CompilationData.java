/*
 * Holds one user album order record: ids, creation time, album name, order number, recipient name,
 * paid amount, remark and thumbnail path. It can be passed between Android components as a
 * Parcelable. The Parcel order follows the nine-argument constructor's parameter order, not the
 * field declaration order. writeToParcel and the protected Parcel constructor must keep to that
 * same order.
 */
package com.xp.xyz.entity.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

public class CompilationData extends BaseEntity implements Parcelable {
    /**
     * id:用户专辑ID
     * create_time:创建时间
     * coll_id:	专辑ID
     * coll_name:专辑名称
     * order_sn订单编号:
     * name:收货人
     * pay_money支付总金额:
     * description备注:
     * image 专辑缩略图:
     */

    private long id;
    /**
     * Declared int, so it holds only values up to 2147483647.
     */
    private int create_time;
    private int coll_id;
    private String coll_name;
    private String order_sn;
    private String name;
    /**
     * The amount is kept as a string, so it is passed through exactly as received, with no numeric
     * parsing or rounding.
     */
    private String pay_money;
    private String description;
    private String image;

    /**
     * The parameter order (pay_money, id, coll_id, image, name, create_time, order_sn, coll_name,
     * description) is the exact order the Parcel methods use.
     */
    public CompilationData(String pay_money, long id, int coll_id, String image, String name, int create_time, String order_sn, String coll_name,String description) {
        this.pay_money = pay_money;
        this.id = id;
        this.coll_id = coll_id;
        this.image = image;
        this.name = name;
        this.create_time = create_time;
        this.order_sn = order_sn;
        this.coll_name = coll_name;
        this.description = description;
    }

    /**
     * Leaves every field 0 or null so the setters can fill them later.
     */
    public CompilationData() {

    }

    /**
     * Reads string, long, int, string, string, int, string, string, string. Any change here must
     * be mirrored in writeToParcel, or the values shift into the wrong fields.
     */
    protected CompilationData(Parcel in) {
        pay_money = in.readString();
        id = in.readLong();
        coll_id = in.readInt();
        image = in.readString();
        name = in.readString();
        create_time = in.readInt();
        order_sn = in.readString();
        coll_name = in.readString();
        description = in.readString();
    }

    /**
     * Android finds this static field by name, and createFromParcel delegates to the Parcel
     * constructor.
     */
    public static final Creator<CompilationData> CREATOR = new Creator<CompilationData>() {
        @Override
        public CompilationData createFromParcel(Parcel in) {
            return new CompilationData(in);
        }

        @Override
        public CompilationData[] newArray(int size) {
            return new CompilationData[size];
        }
    };

    public int getColl_id() {
        return coll_id;
    }

    public String getColl_name() {
        return coll_name;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPay_money() {
        return pay_money;
    }

    public void setColl_id(int coll_id) {
        this.coll_id = coll_id;
    }

    public void setColl_name(String coll_name) {
        this.coll_name = coll_name;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public void setId(long id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPay_money(String pay_money) {
        this.pay_money = pay_money;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(pay_money);
        parcel.writeLong(id);
        parcel.writeInt(coll_id);
        parcel.writeString(image);
        parcel.writeString(name);
        parcel.writeInt(create_time);
        parcel.writeString(order_sn);
        parcel.writeString(coll_name);
        parcel.writeString(description);
    }
}
