package com.dormevo.timeemployee;

import android.os.Bundle;
import android.widget.TextView;

import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.bean.Schedule;

/**
 * Shows one shift of the employee's schedule, as tapped in the schedule list.
 */
public class ScheduleEmployeeDetailActivity extends AppBaseActivity {

    public Schedule schedule;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState, R.layout.activity_schedule_employee_detail);
        setTitle(R.string.titleSchedule);
        schedule = getIntent().getParcelableExtra("bean");

        ((TextView) findViewById(R.id.tvDate)).setText(AppUtils.formatDateWithPattern(schedule.getDate1(), dateFormat));
        ((TextView) findViewById(R.id.tvTime)).setText(AppUtils.formatTimeWithPattern(schedule.getTime1(), timeFormat)
                + " - " + AppUtils.formatTimeWithPattern(schedule.getTime2(), timeFormat));
        ((TextView) findViewById(R.id.tvLocation)).setText(schedule.getLocationName());
        ((TextView) findViewById(R.id.tvNotes)).setText(schedule.getNotes());
    }
}
