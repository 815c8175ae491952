/*
 * Shows one page of scheduled shifts labelled by location, grouped by start date under date
 * headers, with the total hours and a label for the period. onCreate fixes the page offset and
 * loads the locations once. Every onResume queries the schedules whose start date lies in the
 * period, resolves their location names, sums their minutes, sorts them and interleaves one header
 * per date before setting a new adapter. The adapter treats data type 0 as a shift row and any
 * other value as a header, and row clicks go to ScheduleEmployeeClickListener, which uses the
 * adapter's fragment reference to reach the activity.
 */
package app.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Schedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.common.CommonUtils;
import app.sync.store.LocationRepository;
import app.sync.store.ScheduleRepository;
import app.timeemployee.util.AppUtils;
import app.ui2.ScheduleComparator;

public class ScheduleFragment extends TimeBaseFragment {
    public int pageOffset;
    public String startDate, endDate;
    public RecyclerView recyclerView;
    public TextView emptyView, hourView, periodView;
    public ScheduleRepository scheduleDao;
    public LocationRepository locationDao;
    /**
     * Loaded once in onCreate and reused on every resume to turn location uids into names.
     */
    public List<Location> locations;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Pager position minus 1000: position 1001 gives offset 1, and position 1000 gives
            // offset 0.
            pageOffset = getArguments().getInt("page_position") - 1000;
        } else {
            pageOffset = 1000;
        }
        scheduleDao = new ScheduleRepository(activity);
        locationDao = new LocationRepository(activity);
        locations = locationDao.getLocations();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_schedule, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(divider);
        emptyView = rootView.findViewById(R.id.emptyView);
        periodView = rootView.findViewById(R.id.tvPeriod);
        hourView = rootView.findViewById(R.id.tvHour);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputed on every resume, so a changed default period applies when the page is shown
        // again.
        int period = userSession.getDefaultPeriod();
        String[] processedDate = AppUtils.getDateRangeForPeriod(userSession, period, pageOffset, null, null);
        startDate = processedDate[0];
        endDate = processedDate[1];
        // Filters on the start date only: " date1>='<start>' and date1<='<end>' ", with the end
        // date and its closing quote appended by CommonUtils.appendCondition.
        StringBuilder sb = CommonUtils.newStringBuilder(" date1>='");
        sb.append(startDate).append("' and date1<='");
        String query = CommonUtils.appendCondition(sb, endDate, "' ");

        // Sum over all matched schedules, using full start and end date-times. Rows in
        // onBindViewHolder show a duration from the times alone.
        int minutes = 0;
        List<Schedule> schedules = scheduleDao.getSchedules(query);
        if (schedules.size() > 0) {
            for (Schedule s : schedules) {
                // The location name is resolved from the list loaded in onCreate and stored on the
                // schedule for binding.
                s.setLocationName(AppUtils.getLocationNameByUid(locations, s.getLocationUid()));
                minutes += AppUtils.minutesBetweenDateTimes(s.getDate1(), s.getTime1(), s.getDate2(), s.getTime2());
            }
            // Must run before grouping, since dates and rows within a date keep the order in which
            // they are first met.
            Collections.sort(schedules, new ScheduleComparator());
            ArrayList<String> dateList = new ArrayList<>();
            // Start date maps to its rows and to its header item. dateList keeps first-seen order,
            // which HashMap does not.
            HashMap<String, List<Schedule>> dateGroup = new HashMap<>();
            HashMap<String, Schedule> headers = new HashMap<>();
            for (Schedule s : schedules) {
                String date = s.getDate1();
                List<Schedule> t = dateGroup.get(date);
                if (t == null) {
                    t = new ArrayList<>();
                    // The header is a clone of the first schedule of its date, set to data type 1,
                    // so its date1 carries the label date.
                    Schedule header = s.clone();
                    header.setDataType(1);
                    headers.put(date, header);
                    dateGroup.put(date, t);
                    dateList.add(date);
                }
                t.add(s);
            }
            // Interleaves headers and rows. For example, dates A (two shifts) and B (one shift)
            // give [header A, A1, A2, header B, B1].
            List<Schedule> data = new ArrayList<>();
            for (String d : dateList) {
                List<Schedule> t = dateGroup.get(d);
                Schedule header = headers.get(d);
                data.add(header);
                data.addAll(t);
            }
            // A fresh adapter on each resume replaces whatever the previous query showed.
            ScheduleAdapter adapter = new ScheduleAdapter(data);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            // With no schedules, the total stays 0, and the hour and period labels are still
            // refreshed below.
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        hourView.setText(String.format(resources.getString(R.string.hours), AppUtils.formatMinutesOrHours(minutes, hourFormat)));
        periodView.setText(AppUtils.formatDateRange(userSession.getDefaultPeriod(), startDate, endDate, dateFormat, shortDateFormat, userSession.getFirstDayOfWeek(), getString(R.string.week)));
    }

    // The adapter nested class
    public class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Outer fragment, used by the item click listener
        public final ScheduleFragment fragment = ScheduleFragment.this;
        /**
         * Flattened list from onResume; each position maps to exactly one header or shift.
         */
        public final List<Schedule> items;

        public ScheduleAdapter(List<Schedule> tasks) {
            super();
            this.items = tasks;

        }

        public class ScheduleViewHolder extends RecyclerView.ViewHolder {
            public final LinearLayout layout;
            public final TextView nameView;
            public final TextView timeView;

            public ScheduleViewHolder(View view) {
                super(view);
                layout = view.findViewById(R.id.layout);
                nameView = view.findViewById(R.id.tvName);
                timeView = view.findViewById(R.id.tvTime);
            }
        }

        public class HeaderViewHolder extends RecyclerView.ViewHolder {
            public final TextView headerName;

            public HeaderViewHolder(View view) {
                super(view);
                headerName = view.findViewById(R.id.tvHeaderName);
            }
        }

        /**
         * View type 0 gets the shift row layout and any other type gets the header layout,
         * mirroring the data-type branch in onBindViewHolder.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            RecyclerView.ViewHolder viewHolder;
            View viewItem;
            if (viewType == 0) {
                viewItem = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_schedule, viewGroup, false);
                viewHolder = new ScheduleViewHolder(viewItem);
            } else {
                viewItem = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.adapter_header, viewGroup, false);
                viewHolder = new HeaderViewHolder(viewItem);
            }
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolderParent, int position) {
            Schedule o = items.get(position);
            if (o.getDataType() == 0) {
                ScheduleViewHolder holder = (ScheduleViewHolder) viewHolderParent;
                // Rows in this list show the location name, not an employee name.
                holder.nameView.setText(o.getLocationName());
                // Duration from start and end times only, formatted with the same hours string as
                // the period total.
                int minutes = AppUtils.minutesBetweenTimes(o.getTime1(),
                        o.getTime2());
                StringBuilder sb = new StringBuilder();
                sb.append(AppUtils.formatTimeWithPattern(o.getTime1(), timeFormat));
                sb.append(" - ");
                sb.append(AppUtils.formatTimeWithPattern(o.getTime2(), timeFormat));
                sb.append("(");
                sb.append(String.format(resources.getString(R.string.hours), AppUtils.formatMinutesOrHours(minutes, hourFormat)));
                sb.append(")");
                holder.timeView.setText(sb.toString());
                // Each bind attaches a new listener carrying this adapter and the row's schedule.
                holder.layout.setOnClickListener(new ScheduleEmployeeClickListener(this, o));
            } else {
                HeaderViewHolder holder = (HeaderViewHolder) viewHolderParent;
                // The header shows its group's start date, formatted for the current default
                // period.
                holder.headerName.setText(AppUtils.formatDateLabelByPeriod(o.getDate1(), userSession.getDefaultPeriod(), shortDateFormat));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The item's data type doubles as the view type, which keeps onCreateViewHolder and
            // onBindViewHolder in agreement.
            return items.get(position).getDataType();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }
}
