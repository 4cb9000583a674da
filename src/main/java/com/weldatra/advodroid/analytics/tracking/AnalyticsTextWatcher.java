/*
 * Reports one editor-tap analytics event, tagged with the type given to the constructor, on the
 * first text change of the view this watcher is attached to. Every later change is ignored.
 */
package com.weldatra.advodroid.analytics.tracking;

import android.text.Editable;
import android.text.TextWatcher;

import com.weldatra.advodroid.analytics.BehaviorAnalytics;

public class AnalyticsTextWatcher implements TextWatcher {

    private String type;
    /**
     * Starts false and is never reset, so only a new watcher instance can report again.
     */
    private boolean tracked;

    public AnalyticsTextWatcher(String type) {
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!tracked) {
            tracked = true;
            BehaviorAnalytics.builder()
                    .put("type", type)
                    .track("ADV:Submit:Editor:tap");
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
