/*
 * Form for one location's name, address and coordinates, stored locally through
 * LocationRepository. onCreate picks add or edit from the intent and fills the fields when
 * editing. Save copies the form into the bean and runs an insert or update task in a transaction.
 * Delete does the same after a confirmation, and each path then closes with RESULT_OK.
 */
package com.dormevo.timeemployee;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.dormevo.timeemployee.bean.Location;

import app.sync.store.LocationDeleteTask;
import app.sync.store.LocationInsertTask;
import app.sync.store.LocationRepository;
import app.sync.store.LocationUpdateTask;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.DialogShowListener;
import app.ui.dialog.MessageDialog;

/**
 * Adds (action type 1) or edits (action type 2) a location: name, address and position.
 */
public class LocationAddActivity extends AppBaseActivity {

    public LocationRepository locationRepository;
    public Location location;
    public int actionType;
    public EditText nameText, addressText, latitudeText, longitudeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init(savedInstanceState, R.layout.activity_location_add);
        locationRepository = new LocationRepository(this);
        actionType = getIntent().getIntExtra("action_type", 1);
        // Only type 2 needs this extra; add mode replaces it with a new Location below.
        location = getIntent().getParcelableExtra("bean");
        nameText = findViewById(R.id.etName);
        addressText = findViewById(R.id.etAddress);
        latitudeText = findViewById(R.id.etLatitude);
        longitudeText = findViewById(R.id.etLongitude);
        if (actionType == 2) {
            setTitle(R.string.titleLocationEdit);
            nameText.setText(location.getName());
            addressText.setText(location.getAddress());
            latitudeText.setText(String.valueOf(location.getLatitude()));
            longitudeText.setText(String.valueOf(location.getLongitude()));
        } else {
            setTitle(R.string.titleLocationAdd);
            location = new Location();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.time_add, menu);
        // Delete shows only in edit mode, since add mode has no stored location yet.
        menu.findItem(R.id.menuDelete).setVisible(actionType == 2);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSave) {
            location.setName(nameText.getText().toString());
            location.setAddress(addressText.getText().toString());
            // Blank or non-numeric input is saved as 0, not reported as an error.
            location.setLatitude(toDouble(latitudeText.getText().toString()));
            location.setLongitude(toDouble(longitudeText.getText().toString()));
            if (actionType == 2) {
                locationRepository.daoManager.runInTransaction(new LocationUpdateTask(locationRepository, location));
            } else {
                locationRepository.daoManager.runInTransaction(new LocationInsertTask(locationRepository, location));
            }
            setResult(Activity.RESULT_OK);
            finish();
            return true;
        } else if (item.getItemId() == R.id.menuDelete) {
            MessageDialog dialog = new MessageDialog(this, R.string.msgDeleteLocation, true);
            dialog.callback = new BaseDialog.ResultCallback() {
                @Override
                public void onResult(Object result) {
                    // This runs only after OK; Cancel closes the dialog and keeps the location.
                    locationRepository.daoManager.runInTransaction(new LocationDeleteTask(locationRepository, location));
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            };
            // The listener is attached before show, so OK is hooked up when the dialog appears.
            dialog.dialog.setOnShowListener(new DialogShowListener(dialog));
            dialog.dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An empty or unreadable number counts as 0.
     */
    public static double toDouble(String text) {
        try {
            // Examples: "12.5" and " 12.5 " both give 12.5, because surrounding whitespace is
            // trimmed, while "" or "12,5" throw and give 0.
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
