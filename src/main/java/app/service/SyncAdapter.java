/*
 * Runs a two-phase sync of the local SQLite tables with a remote service. syncAllTables first
 * posts the local per-table versions and the last sync time, and gets back the server's table list
 * plus per-row update and delete versions. Then, for each listed table, it gathers locally changed
 * rows and local tombstones, sorts row UIDs into lists by comparing versions, posts one
 * TransferData and applies the typed reply. The sync time, the pending-sync flag and the follow-up
 * notification calls are touched only when every table succeeds. onPerformSync drives it, retries
 * once after a relogin on status "10", and broadcasts the final status locally.
 */
package app.service;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SyncResult;
import android.database.Cursor;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormevo.timeemployee.bean.CompanyPreference;
import com.dormevo.timeemployee.bean.Photo;
import com.dormevo.timeemployee.bean.TransferData;
import com.dormevo.timeemployee.bean.TransferVersion;
import com.google.gson.Gson;

import app.db.dao.BaseDao;
import app.db.dao.CompanyPreferenceDao;
import app.db.dao.EmployeeDao;
import app.db.dao.ImageDao;
import app.db.dao.LocationDao;
import app.db.dao.ScheduleDao;
import app.db.dao.TimeDao;
import app.sync.store.SyncStore;
import app.sync.store.TransferTask;
import app.timeemployee.util.AppUtils;
import app.ui2.AccountPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SyncAdapter extends AbstractThreadedSyncAdapter {

    public final Context context;
    public final AccountPrefs settings;
    /**
     * Shared holder of the DAOs; syncAllTables also writes its versionCache with the table
     * versions read at the start of each run.
     */
    public final SyncStore store;
    /**
     * Supplies the HTTP client through its service field and the Gson target type for each table
     * name.
     */
    public final TransferTypes transferService;

    public SyncAdapter(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
        this.context = context;
        store = new SyncStore(context);
        transferService = new TransferTypes();
        settings = new AccountPrefs(context);
    }

    /**
     * Check the table update info.
     *
     * @return sync status
     */
    public final String syncAllTables() {

        //get local table version
        TransferVersion localVersion = new TransferVersion();
        localVersion.setAccountEmail(settings.getLoginEmail());
        Map<String, Long> tableVersionMap = new LinkedHashMap<>();
        // Reads every row of TABLE_VERSION ordered by tableName; the LinkedHashMap keeps that
        // order in the JSON sent to the server.
        Cursor versionCursor = store.versionDao.db.query(false, "TABLE_VERSION",
                new String[]{"tableName", "updateVersion"}, null, null, null, null, "tableName", null);
        if (versionCursor.moveToFirst()) {
            do {
                tableVersionMap.put(versionCursor.getString(0), versionCursor.getLong(1));
            } while (versionCursor.moveToNext());
        }
        versionCursor.close();
        // The same map instance is published on the shared store and sent inside localVersion.
        store.versionCache = tableVersionMap;
        localVersion.setTableVersionMap(tableVersionMap);

        // Backs the stored sync time off by one minute, so rows stamped up to a minute before the
        // previous sync are sent again; e.g. a stored 1,000,000 ms becomes 940,000, and every
        // local row query below then uses updateVersion>940000.
        long lastSyncTime = settings.getSyncTime() - 60000;
        localVersion.setLastSyncTime(lastSyncTime);

        // get server version
        HashMap<String, Object> versionResult = new HashMap<>();
        // A non-valid response string is passed back as the status, while an exception leaves
        // serviceStatus unset, so status becomes null and the whole table loop is skipped.
        try {
            Gson gson = new Gson();
            HashMap<String, Object> params = new HashMap<>();
            params.put("transferVersion", localVersion);
            String json = gson.toJson(params);
            String response = transferService.service.postJson(
                    "https://sync.example/employeetime/syncDataV2Service/fetchTableVersion.action", json);
            // Only a response that isValidResponse accepts for the tableList key is parsed into a
            // TransferVersion, and "1" marks that success.
            if (AppUtils.isValidResponse(response, "tableList")) {
                versionResult.put("serviceData", gson.fromJson(response, TransferVersion.class));
                versionResult.put("serviceStatus", "1");
            } else {
                versionResult.put("serviceStatus", response);
            }
        } catch (Exception e) {
            AppUtils.reportException(e);
        }
        String status = (String) versionResult.get("serviceStatus");

        // "1" is the only success value; any other status, including null, is returned as it is.
        if ("1".equals(status)) {
            TransferVersion serverVersion = (TransferVersion) versionResult.get("serviceData");
            List<String> tableList = serverVersion.getTableList();
            Map<String, Map<String, Long>> updateVersionMap = serverVersion.getUpdateVersionMap();
            Map<String, Map<String, Long>> deleteVersionMap = serverVersion.getDeleteVersionMap();
            // This new server sync time goes out with every table request and is saved only after
            // all tables succeed.
            long serverNewLastSyncTime = serverVersion.getLastSyncTime();

            //start sync, table by table.
            boolean allTablesSynced = true;
            // Set when any table's reply keeps the version that was sent, which later triggers the
            // sendSync call.
            boolean isSendNotification = false;
            // Tables run in the server's order; the first failing table stops the loop and leaves
            // allTablesSynced false, so tables already applied stay written but the sync time is
            // not advanced.
            for (int i = 0; i < tableList.size(); i++) {
                String tableName = tableList.get(i);

                //set table name and last sync time.
                TransferData transferData = new TransferData();
                transferData.setAccountEmail(settings.getLoginEmail());
                transferData.setTableName(tableName);
                // The local version for this table, taken from the map built above; it is compared
                // later with the version in the server's reply.
                long version = localVersion.getTableVersionMap().get(tableName);
                transferData.setTableVersion(version);
                // Each request carries the server's new sync time, not the backed-off local one.
                transferData.setLastSyncTime(serverNewLastSyncTime);

                // Per-table maps from row UID to the version the server holds, one for updated
                // rows and one for deleted rows.
                Map<String, Long> updateVersion = updateVersionMap.get(tableName);
                Map<String, Long> deleteVersion = deleteVersionMap.get(tableName);

                // recoverDeleteServerList gets server-deleted UIDs whose local row is newer,
                // deleteClientList gets server-deleted UIDs whose local row is not newer,
                // addUidList gets server-updated UIDs with no local row, and updateUidList gets
                // server-updated UIDs newer than the local row.
                ArrayList<String> recoverDeleteServerList = new ArrayList<>();
                ArrayList<String> addUidList = new ArrayList<>();
                ArrayList<String> updateUidList = new ArrayList<>();
                ArrayList<String> deleteClientList = new ArrayList<>();

                // get local deleted records of this table
                BaseDao deleteVersionDao = store.deleteVersionDao;
                // Collects this table's local tombstones, UID to deletion version; the whole map
                // is sent as deleteServerMap and is also used to avoid re-adding rows deleted
                // locally.
                LinkedHashMap<String, Long> deleteVersionMapLocal = new LinkedHashMap<>();
                Cursor deleteCursor = deleteVersionDao.db.query(false, "TABLE_DELETE_VERSION",
                        new String[]{"uid", "updateVersion"}, "tableName=?", new String[]{tableName},
                        null, null, null, null);
                if (deleteCursor.moveToFirst()) {
                    do {
                        deleteVersionMapLocal.put(deleteCursor.getString(0), deleteCursor.getLong(1));
                    } while (deleteCursor.moveToNext());
                }
                deleteCursor.close();

                // get local table update record
                ArrayList<Object> updateRecords;
                // Loads every local row of this table whose updateVersion is above the backed-off
                // sync time and turns each cursor row into its bean; every case has this same
                // shape.
                switch (tableName) {
                    case "LOCATION": {
                        LocationDao locationDao = store.locationDao;
                        updateRecords = new ArrayList<>();
                        Cursor cursor = locationDao.db.query(false, "LOCATION", LocationDao.columns,
                                "updateVersion>" + lastSyncTime, null, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            do {
                                updateRecords.add(locationDao.cursorToLocation(cursor));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        break;
                    }
                    case "TIMESHEET": {
                        TimeDao timeDao = store.timeDao;
                        updateRecords = new ArrayList<>();
                        Cursor cursor = timeDao.db.query(false, "TIMESHEET", TimeDao.columns,
                                "updateVersion>" + lastSyncTime, null, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            do {
                                updateRecords.add(timeDao.cursorToTime(cursor));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        break;
                    }
                    case "COMPANY_PREFERENCE": {
                        BaseDao companyPreferenceDao = store.companyPreferenceDao;
                        updateRecords = new ArrayList<>();
                        Cursor cursor = companyPreferenceDao.db.query(false, "COMPANY_PREFERENCE",
                                CompanyPreferenceDao.columns, "updateVersion>" + lastSyncTime,
                                null, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            do {
                                // Columns are read by position, so this order must match
                                // CompanyPreferenceDao.columns: keyName, keyValue, type,
                                // updateVersion, companyId, uid.
                                CompanyPreference preference = new CompanyPreference();
                                preference.setKeyName(cursor.getString(0));
                                preference.setKeyValue(cursor.getString(1));
                                preference.setType(cursor.getString(2));
                                preference.setUpdateVersion(cursor.getLong(3));
                                preference.setCompanyId(cursor.getInt(4));
                                preference.setUid(cursor.getString(5));
                                updateRecords.add(preference);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        break;
                    }
                    case "PHOTO": {
                        BaseDao photoDao = store.photoDao;
                        updateRecords = new ArrayList<>();
                        Cursor cursor = photoDao.db.query(false, "PHOTO", ImageDao.columns,
                                "updateVersion>" + lastSyncTime, null, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            do {
                                // Photo columns are read by position and must follow the
                                // ImageDao.columns order: type, image blob, updateVersion,
                                // companyId, uid.
                                Photo photo = new Photo();
                                photo.setType(cursor.getInt(0));
                                photo.setImage(cursor.getBlob(1));
                                photo.setUpdateVersion(cursor.getLong(2));
                                photo.setCompanyId(cursor.getInt(3));
                                photo.setUid(cursor.getString(4));
                                updateRecords.add(photo);
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        break;
                    }
                    case "SCHEDULE": {
                        ScheduleDao scheduleDao = store.scheduleDao;
                        updateRecords = new ArrayList<>();
                        Cursor cursor = scheduleDao.db.query(false, "SCHEDULE", ScheduleDao.columns,
                                "updateVersion>" + lastSyncTime, null, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            do {
                                updateRecords.add(scheduleDao.cursorToSchedule(cursor));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        break;
                    }
                    case "EMPLOYEE": {
                        EmployeeDao employeeDao = store.employeeDao;
                        updateRecords = new ArrayList<>();
                        Cursor cursor = employeeDao.db.query(false, "EMPLOYEE", EmployeeDao.columns,
                                "updateVersion>" + lastSyncTime, null, null, null, null, null);
                        if (cursor.moveToFirst()) {
                            do {
                                updateRecords.add(employeeDao.cursorToEmployee(cursor));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        break;
                    }
                    default:
                        updateRecords = null;
                        break;
                }
                // Copies the collected rows into the list sent as updateServerList.
                ArrayList<Object> updateServerList = new ArrayList<>(updateRecords);

                // Server-deleted UIDs with no local row are ignored. Otherwise a local version
                // strictly above the server's deletion version keeps the row and asks the server
                // to recover it, and anything else marks the local row for deletion; e.g. with a
                // server deletion at 500, local 600 goes to recoverDeleteServerList and local 500
                // goes to deleteClientList.
                if (!deleteVersion.isEmpty()) {
                    //compare records deleted on the server with the local versions
                    ArrayList<String> deleteVersionUuids = new ArrayList<>(deleteVersion.keySet());
                    // Looks up the current local row version for all these UIDs in one call; a UID
                    // with no local row has no entry in the returned map.
                    Map<String, Long> tableDeleteVersionMapLocal = store.getUidVersions(tableName, deleteVersionUuids);
                    for (String uid : deleteVersionUuids) {
                        Long serverRowVersion = deleteVersion.get(uid);
                        Long localRowVersion = tableDeleteVersionMapLocal.get(uid);
                        if (localRowVersion == null) {
                            continue;
                        }
                        if (localRowVersion > serverRowVersion) {
                            recoverDeleteServerList.add(uid);
                        } else {
                            deleteClientList.add(uid);
                        }
                    }
                }

                // A server-updated UID with no local row is added unless a local tombstone is at
                // least as new, and one with a local row is updated only when the server version
                // is strictly greater. Example with server version 700: a tombstone at 700 skips
                // it and one at 650 adds it; a local row at 700 is left alone and one at 650 is
                // updated.
                if (!updateVersion.isEmpty()) {
                    //local contains uuid in list or not.
                    ArrayList<String> updateVersionUuids = new ArrayList<>(updateVersion.keySet());
                    Map<String, Long> tableUpdateVersionMapLocal = store.getUidVersions(tableName, updateVersionUuids);
                    for (String uid : updateVersionUuids) {
                        Long serverRowVersion = updateVersion.get(uid);
                        Long localRowVersion = tableUpdateVersionMapLocal.get(uid);
                        if (localRowVersion == null) {
                            Long localDeleteVersion = deleteVersionMapLocal.get(uid);
                            if (localDeleteVersion != null && serverRowVersion <= localDeleteVersion) {
                                continue;
                            }
                            addUidList.add(uid);
                        } else if (serverRowVersion > localRowVersion) {
                            updateUidList.add(uid);
                        }
                    }
                }

                // Local changes, local tombstones and the four UID lists all travel together in
                // one TransferData request.
                transferData.setUpdateServerList(updateServerList);
                transferData.setDeleteServerMap(deleteVersionMapLocal);
                transferData.setRecoverDeleteServerList(recoverDeleteServerList);
                transferData.setAddUidList(addUidList);
                transferData.setUpdateUidList(updateUidList);
                transferData.setDeleteClientList(deleteClientList);

                //get server update data.
                HashMap<String, Object> syncResult = new HashMap<>();
                try {
                    Gson gson = new Gson();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("transferData", transferData);
                    String json = gson.toJson(params);
                    String response = transferService.service.postJson(
                            "https://sync.example/employeetime/syncDataV2Service/synchronise.action", json);
                    // This follows the version fetch: a response without the tableName key, or an
                    // exception, leaves the status other than "1" and ends the loop below.
                    if (!AppUtils.isValidResponse(response, "tableName")) {
                        syncResult.put("serviceStatus", response);
                    } else {
                        // The response is parsed with the generic type for this table.
                        Object data = gson.fromJson(response,
                                transferService.getTransferType(transferData.getTableName()));
                        syncResult.put("serviceData", data);
                        syncResult.put("serviceStatus", "1");
                    }
                } catch (Exception e) {
                    AppUtils.reportException(e);
                }
                status = (String) syncResult.get("serviceStatus");
                if (!"1".equals(status)) {
                    allTablesSynced = false;
                    break;
                }

                // Each table's reply is applied before the next table is requested, so a later
                // failure does not undo it here.
                TransferData resultData = (TransferData) syncResult.get("serviceData");
                store.daoManager.runInTransaction(new TransferTask(store, resultData));

                //local table version is unchanged by the server.
                if (version == resultData.getTableVersion()) {
                    // A single table whose reply version equals the version sent is enough to
                    // trigger sendSync after the loop.
                    isSendNotification = true;
                }
            }

            //sync success
            if (allTablesSynced) {
                //update current sync time to pref
                settings.setSyncTime(serverNewLastSyncTime);
                // Pairs the saved server sync time with the device's elapsed realtime since boot,
                // which keeps counting through sleep.
                settings.setElapsedTime(SystemClock.elapsedRealtime());

                // Failures of this call are only reported; they do not change the returned status.
                if (isSendNotification) {
                    HashMap<String, Object> sendResult = new HashMap<>();
                    try {
                        sendResult.put("serviceStatus", transferService.service.fetchUrl(
                                "https://sync.example/employeetime/syncDataV2Service/sendSync.action"));
                    } catch (Exception e) {
                        AppUtils.reportException(e);
                    }
                }

                // When employer notification is on, a pending clock time stored under
                // prefSyncClockTime is posted as the raw request body and then removed, even if
                // the post threw.
                if (settings.isEmployerNotify()) {
                    String clockTime = settings.prefs.getString("prefSyncClockTime", null);
                    if (!TextUtils.isEmpty(clockTime)) {
                        HashMap<String, Object> sendResult = new HashMap<>();
                        try {
                            sendResult.put("serviceStatus", transferService.service.postJson(
                                    "https://sync.example/employeetime/syncDataV2Service/sendNotification.action",
                                    clockTime));
                        } catch (Exception e) {
                            AppUtils.reportException(e);
                        }
                        SharedPreferences.Editor prefEditor = settings.prefs.edit();
                        prefEditor.remove("prefSyncClockTime");
                        prefEditor.commit();
                    }
                }

                // Clears prefSyncNeed only after a fully successful run; commit writes it
                // synchronously.
                SharedPreferences.Editor prefEditor = settings.prefs.edit();
                prefEditor.putBoolean("prefSyncNeed", false);
                prefEditor.commit();
            }
        }
        // Returns "1" on success, the server's response text for a rejected response, or null when
        // a request threw.
        return status;
    }

    /**
     * Runs on the sync adapter's worker thread, so the blocking network calls in syncAllTables
     * stay off the main thread.
     */
    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        Intent intent;

        // getInt returns 0 when syncType is absent, and such syncs are not broadcast.
        int syncType = extras.getInt("syncType");

        //start sync all table
        String status = syncAllTables();
        // Retries only when reloginAccount succeeds, and only once; a second "10" is returned as
        // it is.
        if ("10".equals(status) && AppUtils.reloginAccount(settings.getAccount())) {
            status = syncAllTables();
        }

        //broadcast sync result
        if (syncType != 0) {
            intent = new Intent("broadcastSync");
            // The caller's extras, plus the final status under syncServerStatus, go out on the
            // broadcastSync action through LocalBroadcastManager, so only receivers in this app
            // get it.
            extras.putString("syncServerStatus", status);
            intent.putExtras(extras);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
