package com.dormevo.timeemployee;

import android.os.Bundle;

import app.timesheet.SettingFragment;

/**
 * Hosts the employer's settings in the drawer.
 */
public class SettingActivity extends DrawerBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDrawer(savedInstanceState, R.layout.activity_drawer);
        setTitle(R.string.menuSetting);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingFragment()).commit();
    }
}
