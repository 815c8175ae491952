/*
 * Shows the same help list as the main drawer but inside the employee drawer layout, so menu
 * navigation goes through DrawerEmployeeBaseActivity; every onCreate puts in a new HelpFragment.
 */
package com.dormevo.timeemployee;

import android.os.Bundle;

import app.timesheet.HelpFragment;

/**
 * Hosts the help topics in the employee drawer.
 */
public class HelpEmployeeActivity extends DrawerEmployeeBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDrawer(savedInstanceState, R.layout.activity_drawer_employee);
        setTitle(R.string.menuSupport);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new HelpFragment()).commit();
    }
}
