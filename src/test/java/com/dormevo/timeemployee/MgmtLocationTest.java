/*
 * Walks a location through add, edit and delete on the employer's location screens and checks the
 * list after each step. The helpers type into fields, tap a row by sending a down and up touch
 * pair so the list's touch listener sees a real tap, and confirm the latest alert dialog with an
 * idle before and after. Saves here finish the editor with no background wait, so plain looper
 * idles are enough, and the list screen is refreshed by pausing and resuming its controller.
 */
package com.dormevo.timeemployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MgmtLocationTest {

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a row the way a finger does, through the list's touch listener. */
    static void tapRow(RecyclerView list, int position) {
        View row = list.getChildAt(position);
        // getLeft and getTop are relative to the list, so this is the row's centre in the list's
        // own coordinates, which dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one down time and the up follows 50 ms later, well short of a long
        // press, so it counts as a tap.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void confirmLatestDialog() {
        // Idling first lets the dialog requested by the preceding click be shown before it is
        // fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    @Test
    public void locationAddedEditedAndDeletedShowsChangesAndLeavesTheList() {
        Intent intent = new Intent(Intent.ACTION_MAIN).putExtra("action_type", 1);
        LocationAddActivity add = Robolectric.buildActivity(LocationAddActivity.class, intent).setup().get();
        type(add, R.id.etName, "Depot");
        type(add, R.id.etAddress, "1 Main Street");
        type(add, R.id.etLatitude, "48.2");
        type(add, R.id.etLongitude, "16.37");
        shadowOf(add).clickMenuItem(R.id.menuSave);
        // The save finishes the editor at once, with no waiting needed.
        assertTrue(add.isFinishing());

        ActivityController<LocationActivity> controller = Robolectric.buildActivity(LocationActivity.class).setup();
        LocationActivity screen = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // One item and no header row, unlike the schedule lists.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Depot", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // tap → edit
        tapRow(list, 0);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        LocationAddActivity editor = Robolectric.buildActivity(LocationAddActivity.class, edit).setup().get();
        // The editor is filled from the tapped row, so the stored latitude comes back as the same
        // text.
        assertEquals("48.2", ((EditText) editor.findViewById(R.id.etLatitude)).getText().toString());
        type(editor, R.id.etName, "Warehouse");
        shadowOf(editor).clickMenuItem(R.id.menuSave);
        // Pausing and resuming reloads the list so the new name shows.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Warehouse", ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // tap → delete
        tapRow(list, 0);
        editor = Robolectric.buildActivity(LocationAddActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(editor).clickMenuItem(R.id.menuDelete);
        confirmLatestDialog();
        assertTrue(editor.isFinishing());
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.emptyView).getVisibility());
        // With no rows left the list is hidden and the empty view shown in its place.
        assertEquals(View.GONE, list.getVisibility());
    }
}
