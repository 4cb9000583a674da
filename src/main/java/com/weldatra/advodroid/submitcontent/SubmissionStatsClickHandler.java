/*
 * Handles the four add-content buttons on the submission stats screen. Link and note open
 * SubmitContentActivity straight away. Photo and video first record the chosen type and ask for
 * storage write permission, opening the activity only after it is granted. Every click must pass
 * the event queue's CLICK trigger first, and each accepted click sends an analytics event.
 */
package com.weldatra.advodroid.submitcontent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SnackBarNotificationEvent;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.util.EventQueue;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SubmissionStatsClickHandler extends ShortListCardModelClickHandler {

    private final Activity mActivity;
    private final Fragment mFragment;

    /**
     * Set by the photo and video clicks before the permission request and read back when the
     * permission is granted. While it is UNKNOWN, a grant opens nothing. It is never reset, so a
     * later grant reuses the last photo or video choice.
     */
    private SubmitContentType submitContentType = SubmitContentType.UNKNOWN;


    public SubmissionStatsClickHandler(Activity activity, Fragment fragment, CacheManager cacheManager, EventQueue eventQueue){
        super(cacheManager, eventQueue, "submission");
        this.mActivity = activity;
        this.mFragment = fragment;
    }

    public void onAddPhotoClick(View view){
        // A click the queue rejects does nothing at all: no type change, no permission request and
        // no tracking.
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            submitContentType = SubmitContentType.IMAGE;
            checkPermission();
            trackAddContentTapMetric("ADV:Submit:AddPhoto:tap");
        }
    }

    public void onAddLinkClick(View view){
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            goToSubmitting(view.getContext(), SubmitContentType.LINK);
            trackAddContentTapMetric("ADV:Submit:AddLink:tap");
        }
    }

    public void onAddVideoClick(View view){
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            submitContentType = SubmitContentType.VIDEO;
            checkPermission();
            trackAddContentTapMetric("ADV:Submit:AddVideo:tap");
        }
    }

    public void onAddNoteClick(View view){
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            goToSubmitting(view.getContext(), SubmitContentType.NOTE);
            trackAddContentTapMetric("ADV:Submit:AddNote:tap");
        }
    }

    public void onPermissionGranted() {
        goToSubmitting(mActivity, submitContentType);
    }

    private void checkPermission() {
        Map<String, String> rationaleMap = new HashMap<>();
        rationaleMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, mActivity.getResources().getString(R.string.write_to_external_storage));
        // Asks only for storage write permission, with request code 0, using a custom dialog
        // (title, description naming the app, icon) and the fragment as the requester.
        PermissionManager.askPermissionCustomDialog(
                rationaleMap,
                mActivity.getString(R.string.file_access),
                mActivity.getString(R.string.file_access_permission_description, mActivity.getString(R.string.app_name)),
                R.drawable.permissions_file,
                mFragment,
                0,
                new PermissionManager.PermissionGrantedCallback() {
                    @Override
                    public void takeAction(int requestCode) {
                        onPermissionGranted();
                    }
                    @Override
                    public void takeCancelAction(int requestCode) {
                        // A refusal posts a snack bar event on the default EventBus rather than
                        // showing the snack bar directly.
                        EventBus.getDefault().post(new SnackBarNotificationEvent(mActivity.getString(R.string.write_to_external_storage_denied)));
                    }
                },
                mActivity);
    }

    private void goToSubmitting(Context context, SubmitContentType submitContentType) {
        // UNKNOWN is ignored. The intent is built with the given context but always started from
        // mActivity. The enum is passed as a Serializable extra under "submit_content_type".
        if (submitContentType != SubmitContentType.UNKNOWN) {
            Intent activityIntent = new Intent(context, SubmitContentActivity.class);
            activityIntent.putExtra("submit_content_type", submitContentType);
            mActivity.startActivity(activityIntent);
        }
    }

    private void trackAddContentTapMetric(String metricName){
        BehaviorAnalytics.trackEvent(metricName);
    }
}
