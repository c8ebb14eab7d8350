/*
 * Shows the aim screen with a toolbar titled from resources and sends the toolbar's up arrow to
 * the back action.
 */
package com.garvirex.Activity;

import android.os.Bundle;
import android.view.MenuItem;


import com.garvirex.R;

import app.base.BaseActivity;

/**
 * Shows the app's aim, with the toolbar's up arrow going back.
 */
public class AimActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aim);
        setSupportActionBar(findViewById(R.id.toolbar));
        // The action bar is non-null here because the toolbar was just installed as the support
        // action bar.
        getSupportActionBar().setTitle(R.string.aim);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow arrives as android.R.id.home; returning true marks it handled, and other
        // items fall through to the parent.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
