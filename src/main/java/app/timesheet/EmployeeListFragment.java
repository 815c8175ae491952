/*
 * Shows employees fetched from EmployeeService in a RecyclerView and reloads them on every resume.
 * EmployeeLoadCallback does the work: runTask checks that the host is reachable, fetches, and
 * leaves its outcome in the online, success and response fields. onFinished then reads those
 * fields to fill the list, show the empty view, or show an error dialog. Each row shows a status
 * label or an invite button depending on the employee's status, and tapping a row opens editing.
 * The add menu item checks the last loaded employee count against the allowed limit before it
 * opens either the add screen or the purchase screen.
 */
package app.timesheet;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.res.StringResources;
import app.service.EmployeeService;
import app.settings.AppHelper;
import app.sync.store.EmployeeRepository;
import app.task.ProgressTask;
import app.task.TaskCallback;
import app.timeemployee.util.AppUtils;
import app.ui2.AppIntents;

import com.dormevo.timeemployee.EmployeeAddActivity;
import com.dormevo.timeemployee.FinanceApp;
import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Employee;

import java.util.List;
import java.util.Map;

public class EmployeeListFragment extends TimeBaseFragment {
	
	public View rootView;
	public RecyclerView employeeList;
	public EmployeeService serviceClient;
	public TextView emptyView;
	/**
	 * Size of the last successfully loaded list; it stays 0 until a load succeeds, and failed
	 * loads leave it unchanged.
	 */
	public int employeeCount;

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_employee, container, false);
        emptyView = rootView.findViewById(R.id.emptyView);
        employeeList = rootView.findViewById(R.id.rvEmployeeList);
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        serviceClient = new EmployeeService();
        EmployeeRepository repository = new EmployeeRepository(activity);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the shared thread-pool executor on each resume, so coming back from the add or
        // edit screens refreshes the list.
        new ProgressTask(new EmployeeLoadCallback(), activity).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, null);
    }
    
    public class EmployeeAdapter extends RecyclerView.Adapter<EmployeeAdapter.EmployeeViewHolder> {

        // Outer fragment, used by the row listeners
        public final EmployeeListFragment fragment = EmployeeListFragment.this;
        public List<Employee> employees;

        // Provide a suitable constructor (depends on the kind of dataset)
        public EmployeeAdapter(List<Employee> employees) {
            this.employees = employees;
        }

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class EmployeeViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameView;
            public final TextView emailView;
            public final TextView statusView;
            public final Button inviteButton;
            public final LinearLayout layout;

            public EmployeeViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tvName);
                emailView = itemView.findViewById(R.id.tvEmail);
                statusView = itemView.findViewById(R.id.tvStatus);
                inviteButton = itemView.findViewById(R.id.btnInvite);
                layout = itemView.findViewById(R.id.layoutEmployee);
            }
        }

        // Create new views (invoked by the layout manager)
        @Override
        public EmployeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_employee, parent, false);
            return new EmployeeViewHolder(v);
        }

        // Replace the contents of a view (invoked by the layout manager)
        @Override
        public void onBindViewHolder(EmployeeViewHolder holder, int position) {
            final Employee employee = employees.get(position);

            holder.nameView.setText(employee.getName());
            holder.emailView.setText(employee.getEmail());

            int status = employee.getStatus();
            // Both controls are hidden first because holders are recycled and may still show them
            // from an earlier row. Status 2 then shows the label, status 0 shows the invite
            // button, and any other value shows neither.
            holder.statusView.setVisibility(View.GONE);
            holder.inviteButton.setVisibility(View.GONE);
            if (status == 2) {
                holder.statusView.setVisibility(View.VISIBLE);
            } else if (employee.getStatus() == 0) {
                holder.inviteButton.setVisibility(View.VISIBLE);
                // A new listener is attached on each bind so that the button acts on this row's
                // employee, not on the one the holder showed before.
                holder.inviteButton.setOnClickListener(new InviteEmployeeListener(this, employee));
            }

            holder.layout.setOnClickListener(new EditEmployeeListener(this, employee));
        }

        @Override
        public int getItemCount() {
            return employees.size();
        }

    }
    
    public class EmployeeLoadCallback implements TaskCallback {

        /**
         * Written by runTask and read by onFinished. online is checked first, so success and
         * response only matter when online is true.
         */
        public boolean success = false;
        public boolean online;
        public Map<String, Object> response;

        @Override
        public void runTask() {
            // When the host is not reachable, nothing is fetched and response keeps its earlier
            // value.
            online = AppHelper.isHostReachable();
            if (!online) {
                return;
            }

            response = serviceClient.fetchEmployees();
            String status = (String) response.get("serviceStatus");
            // Status "10" triggers one re-login and, only if that succeeds, exactly one repeated
            // fetch whose status replaces the first.
            if ("10".equals(status)) {
                if (AppUtils.reloginAccount(userSession.getAccount())) {
                    response = serviceClient.fetchEmployees();
                    status = (String) response.get("serviceStatus");
                }
            }
            // Any status other than "1", including a missing one, leaves success false.
            if ("1".equals(status)) {
                success = true;
            }
        }

        @Override
        public void onFinished() {
            if (!online) {
                Toast.makeText(activity, R.string.networkMsgChecking, Toast.LENGTH_LONG).show();
                return;
            }
            if (success) {
                // Unchecked cast; it relies on the service putting an employee list under
                // serviceData whenever the status is "1".
                List<Employee> employees = (List<Employee>) response.get("serviceData");
                // Counted before the empty check, so an empty result resets the count to 0.
                employeeCount = employees.size();
                if (employees.isEmpty()) {
                    emptyView.setVisibility(View.VISIBLE);
                    employeeList.setVisibility(View.GONE);
                } else {
                    // A new adapter and layout manager are installed on every successful load,
                    // replacing the previous list as a whole.
                    EmployeeAdapter adapter = new EmployeeAdapter(employees);
                    employeeList.setLayoutManager(new LinearLayoutManager(activity));
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
                    // The divider is added on the first successful load only.
                    if (employeeList.getItemDecorationCount() == 0) {
                        employeeList.addItemDecoration(itemDecoration);
                    }
                    employeeList.setAdapter(adapter);
                    
                    emptyView.setVisibility(View.GONE);
                    employeeList.setVisibility(View.VISIBLE);
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                activity.getResources();
                // With a null listener, the OK button only dismisses the dialog.
                AlertDialog dialog = builder.setPositiveButton(StringResources.btnOk, null).create();
                dialog.setTitle(getString(R.string.msgTryAgain));
                dialog.show();
            }
        }

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.employee, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.menuAdd) {
            // Asks whether one more than the loaded count is allowed; e.g. with 3 employees loaded
            // it checks 4.
            boolean canCreate = FinanceApp.isEmployeeCountAllowed(employeeCount+1);
            if (canCreate) {
                Intent intent = new Intent();
                intent.setClass(activity, EmployeeAddActivity.class);
                intent.putExtra("action_type", 1);
                // The null is cast to Parcelable so that the putExtra overload can be resolved.
                intent.putExtra("bean", (Parcelable) null);
                activity.startActivity(intent);
            } else {
                AppIntents.openPurchase(activity);
            }
            // The add item is consumed here in both outcomes; other items fall through to the base
            // class.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
	
}
