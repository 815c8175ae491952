package com.dormevo.timeemployee;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Time;

import java.util.ArrayList;
import java.util.List;

import app.settings.AppHelper;
import app.settings.TimeCallback;
import app.sync.store.EmployeeRepository;
import app.sync.store.TimeSheetStore;
import app.timeemployee.TimeAddCallback;
import app.timeemployee.util.AppUtils;
import app.ui.dialog.DialogShowListener;
import app.ui.dialog.MessageDialog;

/**
 * Adds (action type 1) or edits (action type 2) a time entry: date, time in, time out and notes,
 * and the employee when employeeShow is set. An edited entry can be deleted.
 */
public class TimeAddActivity extends AppBaseActivity implements View.OnClickListener {

    public TimeSheetStore timeSheetStore;
    public Time time;
    public int actionType;
    public boolean employeeShow;
    public List<Employee> employees;
    public Spinner employeeSpinner;
    public TextView date1View, time1View, time2View;
    public EditText notesText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState, R.layout.activity_time_add);
        setTitle(R.string.titleTimeAdd);
        timeSheetStore = new TimeSheetStore(this);
        actionType = getIntent().getIntExtra("action_type", 1);
        employeeShow = getIntent().getBooleanExtra("employeeShow", false);
        time = getIntent().getParcelableExtra("bean");
        if (actionType != 2) {
            // A new entry starts today at the current time, for the employee it was opened for.
            time = new Time();
            time.setDate1(AppUtils.getCurrentDate());
            time.setTime1(AppUtils.formatMillisWithPattern(System.currentTimeMillis(), "HH:mm"));
            Employee employee = getIntent().getParcelableExtra("employee");
            if (employee != null) {
                time.setEmployeeUid(employee.getUid());
                time.setEmployeeName(employee.getName());
            }
        }

        employeeSpinner = findViewById(R.id.spEmployee);
        if (employeeShow) {
            employees = new EmployeeRepository(this).getWorkingEmployees();
            List<String> names = new ArrayList<>();
            int selected = 0;
            for (int i = 0; i < employees.size(); i++) {
                names.add(employees.get(i).getName());
                if (employees.get(i).getUid().equals(time.getEmployeeUid())) {
                    selected = i;
                }
            }
            employeeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
            employeeSpinner.setSelection(selected);
        } else {
            findViewById(R.id.layoutEmployee).setVisibility(View.GONE);
        }

        date1View = findViewById(R.id.tvDate1);
        time1View = findViewById(R.id.tvTime1);
        time2View = findViewById(R.id.tvTime2);
        date1View.setOnClickListener(this);
        time1View.setOnClickListener(this);
        time2View.setOnClickListener(this);
        notesText = findViewById(R.id.etNotes);
        notesText.setText(time.getNotes());
        showTimes();
    }

    public void showTimes() {
        date1View.setText(AppUtils.formatDateWithPattern(time.getDate1(), dateFormat));
        time1View.setText(AppUtils.formatTimeWithPattern(time.getTime1(), timeFormat));
        time2View.setText(AppUtils.formatTimeWithPattern(time.getTime2(), timeFormat));
    }

    @Override
    public void onClick(View view) {
        boolean is24h = appConfig.is24HourFormat();
        if (view == date1View) {
            AppHelper.showDatePicker(this, time.getDate1(), new AppHelper.DateSelectedCallback() {
                @Override
                public void onDateSelected(String date) {
                    time.setDate1(date);
                    showTimes();
                }
            });
        } else if (view == time1View) {
            AppHelper.showTimePicker(this, time.getTime1(), is24h, new TimeCallback() {
                @Override
                public void onTimeSelected(String value) {
                    time.setTime1(value);
                    showTimes();
                }
            });
        } else if (view == time2View) {
            AppHelper.showTimePicker(this, time.getTime2(), is24h, new TimeCallback() {
                @Override
                public void onTimeSelected(String value) {
                    time.setTime2(value);
                    showTimes();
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
            if (employeeShow) {
                int position = employeeSpinner.getSelectedItemPosition();
                if (position >= 0 && position < employees.size()) {
                    time.setEmployeeUid(employees.get(position).getUid());
                    time.setEmployeeName(employees.get(position).getName());
                }
            }
            if (TextUtils.isEmpty(time.getEmployeeUid()) || TextUtils.isEmpty(time.getDate1())
                    || TextUtils.isEmpty(time.getTime1())) {
                Toast.makeText(this, R.string.msgTimeRequired, Toast.LENGTH_LONG).show();
                return true;
            }
            time.setNotes(notesText.getText().toString());
            if (TextUtils.isEmpty(time.getTime2())) {
                // no time out yet: an open entry, as after a punch in
                time.setDate2(null);
                time.setWorking(0);
                time.setStatus(0);
            } else {
                // as at punch out: a time out before the time in ends on the next day
                if (time.getTime1().compareTo(time.getTime2()) > 0) {
                    time.setDate2(AppUtils.addDaysToDate(time.getDate1(), 1));
                } else {
                    time.setDate2(time.getDate1());
                }
                int minutes = AppUtils.minutesBetweenDateTimes(time.getDate1(), time.getTime1(),
                        time.getDate2(), time.getTime2());
                time.setWorking(AppUtils.roundMinutes(minutes, settings.getRoundHour()));
                time.setStatus(1);
            }
            if (actionType == 2) {
                timeSheetStore.updateTimeSheet(time);
            } else {
                timeSheetStore.saveTimeSheet(time);
            }
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        } else if (item.getItemId() == R.id.menuDelete) {
            MessageDialog dialog = new MessageDialog(this, R.string.msgDeleteTime, true);
            dialog.callback = new TimeAddCallback(this);
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
