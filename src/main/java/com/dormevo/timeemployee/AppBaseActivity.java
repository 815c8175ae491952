/*
 * Sets up the layout and an up-enabled toolbar for subclasses, which call init from their
 * onCreate.
 */
package com.dormevo.timeemployee;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * Base for screens without the drawer: a toolbar whose up arrow closes the screen.
 */
public abstract class AppBaseActivity extends BaseActivity {

    public Toolbar toolbar;

    public void init(Bundle savedInstanceState, int res) {
        // init makes the super.onCreate call itself, so subclasses call init in place of
        // super.onCreate.
        super.onCreate(savedInstanceState);
        setContentView(res);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up just closes this screen and returns to whatever started it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
