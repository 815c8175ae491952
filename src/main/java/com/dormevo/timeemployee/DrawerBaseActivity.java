/*
 * Base for screens with a navigation drawer. initDrawer takes the place of super.onCreate: it
 * inflates the layout, wires the toolbar toggle, sets the license from the working employees,
 * fills the drawer header and registers SyncReceiver for local "broadcastSync" broadcasts. Drawer
 * taps start the target activity and finish this one, while paid items send unlicensed users to
 * purchase. Sign-out and manual sync show a loading dialog and request a sync. SyncReceiver then
 * either clears the account and opens login, or refreshes the sync time and icons.
 * FinanceApp.navItemId carries the current page id from one activity to the next.
 */
package com.dormevo.timeemployee;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.settings.AppHelper;
import app.sync.store.EmployeeRepository;
import app.sync.store.SyncStore;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogShowListener;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.MessageDialog;
import app.ui2.AppIntents;

import app.common.CommonUtils;
import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.bean.Employee;
import com.google.android.material.navigation.NavigationView;

import java.util.List;

public class DrawerBaseActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    public Toolbar toolbar;
    public SyncReceiver syncReceiver;

    public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    public EmployeeRepository employeeRepository;
    public List<Employee> employees;
    /**
     * Set in initDrawer from the count of working employees. It gates the paid drawer items and
     * whether the cloud sync row responds to taps.
     */
    public boolean hasLicense;
    public AppIntents rateHelper;
    public LinearLayout todayLayout;
    public LinearLayout signInLayout;
    public TextView syncDateText;
    public SyncStore localDataManager;
    public LinearLayout cloudSyncLayout;
    /**
     * Created when a sign-out is confirmed or a sync is tapped. SyncReceiver dismisses it when a
     * result broadcast arrives.
     */
    public LoadingDialog progressDialog;
    public ImageView syncWaitIcon;
    public ImageView syncIcon;

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = null;
        int id = item.getItemId();
        // The page shown before the tap is kept so it can be restored if this screen stays.
        int shownId = FinanceApp.navItemId;
        // Stored before starting the next activity, so that activity's initDrawer checks the
        // tapped item.
        FinanceApp.navItemId = id;
        if (id == R.id.navTodayReport) {
            // Today report, timesheet, schedule, employee and location all need a license. Without
            // one the purchase screen opens and this activity is not finished.
            if (hasLicense) {
                intent = new Intent(this, TodayReportActivity.class);
                startActivity(intent);
                finish();
            } else {
                AppIntents.openPurchase(this);
            }
        } else if (id == R.id.navTimesheet) {
            if (hasLicense) {
                intent = new Intent(this, TimesheetActivity.class);
                startActivity(intent);
                finish();
            } else {
                AppIntents.openPurchase(this);
            }
        } else if (id == R.id.navSchedule) {
            if (hasLicense) {
                intent = new Intent(this, ScheduleActivity.class);
                startActivity(intent);
                finish();
            } else {
                AppIntents.openPurchase(this);
            }
        } else if (id == R.id.navEmployee) {
            if (hasLicense) {
                intent = new Intent(this, EmployeeActivity.class);
                startActivity(intent);
                finish();
            } else {
                AppIntents.openPurchase(this);
            }
        } else if (id == R.id.navLocation) {
            if (hasLicense) {
                intent = new Intent(this, LocationActivity.class);
                startActivity(intent);
                finish();
            } else {
                AppIntents.openPurchase(this);
            }
        } else if (id == R.id.navSetting) {
            intent = new Intent(this, SettingActivity.class);
            startActivity(intent);
            finish();

        } else if (id == R.id.navPurchase) {
            intent = new Intent(this, PurchaseActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.navRate) {
            // Rating does not finish the activity, so the restore below keeps the current page id.
            rateHelper.rateApp();
        } else if (id == R.id.navSupport) {
            intent = new Intent(this, HelpActivity.class);
            startActivity(intent);
            finish();
        }


        drawerLayout.closeDrawer(GravityCompat.START);
        // A tap that keeps this screen (rate, or a paid item without a license) keeps its page id
        // and checked item.
        if (!isFinishing()) {
            FinanceApp.navItemId = shownId;
        }
        // True only when a target activity was started and this one is finishing. NavigationView
        // uses the result to decide whether to show the item as selected.
        return isFinishing();
    }

    /**
     * Subclasses call this instead of super.onCreate. It runs BaseActivity.onCreate first, so
     * settings, dateFormat and timeFormat are ready for the header below.
     */
    public void initDrawer(Bundle savedInstanceState, int res) {
        super.onCreate(savedInstanceState);
        setContentView(res);

        // init the toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        rateHelper = new AppIntents(this);
        localDataManager = new SyncStore(this);
        employeeRepository = new EmployeeRepository(this);
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        employees = employeeRepository.getWorkingEmployees();
        // FinanceApp.isLicensed decides the license from the number of working employees.
        hasLicense = FinanceApp.isLicensed(employees.size());
        // set user info in drawer header
        View drawerHeader = navigationView.getHeaderView(0);

        TextView tvDate = drawerHeader.findViewById(R.id.tvDate);
        String dateStr = AppUtils.formatDateWithPattern(AppUtils.getCurrentDate(), dateFormat);
        // The date in the user's pattern is followed by a space and the short day name from
        // pattern "E".
        dateStr = dateStr + " " + AppUtils.formatDateWithPattern(AppUtils.getCurrentDate(), "E");
        tvDate.setText(dateStr);

        // set today layout
        todayLayout = drawerHeader.findViewById(R.id.llToday);
        todayLayout.setOnClickListener(this);

        // setting sign in layout
        signInLayout = drawerHeader.findViewById(R.id.llSignIn);
        signInLayout.setOnClickListener(this);
        syncDateText = drawerHeader.findViewById(R.id.tvSyncDate);
        syncIcon = drawerHeader.findViewById(R.id.ivSync);
        syncWaitIcon = drawerHeader.findViewById(R.id.ivSyncWait);
        String name = settings.getLoginName();
        // With no login name, the name and email views keep whatever the header layout gives them.
        if (!TextUtils.isEmpty(name)) {
            TextView tvSign = drawerHeader.findViewById(R.id.tvSign);
            tvSign.setText(name);
            TextView tvEmail = drawerHeader.findViewById(R.id.tvEmail);
            tvEmail.setText(settings.getLoginEmail());
        }

        // setting cloud sync date
        cloudSyncLayout = drawerHeader.findViewById(R.id.llCloudSync);
        // Unlicensed users get no click listener here, so a tap on the cloud sync row does
        // nothing.
        if (hasLicense) {
            cloudSyncLayout.setOnClickListener(this);
        }
        // The last-sync pattern is dateFormat, a space, then timeFormat. SyncReceiver builds the
        // same pattern after a manual sync.
        dateStr = dateFormat + " " + timeFormat;
        syncDateText.setText(AppUtils.formatEpochMillis(settings.getSyncTime(), dateStr));
        navigationView.setCheckedItem(FinanceApp.navItemId);
        IntentFilter syncFilter = new IntentFilter("broadcastSync");
        syncReceiver = new SyncReceiver();
        // Receives only local broadcasts within the app. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(syncReceiver, syncFilter);

    }


    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            //if not today report page, open today report, if already in today report page, return back
            int id = FinanceApp.navItemId;
            if (id != R.id.navTodayReport) {
                // This goes through the drawer handler. With a license it starts
                // TodayReportActivity and finishes; without one it opens purchase and this screen
                // stays.
                onNavigationItemSelected(navigationView.getMenu().findItem(R.id.navTodayReport));
            } else {
                finish();
            }
        }
    }

    public void onClick(View view) {
        // Sign-out needs a network. After the user confirms, sync type 2 is requested for the
        // login email, and SyncReceiver acts on the result.
        if (view == this.signInLayout) {
            boolean hasNetwork = AppHelper.isNetworkAvailable(this);
            if (hasNetwork) {
                MessageDialog dialog = new MessageDialog(this, R.string.logout_warning, true);
                dialog.callback = new BaseDialog.ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        progressDialog = LoadingDialog.show(DrawerBaseActivity.this, null, true, null);
                        AppUtils.requestSyncWithType(DrawerBaseActivity.this, 2, settings.getLoginEmail());
                    }
                };
                dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
                dialog.dialog.show();
            } else {
                Toast.makeText(this, R.string.networkMsgChecking, Toast.LENGTH_LONG).show();
            }

        } else if (view == cloudSyncLayout) {
            // Type 3 is the manual sync. No network check is made here; any failure comes back as
            // a toast from SyncReceiver.
            progressDialog = LoadingDialog.show(this, null, true, null);
            AppUtils.requestSyncWithType(this, 3, settings.getLoginEmail());
        }
    }

    @Override
    public void onDestroy() {
        // Pending changes start an account sync before the activity is torn down.
        if (this.settings.isSyncNeeded()) {
            AppUtils.requestAccountSync(this, settings.getLoginEmail());
        }
        // Unregister since the activity is about to be closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.syncReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The wait icon shows while a sync is needed, otherwise the normal sync icon. SyncReceiver
        // repeats this choice after a manual sync.
        if (this.settings.isSyncNeeded()) {
            this.syncWaitIcon.setVisibility(View.VISIBLE);
            this.syncIcon.setVisibility(View.GONE);

        } else {
            this.syncWaitIcon.setVisibility(View.GONE);
            this.syncIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing the drawer when the screen stops means it is shut when the user comes back.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Sync receiver.
     */
    public class SyncReceiver extends BroadcastReceiver {
        public SyncReceiver() {
        }

        /*
         * @see android.content.BroadcastReceiver#onReceive(android.content.Context,
         * android.content.Intent)
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            Bundle bundle = intent.getExtras();
            // Missing extras leave type 0 and an empty message, which leads to the general failure
            // toast.
            int syncType = 0;
            String message = "";
            if (bundle != null) {
                syncType = bundle.getInt("syncType");
                message = bundle.getString("syncServerStatus");
            }
            // Only status "1" acts on the sync type. "10" and any other status just show a toast,
            // after the dialog was already dismissed above.
            if ("1".equals(message)) {
                if (syncType == 2) {
                    AppUtils.disableAccountSync(DrawerBaseActivity.this, settings.getLoginEmail());
                    AppIntents.unsubscribeTopics(DrawerBaseActivity.this);

                    // The account is reset in this order: login email emptied, sync and elapsed
                    // times set to zero, preferences cleared, and every local table cleared. Then
                    // the logout event is logged and the login screen opens.
                    CommonUtils.putString(settings.prefs, "prefLoginEmail", "");
                    settings.setSyncTime(0L);
                    settings.setElapsedTime(0L);
                    settings.clearPrefs();

                    localDataManager.clearAllTables();

                    // log out
                    AppUtils.logSelectContentEvent(analytics, "nav_drawer_content", "logout", "lognout");
                    AppIntents.openLogin(DrawerBaseActivity.this);
                    finish();

                } else if (syncType == 3) {
                    // Refreshes the header with the new sync time, using the same pattern as
                    // initDrawer.
                    String dateStr = dateFormat + " " + timeFormat;
                    syncDateText.setText(AppUtils.formatEpochMillis(settings.getSyncTime(), dateStr));
                    Toast.makeText(DrawerBaseActivity.this, R.string.mgs_sync_complete, Toast.LENGTH_SHORT).show();

                    if (settings.isSyncNeeded()) {
                        syncWaitIcon.setVisibility(View.VISIBLE);
                        syncIcon.setVisibility(View.GONE);

                    } else {
                        syncWaitIcon.setVisibility(View.GONE);
                        syncIcon.setVisibility(View.VISIBLE);
                    }
                }

            } else if ("10".equals(message)) {
                Toast.makeText(DrawerBaseActivity.this, R.string.msgSyncFailRestartApp, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(DrawerBaseActivity.this, R.string.mgs_sync_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
