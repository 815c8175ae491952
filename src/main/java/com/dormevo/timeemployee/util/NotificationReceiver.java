/*
 * Turns a Time event into a high-priority notification. onReceive unpacks the Time and an id from
 * the broadcast intent and calls showNotification. showNotification picks clock-in or clock-out
 * text and builds a custom-view notification with the user's sound and vibration preferences;
 * tapping it opens TodayReportActivity. On API 26 and later it also keeps one channel whose id
 * carries a preference counter, and deletes the previously used channel when that counter changes.
 */
package com.dormevo.timeemployee.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import app.timeemployee.util.AppUtils;

import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.TodayReportActivity;
import com.dormevo.timeemployee.bean.Time;

import java.text.ParseException;

@SuppressWarnings("WeakerAccess")
public class NotificationReceiver extends BroadcastReceiver {

  /**
   * Static, so it can be called directly as well as from onReceive; ParseException comes from the
   * date helpers.
   */
  public static void showNotification(Context context, Time time, long timeId)
      throws ParseException {

    String dateFormat;
    String timeFormat;

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    // yyyy-MM-dd applies when the user never chose a format. prefTimeFormat true selects 24-hour
    // HH:mm; otherwise h:mm a gives, for example, 2:05 PM.
    dateFormat = prefs.getString("prefDateFormat", "yyyy-MM-dd");

    boolean isTime24 = prefs.getBoolean("prefTimeFormat", false);

    timeFormat = isTime24 ? "HH:mm" : "h:mm a";

    int notificationId;
    String text;
    // An empty date2 selects the clock-in text with date1 and time1; otherwise the clock-out text
    // uses date2 and time2.
    if (TextUtils.isEmpty(time.getDate2())) {
      String date = AppUtils.formatDateWithPattern(time.getDate1(), dateFormat) + " " +
          AppUtils.formatTimeWithPattern(time.getTime1(), timeFormat);
      // The id is built from timeId's digits followed by the event's seconds value, parsed as a
      // long and cut to an int; e.g. timeId 12 and seconds 345 give "12345", so 12345. Distinct
      // events usually get distinct ids and do not replace each other.
      notificationId = (int) AppUtils.parseNumberToLong("" + timeId + AppUtils.parseDateTimeToSeconds
          (time.getDate1() + " " + time.getTime1()));
      text = String.format(context.getString(R.string.notifyClockIn), time.getEmployeeName(),
          date);
    } else {
      String date = AppUtils.formatDateWithPattern(time.getDate2(), dateFormat) + " " +
          AppUtils.formatTimeWithPattern(time.getTime2(), timeFormat);
      // This uses the same id scheme as above but with the clock-out time, so a clock-out normally
      // gets a different id from its clock-in.
      notificationId = (int) AppUtils.parseNumberToLong("" + timeId + AppUtils.parseDateTimeToSeconds
          (time.getDate2() + " " + time.getTime2()));
      text = String.format(context.getString(R.string.notifyClockOut), time.getEmployeeName(),
          date);
    }
    RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout
        .alarm_notification);
    contentView.setTextViewText(R.id.tvTitle, text);
    // tvInfo is set to empty, so only the title line carries text.
    contentView.setTextViewText(R.id.tvInfo, "");

    prefs = PreferenceManager.getDefaultSharedPreferences(context);
    Uri sound;
    String alarmSound = prefs.getString("prefAlarmSoundUrl", "");
    // An empty or unset prefAlarmSoundUrl falls back to the system default alarm sound.
    if (TextUtils.isEmpty(alarmSound)) {
      sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
    } else {
      sound = Uri.parse(alarmSound);
    }
    // Channel ids embed a counter from preferences; counter 3, for example, gives
    // wno_employeetime_3. A channel's sound and vibration are fixed once it is created, so only a
    // new id lets new settings take effect.
    String channelIdCurrent = "wno_employeetime_" + prefs.getLong("prefAlarmChannelId", 0);
    String channelIdLast = "wno_employeetime_" + prefs.getLong("prefAlarmChannelIdLast", 0);

    NotificationManager notificationManager = (NotificationManager) context.getSystemService
        (Context
        .NOTIFICATION_SERVICE);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

      NotificationChannel notificationChannel = new NotificationChannel(channelIdCurrent,
          "Employee Time Notification", NotificationManager.IMPORTANCE_HIGH);

      // When the counter has moved, for example from last 2 to current 3, channel _2 is deleted
      // and 3 is stored as last, so the next call skips this step.
      if (!channelIdCurrent.equals(channelIdLast)) {
        notificationManager.deleteNotificationChannel(channelIdLast);
        SharedPreferences.Editor editor = prefs.edit();
        long current = prefs.getLong("prefAlarmChannelId", 0);
        editor.putLong("prefAlarmChannelIdLast", current);
        editor.commit();
      }

      notificationChannel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
      notificationChannel.enableLights(false);
      notificationChannel.enableVibration(prefs.getBoolean("prefAlarmVibration", true));
      // Creating a channel with an existing id leaves its sound and vibration unchanged, so these
      // setters only matter the first time an id is used.
      notificationManager.createNotificationChannel(notificationChannel);
    }

    // On API 26 and later the channel's settings replace this builder's sound, vibration and
    // priority; those builder values apply on older versions.
    final NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
        channelIdCurrent)
        .setColor(ContextCompat.getColor(context, R.color.theme_primary))
        .setContentTitle(context.getString(R.string.app_name))
        .setContentText(context.getString(R.string.app_name))
        .setSmallIcon(R.drawable.ic_notification)
        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
        .setCustomContentView(contentView)
        .setCustomBigContentView(contentView)
        .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
        .setAutoCancel(true)
        .setPriority(Notification.PRIORITY_MAX)
        .setCategory(Notification.CATEGORY_EVENT)
        .setSound(sound);

    if (prefs.getBoolean("prefAlarmVibration", true)) {
      // Durations in ms alternate off and on: wait 1 s, vibrate 1 s, wait 1 s, vibrate 1 s, wait 1
      // s.
      long[] pattern = {1000, 1000, 1000, 1000, 1000};
      builder.setVibrate(pattern);
    } else {
      // A single 0 delay with no on-period produces no vibration.
      long[] pattern = {0};
      builder.setVibrate(pattern);
    }


    // Creates an Intent for the Activity
    Intent notifyIntent = new Intent(context, TodayReportActivity.class);

    // This ensures that navigating backward from the Activity leads out of
    // the app to Home page
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    // Adds the back stack for the Intent
    stackBuilder.addParentStack(TodayReportActivity.class);
    // Adds the Intent that starts the Activity to the top of the stack
    stackBuilder.addNextIntent(notifyIntent);
    // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one PendingIntent,
    // and each call refreshes its extras; FLAG_IMMUTABLE is required from API 31.
    PendingIntent notifyPendingIntent = stackBuilder.getPendingIntent(
        0,
        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
    );

    builder.setContentIntent(notifyPendingIntent);

    Notification notification = builder.build();

    // notify routes side-channel notifications itself
    NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
    // With a null tag, notifications differ only by notificationId, so a repeated id replaces the
    // one already shown.
    notificationManagerCompat.notify(null, notificationId, notification);


  }

  @Override

  public void onReceive(Context context, Intent intent) {
    // Reads the Time from "bean" inside the "alarm" bundle, and beanId from the intent itself.
    Bundle bundle = intent.getBundleExtra("alarm");
    Time time = bundle.getParcelable("bean");
    // A missing beanId reads as 0, which then becomes the leading digit of the notification id
    // string.
    long beanId = intent.getLongExtra("beanId", 0);
    try {
      showNotification(context, time, beanId);
    } catch (ParseException e) {
      // On a parse failure the error is reported and no notification is shown.
      AppUtils.reportException(e);
    }
  }
}
