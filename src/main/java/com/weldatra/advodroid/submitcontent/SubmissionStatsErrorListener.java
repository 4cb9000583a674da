/*
 * Turns failed stats requests for a SubmissionStatsFragment into UI feedback. Each handled failure
 * first runs the base handling, then clears the data model's refreshing flag and shows a snack
 * bar. Being offline shows the offline snack bar. Timeouts and server errors show the timeout
 * snack bar, whose action calls updateStatsInfo on the fragment again.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.util.SnackBarUtils;

class SubmissionStatsErrorListener extends ApiErrorListener {

    final SubmissionStatsFragment fragment;

    SubmissionStatsErrorListener(SubmissionStatsFragment fragment) {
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
        super.handleTimeOut(response);
        fragment.mDataModel.setRefreshing(false);
        SnackBarUtils.showTimeoutSnackBar(fragment.getActivity(), () -> fragment.updateStatsInfo());
    }

    @Override
    protected void handleServerError(ApiErrorResponse response) {
        super.handleServerError(response);
        fragment.mDataModel.setRefreshing(false);
        SnackBarUtils.showTimeoutSnackBar(fragment.getActivity(), () -> fragment.updateStatsInfo());
    }
}
