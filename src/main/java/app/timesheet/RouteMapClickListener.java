/*
 * Click handler for a timesheet row's map icon. It builds a two-point list from the entry, the
 * start coordinates first and then the end coordinates, both labelled with the employee name, and
 * opens the map view from the adapter's host activity.
 */
package app.timesheet;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.ui2.AppIntents;

import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Time;

import java.util.ArrayList;

public class RouteMapClickListener implements View.OnClickListener {
	
	public final Time time;
	public final TimesheetFragment.TimesheetAdapter adapter;
	
	public RouteMapClickListener(final TimesheetFragment.TimesheetAdapter adapter, final Time time) {
		this.adapter= adapter;
		this.time= time;
	}
	
    @Override
    public void onClick(final View v) {
    	// The activity is reached through the adapter's outer fragment, so it is whatever that
    	// fragment holds when the click happens.
    	final AppCompatActivity callingActivity= adapter.fragment.activity;
    	final ArrayList<Location> locations= new ArrayList<Location>(2);
		final Location location1= new Location();
		location1.setName(time.getEmployeeName());
		location1.setLatitude(time.getLatitude1());
		location1.setLongitude(time.getLongitude1());
		locations.add(location1);

		final Location location2= new Location();
		location2.setName(time.getEmployeeName());
		location2.setLatitude(time.getLatitude2());
		location2.setLongitude(time.getLongitude2());
		locations.add(location2);

		// show map
		AppIntents.openMaps(callingActivity, locations, 11);
    }
	
}
