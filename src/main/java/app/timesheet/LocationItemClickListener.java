/*
 * Opens the location add screen for a tapped location row. It looks up the location by position in
 * the fragment's current list and passes it with action code 2 in the intent extras.
 */
package app.timesheet;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevo.timeemployee.LocationAddActivity;
import com.dormevo.timeemployee.bean.Location;

import app.settings.RecyclerTouchListener;

public class LocationItemClickListener implements RecyclerTouchListener.ItemClickListener {
    public final LocationFragment fragment;

    public LocationItemClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position must be valid for fragment.locations. Taps can only arrive while the
        // RecyclerView is visible, which onResume allows only for a non-empty list.
        Location bean = fragment.locations.get(position);
        Activity activity = fragment.activity;
        Intent intent = new Intent();
        intent.setClass(activity, LocationAddActivity.class);
        intent.putExtra("action_type", 2);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }

}
