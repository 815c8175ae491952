/*
 * Shows the timesheet entries of one pay period summed per employee, and exports that period's
 * entries as a CSV file to share. onCreate turns the page argument into a relative period index
 * and opens the stores; onResume works out the period's start and end dates from the user's
 * default period, loads the entries in that range, groups them by employee uid and binds one
 * summary row per employee plus the grand total. The export menu action rebuilds the grouping from
 * the times, startDate and endDate fields set by onResume, so it relies on a resume having run
 * first.
 */
package app.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.RecyclerTouchListener;
import app.sync.store.EmployeeRepository;
import app.sync.store.TimeSheetStore;
import app.timeemployee.util.AppUtils;
import app.ui2.AppIntents;
import app.ui2.TimeEmployeeComparator;
import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Time;
import csv.CsvWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimesheetSummaryFragment extends TimeBaseFragment {

    /**
     * Both stores are created in onCreate with the host activity.
     */
    public TimeSheetStore timeDao;
    public EmployeeRepository employeeDao;


    /**
     * Set on each onResume from the default period and pagePosition; the export uses them for its
     * title and file name.
     */
    public String startDate;
    public String endDate;
    public int pagePosition;
    public TextView periodView;
    public TextView hoursView;
    public RecyclerView recyclerView;
    public TextView emptyView;
    /**
     * Full path of the last exported CSV, inside the activity's cache directory.
     */
    public String exportPath;
    /**
     * Kept so the next onResume can remove it before adding a new one.
     */
    public RecyclerTouchListener touchListener;

    public List<Employee> employees;
    /**
     * Entries of the shown period as onResume loaded and sorted them; the export reads this same
     * list.
     */
    public List<Time> times;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Page arguments are offset by 1000 so a pager can swipe both ways; subtracting gives
            // a relative period index, 0 for the current one, as it is with no arguments.
            pagePosition = getArguments().getInt("page_position") - 1000;
        } else {
            pagePosition = 0;
        }
        timeDao = new TimeSheetStore(activity);
        employeeDao = new EmployeeRepository(activity);
        employees = employeeDao.getAllEmployees();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_timesheet, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        emptyView = view.findViewById(R.id.emptyView);
        periodView = view.findViewById(R.id.tvPeriod);
        hoursView = view.findViewById(R.id.tvHour);
        return view;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Export: entries are grouped by employee uid in first-seen order, and each group becomes
        // a header marker (data type 1) holding the summed working value, then the entries
        // themselves (type 0), then a total row (type 2).
        if (item.getItemId() == R.id.menuExport) {
            List<String> employeeIds = new ArrayList<>();
            Map<String, List<Time>> groups = new HashMap<>();
            Map<String, Time> totals = new HashMap<>();
            for (Time time : times) {
                String uid = time.getEmployeeUid();
                List<Time> list = groups.get(uid);
                // Only the first entry for each uid reaches this branch, so each employee gets one
                // marker and one place in employeeIds.
                if (list == null) {
                    list = new ArrayList<>();
                    Time time1=time.clone();
                    time1.setDataType(1);
                    totals.put(uid, time1);
                    groups.put(uid, list);
                    employeeIds.add(uid);
                }
                list.add(time);
            }
            List<Time> result = new ArrayList<>();
            for (String uid : employeeIds) {
                int hour = 0;
                List<Time> list = groups.get(uid);
                for (Time time : list) {
                    hour += time.getWorking();
                }
                // Example: entries with working 120 and 90 give the marker 210, then rows 120 and
                // 90, then a type 2 row built from the marker with 210.
                Time time = totals.get(uid);
                time.setWorking(hour);
                result.add(time);
                result.addAll(list);
                // add the employee's total row
                Time extraTime = time.clone();
                extraTime.setDataType(2);
                result.add(extraTime);
            }
            // prepare data

            String periodTitle = AppUtils.formatDisplayDate(startDate) + " - " + AppUtils.formatDisplayDate(endDate);
            // Both dates go through AppUtils.stripNonWordChars before the localized timesheet
            // label is added, giving one file name per period.
            String prefix = AppUtils.stripNonWordChars(startDate + "_" + endDate) + "_" + resources.getString(R.string.menuTimesheet);
            String defaultFile = prefix + ".csv";
            String sheetTitle = resources.getString(R.string.timesheetTitleAll);


            // The same period always maps to the same path, so a previous export is removed before
            // writing.
            exportPath = activity.getCacheDir().getPath() + "/" + defaultFile;
            // delete the original file
            AppUtils.deleteFileIfExists(exportPath);
            try (FileOutputStream fileOutputStream = new FileOutputStream(exportPath)) {
                // These three bytes are the UTF-8 byte order mark, written straight to the stream
                // before the CSV writer wraps it so they come first in the file.
                fileOutputStream.write(0xef);
                fileOutputStream.write(0xbb);
                fileOutputStream.write(0xbf);
                CsvWriter csvWriter = new CsvWriter(new OutputStreamWriter(fileOutputStream));
                List<String[]> data = new ArrayList<>();
                // Two title rows, the sheet title and the date range, lead the file before any
                // employee block.
                data.add(new String[]{sheetTitle});
                String dateRangeStr = String.format(getString(R.string.dateRange), periodTitle);
                data.add(new String[]{dateRangeStr});
                csvWriter.writeAll(data);
                data.clear();
                for (Time time : result) {
                    // Type 0 rows are single entries; type 2 rows put the employee name and summed
                    // hours under the fourth, hour column; type 1 starts a block with a blank row
                    // and the column headers, and the marker's own hours are not written.
                    if (time.getDataType() == 0) {
                        csvWriter.writeAll(toCsvRows(time));
                    } else if (time.getDataType() == 2) {
                        List<String> csvRow = new ArrayList<>();
                        csvRow.add(time.getEmployeeName());
                        csvRow.add("");
                        csvRow.add("");
                        csvRow.add(AppUtils.formatMinutesOrHours(time.getWorking(), hourFormat));
                        csvWriter.writeNext(csvRow.toArray(new String[csvRow.size()]));
                    } else if (time.getDataType() == 1) {
                        data.clear();
                        data.add(new String[]{""});
                        data.add(getCsvHeaders());
                        csvWriter.writeAll(data);
                    }
                }
                csvWriter.close();
            } catch (IOException e) {
                // On an IO failure the error is reported and the incomplete file is not shared.
                AppUtils.reportException(e);
                return true;
            }
            // Reached only when the whole file was written without an IOException.
            AppIntents.shareTimesheetFile(activity, exportPath);
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // pagePosition shifts the default period, 0 being the current one; dates[0] and dates[1]
        // are its start and end dates.
        String[] dates = AppUtils.getDateRangeForPeriod(userSession, userSession.getDefaultPeriod(), pagePosition, null, null);
        startDate = dates[0];
        endDate = dates[1];

        // Prepare the data for the search
        String whereClause = " date1>='" + startDate + "' and date1<='" + endDate + "' ";

        // Show the list and the statistics if there are time sheets with the given filters
        int totalHour;
        // The where clause compares date1 as quoted text, so both bounds and stored dates must
        // share a format that sorts by date.
        times = timeDao.listTimeSheets(whereClause);
        if (times.size() > 0) {
            // Sorted before grouping; employeeIds keeps the first-seen order of uids, so this sort
            // decides the order of summary rows.
            Collections.sort(times, new TimeEmployeeComparator());
            List<String> employeeIds = new ArrayList<>();
            Map<String, List<Time>> groups = new HashMap<>();
            Map<String, Time> totals = new HashMap<>();
            for (Time time : times) {
                String uid = time.getEmployeeUid();
                List<Time> list = groups.get(uid);
                if (list == null) {
                    list = new ArrayList<>();
                    // An employee's summary row is the clone of that employee's first entry, later
                    // given the group's summed working value.
                    Time time1 = time.clone();
                    totals.put(uid, time1);
                    groups.put(uid, list);
                    employeeIds.add(uid);
                }
                list.add(time);
            }
            List<Time> result = new ArrayList<>();
            // result gets one row per employee; with entries of 120 and 90 for one uid and 60 for
            // another, it holds rows of 210 and 60.
            for (String uid : employeeIds) {
                int hour = 0;
                List<Time> list = groups.get(uid);
                for (Time time : list) {
                    hour += time.getWorking();
                }
                Time time = totals.get(uid);
                time.setWorking(hour);
                result.add(time);
            }

            //Calculate time total hours
            totalHour = 0;
            // Summing the per-employee totals equals summing every entry, 270 in that example.
            for (Time sheet : result) {
                totalHour += sheet.getWorking();
            }
            // sync to recycler view
            TimesheetAdapter adapter = new TimesheetAdapter(result);
            // A new adapter is set on each resume, so the list always shows the latest query.
            recyclerView.setAdapter(adapter);
            // the listener of the previous resume goes, so that one tap opens one screen
            if (touchListener != null) {
                recyclerView.removeOnItemTouchListener(touchListener);
            }
            // Taps are resolved against the summary list, the same list the adapter shows, so
            // positions match.
            touchListener = new RecyclerTouchListener(activity, new TimesheetItemClickListener(this, result));
            recyclerView.addOnItemTouchListener(touchListener);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            // With no entries the total shows as zero and the empty view replaces the list.
            totalHour = 0;
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        hoursView.setText(String.format(resources.getString(R.string.hours),
                AppUtils.formatMinutesOrHours(totalHour, hourFormat)));

        // pay period
        periodView.setText(AppUtils.formatDateRange(userSession.getDefaultPeriod(), startDate, endDate, dateFormat, shortDateFormat, userSession.getFirstDayOfWeek(), getString(R.string.week)));
    }

    /**
     * Column order here must match the cells of toCsvRows: date, time in, time out, hours, notes.
     */
    public final String[] getCsvHeaders() {
        List<String> headers = new ArrayList<>();
        headers.add(getString(R.string.lbDate));
        headers.add(getString(R.string.lbTimeIn));
        headers.add(getString(R.string.lbTimeOut));
        headers.add(getString(R.string.lbHour));
        headers.add(getString(R.string.lbNote));
        return headers.toArray(new String[headers.size()]);
    }

    /**
     * Returns a one-row list so the row can go straight to writeAll.
     */
    public final List<String[]> toCsvRows(Time time) {
        List<String[]> rows = new ArrayList<>();
        List<String> csvRow = new ArrayList<>();

        csvRow.add(AppUtils.formatDateWithPattern(time.getDate1(), dateFormat));
        csvRow.add(AppUtils.formatTimeWithPattern(time.getTime1(), timeFormat));
        csvRow.add("" + AppUtils.formatTimeWithPattern(time.getTime2(), timeFormat));
        csvRow.add(AppUtils.formatMinutesOrHours(time.getWorking(), hourFormat));
        csvRow.add(time.getNotes());
        rows.add(csvRow.toArray(new String[csvRow.size()]));
        return rows;
    }

    /**
     * Binds the per-employee summary rows built in onResume, showing each employee's name and
     * summed hours.
     */
    public class TimesheetAdapter extends RecyclerView.Adapter<TimesheetAdapter.TimesheetViewHolder> {

        /**
         * Kept by reference, the same list the click listener gets.
         */
        public final List<Time> times;

        public TimesheetAdapter(List<Time> times) {
            this.times = times;
        }

        @Override
        public int getItemCount() {
            return times.size();
        }

        @Override
        public TimesheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_timesheet, parent, false);
            return new TimesheetViewHolder(v);
        }

        @Override
        public void onBindViewHolder(TimesheetViewHolder holder, final int position) {
            Time sheet = times.get(position);
            holder.nameView.setText(sheet.getEmployeeName());
            holder.hoursView.setText(String.format(resources.getString(R.string.hours),
                    AppUtils.formatMinutesOrHours(sheet.getWorking(), hourFormat)));
        }

        public class TimesheetViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView hoursView;

            public TimesheetViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tvName);
                hoursView = itemView.findViewById(R.id.tvHour);
            }
        }
    }
}
