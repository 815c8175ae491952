package com.dormevo.timeemployee;

public class HelpDetailActivity extends AppBaseActivity {
}
