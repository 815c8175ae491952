/*
 * Lists the help topics and a support e-mail link, and sends every click to a single handler that
 * checks which view was clicked. Topic clicks call AppIntents.showHelpDetail with indices 0 to 3,
 * the same numbers HelpDetailFragment switches on. The e-mail link sends feedback through an
 * AppIntents instance created in onActivityCreated.
 */
package app.timesheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevo.timeemployee.R;

import app.ui2.AppIntents;

public class HelpFragment extends TimeBaseFragment implements View.OnClickListener {
    public View rootView;
    public AppIntents helper;
    public TextView setupAccountView, addEmployeeView, punchInOutView, calculateTimeView,
            emailView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper is built with the activity, and the e-mail branch of onClick depends on it.
        helper = new AppIntents(activity);
    }

    @Override
    public void onClick(View v) {
        // Compares by identity against the views stored in onCreateView; each branch matches
        // exactly one of them.
        if (v == setupAccountView) {
            AppIntents.showHelpDetail(activity, 0);
        } else if (v == addEmployeeView) {
            AppIntents.showHelpDetail(activity, 1);
        } else if (v == punchInOutView) {
            AppIntents.showHelpDetail(activity, 2);
        } else if (v == calculateTimeView) {
            AppIntents.showHelpDetail(activity, 3);
        } else if (v == emailView) {
            // Subject is "<app name> - <support menu label>".
            String subject = getString(R.string.app_name) + " - " + getString(R.string.menuSupport);
            helper.sendFeedbackEmail(subject);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_help, container, false);
        setupAccountView = rootView.findViewById(R.id.tvSetupAccount);
        addEmployeeView = rootView.findViewById(R.id.tvAddEmployee);
        punchInOutView = rootView.findViewById(R.id.tvPunchInOut);
        calculateTimeView = rootView.findViewById(R.id.tvCalculateTime);
        emailView = rootView.findViewById(R.id.tvEmail);
        // All five views share this fragment as their listener, so onClick must have a branch for
        // each one.
        setupAccountView.setOnClickListener(this);
        addEmployeeView.setOnClickListener(this);
        punchInOutView.setOnClickListener(this);
        calculateTimeView.setOnClickListener(this);
        emailView.setOnClickListener(this);
        return rootView;
    }

}
