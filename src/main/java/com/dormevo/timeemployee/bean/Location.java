/*
 * Parcelable bean that adds a name, address, phone and a latitude/longitude pair to the fields it
 * inherits from CompanySyncBean. writeToParcel and the Parcel constructor handle the parent's
 * fields first and then these five in one fixed order, so any field added must go in the same
 * place in both.
 */
package com.dormevo.timeemployee.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bean for one location row: a named place with an address, phone and position.
 */
public class Location extends CompanySyncBean implements Parcelable {

    private String name;
    private String address;
    private String phone;
    /**
     * Primitive doubles default to 0.0, so a Location never given a position carries 0.0, 0.0 and
     * is parcelled that way.
     */
    private double latitude;
    private double longitude;

    public Location() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The parent goes first to match super(in) in the constructor; otherwise each later read
        // would take the wrong value.
        super.writeToParcel(out, flags);
        out.writeString(name);
        out.writeString(address);
        out.writeString(phone);
        // The two doubles are written last, after the three strings, and are read back in the same
        // order.
        out.writeDouble(latitude);
        out.writeDouble(longitude);
    }

    public Location(Parcel in) {
        // Consumes the parent's part of the Parcel, leaving the read position at this class's
        // name.
        super(in);
        name = in.readString();
        address = in.readString();
        phone = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * Android calls this creator to rebuild a Location or an array of them from a Parcel.
     */
    public static final Creator<Location> CREATOR = new Creator<Location>() {
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        public Location[] newArray(int size) {
            return new Location[size];
        }
    };
}
