/*
 * Holds sync bookkeeping for one account across several tables: a last sync time, a list of
 * strings in tableList, version maps keyed by String, and a list of TransferData payloads. Like
 * TransferData, it is a passive holder whose collections stay null until set.
 */
package com.dormevo.timeemployee.bean;

import java.util.List;
import java.util.Map;

public class TransferVersion {

    private String accountEmail;
    /**
     * A primitive long, so unlike the boxed Long in TransferData it reads 0 when never set and can
     * never be null.
     */
    private long lastSyncTime;
    private List<String> tableList;
    private Map<String, Long> tableVersionMap;
    /**
     * Two-level maps: an outer String key leads to an inner String-to-Long map. A get on an absent
     * outer key returns null, which callers must check before reading the inner map.
     */
    private Map<String, Map<String, Long>> updateVersionMap;
    private Map<String, Map<String, Long>> deleteVersionMap;
    private Map<String, String> transferDataMap;
    /**
     * Raw TransferData loses its row type, so the lists on each element come back untyped and need
     * casts.
     */
    private List<TransferData> transferDataList;

    public String getAccountEmail() {
        return accountEmail;
    }

    public Map<String, Map<String, Long>> getDeleteVersionMap() {
        return deleteVersionMap;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public List<String> getTableList() {
        return tableList;
    }

    public Map<String, Long> getTableVersionMap() {
        return tableVersionMap;
    }

    public List<TransferData> getTransferDataList() {
        return transferDataList;
    }

    public Map<String, String> getTransferDataMap() {
        return transferDataMap;
    }

    public Map<String, Map<String, Long>> getUpdateVersionMap() {
        return updateVersionMap;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    public void setDeleteVersionMap(Map<String, Map<String, Long>> deleteVersionMap) {
        this.deleteVersionMap = deleteVersionMap;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setTableList(List<String> tableList) {
        this.tableList = tableList;
    }

    public void setTableVersionMap(Map<String, Long> tableVersionMap) {
        this.tableVersionMap = tableVersionMap;
    }

    public void setTransferDataList(List<TransferData> transferDataList) {
        this.transferDataList = transferDataList;
    }

    public void setTransferDataMap(Map<String, String> transferDataMap) {
        this.transferDataMap = transferDataMap;
    }

    public void setUpdateVersionMap(Map<String, Map<String, Long>> updateVersionMap) {
        this.updateVersionMap = updateVersionMap;
    }

    @Override
    public String toString() {
        // Prints only the first six fields; transferDataMap and transferDataList are left out of
        // the output.
        final StringBuilder sb = new StringBuilder("TransferVersion{");
        sb.append(", accountEmail=").append(accountEmail);
        sb.append(", lastSyncTime=").append(lastSyncTime);
        sb.append(", tableList=").append(tableList);
        sb.append(", tableVersionMap=").append(tableVersionMap);
        sb.append(", updateVersionMap=").append(updateVersionMap);
        sb.append(", deleteVersionMap=").append(deleteVersionMap);
        sb.append('}');
        return sb.toString();
    }
}
