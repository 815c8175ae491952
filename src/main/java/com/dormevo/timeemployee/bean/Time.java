/*
 * Records one time entry for an employee: two date/time string pairs, two latitude/longitude
 * pairs, notes, and int codes for working, status and data type, plus the CompanySyncBean fields.
 * An attached Schedule can be held in memory but is kept out of the parcel, so it is dropped
 * whenever a Time passes through a Parcel or is copied with clone. writeToParcel and the Parcel
 * constructor form one fixed sequence, superclass part first, and must change together.
 */
package com.dormevo.timeemployee.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Time extends CompanySyncBean implements Parcelable {

    private String employeeUid;
    private String date1;
    private String time1;
    private String date2;
    private String time2;
    private String notes;
    /**
     * An int rather than a boolean; no range of values is enforced here.
     */
    private int working;


    private String employeeName;
    private int dataType;

    private int status;
    /**
     * The coordinates default to 0.0 when never set, so by value alone an unset position cannot be
     * told apart from a real reading of 0,0.
     */
    private double latitude1;
    private double longitude1;
    private double latitude2;
    private double longitude2;

    // not written to the parcel
    private Schedule schedule;

    public Time() {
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

    public double getLatitude1() {
        return latitude1;
    }

    public double getLatitude2() {
        return latitude2;
    }

    public double getLongitude1() {
        return longitude1;
    }

    public double getLongitude2() {
        return longitude2;
    }

    public String getNotes() {
        return notes;
    }

    /**
     * Returns null for any Time rebuilt from a parcel or made by clone, since schedule is not
     * parceled; callers must attach it again if they need it.
     */
    public Schedule getSchedule() {
        return schedule;
    }

    public int getStatus() {
        return status;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime2() {
        return time2;
    }

    public int getWorking() {
        return working;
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

    public void setLatitude1(double latitude1) {
        this.latitude1 = latitude1;
    }

    public void setLatitude2(double latitude2) {
        this.latitude2 = latitude2;
    }

    public void setLongitude1(double longitude1) {
        this.longitude1 = longitude1;
    }

    public void setLongitude2(double longitude2) {
        this.longitude2 = longitude2;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public void setWorking(int working) {
        this.working = working;
    }

    @Override
    public String toString() {
        // The nested schedule prints through its own toString, or as null when none is attached.
        final StringBuilder sb = new StringBuilder("Time{");
        sb.append("employeeUid='").append(employeeUid).append('\'');
        sb.append(", employeeName='").append(employeeName).append('\'');
        sb.append(", date1='").append(date1).append('\'');
        sb.append(", time1='").append(time1).append('\'');
        sb.append(", date2='").append(date2).append('\'');
        sb.append(", time2='").append(time2).append('\'');
        sb.append(", notes='").append(notes).append('\'');
        sb.append(", status=").append(status);
        sb.append(", latitude1=").append(latitude1);
        sb.append(", longitude1=").append(longitude1);
        sb.append(", latitude2=").append(latitude2);
        sb.append(", longitude2=").append(longitude2);
        sb.append(", schedule=").append(schedule);
        sb.append(", working=").append(working);
        sb.append(", dataType=").append(dataType);
        sb.append(", companyId=").append(companyId);
        sb.append(", uid='").append(uid).append('\'');
        sb.append(", updateVersion=").append(updateVersion);
        sb.append('}');
        return sb.toString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {

        // Superclass first, then this class's fields, with ints and doubles interleaved among the
        // strings. Reads are positional, so this exact order and these exact types must match the
        // Parcel constructor.
        super.writeToParcel(out, flags);
        out.writeString(employeeUid);
        out.writeString(date1);
        out.writeString(time1);
        out.writeString(date2);
        out.writeString(time2);
        out.writeString(notes);
        // working is written between notes and employeeName, not grouped with the other ints, and
        // is read back at the same spot.
        out.writeInt(working);
        out.writeString(employeeName);
        out.writeInt(dataType);
        out.writeInt(status);
        out.writeDouble(latitude1);
        out.writeDouble(longitude1);
        out.writeDouble(latitude2);
        out.writeDouble(longitude2);
    }

    /**
     * Reading a double where an int was written would misalign every later value, so each read
     * must match its write in both type and position.
     */
    public Time(Parcel in) {
        super (in);
        employeeUid = in.readString();
        date1 = in.readString();
        time1 = in.readString();
        date2 = in.readString();
        time2 = in.readString();
        notes = in.readString();
        working = in.readInt();
        employeeName = in.readString();
        dataType = in.readInt();
        status = in.readInt();
        latitude1 = in.readDouble();
        longitude1 = in.readDouble();
        latitude2 = in.readDouble();
        longitude2 = in.readDouble();
    }

    /**
     * Must keep the exact name CREATOR and stay public static final so that Parcel can find it by
     * reflection.
     */
    public static final Creator<Time> CREATOR = new Creator<Time>() {
        public Time createFromParcel(Parcel in) {
            return new Time(in);
        }

        public Time[] newArray(int size) {
            return new Time[size];
        }
    };


    /**
     * {@inheritDoc}
     */
    public Time clone() {
        // Write out the object into a parcel, then build an
        // indep copy from it
        Parcel parcel = Parcel.obtain();
        // writeValue stores the class name ahead of the fields, so readValue can locate CREATOR
        // through the class loader passed below.
        parcel.writeValue(this);
        // Rewinds to the first byte; otherwise the read would start after the data just written.
        parcel.setDataPosition(0);
        Time clone = (Time) parcel.readValue(Time.class.getClassLoader());
        // Recycles the pooled parcel once the copy is built. The copy has every parceled field but
        // a null schedule.
        parcel.recycle();
        return clone;
    }
}
