/*
 * Shows a bottom sheet grid of share targets over a ShareIntentBlankActivity and carries out the
 * share the user taps. onCreateDialog injects dependencies and reads the location, channel,
 * position, profile and invite-URL arguments. setupDialog builds a three-column list from the
 * activity's aggregate() and sets the sheet's size and drag handling when it shows. A tap passed
 * by the event queue runs on a new thread: with an invite URL it sends an invite message;
 * otherwise it shares the activity's feed, queues an engagement job, updates the share status and
 * starts the target app. It then dismisses the sheet on the main thread. Hiding the sheet finishes
 * the host activity, and detaching posts a CLOSE event.
 */
package com.weldatra.advodroid.ui.common.sharedialog.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.BaseObservable;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.EngagementRequest;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.databinding.ShareListBinding;
import com.weldatra.advodroid.datarepository.feeds.FeedsActionRepository;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.PostShareJob;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.ui.common.sharedialog.ShareListAdapter;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.SetIntent;
import com.weldatra.advodroid.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Must be attached to a ShareIntentBlankActivity, because several methods cast getActivity() to
 * that type.
 */
@Instrumented
public class BottomSheetShareDialog extends BottomSheetDialogFragment implements TraceFieldInterface {

    /**
     * Set by injection in onCreateDialog; the row click callback asks it whether a tap should be
     * acted on.
     */
    @Inject
    EventQueue mEventQueue;

    private ShareListBinding mViewBinder;
    private ShareListAdapter mShareAdapter;
    /**
     * When non-blank, both the share path and the cancel tracking switch to invite mode.
     */
    private String mInviteFriendUrl;
    @Inject
    ApiJobManagerHandler mJobManagerHandler;
    @Inject
    FeedsActionRepository feedsActionRepository;

    /**
     * Returns a new dialog with no arguments; onCreateDialog reads values only if the caller has
     * set arguments.
     */
    public static BottomSheetShareDialog getInstance() {
        return new BottomSheetShareDialog();
    }

    public ShareListAdapter getShareAdapter() {
        return mShareAdapter;
    }

    public void setShareAdapter(ShareListAdapter shareAdapter) {
        this.mShareAdapter = shareAdapter;
    }

    /**
     * Captures the host activity on the calling thread, then shares and dismisses from a new
     * background thread.
     */
    public void shareDialogClick(final ShareDataModel shareDataModel) {

        // Read here rather than inside the runnable, so the worker uses the activity that was
        // attached at tap time.
        final ShareIntentBlankActivity shareIntentBlankActivity = (ShareIntentBlankActivity) getActivity();

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // A non-blank invite URL sends an invite; otherwise the activity's feed and
                // channel id are shared.
                if (StringUtils.isNotBlank(mInviteFriendUrl)) {
                    share(shareDataModel, mInviteFriendUrl);
                } else {
                    share(shareIntentBlankActivity, shareDataModel, shareIntentBlankActivity.getFeed(), shareIntentBlankActivity.getChannelId());
                }
                // dismiss is posted to the main looper so the fragment is changed on the UI
                // thread; it runs only after share has returned.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                });

            }
        };

        Thread fetchAllSharesThread = new Thread(runnable);
        fetchAllSharesThread.start();
    }

    /**
     * True when the latest slide offset was not lower than the one before it, meaning the sheet
     * was last moving up or holding still.
     */
    private boolean mExpandOnSlide;
    /**
     * The previous onSlide offset, used for the next comparison.
     */
    private float mSlideOffset;
    /**
     * The last reported sheet state other than -1, used to judge whether a drag started from an
     * expanded or settling sheet.
     */
    private int mBottomSheetState;
    private String mLocation;
    private String mChannelId;
    private String mPosition;
    private String mProfile;
    private boolean isLandScape;

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Injection happens here, before setupDialog and any tap use the injected fields.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        // Arguments are read only when there is no saved state.
        if (savedInstanceState == null && getArguments() != null) {
            mLocation = getArguments().getString("location");
            mChannelId = getArguments().getString("content_channel_id");
            mPosition = getArguments().getString("position");
            mProfile = getArguments().getString("profile_id");
            mInviteFriendUrl = getArguments().getString("share_invite_friends_url");
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {

        // Reset on each setup so a drag is not judged against an earlier sheet's state.
        mBottomSheetState = 0;
        // Inflated with attach false; setContentView below adds the root to the dialog.
        mViewBinder = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.custom_share_drawer,
                (ViewGroup) dialog.getCurrentFocus(), false);
        ActionCallback callback = new ActionCallback() {
            @Override
            public void onClick(BaseObservable data) {
                // Only a true result from trigger(EventQueue.CLICK) lets the tap start a share.
                if (mEventQueue.trigger(EventQueue.CLICK)) {
                    shareDialogClick((ShareDataModel) data);
                }
            }
        };

        // The list comes from the host activity, and the adapter keeps it as given.
        ArrayList<ShareDataModel> aggregate = ((ShareIntentBlankActivity) getActivity()).aggregate();
        this.setShareAdapter(new ShareListAdapter(aggregate, callback));

        // Three targets per row.
        mViewBinder.shareList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mViewBinder.shareList.setAdapter(getShareAdapter());

        dialog.setContentView(mViewBinder.getRoot());

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                // In landscape the window is narrowed to 70% of the display width; for example,
                // 1920 px becomes 1344 px, while the height fills the parent.
                if (isCurrentOrientationLandscape()) {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    d.getWindow().setLayout((int) (displaymetrics.widthPixels * .7), WindowManager.LayoutParams.MATCH_PARENT);
                }
                // design_bottom_sheet is the support library's sheet container inside the
                // BottomSheetDialog.
                final BottomSheetBehavior behaviour = BottomSheetBehavior.from((FrameLayout) d.findViewById(R.id.design_bottom_sheet));
                isLandScape = isCurrentOrientationLandscape();
                if (isLandScape) {
                    // Landscape skips the collapsed step and opens fully expanded.
                    behaviour.setSkipCollapsed(true);
                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);

                }
                behaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {

                        // A drag that starts from an expanded or settling sheet after an upward
                        // slide is pushed back to expanded. In landscape, any other drag finishes
                        // the host activity.
                        switch (newState) {
                            case BottomSheetBehavior.STATE_DRAGGING:
                                if ((mBottomSheetState == BottomSheetBehavior.STATE_EXPANDED
                                        || mBottomSheetState == BottomSheetBehavior.STATE_SETTLING)
                                        && mExpandOnSlide)
                                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                                else if (isLandScape)
                                    finishOnShareEvent((AppCompatActivity) getActivity());
                                break;
                            case BottomSheetBehavior.STATE_EXPANDED:
                                mExpandOnSlide = false;
                                break;

                            // A hidden sheet finishes the host activity, not just the dialog.
                            case BottomSheetBehavior.STATE_HIDDEN:
                                finishOnShareEvent((AppCompatActivity) getActivity());
                                break;

                        }
                        // A newState of -1 is not stored, so the field keeps the last other state.
                        if (newState != -1)
                            mBottomSheetState = newState;
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                        // For example, a previous offset of 0.5 and a new one of 0.6 gives true; a
                        // new offset of 0.4 gives false.
                        mExpandOnSlide = slideOffset >= mSlideOffset;
                        mSlideOffset = slideOffset;
                    }
                });
            }
        });
    }

    @Override
    public void onDetach() {
        // The CLOSE event is posted before super.onDetach runs.
        EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.CLOSE));
        super.onDetach();
    }

    /**
     * Runs on the worker thread. It shares the feed to the chosen target and, only when an intent
     * is started, queues the engagement job and updates the share status first.
     */
    private void share(final ShareIntentBlankActivity shareIntentBlankActivity, final ShareDataModel shareDataModel, final Feed feed,
                       final String channelId) {
        // Mutates the passed feed so that a blank title becomes an empty string.
        if (StringUtils.isBlank(feed.getTitle()))
            feed.setTitle("");

        // The ResolveInfo path posts DISMISS and always starts an intent; the PackageInfo path
        // below does neither.
        if (shareDataModel.getPackageInfo() == null) {
            EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.DISMISS));
            Intent shareIntent;
            // The email intent is used only when the target's package matches the
            // outlook_package_name resource and the feed has both a background image URL and share
            // text; otherwise a plain-text send carries the short URL.
            if (shareDataModel.getResolveInfo().activityInfo.packageName.equals(getString(R.string.outlook_package_name))
                    && !TextUtils.isEmpty(feed.getBackgroundImageUrl())
                    && !TextUtils.isEmpty(feed.getTextToShare())) {
                shareIntent = SetIntent.getEmailShareIntent(shareIntentBlankActivity, shareDataModel.getResolveInfo().activityInfo.packageName,
                        feed);
            } else {
                shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.setPackage(shareDataModel.getResolveInfo().activityInfo.packageName);

                shareIntent.putExtra(Intent.EXTRA_TEXT, feed.getShortUrl());
            }
            // The order is: engagement job queued, share status subscribed, then the target
            // started.
            callEngagement(shareIntentBlankActivity, shareDataModel.getResolveInfo().activityInfo.packageName,
                    feed, channelId);
            feedsActionRepository.setShareStatus(feed.getFeedItemId(), shareDataModel.getResolveInfo().activityInfo.packageName).subscribe();
            shareIntentBlankActivity.startActivity(shareIntent);
        } else {
            // The target's intent builder is looked up by package name in the activity's
            // social-app map, so an entry must exist for each PackageInfo target. A null intent
            // ends the share silently.
            Intent shareIntent = shareIntentBlankActivity.getSocialAppHashMap().get(shareDataModel.getPackageInfo().packageName).intent(
                    shareIntentBlankActivity, shareDataModel.getPackageInfo(), feed);
            if (shareIntent != null) {
                // A null result means no installed activity accepts the intent, so nothing is
                // recorded and only a toast showing the intent's action appears.
                if (shareIntent.resolveActivity(shareIntentBlankActivity.getPackageManager()) != null) {
                    callEngagement(shareIntentBlankActivity, shareDataModel.getPackageInfo().packageName, feed, channelId);
                    feedsActionRepository.setShareStatus(feed.getFeedItemId(), shareDataModel.getPackageInfo().packageName).subscribe();
                    shareIntentBlankActivity.startActivity(shareIntent);
                } else {
                    if (!shareIntentBlankActivity.isFinishing()) {
                        final String action = shareIntent.getAction();
                        // Posted to the UI thread because this method runs on the worker thread.
                        shareIntentBlankActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                ToastUtil.show(shareIntentBlankActivity,
                                        getString(R.string.unexpected_intent_action, action),
                                        Toast.LENGTH_LONG);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Sends an invite message and subject to the chosen package. Success is tracked before the
     * send intent is started.
     */
    private void share(final ShareDataModel shareDataModel, String inviteUrl) {

        String packageName;
        // ResolveInfo is checked first here, unlike the binding adapter, which checks PackageInfo
        // first.
        if (shareDataModel.getResolveInfo() != null) {
            packageName = shareDataModel.getResolveInfo().activityInfo.packageName;
        } else {
            packageName = shareDataModel.getPackageInfo().packageName;
        }

        CommonTrackingUtil.trackInviteEvent(new FeedTrackEvent().setEventName("ADV:Invite:success")
                .setInviteTrackableUrl(mInviteFriendUrl)
                .setInviteDestination(packageName));

        final Context context = getContext();
        final String brandName = StateManager.getBrandName(context);
        final String programName = StateManager.getProgramName(context);
        // The message template is filled with the program name, brand name and invite URL, in that
        // order.
        final String message = getString(R.string.invite_message_template, programName, brandName, inviteUrl);
        final String subject = getString(R.string.invite_message_subject_template, programName);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.setPackage(packageName);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Started from the fragment, whereas the feed path starts its intent from the activity.
        startActivity(shareIntent);
    }

    /**
     * Builds one engagement request holding a single share attribute (short URL and package) for
     * the resolved channel and queues it.
     */
    protected final void callEngagement(ShareIntentBlankActivity shareIntentBlankActivity,
                                        String packageName, Feed feed, String channelId) {
        // An empty channelId falls back to the feed's first content channel id, so in that case
        // that list must not be empty.
        String cchannelId = StringUtils.isEmpty(channelId) ?
                feed.getAttributes().getContentChannelIds().get(0) : channelId;

        List<EngagementRequest.RequestEngagement.ShareAttribute> shareAttributes = new ArrayList<>();
        shareAttributes.add(new EngagementRequest.RequestEngagement.ShareAttribute(
                feed.getShortUrl(), packageName));

        List<EngagementRequest.RequestEngagement> requestEngagementList = new ArrayList<>();
        requestEngagementList.add(new EngagementRequest.RequestEngagement(cchannelId, shareAttributes));

        // The request body carries the resolved channel id, while the job receives channelId
        // exactly as passed.
        engagementRequest(feed, channelId, new EngagementRequest(requestEngagementList, feed.getId()
                , StateManager.getCurrentProgramId(shareIntentBlankActivity)));
    }


    private void engagementRequest(Feed feed, String cchannelId, EngagementRequest request) {
        // The job also carries the position, location and profile read from the arguments.
        mJobManagerHandler.getApiJobManager().addJobInBackground(new
                PostShareJob(feed, request, cchannelId, mPosition, mLocation, mProfile));
    }

    private void finishOnShareEvent(final AppCompatActivity shareIntentBlankActivity) {
        // getActivity() can be null once the fragment is detached; in that case nothing is
        // finished.
        if (shareIntentBlankActivity != null)
            shareIntentBlankActivity.finish();
    }

    /**
     * Adds the fragment with commitAllowingStateLoss so it can be shown after state is saved; if
     * the transaction throws IllegalStateException, the trace is printed and the dialog is not
     * shown.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Reads the application's resource configuration, not the host activity's.
     */
    public static boolean isCurrentOrientationLandscape() {
        return WeldaTraApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only when the host reports isFlexible(). Landscape uses 70% of the width and
        // expands, while portrait uses the full width, collapses, and clears mExpandOnSlide.
        if (((ShareIntentBlankActivity) getActivity()).isFlexible()) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            isLandScape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            getDialog().getWindow().setLayout(isLandScape
                    ? (int) (displaymetrics.widthPixels * .7) : displaymetrics.widthPixels, WindowManager.LayoutParams.MATCH_PARENT);

            BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet));
            if (isLandScape) {
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mExpandOnSlide = false;
            }
        }

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        trackCloseDialog();
        super.onCancel(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * Records a cancel event: an invite cancel in invite mode, otherwise a share-button cancel
     * carrying the feed's ids and the argument values. Any exception, such as a missing host feed,
     * is printed so cancelling still proceeds.
     */
    private void trackCloseDialog() {
        try {

            if (StringUtils.isNotBlank(mInviteFriendUrl)) {
                CommonTrackingUtil.trackInviteEvent(new FeedTrackEvent().setEventName("ADV:Invite:cancel")
                        .setErrorCode("-1")
                        .setStatusCode("cancelled by user"));
            } else {
                Feed feed = ((ShareIntentBlankActivity) getActivity()).getFeed();

                CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent(mLocation, "ADV:ShareButton:cancel",
                        feed.getId(), feed.getFeedItemId(), mChannelId, null, mPosition, mProfile, feed.isFeatured()));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    @Override
    public void onStart() {
        super.onStart();
        // Reports start and stop to the monitoring agent's ApplicationStateMonitor, as it would
        // for an activity.
        com.newrelic.agent.android.background.ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        com.newrelic.agent.android.background.ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Ignores the trace it is given.
     */
    @Override
    public void _nr_setTrace(com.newrelic.agent.android.tracing.Trace trace) {
    }
}
