package com.dormevo.timeemployee;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.timesheet.TimesheetSummaryFragment;

import app.ui2.AppIntents;

/**
 * Shows the timesheet in pages that can be swiped or stepped through from the menu.
 */
public class TimesheetActivity extends DrawerBaseActivity {

	/**
	 * Holds the pager adapter, the pager and the fragment the adapter last reported through
	 * setPrimaryItem(), so the activity can step pages from the menu.
	 */
	public TimesheetPagerAdapter adapter;
	public ViewPager pager;
	public TimesheetSummaryFragment fragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		initDrawer(savedInstanceState, R.layout.activity_pager);
		setTitle(R.string.menuTimesheet);

		// The adapter is built before the pager exists because the pager needs it at once;
		// setCurrentItem only works once an adapter with a count is set.
		adapter = new TimesheetPagerAdapter(getSupportFragmentManager());
		pager = findViewById(R.id.pager);
		pager.setAdapter(adapter);
		// start in the middle so the user can page both backwards and forwards
		pager.setCurrentItem(1000);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.timesheet, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuAdd:
			AppIntents.openTimeAdd(this, null, null, 1, true);
			break;
		case R.id.menuBefore:
			// Stepping past page 0 or past the last page is ignored by ViewPager, so no bounds
			// check is needed here.
			pager.setCurrentItem(pager.getCurrentItem() - 1);
			break;
		case R.id.menuNext:
			pager.setCurrentItem(pager.getCurrentItem() + 1);
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Pages are created on demand; each fragment learns its offset from the centre through the
	 * "page_position" argument, e.g. position 1003 is three pages after the starting page 1000.
	 */
	public class TimesheetPagerAdapter extends FragmentStatePagerAdapter {
		public TimesheetPagerAdapter(FragmentManager fm) {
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
				fragment = (TimesheetSummaryFragment) object;

			}
			super.setPrimaryItem(container, position, object);
		}

		@Override
		public Fragment getItem(int position) {
			// The launching intent's extras are reused as the base arguments, so every page
			// receives the same caller values plus its own position.
			Bundle bundle = getIntent().getExtras();
			if (bundle == null) {
				bundle = new Bundle();
			}
			bundle.putInt("page_position", position);
			TimesheetSummaryFragment f = new TimesheetSummaryFragment();
			f.setArguments(bundle);
			return f;
		}

		@Override
		public int getCount() {
			// 2000 pages with a start at 1000 give 1000 steps in each direction before the pager
			// stops.
			return 2000;
		}

		@Override
		public int getItemPosition(Object object) {
			// After a data change every page is recreated rather than kept.
			return POSITION_NONE;
		}
	}
}
