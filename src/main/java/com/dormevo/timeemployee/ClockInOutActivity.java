/*
 * Shows the employee clock-in/out screen and asks for location permission first when the GPS
 * location preference is on. onCreate builds the drawer and collects the fine and coarse location
 * permissions not yet granted. It then either requests them with code 101 or loads the fragment at
 * once. onRequestPermissionsResult checks the same list again and either loads the fragment or
 * shows a notice whose OK button closes the screen. loadFragment records the app version, saves
 * two company preferences when the stored previous version differs from the current one, and then
 * puts ClockInOutFragment in the container.
 */
package com.dormevo.timeemployee;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.settings.AboutDialogBuilder;
import app.sync.store.CompanyPreferenceRepository;
import app.sync.store.CompanyPreferenceSaveTask;
import app.timesheet.ClockInOutFragment;

import com.dormevo.timeemployee.bean.CompanyPreference;

import java.util.ArrayList;

/**
 * This activity display clock in and clock out for employee.
 */
public class ClockInOutActivity extends DrawerEmployeeBaseActivity {

    public ArrayList<String> deniedPermissions;
    public ArrayList<String> requiredPermissions = new ArrayList<>();


    public void onCreate(Bundle savedInstanceState) {
        // Set before initDrawer, which checks the drawer item whose id is in FinanceApp.navItemId.
        FinanceApp.navItemId = R.id.navClockInOut;
        // initDrawer calls super.onCreate, so settings can be used only after this line.
        initDrawer(savedInstanceState, R.layout.activity_drawer_employee);
        setTitle(R.string.menuClockInOut);

        // The preference defaults to true, so location permissions are asked for unless the user
        // turned it off.
        boolean enableLocation = settings.prefs.getBoolean("prefEmployeeGPSLocation", true);
        if (!enableLocation) {
            loadFragment();
            return;
        }
        requiredPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        requiredPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // Get permissions
        ArrayList<String> denied = new ArrayList<>();
        for (String perm : requiredPermissions) {
            if (!hasPermission(perm)) {
                denied.add(perm);
            }
        }

        // Kept in a field so the permission callback checks exactly the permissions requested
        // here.
        deniedPermissions = denied;
        if (deniedPermissions.size() > 0) {
            // In this branch the fragment loads only from onRequestPermissionsResult, where
            // request code 101 is matched.
            ActivityCompat.requestPermissions(this, deniedPermissions.toArray(
                    new String[deniedPermissions.size()]), 101);
        } else {
            loadFragment();
        }
    }


    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(final int requestCode, final String permissions[],
                                           final int[] grantResults) {
        switch (requestCode) {
            case 101: {

                ArrayList<String> denied = new ArrayList<>();
                // Grant state is read again through hasPermission, not from grantResults. If
                // either permission is still missing, the notice appears and OK finishes the
                // activity.
                for (String perm : deniedPermissions) {
                    if (!hasPermission(perm)) {
                        denied.add(perm);
                    }
                }

                if (denied.size() > 0) {
                    String msg = getString(R.string.msgPermission);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(msg);
                    builder.setPositiveButton(R.string.btnOk, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                    builder.create().show();
                } else {
                    loadFragment();
                }
                break;
            }
        }
    }

    /**
     * Checks whether the given permission is granted; always true below API 23.
     */
    public final boolean hasPermission(String permission) {
        if (hasRuntimePermissions()) {
            return (ContextCompat.checkSelfPermission(this, permission)
                    == PackageManager.PERMISSION_GRANTED);
        }
        return true;
    }

    private boolean hasRuntimePermissions() {
        // SDK levels above LOLLIPOP_MR1 (API 22) are API 23 and later, where permissions are
        // granted at run time.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    public final void loadFragment() {
        AboutDialogBuilder aboutDialogBuilder = new AboutDialogBuilder(this);
        // Runs only when previousVersion is non-empty and not equal to currentVersion.
        if (!"".equals(aboutDialogBuilder.previousVersion) && !aboutDialogBuilder.previousVersion.equals(aboutDialogBuilder.currentVersion)) {
            CompanyPreferenceRepository preferenceRepository = new CompanyPreferenceRepository(this);
            // The key joins the account id, the device id and a fixed suffix. Each of the two
            // saves runs in its own transaction through daoManager.
            CompanyPreference pref = new CompanyPreference("String",  ("" + this.settings.getAccountId() + this.settings.getDeviceId() + "com.dormevo.timeemployee"), "1.9.0");
            preferenceRepository.daoManager.runInTransaction(new CompanyPreferenceSaveTask(preferenceRepository, pref));
            pref = new CompanyPreference("Integer",  ("" + this.settings.getAccountId() + this.settings.getDeviceId() + "databaseVersion"), "1");
            preferenceRepository.daoManager.runInTransaction(new CompanyPreferenceSaveTask(preferenceRepository, pref));
        }
        // Saved after the check, so the next call sees the current version as the previous one and
        // skips the block.
        aboutDialogBuilder.saveVersion();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fr = fragmentManager.beginTransaction();
        ClockInOutFragment fragment = new ClockInOutFragment();
        Bundle bundle = getIntent().getExtras();
        // The launching intent's extras become the fragment arguments unchanged.
        fragment.setArguments(bundle);
        fr.replace(R.id.container, fragment);
        fr.commit();
    }
}
