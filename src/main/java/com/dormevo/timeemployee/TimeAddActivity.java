package com.dormevo.timeemployee;

public class TimeAddActivity extends AppBaseActivity {
}
