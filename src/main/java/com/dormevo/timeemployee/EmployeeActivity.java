package com.dormevo.timeemployee;

import android.os.Bundle;

import app.timesheet.EmployeeListFragment;

/**
 * Hosts the employee list; the list adds its own menu.
 */
public class EmployeeActivity extends DrawerBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDrawer(savedInstanceState, R.layout.activity_drawer);
        setTitle(R.string.titleEmployee);
        // replace, not add, so a recreated activity keeps one list instead of stacking a second.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new EmployeeListFragment()).commit();
    }
}
