/*
 * Runs a TaskCallback's work on a background thread while a loading dialog covers the activity.
 * onPreExecute shows the dialog only if the activity is still alive, and doInBackground calls
 * runTask. onPostExecute then dismisses the dialog and calls onFinished on the UI thread, unless
 * the task was cancelled or the activity is gone. The task also serves as the dialog's cancel
 * listener, and onCancel cancels the task, after which onCancelled dismisses the dialog.
 */
package app.task;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;

import app.ui.dialog.LoadingDialog;

import java.lang.ref.WeakReference;

public class ProgressTask extends AsyncTask<Void, Void, Void> implements DialogInterface.OnCancelListener
{
    public final TaskCallback callback;
    public final WeakReference<Activity> activityRef;
    public LoadingDialog progressDialog;
    /**
     * Static, so the runTask bodies of all ProgressTasks run one at a time, even on a thread pool.
     */
    public static final Object lock = new Object();

    public ProgressTask(TaskCallback callback, Context context)
    {
        this.callback = callback;
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activityRef = new WeakReference<>((Activity) context);
    }

    @Override
    public Void doInBackground(Void... args)
    {
        synchronized (lock)
        {
            callback.runTask();
            return null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        cancel(true);
    }

    @Override
    public void onCancelled ()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onCancelled();
    }

    @Override
    public void onPostExecute (Void res)
    {
        if (!isCancelled() && activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed())
        {
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            
            callback.onFinished();

        }
    }

    @Override
    public void onPreExecute()
    {
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing() && !activityRef.get().isDestroyed())
        {
            progressDialog = LoadingDialog.show(activityRef.get(), null, false, this);
        }
        super.onPreExecute();
    }
}
