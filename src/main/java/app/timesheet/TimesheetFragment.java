/*
 * Lists today's time entries, with one or more rows per working employee, and shows the total
 * worked time and today's date above the list. onCreate loads the working employees once and
 * checks their number against the allowed count. Each onResume queries today's entries and merges
 * them with that employee list, so employees without entries still get a placeholder row, then
 * sorts the rows and installs a new adapter. Rows hand off to TimeEditClickListener for entries
 * with a date and to RouteMapClickListener for entries with coordinates; both reach back through
 * the adapter's fragment field.
 */
package app.timesheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sync.store.EmployeeRepository;
import app.sync.store.ScheduleRepository;
import app.sync.store.TimeSheetStore;
import app.timeemployee.util.AppUtils;
import app.ui2.AppIntents;
import app.ui2.TimeEmployeeComparator;

import com.dormevo.timeemployee.FinanceApp;
import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Time;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimesheetFragment extends TimeBaseFragment {

	/**
	 * Loaded once in onCreate, so changes to employees show only when the fragment is created
	 * again.
	 */
	public List<Employee> employees;
	public TextView emptyView;
	public TextView periodView;
	public TextView hourView;

	public TimeSheetStore timeRepository;
	public EmployeeRepository employeeRepository;
	public ScheduleRepository scheduleRepository;
	public RecyclerView recyclerView;

	public TimesheetFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_timesheet, container, false);

		// RecyclerView
		recyclerView = view.findViewById(R.id.recyclerView);
		// The divider is added when the view is built rather than in onResume, so repeated resumes
		// do not stack decorations.
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL);
		recyclerView.addItemDecoration(itemDecoration);
		emptyView = view.findViewById(R.id.emptyView);

		periodView = view.findViewById(R.id.tvPeriod);
		hourView = view.findViewById(R.id.tvHour);

        return view;
	}

    @Override
    public void onResume() {
        super.onResume();

		// retrieve time sheet and schedule
		String currentDate = AppUtils.getCurrentDate();
		// Both bounds are today's date, so only entries that started today match; a shift that
		// began yesterday and ended today is not listed.
		String condition = " date1>='" + currentDate + "' and date1<='" + currentDate + "' ";
		List<Time> times = timeRepository.listTimeSheets(condition);
		scheduleRepository.getSchedules(condition);
		List<Time> employeeTimes = this.mergeEmployeeTimes(employees, times);

		int totalWorks = 0;
		if (employeeTimes.size() > 0) {
			// Sorting runs after the merge, so the final row order comes from
			// TimeEmployeeComparator, not from the employee list.
			Collections.sort(employeeTimes, new TimeEmployeeComparator());
			// The total comes from every entry fetched for today, including any whose employee is
			// not in the list and so has no row.
			for (Time time : times) {
				totalWorks += time.getWorking();
			}
			TimesheetAdapter adapter = new TimesheetAdapter(employeeTimes);
			recyclerView.setAdapter(adapter);
			recyclerView.setVisibility(View.VISIBLE);
			emptyView.setVisibility(View.GONE);
		} else {
			recyclerView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
		}
		final String hoursStr = AppUtils.formatMinutesOrHours(totalWorks, hourFormat);
		hourView.setText(String.format(resources.getString(R.string.hours), hoursStr));

		// display the date of the period
		periodView.setText(AppUtils.formatDateWithPattern(currentDate, dateFormat + " E"));
    }

	/**
	 * Groups entries by employee uid, then adds the groups in employee-list order. An employee
	 * with no entry gets one Time holding only uid and name. Entries whose uid matches no employee
	 * are left out, and an employee listed twice has their group added twice. E.g. employees A and
	 * B with entries A1 and A2 give A1, A2, then a placeholder for B.
	 */
	public final List<Time> mergeEmployeeTimes(List<Employee> employees, List<Time> times) {
		Map<String, List<Time>> timeMap = new HashMap<>();
		for (Time time : times) {
			String employeeUid = time.getEmployeeUid();
			List<Time> matched = timeMap.get(employeeUid);
			if (matched == null) {
				matched = new ArrayList<>();
				timeMap.put(employeeUid, matched);
			}
			matched.add(time);
		}

		ArrayList<String> sortedUids = new ArrayList<>();
		for (Employee employee : employees) {
			String uid = employee.getUid();
			List<Time> matched = timeMap.get(uid);
			if (matched == null) {
				matched = new ArrayList<>();
				Time time = new Time();
				time.setEmployeeUid(employee.getUid());
				time.setEmployeeName(employee.getName());
				matched.add(time);
				timeMap.put(uid, matched);
			}
			sortedUids.add(uid);
		}

		List<Time> merged = new ArrayList<>();
		for (String uid : sortedUids) {
			// Never null here: every uid in sortedUids was put into timeMap in the loop above.
			merged.addAll(timeMap.get(uid));
		}
		return merged;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The repositories need the activity, which the base class sets in onAttach before
		// onCreate runs.
		employeeRepository = new EmployeeRepository(activity);
		timeRepository = new TimeSheetStore(activity);
		scheduleRepository = new ScheduleRepository(activity);

		employees = employeeRepository.getWorkingEmployees();
		boolean canCreate = FinanceApp.isEmployeeCountAllowed(employees.size());
		// Over the allowed count the purchase screen opens and the host screen closes.
		if (!canCreate) {
			Toast.makeText(activity, R.string.msgTrialExpired, Toast.LENGTH_LONG).show();
			AppIntents.openPurchase(activity);
		}
	}

    public class TimesheetAdapter extends RecyclerView.Adapter<TimesheetAdapter.TimesheetViewHolder> {

		public final List<Time> items;

		// outer fragment, reached by the row click listeners
		public final TimesheetFragment fragment = TimesheetFragment.this;

		public TimesheetAdapter(List<Time> items) {
			this.items = items;
		}

		public class TimesheetViewHolder extends RecyclerView.ViewHolder {

			public final LinearLayout layout;
			public final TextView nameView;
			public final TextView durationView;
			public final ImageView mapIcon;

			public TimesheetViewHolder(View itemView) {
				super(itemView);
				layout = itemView.findViewById(R.id.layout);
				nameView = itemView.findViewById(R.id.tvName);
				durationView = itemView.findViewById(R.id.tvDurationTime);
				mapIcon = itemView.findViewById(R.id.ivMap);
			}

		}

		@Override
		public TimesheetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_today_report, parent, false);
			return new TimesheetViewHolder(view);
		}

		@Override
		public void onBindViewHolder(TimesheetViewHolder holder, int position) {
			final Time time = items.get(position);
			holder.nameView.setText(time.getEmployeeName());

			//open edit page
			if (!TextUtils.isEmpty(time.getDate1())) {
				// Placeholder rows from mergeEmployeeTimes have no date1, so they get no edit
				// action; the listener is cleared because the holder may be recycled from a row
				// that had one.
				holder.layout.setOnClickListener(new TimeEditClickListener(this, time));
			} else {
				holder.layout.setOnClickListener(null);
			}

			holder.mapIcon.setOnClickListener(new RouteMapClickListener(this, time));

			// The icon shows if either end has both coordinates non-zero; 0.0 is what the clock
			// screen stores when it had no position. E.g. a start of 0.0/8.5 and an end of 0.0/0.0
			// hide it.
			if ((time.getLatitude1() != 0d && time.getLongitude1() != 0d) ||
					(time.getLatitude2() != 0d && time.getLongitude2() != 0d)) {
				holder.mapIcon.setVisibility(View.VISIBLE);
			} else {
				holder.mapIcon.setVisibility(View.GONE);
			}
			// With no start time the duration is hidden; a start without an end shows "start - -";
			// both show "start - end".
			if (TextUtils.isEmpty(time.getTime1())) {
				holder.durationView.setVisibility(View.GONE);
			} else if (TextUtils.isEmpty(time.getTime2())) {
				StringBuilder sb = new StringBuilder();
				sb.append(AppUtils.formatTimeWithPattern(time.getTime1(), timeFormat));
				sb.append(" - -");
				holder.durationView.setText(sb.toString());
				holder.durationView.setVisibility(View.VISIBLE);
			} else {
				StringBuilder sb = new StringBuilder();
				sb.append(AppUtils.formatTimeWithPattern(time.getTime1(), timeFormat));
				sb.append(" - ");
				sb.append(AppUtils.formatTimeWithPattern(time.getTime2(), timeFormat));
				holder.durationView.setText(sb.toString());
				holder.durationView.setVisibility(View.VISIBLE);
			}
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

    }

}
