package com.dormevo.timeemployee;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.timesheet.EmployeeScheduleFragment;
import app.ui2.AppIntents;

/**
 * Shows the employees' schedules in pages, one period each, that can be swiped or stepped through
 * from the menu.
 */
public class ScheduleActivity extends DrawerBaseActivity {

	public SchedulePagerAdapter adapter;
	public ViewPager pager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initDrawer(savedInstanceState, R.layout.activity_pager);
		setTitle(R.string.titleSchedule);

		adapter = new SchedulePagerAdapter(getSupportFragmentManager());
		pager = findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// start in the middle so the user can page both backwards and forwards
		pager.setCurrentItem(1000);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.schedule, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuAdd:
			AppIntents.openScheduleAdd(this, null, 1);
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

	/**
	 * Each page learns its offset from the centre page 1000 through "page_position".
	 */
	public class SchedulePagerAdapter extends FragmentStatePagerAdapter {
		public SchedulePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Bundle bundle = new Bundle();
			bundle.putInt("page_position", position);
			EmployeeScheduleFragment f = new EmployeeScheduleFragment();
			f.setArguments(bundle);
			return f;
		}

		@Override
		public int getCount() {
			return 2000;
		}
	}
}
