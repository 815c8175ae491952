/*
 * Applies one server batch for a single table in one transaction step. First it clears that
 * table's pending delete records. Then it inserts the added rows and updates the changed ones with
 * the DAO that matches the table name, and deletes the listed uids. It finishes by storing the
 * table version the batch carries. Company preferences are also pushed into the local settings
 * store after they are written.
 */
package app.sync.store;

import android.content.ContentValues;
import android.text.TextUtils;

import com.dormevo.timeemployee.bean.CompanyPreference;
import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Photo;
import com.dormevo.timeemployee.bean.Schedule;
import com.dormevo.timeemployee.bean.Time;
import com.dormevo.timeemployee.bean.TransferData;

import app.db.dao.DaoManager;

import java.util.List;

public class TransferTask implements DaoManager.TransactionWork {

    public final SyncStore store;
    public final TransferData data;

    public TransferTask(SyncStore store, TransferData data) {
        this.store = store;
        this.data = data;
    }

    @Override
    public void execute() {
        String tableName = data.getTableName();
        // The lists are raw, and their elements are cast by table name, so each list must hold the
        // bean type matching tableName or the loop throws ClassCastException.
        List addClientList = data.getAddClientList();
        List updateClientList = data.getUpdateClientList();
        List deleteClientList = data.getDeleteClientList();

        // drop the pending delete records of this table
        store.deleteVersionDao.db.delete("TABLE_DELETE_VERSION", "tableName=?", new String[]{tableName});

        // A table name not listed here skips the adds and updates. Its deletes and its table
        // version are still applied below.
        switch (tableName) {
            case "TIMESHEET":
                // A null or empty list is skipped. The same check guards every add and update
                // block in this switch.
                if (addClientList != null && !addClientList.isEmpty()) {
                    for (Time time : (List<Time>) addClientList) {
                        store.timeDao.insert(time);
                    }
                }
                if (updateClientList != null && !updateClientList.isEmpty()) {
                    for (Time time : (List<Time>) updateClientList) {
                        store.timeDao.update(time);
                    }
                }
                break;
            case "SCHEDULE":
                if (addClientList != null && !addClientList.isEmpty()) {
                    for (Schedule schedule : (List<Schedule>) addClientList) {
                        store.scheduleDao.insert(schedule);
                    }
                }
                if (updateClientList != null && !updateClientList.isEmpty()) {
                    for (Schedule schedule : (List<Schedule>) updateClientList) {
                        store.scheduleDao.update(schedule);
                    }
                }
                break;
            case "EMPLOYEE":
                if (addClientList != null && !addClientList.isEmpty()) {
                    for (Employee employee : (List<Employee>) addClientList) {
                        // Employee rows are built column by column, so only these seven columns
                        // are written on insert.
                        ContentValues values = new ContentValues();
                        values.put("name", employee.getName());
                        values.put("email", employee.getEmail());
                        values.put("status", employee.getStatus());
                        values.put("updateVersion", employee.getUpdateVersion());
                        values.put("companyId", employee.getCompanyId());
                        values.put("accountId", employee.getAccountId());
                        values.put("uid", employee.getUid());
                        // When the uid is missing, a generated uid is written back into the
                        // Employee object. It replaces the uid value put just above under the same
                        // key.
                        if (TextUtils.isEmpty(employee.getUid())) {
                            employee.setUid(store.employeeDao.generateUid());
                            values.put("uid", employee.getUid());
                        }
                        store.employeeDao.db.insert("EMPLOYEE", null, values);
                    }
                }
                if (updateClientList != null && !updateClientList.isEmpty()) {
                    for (Employee employee : (List<Employee>) updateClientList) {
                        // An update changes only name, email, status and updateVersion. companyId
                        // and accountId keep their stored values.
                        ContentValues values = new ContentValues();
                        values.put("name", employee.getName());
                        values.put("email", employee.getEmail());
                        values.put("status", employee.getStatus());
                        values.put("updateVersion", employee.getUpdateVersion());
                        // Rows are matched by uid. A null uid becomes the text null through
                        // String.valueOf and matches only a row whose uid is that text.
                        store.employeeDao.db.update("EMPLOYEE", values, "uid=?",
                                new String[]{String.valueOf(employee.getUid())});
                    }
                }
                break;
            case "LOCATION":
                if (addClientList != null && !addClientList.isEmpty()) {
                    for (Location location : (List<Location>) addClientList) {
                        store.locationDao.insert(location);
                    }
                }
                if (updateClientList != null && !updateClientList.isEmpty()) {
                    for (Location location : (List<Location>) updateClientList) {
                        store.locationDao.update(location);
                    }
                }
                break;
            case "PHOTO":
                if (addClientList != null && !addClientList.isEmpty()) {
                    for (Photo photo : (List<Photo>) addClientList) {
                        // Photo rows follow the same pattern as employees: five columns on insert,
                        // with a uid generated when it is empty.
                        ContentValues values = new ContentValues();
                        values.put("type", photo.getType());
                        values.put("image", photo.getImage());
                        values.put("updateVersion", photo.getUpdateVersion());
                        values.put("companyId", photo.getCompanyId());
                        values.put("uid", photo.getUid());
                        if (TextUtils.isEmpty(photo.getUid())) {
                            photo.setUid(store.photoDao.generateUid());
                            values.put("uid", photo.getUid());
                        }
                        store.photoDao.db.insert("PHOTO", null, values);
                    }
                }
                if (updateClientList != null && !updateClientList.isEmpty()) {
                    for (Photo photo : (List<Photo>) updateClientList) {
                        // A photo update rewrites type, image and updateVersion. companyId is left
                        // unchanged.
                        ContentValues values = new ContentValues();
                        values.put("type", photo.getType());
                        values.put("image", photo.getImage());
                        values.put("updateVersion", photo.getUpdateVersion());
                        store.photoDao.db.update("PHOTO", values, "uid=?",
                                new String[]{String.valueOf(photo.getUid())});
                    }
                }
                break;
            case "COMPANY_PREFERENCE":
                if (addClientList != null && !addClientList.isEmpty()) {
                    for (CompanyPreference preference : (List<CompanyPreference>) addClientList) {
                        store.companyPreferenceDao.insert(preference);
                    }
                    // apply the synced preferences locally
                    store.settings.restorePreferences(addClientList);
                }
                if (updateClientList != null && !updateClientList.isEmpty()) {
                    for (CompanyPreference preference : (List<CompanyPreference>) updateClientList) {
                        // A preference update rewrites keyName, keyValue, type and updateVersion
                        // on the row with the same uid.
                        ContentValues values = new ContentValues();
                        values.put("keyName", preference.getKeyName());
                        values.put("keyValue", preference.getKeyValue());
                        values.put("type", preference.getType());
                        values.put("updateVersion", preference.getUpdateVersion());
                        store.companyPreferenceDao.db.update("COMPANY_PREFERENCE", values, "uid=?",
                                new String[]{String.valueOf(preference.getUid())});
                    }
                    store.settings.restorePreferences(updateClientList);
                }
                break;
            default:
                break;
        }

        // Deletes run after the adds and updates, so a uid that appears in both an update and the
        // delete list ends up removed. Unlike the other lists, an empty list here is not skipped
        // but simply does nothing.
        if (deleteClientList != null) {
            for (String uid : (List<String>) deleteClientList) {
                // flag the row before deleting it
                ContentValues values = new ContentValues();
                values.put("triggerAction", 1);
                // Each uid gets its own flag-then-delete pair, matching what clearAllTables does
                // for whole tables.
                store.versionDao.db.update(tableName, values, "uid=?", new String[]{String.valueOf(uid)});
                store.versionDao.db.delete(tableName, "uid=?", new String[]{String.valueOf(uid)});
            }
        }
        // The table version is stored last. If any earlier statement throws, this line is not
        // reached.
        store.versionDao.setVersion(data.getTableName(), data.getTableVersion());
    }
}
