package com.dormevo.timeemployee;

import android.os.Bundle;

import app.timesheet.SettingEmployeeFragment;

/**
 * Hosts the employee's settings in the employee drawer.
 */
public class SettingEmployeeActivity extends DrawerEmployeeBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FinanceApp.navItemId = R.id.navSetting;
        initDrawer(savedInstanceState, R.layout.activity_drawer_employee);
        setTitle(R.string.menuSetting);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SettingEmployeeFragment())
                .commit();
    }
}
