/*
 * Turns profile-related bus events into snackbars anchored to the given view. Resume registers the
 * handler on the default EventBus, pause unregisters it and destroy detaches it from the
 * lifecycle, so events appear only while the owner is resumed. Both subscribers run on the main
 * thread. A failed avatar upload shows a persistent snackbar whose retry queues a new
 * UploadProfileImageJob through the injected job manager.
 */
package com.weldatra.advodroid.events.handlers;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.events.UploadAvatarEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProfileEventsHandler implements LifecycleObserver {
    @Inject
    ApiJobManagerHandler apiJobManagerHandler;
    private final View view;
    private final LifecycleOwner lifecycleOwner;

    public ProfileEventsHandler(LifecycleOwner lifecycleOwner, View  view){
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
        // Injection comes before addObserver, which can replay ON_RESUME at once when the owner is
        // already resumed and so register the handler on the bus.
        WeldaTraApplication.getInstance().component().inject(this);
        lifecycleOwner.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        EventBus.getDefault().unregister(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostNotPublishedEvent event){
        // The message is the string resource id carried by the event; the background colour and
        // the centred text are fixed.
        Snackbar snackBar = Snackbar.make(view, event.resId, Snackbar.LENGTH_LONG);

        View snackbarView = snackBar.getView();
        snackbarView.setBackgroundColor(view.getContext().getResources().getColor(R.color.black));
        // snackbar_text is the message view inside the support library's snackbar layout; centring
        // it centres the message.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        snackBar.setActionTextColor(view.getContext().getResources().getColor(R.color.feed_bg_color));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        snackBar.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final UploadAvatarEvent uploadAvatarEvent) {
        // The failure text is only the default. The deleted-image branch replaces it, and any
        // other status builds a snackbar that is never shown.
        final Snackbar snackBar = Snackbar.make(view, R.string.avatar_upload_failure, Snackbar.LENGTH_LONG);

        final View	snackbarView = snackBar.getView();

        if(uploadAvatarEvent.getStatus() == UploadAvatarEvent.Status.FAILURE){
            // An indefinite snackbar stays until it is dismissed or its retry is tapped.
            snackBar.setDuration(Snackbar.LENGTH_INDEFINITE);
            snackbarView.setBackgroundColor(view.getContext().getResources().getColor(R.color.post_submission_failure));

            snackBar.setActionTextColor(view.getContext().getResources().getColor(R.color.feed_bg_color));
            // Retry reuses the event's photo URI and user id, but reads the program id and session
            // id from StateManager at tap time, not at failure time.
            snackBar.setAction(R.string.retry, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry avatar upload job
                    apiJobManagerHandler.getApiJobManager().addJobInBackground(
                            new UploadProfileImageJob(uploadAvatarEvent.getPhotoUri(),
                                    StateManager.getCurrentProgramId(WeldaTraApplication.getInstance()),
                                    StateManager.getSessionId(WeldaTraApplication.getInstance()),
                                    uploadAvatarEvent.getUserId()));
                }
            });
            snackBar.show();

        }else if(uploadAvatarEvent.getStatus() == UploadAvatarEvent.Status.IMAGE_DELETED_ONDEVICE) {
            snackBar.setText(R.string.post_submission_deleted_image);
            snackbarView.setBackgroundColor(view.getContext().getResources().getColor(R.color.post_submission_failure));
            final TextView textView = snackbarView.findViewById(R.id.snackbar_text);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // A scale of 0.90 draws each glyph at 90 percent of its normal width, which narrows
            // the line.
            textView.setTextScaleX(0.90f);
            snackBar.show();
        }
    }
}
