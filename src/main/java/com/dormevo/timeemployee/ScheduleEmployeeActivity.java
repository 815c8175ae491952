package com.dormevo.timeemployee;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.timesheet.ScheduleFragment;

/**
 * Shows the signed-in employee's schedule in pages, one period each, in the employee drawer.
 */
public class ScheduleEmployeeActivity extends DrawerEmployeeBaseActivity {

	public ViewPager pager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initDrawer(savedInstanceState, R.layout.activity_pager_employee);
		setTitle(R.string.titleSchedule);
		pager = findViewById(R.id.pager);
		pager.setAdapter(new ScheduleEmployeePagerAdapter(getSupportFragmentManager()));
		// start in the middle so the user can page both backwards and forwards
		pager.setCurrentItem(1000);
	}

	public class ScheduleEmployeePagerAdapter extends FragmentStatePagerAdapter {
		public ScheduleEmployeePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle bundle = new Bundle();
			bundle.putInt("page_position", position);
			ScheduleFragment f = new ScheduleFragment();
			f.setArguments(bundle);
			return f;
		}

		@Override
		public int getCount() {
			return 2000;
		}
	}
}
