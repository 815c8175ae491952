package com.dormevo.timeemployee;

import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

/**
 * Base for the employee's drawer screens: clock in/out, own time sheet, settings, help and rate,
 * with clock in/out as the home screen.
 */
public class DrawerEmployeeBaseActivity extends DrawerBaseActivity {

    /**
     * navItemId is updated first and restored when no screen starts (rate or an unknown id).
     * Returning false keeps the item from showing as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        int shownId = FinanceApp.navItemId;
        FinanceApp.navItemId = id;
        Class<?> screen = null;
        if (id == R.id.navClockInOut) {
            screen = ClockInOutActivity.class;
        } else if (id == R.id.navTimesheet) {
            screen = TimesheetEmployeeActivity.class;
        } else if (id == R.id.navSchedule) {
            screen = ScheduleEmployeeActivity.class;
        } else if (id == R.id.navSetting) {
            screen = SettingEmployeeActivity.class;
        } else if (id == R.id.navSupport) {
            screen = HelpEmployeeActivity.class;
        } else if (id == R.id.navRate) {
            rateHelper.rateApp();
        }
        if (screen != null) {
            startActivity(new Intent(this, screen));
            // The current screen closes, so drawer screens never stack; back works through
            // onBackPressed instead.
            finish();
        } else {
            FinanceApp.navItemId = shownId;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return screen != null;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer, then goes to clock in/out, and only exits from there.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (FinanceApp.navItemId != R.id.navClockInOut) {
            // Goes through the selection handler so navItemId, the new screen and finish stay in
            // step.
            onNavigationItemSelected(navigationView.getMenu().findItem(R.id.navClockInOut));
        } else {
            finish();
        }
    }
}
