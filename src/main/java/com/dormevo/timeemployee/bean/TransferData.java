/*
 * Carries one table's sync exchange between client and server, typed by the row class T. Added and
 * updated rows travel as whole T objects, while deletions travel as String identifiers only. The
 * lists are split into a server-side group and a client-side group, plus plain string lists for
 * adds and updates. The class is a passive holder: it creates no collections itself, so each one
 * is null until a setter supplies it, and each getter returns the stored instance directly.
 */
package com.dormevo.timeemployee.bean;

import java.util.List;
import java.util.Map;

/**
 * T is unbounded and the class never reads any of its fields, so any row type can be carried.
 */
public class TransferData<T> {

    private String accountEmail;
    private String tableName;
    /**
     * Boxed Long, so an unset sync time or table version stays null rather than 0; unboxing either
     * one without a null check throws NullPointerException.
     */
    private Long lastSyncTime;
    private Long tableVersion;

    // server side list data
    private List<T> addServerList;
    private List<T> updateServerList;
    private List<String> deleteServerList;
    /**
     * Pairs String keys with Long values alongside deleteServerList; nothing in this class keeps
     * the two consistent with each other.
     */
    private Map<String, Long> deleteServerMap;
    /**
     * Like the other delete groups, this holds strings only, not T rows.
     */
    private List<String> recoverDeleteServerList;

    // client side list data
    private List<T> addClientList;
    private List<T> updateClientList;
    private List<String> deleteClientList;

    /**
     * addUidList and updateUidList hold only strings. Whether they match the rows in the add and
     * update lists is up to the code that fills them.
     */
    private List<String> addUidList;
    private List<String> updateUidList;

    public String getAccountEmail() {
        return accountEmail;
    }

    public List<T> getAddClientList() {
        return addClientList;
    }

    public List<T> getAddServerList() {
        return addServerList;
    }

    public List<String> getAddUidList() {
        return addUidList;
    }

    public List<String> getDeleteClientList() {
        return deleteClientList;
    }

    public List<String> getDeleteServerList() {
        return deleteServerList;
    }

    public Map<String, Long> getDeleteServerMap() {
        return deleteServerMap;
    }

    public Long getLastSyncTime() {
        return lastSyncTime;
    }

    public List<String> getRecoverDeleteServerList() {
        return recoverDeleteServerList;
    }

    public String getTableName() {
        return tableName;
    }

    public Long getTableVersion() {
        return tableVersion;
    }

    public List<T> getUpdateClientList() {
        return updateClientList;
    }

    public List<T> getUpdateServerList() {
        return updateServerList;
    }

    public List<String> getUpdateUidList() {
        return updateUidList;
    }

    public void setAccountEmail(String accountEmail) {
        this.accountEmail = accountEmail;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show through
     * this object; the other collection setters do the same.
     */
    public void setAddClientList(List<T> addClientList) {
        this.addClientList = addClientList;
    }

    public void setAddServerList(List<T> addServerList) {
        this.addServerList = addServerList;
    }

    public void setAddUidList(List<String> addUidList) {
        this.addUidList = addUidList;
    }

    public void setDeleteClientList(List<String> deleteClientList) {
        this.deleteClientList = deleteClientList;
    }

    public void setDeleteServerList(List<String> deleteServerList) {
        this.deleteServerList = deleteServerList;
    }

    public void setDeleteServerMap(Map<String, Long> deleteServerMap) {
        this.deleteServerMap = deleteServerMap;
    }

    public void setLastSyncTime(Long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setRecoverDeleteServerList(List<String> recoverDeleteServerList) {
        this.recoverDeleteServerList = recoverDeleteServerList;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTableVersion(Long tableVersion) {
        this.tableVersion = tableVersion;
    }

    public void setUpdateClientList(List<T> updateClientList) {
        this.updateClientList = updateClientList;
    }

    public void setUpdateServerList(List<T> updateServerList) {
        this.updateServerList = updateServerList;
    }

    public void setUpdateUidList(List<String> updateUidList) {
        this.updateUidList = updateUidList;
    }

    @Override
    public String toString() {
        // Each collection prints through its own toString, so large lists give long output; unset
        // collections print as null.
        final StringBuilder sb = new StringBuilder("TransferData{");
        sb.append("accountEmail='").append(accountEmail).append('\'');
        sb.append(", tableName='").append(tableName).append('\'');
        sb.append(", lastSyncTime=").append(lastSyncTime);
        sb.append(", tableVersion=").append(tableVersion);
        sb.append(", addServerList=").append(addServerList);
        sb.append(", updateServerList=").append(updateServerList);
        sb.append(", deleteServerList=").append(deleteServerList);
        sb.append(", deleteServerMap=").append(deleteServerMap);
        sb.append(", recoverDeleteServerList=").append(recoverDeleteServerList);
        sb.append(", addClientList=").append(addClientList);
        sb.append(", updateClientList=").append(updateClientList);
        sb.append(", deleteClientList=").append(deleteClientList);
        sb.append(", addUidList=").append(addUidList);
        sb.append(", updateUidList=").append(updateUidList);
        sb.append('}');
        return sb.toString();
    }
}
