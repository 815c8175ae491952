package com.dormevo.timeemployee;

public class PurchaseActivity extends DrawerBaseActivity {
}
