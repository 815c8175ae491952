/*
 * Shows one employee's timesheet as a pager of fragments, with the employee taken from the
 * launching intent's "bean" extra. onCreate reads the extras and sets the title before building
 * the adapter, because onCreateOptionsMenu reads that employee and getItem hands the same intent
 * extras to every page. The adapter offers 2000 pages and the pager opens at page 1000, so swipes
 * and the menu's before and next entries move one page either way from there. setPrimaryItem keeps
 * the fragment field on the page the pager currently treats as primary.
 */
package com.dormevo.timeemployee;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormevo.timeemployee.bean.Employee;

import app.timesheet.EmployeeTimesheetFragment;

import app.ui2.AppIntents;

/**
 * Shows the timesheet of one employee in pages that can be swiped or stepped through from the menu.
 */
public class TimesheetDetailActivity extends AppBaseActivity {

	public TimesheetDetailPagerAdapter adapter;
	public ViewPager pager;
	/**
	 * Set only by the adapter's setPrimaryItem, so it stays null until the pager first reports a
	 * primary page.
	 */
	public EmployeeTimesheetFragment fragment;
	public Bundle intentExtras;
	public Employee employee;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		init(savedInstanceState, R.layout.activity_timesheet_employee);
		setTitle(R.string.time);
		intentExtras = getIntent().getExtras();
		if (intentExtras != null) {
			employee = intentExtras.getParcelable("bean");
			setTitle(employee.getName());
		}

		adapter = new TimesheetDetailPagerAdapter(getSupportFragmentManager());
		pager = findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// start in the middle so the user can page both backwards and forwards
		pager.setCurrentItem(1000);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.timesheet, menu);
		// Hides the add entry for an employee whose status is 2; any other status leaves it
		// visible.
		if (employee.getStatus() == 2) {
			menu.findItem(R.id.menuAdd).setVisible(false);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuAdd:
			AppIntents.openTimeAdd(this, null, employee, 1, false);
			break;
		case R.id.menuBefore:
			pager.setCurrentItem(pager.getCurrentItem() - 1);
			break;
		case R.id.menuNext:
			pager.setCurrentItem(pager.getCurrentItem() + 1);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public class TimesheetDetailPagerAdapter extends FragmentStatePagerAdapter {
		public TimesheetDetailPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			// Records whichever fragment the pager reports through setPrimaryItem(), replacing the
			// earlier one only when it differs.
			if (fragment != object) {
				fragment = (EmployeeTimesheetFragment) object;

			}
			super.setPrimaryItem(container, position, object);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle bundle = getIntent().getExtras();
			if (bundle == null) {
				bundle = new Bundle();
			}
			// Each page gets the intent extras plus its own position, so page 1003 receives
			// page_position 1003 with the same employee data as every other page.
			bundle.putInt("page_position", position);
			EmployeeTimesheetFragment f = new EmployeeTimesheetFragment();
			f.setArguments(bundle);
			return f;
		}

		@Override
		public int getCount() {
			// With the start at 1000, this count leaves pages 0 to 999 behind the start and 1001
			// to 1999 ahead of it.
			return 2000;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

}
