/*
 * Turns failed summary requests for a SubmissionStatsFragment into UI feedback. Being offline runs
 * the base handling, clears the data model's refreshing flag and shows the offline snack bar.
 * Timeouts and server errors skip the base handling and stop the swipe container's refresh
 * indicator directly.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.util.SnackBarUtils;

import java.net.HttpURLConnection;

class SubmissionSummaryErrorListener extends ApiErrorListener {

    final SubmissionStatsFragment fragment;

    SubmissionSummaryErrorListener(SubmissionStatsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void handleNoNetwork(ApiErrorResponse response) {
        super.handleNoNetwork(response);
        fragment.mDataModel.setRefreshing(false);
        SnackBarUtils.showOfflineSnackBar(fragment.getActivity(), false);
    }

    @Override
    protected void handleTimeOut(ApiErrorResponse response) {
        SnackBarUtils.showTimeoutSnackBar(fragment.getActivity(), new Runnable() {
            @Override
            public void run() {
                fragment.updateStatsInfo();
            }
        });
        fragment.mViewBinder.swipeContainer.setRefreshing(false);
    }

    @Override
    protected void handleServerError(ApiErrorResponse response) {
        fragment.mViewBinder.swipeContainer.setRefreshing(false);
        // A 403 that carries errors, once the recent-activity adapter exists, shows the global
        // empty state. Any other server error, or a 403 before the adapter exists, gets the
        // timeout snack bar with an updateStatsInfo retry.
        if (response.hasErrors() && response.errorCode == HttpURLConnection.HTTP_FORBIDDEN && fragment.mRecentActivityAdapter != null) {
            fragment.mRecentActivityAdapter.showGlobalEmptyState();
        } else {
            SnackBarUtils.showTimeoutSnackBar(fragment.getActivity(), () -> fragment.updateStatsInfo());
        }
    }
}
