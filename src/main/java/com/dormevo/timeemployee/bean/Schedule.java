/*
 * Holds one schedule entry that links an employee and a location, by uid, to two date/time string
 * pairs, with notes, display names and an int data type on top of the fields inherited from
 * CompanySyncBean. As a Parcelable it can cross Android component and process boundaries.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * superclass part first. clone reuses that same round trip, so any field added to the class must
 * also be added to both parcel methods, or it is lost in parcels and in copies alike.
 */
package com.dormevo.timeemployee.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Schedule extends CompanySyncBean implements Parcelable {

    private String employeeUid;
    private String locationUid;
    /**
     * Dates and times are kept as raw strings; nothing here checks or parses their format, so
     * whatever layout the caller stores is what comes back.
     */
    private String date1;
    private String time1;
    private String date2;
    private String time2;
    private String notes;

    private String employeeName;
    private String locationName;
    /**
     * A plain int with no range check; a Schedule built with the no-argument constructor starts at
     * 0.
     */
    private int dataType;

    public Schedule() {
    }

    public int getDataType() {
        return dataType;
    }

    public String getDate1() {
        return date1;
    }

    public String getDate2() {
        return date2;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeUid() {
        return employeeUid;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationUid() {
        return locationUid;
    }

    public String getNotes() {
        return notes;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDate1(String date1) {
        this.date1 = date1;
    }

    public void setDate2(String date2) {
        this.date2 = date2;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEmployeeUid(String employeeUid) {
        this.employeeUid = employeeUid;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationUid(String locationUid) {
        this.locationUid = locationUid;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    @Override
    public String toString() {
        // Null fields print as the text null. Strings are wrapped in single quotes but ints are
        // not, and the inherited companyId, uid and updateVersion are appended last.
        final StringBuilder sb = new StringBuilder("Schedule{");
        sb.append("employeeUid='").append(employeeUid).append('\'');
        sb.append(", locationUid='").append(locationUid).append('\'');
        sb.append(", date1='").append(date1).append('\'');
        sb.append(", time1='").append(time1).append('\'');
        sb.append(", date2='").append(date2).append('\'');
        sb.append(", time2='").append(time2).append('\'');
        sb.append(", notes='").append(notes).append('\'');
        sb.append(", employeeName='").append(employeeName).append('\'');
        sb.append(", locationName='").append(locationName).append('\'');
        sb.append(", dataType=").append(dataType);
        sb.append(", companyId=").append(companyId);
        sb.append(", uid='").append(uid).append('\'');
        sb.append(", updateVersion=").append(updateVersion);
        sb.append('}');
        return sb.toString();
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {

        // The superclass state goes first, and the Parcel constructor calls super(in) first to
        // read it back. Parcel stores values by position, not by name, so the two sequences must
        // stay in step field by field.
        super.writeToParcel(out, flags);
        out.writeString(employeeUid);
        out.writeString(locationUid);
        out.writeString(date1);
        out.writeString(time1);
        out.writeString(date2);
        out.writeString(time2);
        out.writeString(notes);
        out.writeString(employeeName);
        out.writeString(locationName);
        out.writeInt(dataType);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping two readString calls would not
     * fail; it would silently put, for example, notes into date2.
     */
    public Schedule(Parcel in) {
        super (in);
        employeeUid = in.readString();
        locationUid = in.readString();
        date1 = in.readString();
        time1 = in.readString();
        date2 = in.readString();
        time2 = in.readString();
        notes = in.readString();
        employeeName = in.readString();
        locationName = in.readString();
        dataType = in.readInt();
    }

    /**
     * Android looks this up by reflection under the exact name CREATOR, so it must stay public
     * static final.
     */
    public static final Creator<Schedule> CREATOR = new Creator<Schedule>() {
        public Schedule createFromParcel(Parcel in) {
            return new Schedule(in);
        }

        public Schedule[] newArray(int size) {
            // Only allocates the array; every slot is null until filled.
            return new Schedule[size];
        }
    };


    /**
     * {@inheritDoc}
     */
    public Schedule clone() {
        // Write out the object into a parcel, then build an
        // indep copy from it
        Parcel parcel = Parcel.obtain();
        // writeValue records the class name before calling writeToParcel, which is what lets
        // readValue find CREATOR through the given class loader.
        parcel.writeValue(this);
        // Rewinds to the start so the read sees what was just written; without it, readValue would
        // begin past the end of the data.
        parcel.setDataPosition(0);
        Schedule clone = (Schedule) parcel.readValue(Schedule.class.getClassLoader());
        // Returns the parcel to Android's pool; the clone holds its own fields and no longer needs
        // it.
        parcel.recycle();
        return clone;
    }
}
