/*
 * Maps API failure kinds to ProgramListActivity reactions. Server errors run the base handling and
 * then show the 404 message. Timeouts offer a retry that reloads the programs. No network shows
 * the offline message.
 */
package com.weldatra.advodroid.login.programlist;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.util.SnackBarUtils;

class ProgramListErrorListener extends ApiErrorListener {

    final ProgramListActivity activity;

    ProgramListErrorListener(ProgramListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleServerError(ApiErrorResponse response) {
        super.handleServerError(response);
        activity.handleError(activity.getString(R.string.api_404_error));
    }

    @Override
    protected void handleTimeOut(ApiErrorResponse response) {
        // Anchored to the list layout, whose action runs initializePrograms again to retry the
        // request.
        SnackBarUtils.showTimeoutSnackBar(activity, activity.mViewBinder.programListLayout, () -> activity.initializePrograms());
    }

    @Override
    protected void handleNoNetwork(ApiErrorResponse response) {
        activity.handleError(activity.getString(R.string.network_offline));
    }

}
