package com.dormevo.timeemployee;

public class SettingActivity extends DrawerBaseActivity {
}
