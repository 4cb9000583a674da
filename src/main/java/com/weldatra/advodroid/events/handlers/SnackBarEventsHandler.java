/*
 * Shows snackbars on the given view for no-network, login, plain notification, permission and
 * content-submission events, and every subscriber runs on the main thread. Unlike the profile
 * handler, it registers on the default EventBus in its constructor and unregisters only at
 * ON_DESTROY, so it receives events for the owner's whole life, including while paused. A
 * submission failure offers a retry that records an analytics event and queues a new
 * SubmitContentJob through the injected job manager.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.events.NoNetworkEvent;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.events.SnackBarProgramSettingsEvent;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.SubmitContentJob;
import com.weldatra.advodroid.util.SnackBarUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnackBarEventsHandler implements LifecycleObserver {

    @Inject
    ApiJobManagerHandler apiJobManagerHandler;
    private final LifecycleOwner lifecycleOwner;
    private final View view;
    public SnackBarEventsHandler(LifecycleOwner lifecycleOwner, View view){
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        // register() delivers any pending sticky LoginSuccessfulEvent during the call, so the
        // fields are set and injected first.
        WeldaTraApplication.getInstance().component().inject(this);
        EventBus.getDefault().register(this);
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NoNetworkEvent event){
        // Display is delegated to SnackBarUtils, which gets only the view's context and not the
        // view.
        SnackBarUtils.showOfflineSnackBar(view.getContext(), false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginSuccessfulEvent event) {
        // Removing the sticky copy makes the message show once; otherwise every later subscriber
        // registration would receive it again.
        EventBus.getDefault().removeStickyEvent(event);
        final Snackbar snackBar = Snackbar.make(view, R.string.login_successful, Snackbar.LENGTH_LONG);
        final View	snackbarView = snackBar.getView();
        snackbarView.setBackgroundColor(view.getContext().getResources().getColor(R.color.green));
        final TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackBar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SnackBarNotificationEvent event) {
        // The text comes straight from the event and no styling is applied.
        final Snackbar snackBar = Snackbar.make(view, event.getText(), Snackbar.LENGTH_LONG);
        snackBar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnackBarProgramSettingsEvent event) {
        Snackbar snackBar = Snackbar.make(view, R.string.permission_not_granted, Snackbar.LENGTH_LONG)
                .setAction("Launch", v -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", this.view.getContext().getPackageName(), null);
                    intent.setData(uri);
                    this.view.getContext().startActivity(intent);
                });
        snackBar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SubmitContentEvent submitContentEvent){
        Context context = view.getContext();
        // The snackbar stays null for any status other than FAILURE and IMAGE_DELETED_ON_DEVICE,
        // and the null check at the end then skips showing anything.
        Snackbar snackBar = null;
        if(submitContentEvent.mStatus == SubmitContentEvent.Status.FAILURE){
            snackBar = Snackbar.make(view, R.string.post_submission_failure, Snackbar.LENGTH_LONG);
            // It is built as LENGTH_LONG and then switched to indefinite, so the failure stays
            // until retry or dismissal.
            snackBar.setDuration(Snackbar.LENGTH_INDEFINITE);
            View snackbarView = snackBar.getView();

            snackbarView.setBackgroundColor(context.getResources().getColor(R.color.post_submission_failure));

            snackBar.setActionTextColor(context.getResources().getColor(R.color.feed_bg_color));
            snackBar.setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The metric is recorded before the job is queued, and the failed event's own
                    // model object is resubmitted.
                    trackSubmitPostRetryTapMetric();
                    // Retry submit post job
                    apiJobManagerHandler.getApiJobManager().addJobInBackground(
                            new SubmitContentJob(submitContentEvent.model));
                }
            });

        }else if(submitContentEvent.mStatus == SubmitContentEvent.Status.IMAGE_DELETED_ON_DEVICE) {
            snackBar = Snackbar.make(view, R.string.post_submission_deleted_image, Snackbar.LENGTH_LONG);
            snackBar.getView().setBackgroundColor(context.getResources().getColor(R.color.post_submission_failure));
            final TextView textView = snackBar.getView().findViewById(R.id.snackbar_text);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // The text is narrowed to 90 percent glyph width.
            textView.setTextScaleX(0.90f);
        }

        if(snackBar != null){
            snackBar.show();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        // This mirrors the constructor: the observer is removed and the bus registration is
        // dropped.
        lifecycleOwner.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends one fixed analytics event name each time retry is tapped.
     */
    private void trackSubmitPostRetryTapMetric() {
        BehaviorAnalytics.trackEvent("ADV:Submit:Retry:tap");
    }
}
