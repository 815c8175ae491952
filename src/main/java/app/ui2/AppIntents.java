/*
 * Starts app screens and outside actions through Intents. Static helpers open an activity with
 * extras and flags, share a CSV file, or subscribe and unsubscribe Firebase Messaging topics built
 * from the stored company and account ids. Instance methods use the context kept at construction,
 * plus resources and preferences inherited from BaseActions. They open the store page for rating
 * and compose a feedback email that carries app and device details.
 */
package app.ui2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.content.FileProvider;

import com.dormevo.timeemployee.ClockInOutActivity;
import com.dormevo.timeemployee.HelpDetailActivity;
import com.dormevo.timeemployee.LoginActivity;
import com.dormevo.timeemployee.MapsActivity;
import com.dormevo.timeemployee.PurchaseActivity;
import com.dormevo.timeemployee.R;
import com.dormevo.timeemployee.ScheduleAddActivity;
import com.dormevo.timeemployee.TimeAddActivity;
import com.dormevo.timeemployee.TodayReportActivity;
import com.dormevo.timeemployee.bean.Employee;
import com.dormevo.timeemployee.bean.Location;
import com.dormevo.timeemployee.bean.Schedule;
import com.dormevo.timeemployee.bean.Time;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import app.settings.BaseActions;
import app.timeemployee.util.AppUtils;
import app.res.StringResources;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class AppIntents extends BaseActions {

    /**
     * Used only by the instance methods; the static helpers take their own Activity or Context as
     * a parameter.
     */
    public final Context context;

    public AppIntents(Context context){
        super(context);
        this.context = context;
    }

    public static void showHelpDetail(Activity context, int position) {
        Intent intent = new Intent(context, HelpDetailActivity.class);
        Bundle bundle = new Bundle();
        // The position travels inside a Bundle under the "question" extra key.
        bundle.putInt("question", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void openClockInOut(Activity ctx){
        Intent intent = new Intent();
        intent.setClass(ctx, ClockInOutActivity.class);
        // With CLEAR_TOP, if ClockInOutActivity is already in the task, the activities above it
        // are finished instead of a second copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    public static void openTodayReport(Activity ctx){
        Intent intent = new Intent();
        intent.setClass(ctx, TodayReportActivity.class);
        // Same flags as openClockInOut, so an existing TodayReportActivity is brought back with
        // everything above it cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ctx.startActivity(intent);
    }

    public static void openLogin(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        // Only CLEAR_TOP is set; the caller is an Activity, so starting from it needs no NEW_TASK
        // flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void openMaps(Activity activityContext, ArrayList<Location> beanList, int actionType){
        Intent intent = new Intent();
        intent.setClass(activityContext, MapsActivity.class);
        intent.putExtra("action_type", actionType);
        // Location must implement Parcelable for this call to compile; actionType travels under
        // the "action_type" key.
        intent.putParcelableArrayListExtra("beanList", beanList);
        activityContext.startActivity(intent);
    }

    public static void openPurchase(Activity activityContext){
        Intent intent = new Intent();
        intent.setClass(activityContext, PurchaseActivity.class);
        // setFlags replaces any earlier flags instead of adding to them. finish() then closes the
        // caller, so going back does not return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activityContext.startActivity(intent);
        activityContext.finish();
    }

    public static void openScheduleAdd(Activity activityContext, Schedule bean, int actionType) {
        Intent intent = new Intent();
        intent.setClass(activityContext, ScheduleAddActivity.class);
        intent.putExtra("action_type", actionType);
        // The Schedule goes in as one extra, so its type must be Parcelable or Serializable for
        // this putExtra call to compile.
        intent.putExtra("bean", bean);
        activityContext.startActivity(intent);
    }

    public static void shareTimesheetFile(Activity activityContext, String fileName) {
        File file = new File(fileName);
        if (file.exists()){
            // A single empty address, leaving the recipient to be chosen in the sending app.
            String[] recipients = new String[]{""};
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/csv");
            intent.putExtra(Intent.EXTRA_EMAIL, recipients);
            String subject = activityContext.getString(R.string.app_name) + " - " + activityContext.getString(R.string.menuTimesheet);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // The authority must match a FileProvider declared for this app, and the file must lie
            // under one of its configured paths; otherwise getUriForFile throws
            // IllegalArgumentException.
            Uri uri = FileProvider.getUriForFile(activityContext, "com.dormevo.timeemployee.provider", file);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // A chooser with a null title lets the user pick the target app on each share.
            activityContext.startActivity(Intent.createChooser(intent, null));
        } else {
            // When the file is missing, only a dialog titled with R.string.msgTryAgain is shown;
            // its OK button has a null listener, so it just dismisses.
            AlertDialog.Builder dialog = new AlertDialog.Builder(activityContext);
            dialog.setPositiveButton(StringResources.btnOk, null);
            AlertDialog alert = dialog.create();
            alert.setTitle(R.string.msgTryAgain);
            alert.show();
        }
    }

    public static void subscribeTopics(Context contextValue) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contextValue);

        long companyId = prefs.getLong("prefCompanyId", 0L);
        long accountId = prefs.getLong("prefAccountId", 0L);
        // Both ids must be nonzero. For example, company 12 and account 34 subscribe to
        // "companyId_12", and also to "employerId_12_34" when the stored account type is 1.
        if (companyId != 0L && accountId != 0L) {
            String companyIdTopic = "companyId_" + companyId;
            FirebaseMessaging.getInstance().subscribeToTopic(companyIdTopic)
                    .addOnCompleteListener(new OnCompleteListener<Void>(){
                        @Override
                        public void onComplete(Task<Void> task) {
                            task.isSuccessful();
                        }});
            int accountType = prefs.getInt("prefAccountType", 0);
            if (accountType == 1) {
                String companyAccountIdTopic = "employerId_" + companyId+"_"+accountId;
                FirebaseMessaging.getInstance().subscribeToTopic(companyAccountIdTopic)
                        .addOnCompleteListener(new OnCompleteListener<Void>(){
                            @Override
                            public void onComplete(Task<Void> task) {
                                task.isSuccessful();
                            }
                        });
            }
        }
    }

    public static void unsubscribeTopics(Context contextValue) {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(contextValue);

        long companyId = prefs.getLong("prefCompanyId", 0L);
        long accountId = prefs.getLong("prefAccountId", 0L);
        // Uses the same guard and topic names as subscribeTopics, so with the same stored values
        // it removes exactly the topics that method adds.
        if (companyId != 0L && accountId != 0L) {
            String companyIdTopic = "companyId_" + companyId;
            FirebaseMessaging.getInstance().unsubscribeFromTopic(companyIdTopic)
                    .addOnCompleteListener(new OnCompleteListener<Void>(){
                        @Override
                        public void onComplete(Task<Void> task) {
                            task.isSuccessful();
                        }});
            int accountType = prefs.getInt("prefAccountType", 0);
            if (accountType == 1) {
                // The '_' char is appended to a String that is already built, so the topic text
                // matches the "employerId_12_34" form used when subscribing.
                String companyAccountIdTopic = "employerId_" + companyId+'_'+accountId;
                FirebaseMessaging.getInstance().unsubscribeFromTopic(companyAccountIdTopic)
                        .addOnCompleteListener(new OnCompleteListener<Void>(){
                            @Override
                            public void onComplete(Task<Void> task) {
                                task.isSuccessful();
                            }
                        });
            }
        }
    }

    public static void openTimeAdd(Activity activityContext, Time bean, Employee employee, int actionType, boolean employeeShow) {
        Intent intent = new Intent();
        intent.setClass(activityContext, TimeAddActivity.class);
        intent.putExtra("action_type", actionType);
        // employeeShow and both beans travel as extras; Time and Employee must be Parcelable or
        // Serializable for these putExtra calls to compile.
        intent.putExtra("employeeShow", employeeShow);
        intent.putExtra("bean", bean);
        intent.putExtra("employee", employee);
        activityContext.startActivity(intent);
    }

    @Override
    public void rateApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e){
            AppUtils.reportException(e);
        }
        // Runs whether or not the store page opened, so app_rate_dont_show_again is set even after
        // a failure; commit() writes it before returning.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("app_rate_dont_show_again", true);
        editor.commit();
    }

    public void sendFeedbackEmail(String subject) {

        // The ids come from the default shared preferences, while the language below is read
        // through the inherited preferences object.
        SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{resources.getString(R.string.companyEmail)});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        StringBuilder body = new StringBuilder();

        try {
            String prefLang = preferences.prefs.getString("prefLangSys", "Non");
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            body.append("\n\n");
            body.append(resources.getString(R.string.appInfo))
                    .append("\n------------------------\n");
            // Builds lines with the app name and version, then company and account id such as
            // "12|34", then the device model and SDK level, then the app locale and the stored
            // system language, which is "Non" when unset.
            body.append(resources.getString(R.string.app_name)).append(" ")
                    .append(packageInfo.versionName).append("\n")
                    .append(mPrefs.getLong("prefCompanyId", 0))
                    .append("|").append(mPrefs.getLong("prefAccountId", 0)).append("\n")
                    .append(Build.MODEL)
                    .append(" ").append(Build.VERSION.SDK_INT)
                    .append("\n")
                    .append("app:").append(Locale.getDefault())
                    .append(", sys:").append(prefLang)
                    .append("\n").append("------------------------\n");
        } catch (Resources.NotFoundException e) {
            // Either failure empties the body, so the email still opens, only without the info
            // block.
            AppUtils.reportException(e);
            body.setLength(0);
        } catch (PackageManager.NameNotFoundException e) {
            AppUtils.reportException(e);
            body.setLength(0);
        }
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        context.startActivity(intent);
    }
}
