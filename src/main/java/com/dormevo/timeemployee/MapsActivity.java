package com.dormevo.timeemployee;

public class MapsActivity extends AppBaseActivity {
}
