/*
 * Handles a tap on a row's map icon: it builds the entry's in and out positions as two named
 * Location objects and passes them to AppIntents.openMaps.
 */
package app.timesheet;

import android.view.View;

import app.ui2.AppIntents;
import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Time;

import java.util.ArrayList;

public class LocationMapClickListener implements View.OnClickListener {

    public final EmployeeTimesheetFragment.EmployeeTimesheetAdapter adapter;
    public final Time time;

    public LocationMapClickListener(EmployeeTimesheetFragment.EmployeeTimesheetAdapter adapter, Time time) {
        this.adapter = adapter;
        this.time = time;
    }

    @Override
    public void onClick(View v) {
        // Both points are always added, in then out, and both carry the employee's name, even when
        // a coordinate is 0.
        ArrayList<Location> list = new ArrayList<>(2);

        Location location1 = new Location();
        location1.setName(time.getEmployeeName());
        location1.setLatitude(time.getLatitude1());
        location1.setLongitude(time.getLongitude1());
        list.add(location1);

        Location location2 = new Location();
        location2.setName(time.getEmployeeName());
        location2.setLatitude(time.getLatitude2());
        location2.setLongitude(time.getLongitude2());
        list.add(location2);

        AppIntents.openMaps(adapter.fragment.activity, list, 11);
    }
}
