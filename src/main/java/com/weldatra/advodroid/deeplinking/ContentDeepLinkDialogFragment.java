/*
 * Resolves a content link to its feed item while a progress dialog is on screen, then opens the
 * item and finishes the host activity. onCreate injects the service, parses the link from the
 * arguments into mRoute and starts the fetch at once. On success the first feed item is opened; an
 * empty answer, a timeout or a server error shows a toast and closes. Each callback checks isAdded
 * first, because the request can finish after the fragment is gone. Closing dismisses the dialog
 * and finishes the activity together.
 */
package com.weldatra.advodroid.deeplinking;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.DisplayFeedItemHelper;
import com.weldatra.advodroid.analytics.tracking.DeeplinkAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.pushnotification.router.Route;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;
import com.weldatra.advodroid.util.UIUtil;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Progress shown while the content of a "contents/{id}" link is fetched; opens the content, then closes its screen.
 */
public class ContentDeepLinkDialogFragment extends DialogFragment {

    /**
     * Set by injection in onCreate, which must happen before fetchContent uses it.
     */
    @Inject
    FeedActivityService mFeedActivityService;

    /**
     * Parsed link: its id selects the content, and its origin and the route itself go to display
     * and analytics.
     */
    private Route mRoute;

    /**
     * The raw link is stored under "deep_link" and parsed in onCreate.
     */
    public static ContentDeepLinkDialogFragment newInstance(String scLink) {
        ContentDeepLinkDialogFragment fragment = new ContentDeepLinkDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("deep_link", scLink);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first because fetchContent, two lines down, needs the service.
        WeldaTraApplication.get(getActivity()).component().inject(this);
        mRoute = RouteHelper.getRouteModelFromRoute(getArguments().getString("deep_link"));
        // The fetch runs in each onCreate, so a fragment recreated by the system sends a new
        // request.
        fetchContent();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cancelable progress dialog sends back presses and outside touches to onCancel.
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.awaiting_awesomeness));
        return progressDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling finishes the host activity; the null check covers a fragment that is already
        // detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void fetchContent() {
        mFeedActivityService.fetchFeedItemUsingContentId(mRoute.getId(),
                StateManager.getSessionId(getActivity()),
                StateManager.getCurrentProgramId(getActivity()),
                response -> {
                    // A response that arrives after the fragment is detached is ignored.
                    if (!isAdded()) {
                        return;
                    }
                    // Only the first feed item is used. A null response, a null list and an empty
                    // list are all treated as a wrong link.
                    if (response != null && response.getFeedItems() != null && !response.getFeedItems().isEmpty()) {
                        openContent(response.getFeedItems().get(0));
                    } else {
                        UIUtil.toastNotifyAboutWrongOpenParameters();
                        close();
                    }
                },
                new ApiErrorListener() {
                    @Override
                    protected void handleNoNetwork(ApiErrorResponse error) {
                        super.handleNoNetwork(error);
                        // With no network, only the dialog is dismissed and the offline dialog is
                        // shown over the activity instead of finishing it. The cast requires an
                        // AppCompatActivity host.
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                            UIUtil.showOfflineDialog((AppCompatActivity) getActivity(), true);
                        }
                    }

                    @Override
                    protected void handleTimeOut(ApiErrorResponse error) {
                        super.handleTimeOut(error);
                        // Timeouts and server errors end the same way as an empty response.
                        onLoadError();
                    }

                    @Override
                    protected void handleServerError(ApiErrorResponse error) {
                        super.handleServerError(error);
                        onLoadError();
                    }
                });
    }

    private void onLoadError() {
        if (isAdded()) {
            UIUtil.toastNotifyAboutWrongOpenParameters();
            close();
        }
    }

    private void openContent(Feed feed) {
        Activity activity = getActivity();
        // Items of type "content_message" open in DeepLinkingSingleFeedItemActivity; every other
        // type goes through DisplayFeedItemHelper with location "DEEPLINK_VIEW".
        if (StringUtils.equals("content_message", feed.getType())) {
            activity.startActivity(DeepLinkingSingleFeedItemActivity.createIntent(activity, feed));
        } else {
            DisplayFeedItemHelper.displayFeedContent(activity, "DEEPLINK_VIEW", 0, feed, null,
                    feed.isFeatured(), null, StateManager.getProfileId(activity), mRoute.getOrigin());
        }
        // The read is tracked with the feed item id only after the content screen has been
        // started.
        DeeplinkAnalytics.trackRead(mRoute, feed.getFeedItemId());
        close();
    }

    private void close() {
        // The activity is captured before dismissing. dismissAllowingStateLoss does not throw when
        // the activity's state has already been saved.
        Activity activity = getActivity();
        dismissAllowingStateLoss();
        if (activity != null) {
            activity.finish();
        }
    }
}
