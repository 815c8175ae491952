/*
 * Shows one employee's time entries for one period page, and exports them as a CSV file. onCreate
 * reads the page offset, the employeeShow flag and the employee from the arguments. onResume turns
 * the offset into a start and end date, queries the store, sorts the entries and keeps them in
 * times. It then gives the adapter a list in which each date's entries follow a header row that
 * carries that day's summed minutes. The export menu item writes times to the cache folder and
 * shares the file. A tap on a row opens the edit screen with employeeShow, and a tap on the map
 * icon opens the in and out points.
 */
package app.timesheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sync.store.TimeSheetStore;
import app.timeemployee.util.AppUtils;
import app.ui2.AppIntents;
import app.ui2.TimeDateComparator;
import au.com.bytecode.opencsv.CSVWriter;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Time;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Works like TimesheetEmployeeFragment, but it also reads employeeShow and always allows rows to be
 * tapped for editing.
 */
public class EmployeeTimesheetFragment extends TimeBaseFragment {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public TextView periodView;
    public TextView totalHourView;
    public Employee employee;
    /**
     * Flat, sorted entries from the last onResume, with no header rows; buildRows and
     * buildTotalRow read this list, so an export works only after onResume has filled it.
     */
    public List<Time> times;
    public TimeSheetStore timeRepository;
    /**
     * The "page_position" argument less 1000, passed to getDateRangeForPeriod to pick the period
     * this page covers; if the argument is absent, getInt yields 0, which makes this -1000.
     */
    public int pagePosition;
    /**
     * Passed on by DetailTimeEditClickListener to AppIntents.openTimeAdd for each tapped row.
     */
    public boolean employeeShow;
    /**
     * Set together with endDate on each onResume and used by the query, the period label, the
     * export file name and the CSV date-range row.
     */
    public String startDate;
    public String endDate;
    /**
     * Rebuilt on each export from the cache folder, the dates and the employee name.
     */
    public String exportPath;

    /**
     * Items mix entry rows (data type 0) with date headers (any other data type). getItemViewType
     * returns that data type, so onCreateViewHolder and onBindViewHolder choose the same holder
     * kind, and the cast in onBindViewHolder relies on this.
     */
    public class EmployeeTimesheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final List<Time> items;

        // Enclosing fragment, used by the click listeners of the rows.
        final EmployeeTimesheetFragment fragment = EmployeeTimesheetFragment.this;

        public EmployeeTimesheetAdapter(List<Time> items) {
            this.items = items;
        }

        public class EmployeeEntryViewHolder extends RecyclerView.ViewHolder {
            public final LinearLayout layout;
            public final TextView durationView;
            public final TextView hourView;
            public final ImageView mapView;

            public EmployeeEntryViewHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.layout);
                durationView = itemView.findViewById(R.id.tvDurationTime);
                hourView = itemView.findViewById(R.id.tvHour);
                mapView = itemView.findViewById(R.id.ivMap);
            }
        }

        public class EmployeeHeaderViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView hourView;

            public EmployeeHeaderViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tvHeaderName);
                hourView = itemView.findViewById(R.id.tvHeaderHour);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getDataType();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            View itemView;
            // Only data type 0 gets the entry layout; onResume marks headers with 1, but any
            // nonzero value would get the header layout.
            if (viewType == 0) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adapter_timesheet_employee, parent, false);
                viewHolder = new EmployeeEntryViewHolder(itemView);
            } else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adapter_timesheet_employee_header, parent, false);
                viewHolder = new EmployeeHeaderViewHolder(itemView);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Time time = items.get(position);
            // This is the same test as in onCreateViewHolder, which keeps the holder cast below in
            // step with the holder that was created.
            if (time.getDataType() == 0) {
                EmployeeEntryViewHolder viewHolder = (EmployeeEntryViewHolder) holder;
                // With an out time the row shows "in - out"; with an empty or null out time it
                // shows only the in time.
                if (!TextUtils.isEmpty(time.getTime2())) {
                    String date2 = "";
                    // When time1 sorts after time2 as a string, for example "22:00" against
                    // "06:00", the entry ends on a later day, so the day of date2 is appended in
                    // parentheses, giving "22:00 - 06:00(15)" when date2 falls on the 15th.
                    if (time.getTime1().compareTo(time.getTime2()) > 0) {
                        date2 = new StringBuilder("(").append(AppUtils.formatDateWithPattern(time.getDate2(), "dd")).append(")").toString();
                    }

                    String time2 = new StringBuilder(AppUtils.formatTimeWithPattern(time.getTime1(), timeFormat)).append(" - ")
                            .append(AppUtils.formatTimeWithPattern(time.getTime2(), timeFormat)).append(date2).toString();
                    viewHolder.durationView.setText(time2);
                } else {
                    viewHolder.durationView.setText(AppUtils.formatTimeWithPattern(time.getTime1(), timeFormat));
                }
                viewHolder.hourView.setText(String.format(resources.getString(R.string.hours), AppUtils.formatMinutesOrHours(time.getWorking(), hourFormat)));
                // Unlike TimesheetEmployeeFragment, editing is not gated by a preference here.
                viewHolder.layout.setOnClickListener(new DetailTimeEditClickListener(this, time));
                viewHolder.mapView.setOnClickListener(new LocationMapClickListener(this, time));
                // The map icon is hidden when neither point has both coordinates nonzero.
                if ((time.getLatitude1() == 0 || time.getLongitude1() == 0)
                        && (time.getLatitude2() == 0 || time.getLongitude2() == 0)) {
                    // For example, lat1 0, lon1 10, lat2 5, lon2 0 hides the icon, while lat2 5,
                    // lon2 7 shows it. Both branches set the visibility because RecyclerView
                    // reuses holders that other rows have already bound.
                    viewHolder.mapView.setVisibility(View.GONE);
                } else {
                    viewHolder.mapView.setVisibility(View.VISIBLE);
                }
            } else {
                EmployeeHeaderViewHolder viewHolder = (EmployeeHeaderViewHolder) holder;
                // For a header, working holds the day's summed minutes set in onResume, not a
                // single entry's minutes.
                viewHolder.nameView.setText(AppUtils.formatDateLabelByPeriod(time.getDate1(), userSession.getDefaultPeriod(), shortDateFormat));
                viewHolder.hourView.setText(String.format(resources.getString(R.string.hours), AppUtils.formatMinutesOrHours(time.getWorking(), hourFormat)));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The stored position is offset by 1000 and shifted back here before use.
            pagePosition = bundle.getInt("page_position") - 1000;
            employeeShow = bundle.getBoolean("employeeShow");
            employee = bundle.getParcelable("bean");
        }
        // One store is kept per fragment and queried again on each onResume.
        timeRepository = new TimeSheetStore(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timesheet, container, false);
        /* recycler view init */
        recyclerView = view.findViewById(R.id.recyclerView);
        // Item changes do not alter the RecyclerView's own size, so layout can skip remeasuring
        // it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecoration);
        emptyView = view.findViewById(R.id.emptyView);
        periodView = view.findViewById(R.id.tvPeriod);
        totalHourView = view.findViewById(R.id.tvHour);
        return view;
    }

    /**
     * Five columns, in the same order as the cells that buildRows writes: date, in, out, hours,
     * note.
     */
    public final String[] buildHeaders() {
        List<String> headers = new ArrayList<>();
        headers.add(getString(R.string.lbDate));
        headers.add(getString(R.string.lbTimeIn));
        headers.add(getString(R.string.lbTimeOut));
        headers.add(getString(R.string.lbHour));
        headers.add(getString(R.string.lbNote));
        return headers.toArray(new String[headers.size()]);
    }

    /**
     * The total row has four cells. Two blanks put the "total" label under the out column and the
     * sum under the hours column, and the note column is left off. For example, entries of 60, 30
     * and 45 minutes give 135, which is then formatted with hourFormat.
     */
    public final List<String> buildTotalRow() {
        List<String> total = new ArrayList<>();

        int minutes = 0;
        for (Time t : times) {
            minutes = minutes + t.getWorking();
        }
        total.add("");
        total.add("");
        total.add(getString(R.string.total));
        total.add(AppUtils.formatMinutesOrHours(minutes, hourFormat));
        return total;
    }

    /**
     * One CSV row per entry in times, in sorted order; the date header rows are not exported.
     */
    public final List<String[]> buildRows() {
        List<String[]> data = new ArrayList<String[]>();
        for (Time t : times) {
            List<String> rowValues = new ArrayList<String>();
            rowValues.add(AppUtils.formatDateWithPattern(t.getDate1(), dateFormat));
            rowValues.add(AppUtils.formatTimeWithPattern(t.getTime1(), timeFormat));
            rowValues.add("" + AppUtils.formatTimeWithPattern(t.getTime2(), timeFormat));
            rowValues.add(AppUtils.formatMinutesOrHours(t.getWorking(), hourFormat));
            rowValues.add(t.getNotes());
            String[] rows = rowValues.toArray(new String[rowValues.size()]);
            data.add(rows);
        }
        return data;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuExport) {
            String dateRange = AppUtils.formatDisplayDate(startDate) + " - " + AppUtils.formatDisplayDate(endDate);
            // The employee name goes into the file name with its slashes replaced, so the file stays
            // in the cache folder.
            String filename = AppUtils.stripNonWordChars(startDate + "_" + endDate) + "_" + employee.getName().replace('/', '_');
            String exportTitle = String.format(resources.getString(R.string.timesheetTitleEmployee), employee.getName());
            exportPath = activity.getCacheDir().getPath() + "/" + filename + ".csv";
            // Removes a file left by an earlier export of the same dates and employee, so the new
            // file starts empty.
            AppUtils.deleteFileIfExists(exportPath);

            // The three bytes go straight to the stream before CSVWriter wraps it, so they come
            // first in the file. Try-with-resources closes the stream when the block ends.
            try (FileOutputStream fileOutputStream = new FileOutputStream(exportPath)) {
                //BOM, recognize it is a UTF-8 encoded CSV file
                fileOutputStream.write(0xef);
                fileOutputStream.write(0xbb);
                fileOutputStream.write(0xbf);
                // The file holds a title row, a date-range row, a blank row, the headers, one row
                // per entry and the total row.
                CSVWriter writer = new CSVWriter(new OutputStreamWriter(fileOutputStream));
                List<String[]> data = new ArrayList<String[]>();
                data.add(new String[]{exportTitle});
                data.add(new String[]{String.format(getString(R.string.dateRange), dateRange)});
                data.add(new String[]{""});
                data.add(buildHeaders());
                writer.writeAll(data);
                writer.writeAll(buildRows());
                List<String> totalRow = buildTotalRow();
                writer.writeNext(totalRow.toArray(new String[totalRow.size()]));
                writer.close();
            } catch (IOException e) {
                // After a failure the incomplete file is not shared.
                AppUtils.reportException(e);
                // Returning true marks the menu item as handled even when the export failed.
                return true;
            }

            // This point is reached only after the writer has closed, so the shared file is
            // complete.
            AppIntents.shareTimesheetFile(activity, exportPath);
            return true;
        } else {
            // Any other item is left for other menu handlers.
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /* work out start and end date */
        String[] dates = AppUtils.getDateRangeForPeriod(userSession, userSession.getDefaultPeriod(), pagePosition, null, null);

        startDate = dates[0];
        endDate = dates[1];

        /* get the timesheet */
        StringBuilder sb = new StringBuilder();
        sb.append("employeeUid='");
        sb.append(employee.getUid());
        sb.append("'");
        sb.append(" and date1>='").append(startDate).append("' and date1<='");
        sb.append(endDate).append("' ");

        int totalMinutes = 0;
        // The query runs on every resume, so returning from the edit screen reloads the list and
        // the totals.
        times = timeRepository.listTimeSheets(sb.toString());
        if (times.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Sorting comes before grouping, so dates appear in order of their first entry and the
            // entries keep that order inside each day.
            Collections.sort(times, new TimeDateComparator());

            /* compute total hour */
            for (Time t : times) {
                totalMinutes = totalMinutes + t.getWorking();
            }

            // Groups entries by date1. A HashMap keeps no order, so dateList records each date
            // once, in order of first appearance. For example, A(d1, 60), B(d1, 30), C(d2, 45)
            // gives dateList [d1, d2].
            HashMap<String, List<Time>> timeMap = new HashMap<>();
            HashMap<String, Time> groupMap = new HashMap<>();
            ArrayList<String> dateList = new ArrayList<>();
            for (Time time : times) {
                String key = time.getDate1();
                List<Time> timeList = timeMap.get(key);
                if (timeList == null) {
                    // it's the first event of the date, add new Time and Date for it.
                    timeList = new ArrayList<>();
                    // The day's header row is a clone of its first entry, marked with data type 1
                    // so the adapter renders it as a header.
                    Time newTime = time.clone();
                    // This is allowed for using the Time class to represent date.
                    newTime.setDataType(1);
                    groupMap.put(key, newTime);
                    timeMap.put(key, timeList);
                    dateList.add(key);
                }
                timeList.add(time);
            }

            //add Date and Time into list based on their date.
            List<Time> finalList = new ArrayList<>();
            // Continuing the example, the list becomes header d1 (90), A, B, header d2 (45), C,
            // while totalMinutes is 135.
            for (String key : dateList) {
                List<Time> tempList = timeMap.get(key);
                int totalHour = 0;
                for (Time timesheet : tempList) {
                    totalHour = totalHour + timesheet.getWorking();
                }
                Time date = groupMap.get(key);
                date.setWorking(totalHour);
                finalList.add(date);
                finalList.addAll(tempList);
            }

            // A new adapter is built on each resume from the regrouped list.
            EmployeeTimesheetAdapter timeListAdapter = new EmployeeTimesheetAdapter(finalList);
            recyclerView.setAdapter(timeListAdapter);
        } else {
            // With no entries, the empty view replaces the list, and the total label below shows
            // zero minutes formatted.
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        totalHourView.setText(String.format(resources.getString(R.string.hours), AppUtils.formatMinutesOrHours(totalMinutes, hourFormat)));

        // The period label is set in both branches, so an empty page still shows its dates.
        periodView.setText(AppUtils.formatDateRange(userSession.getDefaultPeriod(),
                startDate, endDate, dateFormat, shortDateFormat,
                userSession.getFirstDayOfWeek(), getString(R.string.week)));
    }

}
