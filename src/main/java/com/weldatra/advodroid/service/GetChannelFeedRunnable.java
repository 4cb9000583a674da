/*
 * Fetches the current program membership for the stored session and saves the first membership's
 * status in StateManager. It runs only when initPreferences finds both a session id and a program
 * id, and it marks a feed fetch as in progress before any network call.
 */
package com.weldatra.advodroid.service;

import android.content.Context;
import android.content.Intent;

import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ProgramMembershipRequestResponse;
import com.weldatra.advodroid.util.ApiServiceUtil;
import com.weldatra.advodroid.util.JsonUtil;

import timber.log.Timber;

public class GetChannelFeedRunnable extends WeldaTraIntentService.ServiceRunnable {
    @Override
    public void run(Context context, Intent intent) {
        initPreferences(context);
        if (sessionId == null || programId == null) return;

        // Set the flag that the feed fetching is in progress
        StateManager.setFeedFetchInProgress(context, true);

        // When the extra is absent this defaults to true, so a plain get_feed intent also syncs
        // the membership.
        final boolean syncProgramList = intent.getBooleanExtra("sync_program_list", true);

        Timber.d("channel fetch start time %d Fetching channels %s", System.currentTimeMillis(), syncProgramList);

        if (syncProgramList) {
            String programMembershipId = StateManager.getCurrentProgramMembershipId(context);

            String programMembershipResponse = ApiServiceUtil.getProgramMembership(context, sessionId, programMembershipId);

            // A null response ends the run without touching the stored membership status.
            if (programMembershipResponse == null) {
                return;
            }

            ProgramMembershipRequestResponse programMembershipRequestResponse = JsonUtil.parseJSON(programMembershipResponse, ProgramMembershipRequestResponse.class);

            // Only the first membership in the list is used; a missing or empty list leaves the
            // stored status as it was.
            if (programMembershipRequestResponse != null && programMembershipRequestResponse.getProgramMemberships() != null && programMembershipRequestResponse.getProgramMemberships().size() > 0) {
                StateManager.setProgramMembershipStatus(context, programMembershipRequestResponse.getProgramMemberships().get(0).getstatus());
            }
        }

    }
}
