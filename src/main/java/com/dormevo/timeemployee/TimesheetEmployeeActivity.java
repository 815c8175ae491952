/*
 * Shows the signed-in employee's own timesheet as a pager, building an Employee from the uid and
 * name in settings instead of reading one from the intent. onCreate must build that employee
 * before the adapter, since getItem puts it into every page's arguments under "bean" and the add
 * menu entry passes it to the time-add screen. The adapter offers 2000 pages and the pager opens
 * at page 1000, with the menu stepping one page at a time. setPrimaryItem keeps the fragment field
 * on the page the pager currently treats as primary.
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

import app.timesheet.TimesheetEmployeeFragment;

import app.ui2.AppIntents;

/**
 * Shows the signed-in employee's own timesheet in pages that can be swiped or stepped through from the menu.
 */
public class TimesheetEmployeeActivity extends DrawerEmployeeBaseActivity {

	public TimesheetEmployeePagerAdapter adapter;
	public ViewPager pager;
	public TimesheetEmployeeFragment fragment;
	public Employee employee;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initDrawer(savedInstanceState, R.layout.activity_pager_employee);
		setTitle(R.string.menuTimesheet);
		
		// Only uid and name are filled in here; every other Employee field keeps whatever the
		// no-argument constructor gives it.
		employee = new Employee();
		employee.setUid(settings.getEmployeeUid());
		employee.setName(settings.getEmployeeName());

		adapter = new TimesheetEmployeePagerAdapter(getSupportFragmentManager());
		pager = findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// start in the middle so the user can page both backwards and forwards
		pager.setCurrentItem(1000);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.timesheet_employee, menu);
		// The add entry stays visible only when the prefEmployeeUpdateTime preference is true; a
		// missing preference reads as false and hides it.
		if (!settings.prefs.getBoolean("prefEmployeeUpdateTime", false)) {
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

	public class TimesheetEmployeePagerAdapter extends FragmentStatePagerAdapter {
		public TimesheetEmployeePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			return super.instantiateItem(container, position);
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			// Records whichever fragment the pager reports through setPrimaryItem(), replacing the earlier one
			// only when it differs.
			if (fragment != object) {
				fragment = (TimesheetEmployeeFragment) object;

			}
			super.setPrimaryItem(container, position, object);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle bundle = getIntent().getExtras();
			if (bundle == null) {
				bundle = new Bundle();
			}
			// Because the employee is put after the intent extras are taken, it replaces any
			// "bean" value those extras already held.
			bundle.putParcelable("bean", employee);
			bundle.putInt("page_position", position);
			TimesheetEmployeeFragment f = new TimesheetEmployeeFragment();
			f.setArguments(bundle);
			return f;
		}

		@Override
		public int getCount() {
			return 2000;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}
	}

}
