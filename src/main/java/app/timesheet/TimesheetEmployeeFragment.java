/*
 * Lists the time entries of one employee for one period page, grouped by date under header rows
 * that carry each day's minutes, and can export them as a CSV file. The arguments give the page
 * offset and the employee. Each onResume derives the date range, queries the store, sorts and
 * groups the entries, and shows a running total and a period label. Rows can be tapped for editing
 * only when the "prefEmployeeUpdateTime" preference is on.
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

public class TimesheetEmployeeFragment extends TimeBaseFragment {

    public RecyclerView recyclerView;
    public TextView emptyView;
    public TextView periodView;
    public TextView totalHourView;
    public Employee employee;
    /**
     * Sorted entries without header rows, replaced on each onResume and read by the CSV builders,
     * so an export needs a prior onResume.
     */
    public List<Time> times;
    public TimeSheetStore timeRepository;
    /**
     * The stored "page_position" less 1000, which picks this page's period; a missing argument
     * leaves it at -1000.
     */
    public int pagePosition;
    /**
     * Set with endDate in onResume; both feed the query, the period label, the export file name
     * and the date-range row.
     */
    public String startDate;
    public String endDate;
    public String exportPath;

    /**
     * Renders a mixed list: data type 0 is an entry, any other value is a date header.
     * getItemViewType returns that value, so holder creation and binding agree on the holder
     * class.
     */
    public class TimesheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final TimesheetEmployeeFragment fragment = TimesheetEmployeeFragment.this;
        public final List<Time> items;

        public TimesheetAdapter(List<Time> items) {
            this.items = items;
        }

        public class EntryViewHolder extends RecyclerView.ViewHolder {
            public final LinearLayout layout;
            public final TextView durationView;
            public final TextView hourView;
            public final ImageView mapView;

            public EntryViewHolder(View itemView) {
                super(itemView);
                layout = itemView.findViewById(R.id.layout);
                durationView = itemView.findViewById(R.id.tvDurationTime);
                hourView = itemView.findViewById(R.id.tvHour);
                mapView = itemView.findViewById(R.id.ivMap);
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView hourView;

            public HeaderViewHolder(View itemView) {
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
            // Entry layout only for data type 0; every other type is inflated as a header.
            if (viewType == 0) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adapter_timesheet_employee, parent, false);
                viewHolder = new EntryViewHolder(itemView);
            } else {
                itemView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adapter_timesheet_employee_header, parent, false);
                viewHolder = new HeaderViewHolder(itemView);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Time time = items.get(position);
            // Mirrors the test in onCreateViewHolder, so the cast below matches the holder that
            // was created.
            if (time.getDataType() == 0) {
                EntryViewHolder viewHolder = (EntryViewHolder) holder;
                // An empty out time shows only the in time; otherwise both are shown, joined by "
                // - ".
                if (!TextUtils.isEmpty(time.getTime2())) {
                    String date2 = "";
                    // The comparison is on the raw strings: an in time of "23:30" with an out time
                    // of "07:15" compares greater, so "(dd)" of date2 marks an entry that runs
                    // past midnight.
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
                // The preference defaults to false, so without it rows get no edit listener from
                // this method.
                if (userSession.prefs.getBoolean("prefEmployeeUpdateTime", false)) {
                    viewHolder.layout.setOnClickListener(new OwnTimeEditClickListener(this, time));
                }
                viewHolder.mapView.setOnClickListener(new LocationClickListener(this, time));
                // The map icon is hidden only when neither the in nor the out position has both
                // coordinates nonzero. A coordinate of exactly 0 counts as missing.
                if ((time.getLatitude1() == 0 || time.getLongitude1() == 0)
                        && (time.getLatitude2() == 0 || time.getLongitude2() == 0)) {
                    // Example: lat1 12, lon1 0 and lat2 0, lon2 0 hides the icon; lat1 12, lon1 8
                    // shows it. Both branches run because holders are reused between rows.
                    viewHolder.mapView.setVisibility(View.GONE);
                } else {
                    viewHolder.mapView.setVisibility(View.VISIBLE);
                }
            } else {
                HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
                // Header rows show date1 as a label for the default period, and working here is
                // the day's sum, not one entry's minutes.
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
            // The argument is stored shifted by 1000 and shifted back here.
            pagePosition = bundle.getInt("page_position") - 1000;
            employee = bundle.getParcelable("bean");
        }
        // Created once and reused by every onResume query.
        timeRepository = new TimeSheetStore(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timesheet, container, false);
        /* recycler view init */
        recyclerView = view.findViewById(R.id.recyclerView);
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
     * Column order matches buildRows: date, in, out, hours, note.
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
     * Four cells against five headers: the label sits under the out column and the summed minutes
     * under the hours column. Entries of 120 and 15 minutes give 135 before hourFormat formatting.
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
     * Builds one row per entry in times; date header rows are never written.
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
            // Only the date part is stripped of non-word characters; the employee name is put into
            // the file name with its slashes replaced, so the file stays in the cache folder.
            String filename = AppUtils.stripNonWordChars(startDate + "_" + endDate) + "_" + employee.getName().replace('/', '_');
            String exportTitle = String.format(resources.getString(R.string.timesheetTitleEmployee), employee.getName());
            exportPath = activity.getCacheDir().getPath() + "/" + filename + ".csv";
            // Clears any earlier export with the same dates and employee name before writing.
            AppUtils.deleteFileIfExists(exportPath);

            // The byte-order mark is written on the raw stream before CSVWriter wraps it, so it
            // lands at the very start of the file.
            try (FileOutputStream fileOutputStream = new FileOutputStream(exportPath)) {
                //BOM, recognize it is a UTF-8 encoded CSV file
                fileOutputStream.write(0xef);
                fileOutputStream.write(0xbb);
                fileOutputStream.write(0xbf);
                // Row order: title, date range, a blank row, column headers, entries, then the
                // total row.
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
                // On failure the exception is reported, and the incomplete file is not shared.
                AppUtils.reportException(e);
                // The menu event counts as handled whether or not the file was written.
                return true;
            }

            // Runs only after the writer is closed and the stream has left the try block.
            AppIntents.shareTimesheetFile(activity, exportPath);
            return true;
        } else {
            // Other items fall through to the rest of the menu handling.
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Date interval
        String[] dates = AppUtils.getDateRangeForPeriod(userSession, userSession.getDefaultPeriod(), pagePosition, null, null);
        startDate = dates[0];
        endDate = dates[1];

        /* get the timesheet */
        StringBuilder sb = new StringBuilder();
        // The filter keeps this employee's entries whose date1 lies from startDate to endDate,
        // both bounds included.
        sb.append("employeeUid='");
        sb.append(employee.getUid());
        sb.append("'");
        sb.append(" and date1>='").append(startDate).append("' and date1<='");
        sb.append(endDate).append("' ");

        int totalMinutes = 0;
        // Re-queried on every resume, so changes made in another screen show up on return.
        times = timeRepository.listTimeSheets(sb.toString());
        if (times.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Sorting first lets the grouping below keep dates, and entries within a date, in
            // sorted order.
            Collections.sort(times, new TimeDateComparator());

            /* compute total hour */
            for (Time t : times) {
                totalMinutes = totalMinutes + t.getWorking();
            }

            // dateList keeps first-appearance order that the maps lack. With X(d1, 120), Y(d2,
            // 10), Z(d2, 5), dateList is [d1, d2] and the d2 list holds Y then Z.
            HashMap<String, List<Time>> timeMap = new HashMap<>();
            HashMap<String, Time> groupMap = new HashMap<>();
            ArrayList<String> dateList = new ArrayList<>();
            for (Time time : times) {
                String key = time.getDate1();
                List<Time> timeList = timeMap.get(key);
                if (timeList == null) {
                    // it's the first event of the date, add new Time and Date for it.
                    timeList = new ArrayList<>();
                    // The header is a clone of the day's first entry and keeps its date1 for the
                    // label.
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
            // For the example, the final list is header d1 (120), X, header d2 (15), Y, Z, and
            // totalMinutes is 135.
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

            // The adapter is rebuilt from the regrouped list on every resume.
            TimesheetAdapter timeListAdapter = new TimesheetAdapter(finalList);
            recyclerView.setAdapter(timeListAdapter);
        } else {
            // On an empty result the list is hidden, and the total below is formatted from zero
            // minutes.
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        totalHourView.setText(String.format(resources.getString(R.string.hours), AppUtils.formatMinutesOrHours(totalMinutes, hourFormat)));

        // Set on both paths, so an empty page still shows which period it covers.
        periodView.setText(AppUtils.formatDateRange(userSession.getDefaultPeriod(),
                startDate, endDate, dateFormat, shortDateFormat,
                userSession.getFirstDayOfWeek(), getString(R.string.week)));
    }

}
