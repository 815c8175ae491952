package com.dormevo.timeemployee;

public class HelpActivity extends DrawerBaseActivity {
}
