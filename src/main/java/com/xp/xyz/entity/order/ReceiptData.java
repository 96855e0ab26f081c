/*
 * Holds one delivery address and carries it between screens as a Parcelable. It can be built whole
 * with an id, built without one so the id becomes 0, or built empty for the setters to fill.
 * writeToParcel and the Parcel constructor keep one field order, with the long id first and the
 * int status last. getCountry joins the three region parts into a single line for display.
 */
package com.xp.xyz.entity.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.xp.lib.entity.BaseEntity;

/**
 * A delivery address of the user. status 2 marks the default address.
 */
public class ReceiptData extends BaseEntity implements Parcelable {
    /**
     * A long, so it is parcelled with writeLong and read back with readLong, not the int calls
     * used for status.
     */
    private long id;
    private String name;
    private String phone;
    private String provinces;
    private String city;
    private String county;
    private String address;
    private int status;

    public ReceiptData(long id, String name, String phone, String provinces, String city, String county,
            String address, int status) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.provinces = provinces;
        this.city = city;
        this.county = county;
        this.address = address;
        this.status = status;
    }

    /**
     * Chains to the full constructor with id 0, for an address that carries no id of its own.
     */
    public ReceiptData(String name, String phone, String provinces, String city, String county, String address,
            int status) {
        this(0, name, phone, provinces, city, county, address, status);
    }

    public ReceiptData() {
    }

    /**
     * Reads id with readLong to match writeLong in writeToParcel; reading it as an int would
     * misalign every later field.
     */
    protected ReceiptData(Parcel in) {
        id = in.readLong();
        name = in.readString();
        phone = in.readString();
        provinces = in.readString();
        city = in.readString();
        county = in.readString();
        address = in.readString();
        status = in.readInt();
    }

    public static final Creator<ReceiptData> CREATOR = new Creator<ReceiptData>() {
        @Override
        public ReceiptData createFromParcel(Parcel in) {
            return new ReceiptData(in);
        }

        @Override
        public ReceiptData[] newArray(int size) {
            return new ReceiptData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(provinces);
        dest.writeString(city);
        dest.writeString(county);
        dest.writeString(address);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The region line: province, city and county together.
     */
    public String getCountry() {
        // Joins the parts with no separator, and string concatenation turns a null part into the
        // text null. For example, provinces "A", city null and county "C" give "AnullC".
        return provinces + city + county;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinces() {
        return provinces;
    }

    public void setProvinces(String provinces) {
        this.provinces = provinces;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
