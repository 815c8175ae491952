package com.dormevo.timeemployee;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.timesheet.HelpDetailFragment;

/**
 * Shows one help topic; the "question" extra is handed to the fragment as its arguments.
 */
public class HelpDetailActivity extends AppBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState, R.layout.activity_help_detail);
        setTitle(R.string.menuSupport);
        Fragment fragment = new HelpDetailFragment();
        // All extras pass through, so the fragment reads "question" from its arguments. With no
        // extras it gets null arguments.
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
