/*
 * Builds two map markers from one time entry when the view is clicked and hands them to the maps
 * screen. Both markers carry the employee's name. The first uses the entry's first
 * latitude/longitude pair and the second uses its second pair. The adapter is kept only to reach
 * the fragment's activity for the launch.
 */
package app.timesheet;

import android.view.View;

import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Time;

import java.util.ArrayList;

import app.ui2.AppIntents;

public class LocationClickListener implements View.OnClickListener {
    public final TimesheetEmployeeFragment.TimesheetAdapter adapter;
    public final Time time;

    public LocationClickListener(TimesheetEmployeeFragment.TimesheetAdapter adapter, Time time) {
        this.adapter = adapter;
        this.time = time;
    }

    @Override
    public void onClick(View view) {
        // Sized for exactly the two points added below: the first pair, then the second.
        ArrayList<Location> locations = new ArrayList<>(2);
        Location l1 = new Location();
        l1.setName(time.getEmployeeName());
        l1.setLatitude(time.getLatitude1());
        l1.setLongitude(time.getLongitude1());
        locations.add(l1);
        Location l2 = new Location();
        l2.setName(time.getEmployeeName());
        l2.setLatitude(time.getLatitude2());
        l2.setLongitude(time.getLongitude2());
        locations.add(l2);
        AppIntents.openMaps(adapter.fragment.activity, locations, 11);
    }
}
