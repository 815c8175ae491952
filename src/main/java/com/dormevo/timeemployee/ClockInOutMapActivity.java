/*
 * Shows TimesheetFragment in the standard drawer layout under the today-report title. The
 * launching intent's extras become the fragment arguments.
 */
package com.dormevo.timeemployee;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.timesheet.TimesheetFragment;

public class ClockInOutMapActivity extends DrawerBaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // initDrawer performs super.onCreate, so it must run before setTitle and the fragment
        // transaction.
        initDrawer(savedInstanceState, R.layout.activity_drawer);
        setTitle(R.string.menuTodayReport);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fr = fragmentManager.beginTransaction();
        TimesheetFragment fragment = new TimesheetFragment();
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);
        fr.replace(R.id.container, fragment);
        fr.commit();
    }

}
