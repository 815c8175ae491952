/*
 * Drawer screen showing LocationFragment, with an options menu whose add item opens
 * LocationAddActivity in add mode.
 */
package com.dormevo.timeemployee;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.timesheet.LocationFragment;

/**
 * Hosts the location list, with a menu item that adds a location.
 */
public class LocationActivity extends DrawerBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initDrawer(savedInstanceState, R.layout.activity_drawer);
        setTitle(R.string.titleLocation);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new LocationFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items come from the employee menu resource; only menuAdd is handled here, and other
        // items fall through to the base class.
        getMenuInflater().inflate(R.menu.employee, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuAdd) {
            Intent intent = new Intent(this, LocationAddActivity.class);
            intent.putExtra("action_type", 1);
            // The screen is started without asking for a result, so the RESULT_OK that
            // LocationAddActivity sets does not reach this screen.
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
