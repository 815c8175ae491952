/*
 * Plain data holder linking a device's id and Android id to its account and company; the accessors
 * only read or assign the fields, and toString prints them all with the Android id quoted.
 */
package com.dormevo.timeemployee.bean;

public class Device {

    private long id;
    private String androidId;
    /**
     * Unlike the other fields, companyId is public, so it can be changed directly as well as
     * through setCompanyId.
     */
    public long companyId;
    private long accountId;

    public long getAccountId() {
        return accountId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getId() {
        return id;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Device{");
        sb.append("accountId=").append( accountId);
        sb.append(", companyId=").append( companyId);
        sb.append(", id=").append( id);
        sb.append(", androidId='")
                .append( androidId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
