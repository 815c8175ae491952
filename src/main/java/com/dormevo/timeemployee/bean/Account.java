/*
 * Plain data holder for an account: ids, company and device links, employee uid and name, a list
 * of GooglePurchase records, an auth code and install details. Most fields have a getter and
 * setter that only read or assign them, with no validation, so numeric fields start at 0 and
 * object fields at null until set. toString lists every field.
 */
package com.dormevo.timeemployee.bean;

import java.util.List;

public class Account {

    private long id;
    private long companyId;
    private long deviceId;
    private String androidId;
    private String userName;
    private int type;
    private String email;
    private String employeeUid;
    private String employeeName;
    private long employerAccountId;
    /**
     * The setter stores the given list reference as is, so the getter hands back that same list,
     * or null if none was set.
     */
    private List<GooglePurchase> googlePurchaseList;
    private String serverAuthCode;
    private int installCount;
    /**
     * Kept as a String; this class neither parses it nor checks its format.
     */
    private String createTime;

    public String getAndroidId() {
        return androidId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeUid() {
        return employeeUid;
    }

    public List<GooglePurchase> getGooglePurchaseList() {
        return googlePurchaseList;
    }

    public long getId() {
        return id;
    }

    public int getInstallCount() {
        return installCount;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public int getType() {
        return type;
    }

    public String getUserName() {
        return userName;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEmployeeUid(String employeeUid) {
        this.employeeUid = employeeUid;
    }

    public void setGooglePurchaseList(
            List<GooglePurchase> googlePurchaseList) {
        this.googlePurchaseList = googlePurchaseList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInstallCount(int installCount) {
        this.installCount = installCount;
    }

    public void setServerAuthCode(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // String fields other than createTime are wrapped in single quotes, so an unset one prints
        // as 'null'; numbers, the list and createTime are printed bare.
        final StringBuilder sb = new StringBuilder("Account{");
        sb.append("id=").append( id);
        sb.append(", companyId=").append( companyId);
        sb.append(", deviceId=").append( deviceId);
        sb.append(", androidId='")
                .append( androidId).append('\'');
        sb.append(", userName='")
                .append( userName).append('\'');
        sb.append(", email='")
                .append( email).append('\'');
        sb.append(", type=").append( type);
        sb.append(", employeeUid='")
                .append( employeeUid).append('\'');
        sb.append(", employeeName='")
                .append( employeeName).append('\'');
        sb.append(", employerAccountId=").append( employerAccountId);
        sb.append(", serverAuthCode='")
                .append( serverAuthCode).append('\'');
        // Appends the list through its own toString, or null when no list has been set.
        sb.append(", googlePurchaseList=").append( googlePurchaseList);
        sb.append(", installCount=").append( installCount);
        sb.append(", createTime=").append( createTime);
        sb.append('}');
        return sb.toString();
    }
}
