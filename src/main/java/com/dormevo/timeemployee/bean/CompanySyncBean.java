/*
 * Base record for synced company data holding companyId, uid and updateVersion, which subclasses
 * such as CompanyPreference read directly because the fields are public. The same three values can
 * travel through a Parcel: writeToParcel and the Parcel constructor must keep the same order,
 * companyId, uid, updateVersion, or the values land in the wrong fields.
 */
package com.dormevo.timeemployee.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base bean holding the company id, uid and update version used for syncing.
 */
public class CompanySyncBean implements Parcelable {

    public long companyId;
    public long updateVersion;
    public String uid;

    public CompanySyncBean() {

    }

    public long getCompanyId() {
        return companyId;
    }

    public String getUid() {
        return uid;
    }

    public long getUpdateVersion() {
        return updateVersion;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUpdateVersion(long updateVersion) {
        this.updateVersion = updateVersion;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("SyncBean{");
        sb.append("companyId=").append(
                companyId);
        sb.append(", updateVersion=")
                .append(updateVersion);
        sb.append(", uid=").append(uid);
        sb.append('}');
        return sb.toString();
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * This long, String, long order is mirrored by the Parcel constructor below; a new field has
     * to go into both at the same position.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.companyId);
        dest.writeString(this.uid);
        dest.writeLong(this.updateVersion);
    }

    public CompanySyncBean(Parcel in) {
        this.companyId = in.readLong();
        this.uid = in.readString();
        this.updateVersion = in.readLong();
    }

    /**
     * The creator builds a CompanySyncBean through the Parcel constructor, and newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<CompanySyncBean> CREATOR =
            new Parcelable.Creator<CompanySyncBean>() {
        @Override public CompanySyncBean createFromParcel(Parcel source) {
            return new CompanySyncBean(source);
        }

        @Override public CompanySyncBean[] newArray(int size) {
            return new CompanySyncBean[size];
        }
    };
}
