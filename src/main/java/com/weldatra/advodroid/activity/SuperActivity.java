/*
 * Base activity that injects its services, inflates the subclass layout, and sets an optional
 * toolbar and title. While the activity is resumed, a local broadcast for an unauthorized API
 * request shows the broadcast's message and clears local data to log out. A gesture detector built
 * in onCreate turns a fast left-to-right fling into a back press. dispatchTouchEvent consults that
 * detector only when the subclass returns true from enableSwipeToNavBack.
 */
package com.weldatra.advodroid.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.Util;

import javax.inject.Inject;

public abstract class SuperActivity extends AppCompatActivity {

    @Inject
    protected AdminService mAdminService;

    @Inject
    protected CacheManager mCacheManager;

    private GestureDetector mSwipeDetector;

    /**
     * This receiver is registered only between onResume and onPause, so only the foreground
     * activity reacts. The "message" extra is shown as a long toast before local data is cleared.
     */
    private final BroadcastReceiver mUnauthorizedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtil.show(SuperActivity.this, intent.getStringExtra("message"), Toast.LENGTH_LONG);
            Util.clearLocalDataLogout(SuperActivity.this);
        }
    };

    protected abstract int getContentView();

    protected abstract String getActivityTitle();

    /**
     * Whether a swipe from left to right navigates back.
     */
    public boolean enableSwipeToNavBack() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout is set, so subclasses can use mAdminService and
        // mCacheManager in their own onCreate once super has returned.
        WeldaTraApplication.get(this).component().inject(this);

        // A subclass returning 0 sets no layout here; the toolbar lookup below then finds nothing
        // and the action bar is left alone.
        if (getContentView() != 0) {
            setContentView(getContentView());
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        // A null title keeps the activity's existing title.
        if (getActivityTitle() != null) {
            setTitle(getActivityTitle());
        }

        mSwipeDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
                if (start == null || end == null) {
                    return false;
                }
                float dx = end.getX() - start.getX();
                float dy = end.getY() - start.getY();
                // A fling is a back swipe only if it moves right by more than 200 px, at least
                // twice as far horizontally as vertically, with x velocity above 1000 px/s. For
                // example, dx 300, dy 100 and velocityX 1500 qualifies. dx 300 with dy 160 does
                // not, since 300 is below 320.
                if (dx > 200 && Math.abs(dx) > 2 * Math.abs(dy) && velocityX > 1000) {
                    onBackPressed();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(mUnauthorizedReceiver,
                new IntentFilter(getString(R.string.action_unauthorized_api_request)));
    }

    @Override
    protected void onPause() {
        // Unregistering before super.onPause keeps each registration in onResume paired with one
        // removal, so the receiver is never held twice.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mUnauthorizedReceiver);
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only an event the detector reports as handled is consumed, such as the one ending a
        // qualifying fling; every other event takes the normal dispatch path.
        if (enableSwipeToNavBack() && mSwipeDetector != null && mSwipeDetector.onTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }
}
