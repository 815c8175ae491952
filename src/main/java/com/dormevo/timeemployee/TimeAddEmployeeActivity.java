package com.dormevo.timeemployee;

/**
 * The employee's time entry editor, as the type that TimeAddEmployeeCallback takes: the screen of
 * TimeAddActivity.
 */
public class TimeAddEmployeeActivity extends TimeAddActivity {
}
