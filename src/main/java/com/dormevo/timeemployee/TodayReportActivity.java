/*
 * Opens the today-report screen: it marks the drawer item, records app and database version
 * preferences when the about-dialog builder reports a changed version, shows that dialog, then
 * places a TimesheetFragment carrying the intent extras into the container.
 */
package com.dormevo.timeemployee;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dormevo.timeemployee.bean.CompanyPreference;

import app.settings.AboutDialogBuilder;
import app.sync.store.CompanyPreferenceRepository;
import app.sync.store.CompanyPreferenceSaveTask;
import app.timesheet.TimesheetFragment;

public class TodayReportActivity extends DrawerBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FinanceApp.navItemId = R.id.navTodayReport;
        initDrawer(savedInstanceState, R.layout.activity_drawer);
        setTitle(R.string.menuTodayReport);
        AboutDialogBuilder aboutDialogBuilder = new AboutDialogBuilder(this);

        // after a version change, store the app and database version as company preferences
        if (!"".equals(aboutDialogBuilder.currentVersion) && !aboutDialogBuilder
                .currentVersion.equals(aboutDialogBuilder.previousVersion)) {
            // Skipped when currentVersion is empty or equal to previousVersion. Each key joins the
            // account id, the device id and a suffix, so every account and device pair gets its
            // own two preference rows.
            CompanyPreferenceRepository preferenceRepository = new CompanyPreferenceRepository(this);
            CompanyPreference versionPreference = new CompanyPreference("String",
                    "" + settings.getAccountId() + settings.getDeviceId() + "com.dormevo.timeemployee", "1.9.0");
            // Each preference is saved in its own transaction through the repository's daoManager,
            // so the two writes are separate.
            preferenceRepository.daoManager.runInTransaction(new CompanyPreferenceSaveTask(preferenceRepository, versionPreference));
            CompanyPreference preference = new CompanyPreference("Integer",
                    "" + settings.getAccountId() + settings.getDeviceId() + "databaseVersion", "1");
            preferenceRepository.daoManager.runInTransaction(new CompanyPreferenceSaveTask(preferenceRepository, preference));
        }

        aboutDialogBuilder.show();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        Fragment fragment = new TimesheetFragment();
        // The fragment receives the intent extras unchanged, which are null when the intent
        // carried none.
        fragment.setArguments(getIntent().getExtras());

        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }
}
