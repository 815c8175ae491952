/*
 * Parcelable bean that adds a name, email, status and account id to the fields it inherits from
 * CompanySyncBean. writeToParcel writes the parent's fields first and then these four, and the
 * Parcel constructor reads them back in that same order, so the two lists must change together.
 */
package com.dormevo.timeemployee.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bean for one employee row. Status 0 is invited, 1 working, 2 archived.
 */
public class Employee extends CompanySyncBean implements Parcelable {

    private String name;
    private String email;
    /**
     * A plain int with no range check, so any value set here is parcelled as it stands.
     */
    private int status;
    private long accountId;

    public Employee() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    /**
     * No file descriptors are written into the Parcel, so there are no content flags to report.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        // The parent writes its fields first because the constructor's super(in) reads them first;
        // swapping the order would shift every field that follows.
        super.writeToParcel(out, flags);
        out.writeString(name);
        out.writeString(email);
        out.writeInt(status);
        out.writeLong(accountId);
    }

    public Employee(Parcel in) {
        // This must come before the four reads so the Parcel's read position is past the parent's
        // fields.
        super(in);
        name = in.readString();
        email = in.readString();
        status = in.readInt();
        accountId = in.readLong();
    }

    /**
     * Android uses this creator to rebuild an Employee, and arrays of them, when one is passed in
     * a Bundle or Intent.
     */
    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        public Employee createFromParcel(Parcel in) {
            return new Employee(in);
        }

        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };
}
