/*
 * Hosts SCPreferencesFragment in this activity's preferences container, titled with the settings
 * string, and shows an Up arrow that closes the screen.
 */
package com.weldatra.advodroid.preferences;

import android.os.Bundle;
import android.view.MenuItem;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.SuperActivity;

/**
 * Hosts the settings screen ({@link SCPreferencesFragment}), opened from the navigation drawer.
 */
public class SCPreferencesActivity extends SuperActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_preferences;
    }

    @Override
    protected String getActivityTitle() {
        return getString(R.string.settings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The support action bar can be null, so the Up arrow is enabled only when one exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and replacing again would build a new one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.preferences_container, new SCPreferencesFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow simply finishes the activity; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
