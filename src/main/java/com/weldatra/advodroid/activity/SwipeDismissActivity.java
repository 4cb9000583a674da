/*
 * Activity base whose gesture detector, built in onCreate, turns a fast vertical fling in either
 * direction into a back press. dispatchTouchEvent consults the detector only when the subclass
 * enables swiping. Any event the detector does not report as handled goes through normal dispatch.
 */
package com.weldatra.advodroid.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Full screen viewer that is dismissed with a vertical swipe.
 */
public abstract class SwipeDismissActivity extends AppCompatActivity {

    private GestureDetector mSwipeDetector;

    public abstract boolean enableSwipeToNavBack();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null || end == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // A fling dismisses only with more than 200 px of vertical travel, at least twice
                // the horizontal travel, and vertical speed above 1000 px/s, up or down. For
                // example, dy -250, dx 100 and velocityY -1400 dismisses.
                if (Math.abs(dy) > 200 && Math.abs(dy) > 2 * Math.abs(dx) && Math.abs(velocityY) > 1000) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (enableSwipeToNavBack() && mSwipeDetector != null && mSwipeDetector.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
