/*
 * Edits an employee's name and email and sends the change to the server on a background task.
 * onCreate picks add or edit from the intent. The menu offers save, archive and delete, with
 * delete behind a confirmation dialog, and each choice runs an EmployeeSaveCallback through
 * ProgressTask. Only a confirmed delete also removes local data.
 */
package com.dormevo.timeemployee;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.dormevo.timeemployee.bean.Employee;

import java.util.Map;

import app.service.EmployeeService;
import app.sync.store.EmployeeDeleteTask;
import app.sync.store.EmployeeRepository;
import app.task.ProgressTask;
import app.task.TaskCallback;
import app.timeemployee.util.AppUtils;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogShowListener;
import app.ui.dialog.MessageDialog;

/**
 * Adds (action type 1) or edits (action type 2) an employee on the server. An edited employee can
 * be archived, or deleted (an invited one has its invite deleted).
 */
public class EmployeeAddActivity extends AppBaseActivity {

    /**
     * These are the operations an EmployeeSaveCallback can send; they are separate from
     * actionType, which says whether the screen adds or edits.
     */
    public static final int SAVE = 0, ARCHIVE = 1, DELETE = 2;

    public Employee employee;
    public int actionType;
    public EmployeeService serviceClient;
    public EditText nameText, emailText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState, R.layout.activity_employee_add);
        serviceClient = new EmployeeService();
        actionType = getIntent().getIntExtra("action_type", 1);
        // This is read for both action types but used only for type 2, where it must be present;
        // add mode replaces it below.
        employee = getIntent().getParcelableExtra("bean");
        nameText = findViewById(R.id.etName);
        emailText = findViewById(R.id.etEmail);
        if (actionType == 2) {
            setTitle(R.string.titleEmployeeEdit);
            nameText.setText(employee.getName());
            emailText.setText(employee.getEmail());
        } else {
            setTitle(R.string.titleEmployeeAdd);
            employee = new Employee();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.employee_add, menu);
        menu.findItem(R.id.menuDelete).setVisible(actionType == 2);
        // Only a working employee can be archived.
        menu.findItem(R.id.menuArchive).setVisible(actionType == 2 && employee.getStatus() == 1);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSave) {
            // Form fields are copied only on save, so archive and delete send the employee as it
            // was received.
            employee.setName(nameText.getText().toString());
            employee.setEmail(emailText.getText().toString());
            // The thread-pool executor runs the task in parallel instead of queuing it behind
            // other AsyncTasks.
            new ProgressTask(new EmployeeSaveCallback(SAVE), this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return true;
        } else if (item.getItemId() == R.id.menuArchive) {
            new ProgressTask(new EmployeeSaveCallback(ARCHIVE), this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return true;
        } else if (item.getItemId() == R.id.menuDelete) {
            MessageDialog dialog = new MessageDialog(this, R.string.msgDeleteEmployee, true);
            dialog.callback = new BaseDialog.ResultCallback() {
                @Override
                public void onResult(Object result) {
                    // This runs only on OK; Cancel leaves the employee untouched.
                    new ProgressTask(new EmployeeSaveCallback(DELETE), EmployeeAddActivity.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            };
            // The listener has to be set before show, since it hooks up OK when the dialog
            // appears.
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends one change to the server; on "10" logs in again and retries once. Only "1" counts as
     * success, which closes the screen.
     */
    public class EmployeeSaveCallback implements TaskCallback {

        public final int operation;
        public boolean success;

        public EmployeeSaveCallback(int operation) {
            this.operation = operation;
        }

        public String send() {
            Map<String, Object> response;
            // Branch order matters: deleting an employee with status 0 goes to deleteInvite, any
            // other delete goes to deleteEmployee, and a save goes to update or add according to
            // actionType.
            if (operation == ARCHIVE) {
                response = serviceClient.archiveEmployee(employee);
            } else if (operation == DELETE && employee.getStatus() == 0) {
                response = serviceClient.deleteInvite(employee);
            } else if (operation == DELETE) {
                response = serviceClient.deleteEmployee(employee);
            } else if (actionType == 2) {
                response = serviceClient.updateEmployee(employee);
            } else {
                response = serviceClient.addEmployee(employee);
            }
            return (String) response.get("serviceStatus");
        }

        @Override
        public void runTask() {
            String status = send();
            // There is at most one retry. If the first call returns "10", the login succeeds and
            // the second call returns "1", the result is success. If the login fails, the status
            // stays "10" and the save fails.
            if ("10".equals(status) && AppUtils.reloginAccount(settings.getAccount())) {
                status = send();
            }
            success = "1".equals(status);
            // The employee's own time sheets and shifts go with them.
            if (success && operation == DELETE) {
                // This is reached only after the server confirms the delete, so a failed request
                // leaves local data as it was.
                EmployeeRepository repository = new EmployeeRepository(EmployeeAddActivity.this);
                repository.daoManager.runInTransaction(new EmployeeDeleteTask(repository, employee.getUid()));
            }
        }

        @Override
        public void onFinished() {
            if (success) {
                // RESULT_OK tells the starting screen that a change was made; on failure the
                // screen stays open with the user's input.
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                Toast.makeText(EmployeeAddActivity.this, R.string.msgTryAgain, Toast.LENGTH_LONG).show();
            }
        }
    }
}
