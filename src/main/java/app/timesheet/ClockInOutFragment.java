/*
 * Runs a punch clock for the signed-in employee. On start it asks TimeSheetStore for the last
 * stored entry to decide whether the punch-in or the punch-out button shows. When the GPS
 * preference is on, it reads one position fix into the lat and lon fields. Punch-in builds a Time
 * with the start date, start time and coordinates and saves it; punch-out fills the end time, end
 * date, worked minutes and end coordinates on that same object and updates it. After each punch
 * the entry may be copied as JSON into preferences, and an account sync is requested; a timer
 * refreshes the current-time label every second while the fragment is resumed.
 */
package app.timesheet;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.CommonUtils;
import app.sync.store.TimeSheetStore;
import app.timeemployee.util.AppUtils;
import app.ui2.AppIntents;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Time;
import com.dormevo.timeemployee.util.LocationTrack;
import com.google.gson.Gson;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Clock in/out fragment.
 */
public class ClockInOutFragment extends TimeBaseFragment implements View.OnClickListener {

    /**
     * Entry being clocked, set from the stored last entry or by punch-in; the punch-out button is
     * only made visible after one of those has set it, which is why the punch-out branch uses it
     * without a null check.
     */
    public Time currentTime;
    public TimeSheetStore timeRepository;

    public LinearLayout layoutMap;
    public LinearLayout startTimeLayout;
    public TextView tvAccuracy;
    public TextView tvStart;
    public TextView tvCurrent;
    public Button btnShowMap, punchInButton, punchOutButton;

    public Timer timer;
    public DateFormat clockFormat;
    public LocationTrack track;
    /**
     * Position read in onActivityCreated; both stay 0.0 when the GPS preference is off or location
     * cannot be read, and those zeros are then saved with the punch.
     */
    public double lon;
    public double lat;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clock_in_out, container, false);

        // arrange the layout
        startTimeLayout = view.findViewById(R.id.layoutStartTime);
        layoutMap = view.findViewById(R.id.layoutMap);
        tvStart = view.findViewById(R.id.tvStartTime);
        tvCurrent = view.findViewById(R.id.tvCurrentTime);
        tvAccuracy = view.findViewById(R.id.tvAccuracy);
        btnShowMap = view.findViewById(R.id.btnShowMap);
        punchInButton = view.findViewById(R.id.punchIn);
        punchOutButton = view.findViewById(R.id.punchOut);

        // register listener
        punchInButton.setOnClickListener(this);
        punchOutButton.setOnClickListener(this);
        btnShowMap.setOnClickListener(this);

        return view;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs timeRepository from onCreate, and the super call above must run first because it
        // fills userSession and timeFormat, which are used below.
        currentTime = timeRepository.getLastTime();
        if (currentTime == null) {
            //clock was out
            punchInButton.setVisibility(View.VISIBLE);
            punchOutButton.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.GONE);
        } else {
            //clock was in
            punchInButton.setVisibility(View.GONE);
            punchOutButton.setVisibility(View.VISIBLE);
            startTimeLayout.setVisibility(View.VISIBLE);
            tvStart.setText(AppUtils.formatTimeWithPattern(currentTime.getTime1(), timeFormat));
        }

        // A missing preference counts as enabled. lat and lon are assigned only here, so later
        // movement is not picked up while this fragment lives.
        if (userSession.prefs.getBoolean("prefEmployeeGPSLocation", true)) {
            track = new LocationTrack(activity);
            if (track.canAccessLocation()) {
                lon = track.getLongitude();
                lat = track.getLatitude();
                double acc = track.getAccuracy();
                // setMaximumFractionDigits(0) overrides the one fractional digit of "##0.#", so
                // only whole metres remain; e.g. an accuracy of 12.6 formats as "13". Locale.US
                // keeps the digits and symbols the same whatever the device language.
                final DecimalFormat df = (DecimalFormat) DecimalFormat.getNumberInstance(Locale.US);
                df.applyPattern("##0.#");
                df.setMaximumFractionDigits(0);
                String accuracy = df.format(acc);
                String msg = String.format(getString(R.string.accuracyMeter), accuracy);
                tvAccuracy.setText(msg);
            } else {
                // Location cannot be read, so lat and lon keep their previous values, which are
                // 0.0 on a fresh fragment.
                track.showAlertDialog();
            }
        } else {
            // hide the map part
            layoutMap.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeRepository = new TimeSheetStore(activity);
        // Pattern with seconds for the live clock label; this one instance is reused by every
        // tick, and every tick runs on the main thread.
        clockFormat = new SimpleDateFormat("H:mm:ss", Locale.getDefault());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // track exists only when the GPS preference was on, hence the null check; track is itself
        // the listener registered with the location manager, so it is what gets removed.
        if (track != null && track.locationManager != null) {
            track.locationManager.removeUpdates(track);
        }
    }

    @Override
    public void onPause() {
        // Stops the ticks while the fragment is hidden; a cancelled Timer cannot be rescheduled,
        // which is why onResume builds a new one.
        if (timer != null) {
            timer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // set up timer task for current time
        timer = new Timer();
        // First tick runs immediately, then one every 1000 ms.
        timer.schedule(new ClockTickTask(), 0L, 1000L);
    }

    /**
     * The Handler is created together with the task in onResume on the main thread, so it posts to
     * the main looper. run itself executes on the Timer's background thread, where views must not
     * be touched.
     */
    public class ClockTickTask extends TimerTask {
        public final Handler handler = new Handler();

        public ClockTickTask() {

        }

        @Override
        public void run() {
            handler.post(new Runnable() {
                public void run() {
                    tvCurrent.setText(clockFormat.format(Calendar.getInstance().getTimeInMillis()));
                }
            });
        }
    }

    @Override
    public void onClick(final View v) {
        if (v == punchInButton) {
            // One millisecond value drives both the displayed start and the stored time1, so the
            // two always match.
            long curTime = Calendar.getInstance().getTimeInMillis();
            punchInButton.setVisibility(View.GONE);
            punchOutButton.setVisibility(View.VISIBLE);
            startTimeLayout.setVisibility(View.VISIBLE);
            String startTime = AppUtils.formatTimestamp(curTime, timeFormat);
            tvStart.setText(startTime);

            currentTime = new Time();
            currentTime.setEmployeeUid(userSession.getEmployeeUid());
            currentTime.setEmployeeName(userSession.getEmployeeName());
            currentTime.setDate1(AppUtils.getCurrentDate());
            // Stored as zero-padded 24-hour text so that punch-out can compare the start and end
            // times as plain strings.
            currentTime.setTime1(AppUtils.formatMillisWithPattern(curTime, "HH:mm"));
            // 0 is written at punch-in and 1 at punch-out.
            currentTime.setStatus(0);
            currentTime.setLatitude1(lat);
            currentTime.setLongitude1(lon);

            timeRepository.saveTimeSheet(currentTime);

            if (userSession.isEmployerNotify()) {
                // Only the latest punch is kept: the JSON object with its single "time" key
                // overwrites prefSyncClockTime on each punch.
                Map<String, Time> map = new HashMap<>();
                map.put("time", currentTime);
                String jsonStr = new Gson().toJson(map);
                CommonUtils.putString(userSession.prefs, "prefSyncClockTime", jsonStr);
            }

            String account = userSession.getLoginEmail();
            // A sync is requested on every punch, whether or not the JSON copy was written.
            AppUtils.requestAccountSync(activity, account);
        } else if (v == punchOutButton) {
            punchInButton.setVisibility(View.VISIBLE);
            punchOutButton.setVisibility(View.GONE);
            startTimeLayout.setVisibility(View.GONE);
            long currentMillis = Calendar.getInstance().getTimeInMillis();
            currentTime.setTime2(AppUtils.formatMillisWithPattern(currentMillis, "HH:mm"));
            //end time earlier than start time means overnight, so it ends on the next day
            if ((currentTime.getTime1()).compareTo(currentTime.getTime2()) > 0) {
                currentTime.setDate2(AppUtils.addDaysToDate(currentTime.getDate1(), 1));
            }else{
                currentTime.setDate2(currentTime.getDate1());
            }

            // The minutes between the two date-time pairs are passed with the user's rounding
            // setting to AppUtils.roundMinutes, and the rounded value is what gets stored as
            // working.
            int workingMinute = AppUtils.minutesBetweenDateTimes(
            		currentTime.getDate1(), currentTime.getTime1(),
                    currentTime.getDate2(),currentTime.getTime2());
            int roundHour = userSession.getRoundHour();
            int working = AppUtils.roundMinutes(workingMinute, roundHour);
            currentTime.setWorking(working);
            currentTime.setLatitude2(lat);
            currentTime.setLongitude2(lon);
            currentTime.setStatus(1);

            // Updates the record saved at punch-in instead of inserting a new one.
            timeRepository.updateTimeSheet(currentTime);

            if (userSession.isEmployerNotify()) {
                Map<String, Time> map = new HashMap<>();
                map.put("time", currentTime);
                String jsonStr = new Gson().toJson(map);
                CommonUtils.putString(userSession.prefs, "prefSyncClockTime", jsonStr);
            }

            String account = userSession.getLoginEmail();
            AppUtils.requestAccountSync(activity, account);
        } else if (v == btnShowMap) {
            // show map
            ArrayList<Location> locations = new ArrayList<>(2);

            Location location1 = new Location();
            location1.setLatitude(lat);
            location1.setLongitude(lon);
            locations.add(location1);
            AppIntents.openMaps(activity, locations, 10);
        }
    }
}
