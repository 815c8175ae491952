package com.dormevo.timeemployee;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Schedule;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppHelper;
import app.settings.TimeCallback;
import app.sync.store.EmployeeRepository;
import app.sync.store.LocationRepository;
import app.sync.store.ScheduleInsertTask;
import app.sync.store.ScheduleRepository;
import app.sync.store.ScheduleUpdateTask;
import app.timeemployee.ScheduleAddCallback;
import app.timeemployee.util.AppUtils;
import app.ui.dialog.DialogShowListener;
import app.ui.dialog.MessageDialog;

/**
 * Adds (action type 1) or edits (action type 2) a shift: employee, location, start and end date
 * and time, and notes. An edited shift can be deleted.
 */
public class ScheduleAddActivity extends AppBaseActivity implements View.OnClickListener {

    public ScheduleRepository scheduleRepository;
    public Schedule schedule;
    public int actionType;
    public List<Employee> employees;
    public List<Location> locations;
    public Spinner employeeSpinner, locationSpinner;
    public TextView date1View, time1View, date2View, time2View;
    public EditText notesText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState, R.layout.activity_schedule_add);
        scheduleRepository = new ScheduleRepository(this);
        employees = new EmployeeRepository(this).getAllEmployees();
        locations = new LocationRepository(this).getLocations();
        actionType = getIntent().getIntExtra("action_type", 1);
        schedule = getIntent().getParcelableExtra("bean");
        if (actionType == 2) {
            setTitle(R.string.titleScheduleEdit);
        } else {
            setTitle(R.string.titleScheduleAdd);
            // A new shift starts today at the current time.
            schedule = new Schedule();
            String today = AppUtils.getCurrentDate();
            String now = AppUtils.formatEpochMillis(System.currentTimeMillis(), "HH:mm");
            schedule.setDate1(today);
            schedule.setTime1(now);
            schedule.setDate2(today);
            schedule.setTime2(now);
        }

        employeeSpinner = findViewById(R.id.spEmployee);
        List<String> names = new ArrayList<>();
        int selected = 0;
        for (int i = 0; i < employees.size(); i++) {
            names.add(employees.get(i).getName());
            if (employees.get(i).getUid().equals(schedule.getEmployeeUid())) {
                selected = i;
            }
        }
        employeeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        employeeSpinner.setSelection(selected);

        // The first entry is no location.
        locationSpinner = findViewById(R.id.spLocation);
        names = new ArrayList<>();
        names.add(getString(R.string.none));
        selected = 0;
        for (int i = 0; i < locations.size(); i++) {
            names.add(locations.get(i).getName());
            if (locations.get(i).getUid().equals(schedule.getLocationUid())) {
                selected = i + 1;
            }
        }
        locationSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        locationSpinner.setSelection(selected);

        date1View = findViewById(R.id.tvDate1);
        time1View = findViewById(R.id.tvTime1);
        date2View = findViewById(R.id.tvDate2);
        time2View = findViewById(R.id.tvTime2);
        date1View.setOnClickListener(this);
        time1View.setOnClickListener(this);
        date2View.setOnClickListener(this);
        time2View.setOnClickListener(this);
        notesText = findViewById(R.id.etNotes);
        notesText.setText(schedule.getNotes());
        showDates();
    }

    public void showDates() {
        date1View.setText(AppUtils.formatDateWithPattern(schedule.getDate1(), dateFormat));
        time1View.setText(AppUtils.formatTimeWithPattern(schedule.getTime1(), timeFormat));
        date2View.setText(AppUtils.formatDateWithPattern(schedule.getDate2(), dateFormat));
        time2View.setText(AppUtils.formatTimeWithPattern(schedule.getTime2(), timeFormat));
    }

    @Override
    public void onClick(View view) {
        boolean is24h = appConfig.is24HourFormat();
        if (view == date1View) {
            AppHelper.showDatePicker(this, schedule.getDate1(), new AppHelper.DateSelectedCallback() {
                @Override
                public void onDateSelected(String date) {
                    // A shift mostly ends on the day it starts.
                    schedule.setDate1(date);
                    schedule.setDate2(date);
                    showDates();
                }
            });
        } else if (view == date2View) {
            AppHelper.showDatePicker(this, schedule.getDate2(), new AppHelper.DateSelectedCallback() {
                @Override
                public void onDateSelected(String date) {
                    schedule.setDate2(date);
                    showDates();
                }
            });
        } else if (view == time1View) {
            AppHelper.showTimePicker(this, schedule.getTime1(), is24h, new TimeCallback() {
                @Override
                public void onTimeSelected(String time) {
                    schedule.setTime1(time);
                    showDates();
                }
            });
        } else if (view == time2View) {
            AppHelper.showTimePicker(this, schedule.getTime2(), is24h, new TimeCallback() {
                @Override
                public void onTimeSelected(String time) {
                    schedule.setTime2(time);
                    showDates();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.time_add, menu);
        menu.findItem(R.id.menuDelete).setVisible(actionType == 2);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSave) {
            int position = employeeSpinner.getSelectedItemPosition();
            if (position >= 0 && position < employees.size()) {
                schedule.setEmployeeUid(employees.get(position).getUid());
                schedule.setEmployeeName(employees.get(position).getName());
            }
            position = locationSpinner.getSelectedItemPosition();
            if (position > 0) {
                schedule.setLocationUid(locations.get(position - 1).getUid());
                schedule.setLocationName(locations.get(position - 1).getName());
            } else {
                schedule.setLocationUid("");
                schedule.setLocationName("");
            }
            schedule.setNotes(notesText.getText().toString());
            if (actionType == 2) {
                scheduleRepository.daoManager.runInTransaction(new ScheduleUpdateTask(scheduleRepository, schedule));
            } else {
                scheduleRepository.daoManager.runInTransaction(new ScheduleInsertTask(scheduleRepository, schedule));
            }
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        } else if (item.getItemId() == R.id.menuDelete) {
            MessageDialog dialog = new MessageDialog(this, R.string.msgDeleteSchedule, true);
            dialog.callback = new ScheduleAddCallback(this);
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
