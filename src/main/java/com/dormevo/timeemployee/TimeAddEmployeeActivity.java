package com.dormevo.timeemployee;

public class TimeAddEmployeeActivity extends AppBaseActivity {
}
