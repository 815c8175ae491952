/*
 * Shows one page of scheduled shifts for all employees, grouped by start date under date headers,
 * with the total hours and a label for the period. onCreate fixes the page offset and loads the
 * employee list once. onResume rebuilds the whole list on every resume: it queries schedules whose
 * start date falls in the period, fills in employee names, sums minutes, sorts the schedules and
 * interleaves header items. The nested adapter treats data type 0 as a shift row and any other
 * value as a header, and each row click goes to EmployeeScheduleClickListener, which reaches back
 * to this fragment through the adapter.
 */
package app.timesheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Schedule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.common.CommonUtils;
import app.sync.store.EmployeeRepository;
import app.sync.store.ScheduleRepository;
import app.timeemployee.util.AppUtils;
import app.ui2.ScheduleComparator;

public class EmployeeScheduleFragment extends TimeBaseFragment {
    /**
     * Offset handed to AppUtils.getDateRangeForPeriod to pick which period this page covers.
     */
    public int pageOffset;
    public String startDate, endDate;
    public RecyclerView recyclerView;
    public TextView emptyView, hourView, periodView;
    public ScheduleRepository scheduleDao;
    public EmployeeRepository employeeDao;
    /**
     * Loaded once in onCreate and only searched by uid in onResume, so an employee added later
     * gets a name here only after the fragment is created again.
     */
    public List<Employee> employees;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Shifts the pager position down by 1000, so position 1000 gives offset 0 and position
            // 998 gives offset -2.
            pageOffset = getArguments().getInt("page_position") - 1000;
        } else {
            pageOffset = 1000;
        }
        scheduleDao = new ScheduleRepository(activity);
        employeeDao = new EmployeeRepository(activity);
        employees = employeeDao.getAllEmployees();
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
        // Period and range are recomputed on every resume, so a changed default period takes
        // effect when the user returns to this page.
        int period = userSession.getDefaultPeriod();
        String[] processedDate = AppUtils.getDateRangeForPeriod(userSession, period, pageOffset, null, null);
        startDate = processedDate[0];
        endDate = processedDate[1];
        // Builds the condition " date1>='<start>' and date1<='<end>' ", with
        // CommonUtils.appendCondition adding the end date and the closing quote. Schedules are
        // matched by start date only.
        StringBuilder sb = CommonUtils.newStringBuilder(" date1>='");
        sb.append(startDate).append("' and date1<='");
        String query = CommonUtils.appendCondition(sb, endDate, "' ");

        // The period total uses both dates and both times of each schedule, while each row's
        // duration in onBindViewHolder uses only the two times.
        int minutes = 0;
        List<Schedule> schedules = scheduleDao.getSchedules(query);
        if (schedules.size() > 0) {
            for (Schedule s : schedules) {
                String empUid = s.getEmployeeUid();
                // The name stays empty when the schedule has no employee uid or no loaded employee
                // matches it, so the row shows a blank name.
                String name = "";
                if (!TextUtils.isEmpty(empUid)) {
                    // Linear search: the first employee with an equal uid wins, and the cost grows
                    // as schedules times employees.
                    for (Employee emp : employees) {
                        if (empUid.equals(emp.getUid())) {
                            name = emp.getName();
                            break;
                        }
                    }
                }
                s.setEmployeeName(name);
                minutes += AppUtils.minutesBetweenDateTimes(s.getDate1(), s.getTime1(), s.getDate2(), s.getTime2());
            }
            // Sorting must come before grouping, because groups and headers are created in
            // first-seen order. ScheduleComparator therefore decides both the order of the dates
            // and the order of rows within each date.
            Collections.sort(schedules, new ScheduleComparator());
            ArrayList<String> dateList = new ArrayList<>();
            // dateGroup maps a start date to its rows and headers maps it to its header item.
            // dateList records first-seen order, which the HashMaps do not keep.
            HashMap<String, List<Schedule>> dateGroup = new HashMap<>();
            HashMap<String, Schedule> headers = new HashMap<>();
            for (Schedule s : schedules) {
                String date = s.getDate1();
                List<Schedule> t = dateGroup.get(date);
                if (t == null) {
                    t = new ArrayList<>();
                    // Each header is a clone of the first schedule seen for that date, marked with
                    // data type 1. Its date1 supplies the header label.
                    Schedule header = s.clone();
                    header.setDataType(1);
                    headers.put(date, header);
                    dateGroup.put(date, t);
                    dateList.add(date);
                }
                t.add(s);
            }
            // Flattens the groups. For example, two schedules on date A and one on date B give
            // [header A, A1, A2, header B, B1].
            List<Schedule> data = new ArrayList<>();
            for (String d : dateList) {
                List<Schedule> t = dateGroup.get(d);
                Schedule header = headers.get(d);
                data.add(header);
                data.addAll(t);
            }
            // A new adapter is set on every resume, so the list always shows the result of the
            // latest query.
            EmployeeScheduleAdapter adapter = new EmployeeScheduleAdapter(data);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            // With no schedules, the total stays 0 and the hour and period labels below are still
            // updated.
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
        hourView.setText(String.format(resources.getString(R.string.hours), AppUtils.formatMinutesOrHours(minutes, hourFormat)));
        periodView.setText(AppUtils.formatDateRange(userSession.getDefaultPeriod(), startDate, endDate, dateFormat, shortDateFormat, userSession.getFirstDayOfWeek(), getString(R.string.week)));
    }

    // The adapter nested class
    public class EmployeeScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        // Outer fragment, used by the item click listener
        public final EmployeeScheduleFragment fragment = EmployeeScheduleFragment.this;
        /**
         * The flattened header-and-row list built in onResume; positions index straight into it.
         */
        public final List<Schedule> items;

        public EmployeeScheduleAdapter(List<Schedule> tasks) {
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
         * View type 0 inflates the shift row layout and any other value inflates the header
         * layout. This matches the branch on data type in onBindViewHolder.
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
                holder.nameView.setText(o.getEmployeeName());
                // Row duration comes from the start and end times alone.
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
                // A new listener is attached on each bind, holding this adapter so the click can
                // reach the fragment's activity.
                holder.layout.setOnClickListener(new EmployeeScheduleClickListener(this, o));
            } else {
                HeaderViewHolder holder = (HeaderViewHolder) viewHolderParent;
                // The header label is the group's start date, formatted according to the current
                // default period.
                holder.headerName.setText(AppUtils.formatDateLabelByPeriod(o.getDate1(), userSession.getDefaultPeriod(), shortDateFormat));
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the item's data type is what makes headers and rows get different holders.
            return items.get(position).getDataType();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }
}
