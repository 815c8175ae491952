/*
 * Plain data holder for a purchase record tied to an account and company: order, package and
 * product ids, a purchase token, two timestamps, a renewal flag, a String status and an int
 * purchase state. Every field has a getter and setter that only read or assign it, with no checks,
 * and toString prints every field.
 */
package com.dormevo.timeemployee.bean;

public class GooglePurchase {

    private long accountId;
    /**
     * companyId is public while every other field is private, so it can also be set without
     * setCompanyId.
     */
    public long companyId;
    private long id;
    private String orderId;
    private String packageName;
    private String productId;
    /**
     * Both timestamps are plain longs; nothing here fixes their unit or checks that expiry comes
     * after purchase.
     */
    private long purchaseTimestamp;
    private long expireTimestamp;
    private boolean autoRenewing;
    /**
     * status is free text and purchaseState an int; the two are stored independently and nothing
     * here keeps them consistent.
     */
    private String status;
    private String purchaseToken;
    private int purchaseState;

    public long getAccountId() {
        return accountId;
    }

    public long getCompanyId() {
        return companyId;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public long getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTimestamp() {
        return purchaseTimestamp;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getStatus() {
        return status;
    }

    /**
     * The boolean getter uses the is prefix rather than get, the usual bean form for a boolean
     * field.
     */
    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setExpireTimestamp(long expireTimestamp) {
        this.expireTimestamp = expireTimestamp;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTimestamp(long purchaseTimestamp) {
        this.purchaseTimestamp = purchaseTimestamp;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("GooglePurchase{");
        sb.append("id=").append( id);
        sb.append(", accountId=").append( accountId);
        sb.append(", companyId=").append( companyId);
        sb.append(", orderId='")
                .append( orderId).append('\'');
        sb.append(", packageName='")
                .append( packageName).append('\'');
        sb.append(", productId='")
                .append( productId).append('\'');
        sb.append(", purchaseTimestamp=").append( purchaseTimestamp);
        sb.append(", expireTimestamp=").append( expireTimestamp);
        sb.append(", autoRenewing=").append( autoRenewing);
        // status is printed without quotes although it is a String, unlike orderId, packageName,
        // productId and purchaseToken.
        sb.append(", status=").append( status);
        sb.append(", purchaseToken='")
                .append( purchaseToken).append('\'');
        sb.append(", purchaseState=").append( purchaseState);
        sb.append('}');
        return sb.toString();
    }
}
