/*
 * Static helpers for connectivity checks and for showing date and time pickers. isNetworkAvailable
 * asks the platform for the active network. isHostReachable opens a raw socket to the server
 * address after HttpService.toServer has rewritten it. The date picker turns its selection into a
 * yyyy-MM-dd string, and the time picker hands its selection to TimeSetListener, which formats it.
 * Both pickers report through a callback only when the user confirms, and the date picker takes
 * its first day of the week from the prefFirstDayOfWeek preference.
 */
package app.settings;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.DatePicker;

import app.timeemployee.util.AppUtils;
import app.common.CommonUtils;

import okhttp3.HttpUrl;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Calendar;

public class AppHelper {

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager != null)
		{
			NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// Needs both isConnected and the CONNECTED state; a missing service or no active
			// network returns false.
			if (activeNetworkInfo != null && activeNetworkInfo.isConnected()  && activeNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
				return true;
			}
		}
		return false;
	}

    public static boolean isHostReachable()
	{
        try
		{
            Socket socket = new Socket();
            // Only the host and port are used, so a server.url override changes where the socket
            // connects.
            HttpUrl probe = HttpUrl.get(HttpService.toServer("http://host.example:8080"));
            // Blocks the calling thread for up to 1500 ms; a refused or timed-out connection goes
            // to the IOException branch and yields false.
            socket.connect(new InetSocketAddress(probe.host(), probe.port()), 1500);
            socket.close();
            return true;
        }
        catch (IOException exc) {
            AppUtils.reportException(exc);
        }
        return false;
    }

	public interface DateSelectedCallback
	{
		void onDateSelected(String date);
	}
	
	public static void showDatePicker(final Context context, String currentDate, final DateSelectedCallback callback)
	{
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		Calendar calendar;
		if (TextUtils.isEmpty(currentDate))
		{
			calendar = Calendar.getInstance();
		}
		else
		{
			calendar = AppUtils.parseDateToCalendar(currentDate);
		}

		final DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker datePicker, int selYear, int selMonth, int selDay) {
				// Calendar months are zero-based, so March arrives as 2 and becomes "03" here.
				int month = datePicker.getMonth()+1;
				StringBuilder monthBuilder = new StringBuilder();
				if (month>=10)
					monthBuilder.append(month);
				else
					monthBuilder.append("0").append(month);

				String monthText = monthBuilder.toString();
				
				int day = datePicker.getDayOfMonth();
				StringBuilder dayBuilder = new StringBuilder();

				if (day>=10)
					dayBuilder.append(CommonUtils.prefixNumber("", day));
				else
					dayBuilder.append(CommonUtils.prefixNumber("0", day));

				String dayText = dayBuilder.toString();
				// yyyy-MM-dd
				StringBuilder date = CommonUtils.newStringBuilder("");
				date.append(datePicker.getYear()).append("-");
				date.append(monthText).append("-");
				date.append(dayText);
				callback.onDateSelected(date.toString());
			}
		}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		
		// setFirstDayOfWeek exists only from Lollipop on; the preference is stored as a string, so
		// a non-numeric value throws NumberFormatException here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
			datePickerDialog.getDatePicker().setFirstDayOfWeek(Integer.parseInt(sp.getString("prefFirstDayOfWeek", "1")));

		datePickerDialog.show();
	}

    public static void showTimePicker(Context context, String time, boolean is24h, TimeCallback callback)
    {
        Calendar calendar;
        if (TextUtils.isEmpty(time))
        {
            calendar = Calendar.getInstance();
        }
        else
        {
            // Only the static locale is read below; creating the instance just records it in
            // Defaults.instance.
            if (Defaults.instance == null)
            {
                Defaults.instance = new Defaults();
            }
            calendar = Calendar.getInstance(Defaults.locale);
            // time is given as "H:mm"
            try
            {
                // For "9:05", idx is 1, giving hour 9 and minute 5. Without a colon idx is -1 and
                // substring throws, so the error is reported and the picker opens at the current
                // time; if only the minute fails, the hour is already set.
                int idx = time.indexOf(":");
                calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time.substring(0, idx)));
                calendar.set(Calendar.MINUTE, Integer.parseInt(time.substring(idx + 1)));
            }
            catch (Exception exc)
            {
                AppUtils.reportException(exc);
            }
        }
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimeSetListener(callback), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24h);

        timePickerDialog.show();
    }
}
