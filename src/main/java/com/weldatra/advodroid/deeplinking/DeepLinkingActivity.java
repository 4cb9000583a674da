/*
 * Hosts a DeepLinkingFragment for the link in the intent data. While resumed it shows an offline
 * snackbar for each NoNetworkEvent. When backing out of a task in which it is the only activity,
 * it runs the back stack helper first.
 */
package com.weldatra.advodroid.deeplinking;

import android.os.Bundle;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.deeplinking.util.DeeplinkBackstackManagment;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.util.SnackBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the feed item of a "post/{feedItemId}" link (the link is the intent data).
 */
public class DeepLinkingActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupHomeEnabled();
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.root_container, createFragment())
                    .commit();
        }
    }

    protected DeepLinkingFragment createFragment() {
        // The route id from the intent data becomes the feed item id. Subclasses override this
        // method to pass other arguments.
        return DeepLinkingFragment.newInstance(RouteHelper.getRouteModelFromRoute(getIntent().getDataString()).getId(), null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered only between onResume and onPause, so events posted while paused show no
        // snackbar.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoNetworkEvent event) {
        SnackBarUtils.showOfflineSnackBar(this, false);
    }

    @Override
    public void close() {
        // Closing behaves exactly like a back press, including the back stack handling.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // When this is the only activity in its task, manageBackstack runs before the default back
        // handling finishes the activity.
        if (isTaskRoot()) {
            DeeplinkBackstackManagment.manageBackstack(this);
        }
        super.onBackPressed();
    }
}
