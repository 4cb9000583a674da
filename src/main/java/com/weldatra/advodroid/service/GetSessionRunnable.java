/*
 * Asks AdminService for the data of the stored session id and, when a reply arrives, stores the
 * first session's id back into StateManager. The result comes back through Volley listeners, so
 * the state update happens in the callback rather than in run.
 */
package com.weldatra.advodroid.service;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.model.SessionResponse;

import javax.inject.Inject;

public class GetSessionRunnable extends WeldaTraIntentService.ServiceRunnable {

    @Inject
    AdminService mAdminService;

    @Override
    public void run(Context context, Intent intent) {
        // The runnable is created once in a static map outside Dagger, so it is injected here on
        // each run to fill mAdminService before the request.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);

        mAdminService.getSessionData(StateManager.getSessionId(context),
                new Response.Listener<SessionResponse>() {
                    @Override
                    public void onResponse(SessionResponse response) {
                        // A null response leaves the stored session id unchanged.
                        if (response != null)
                            StateManager.setSessionId(WeldaTraApplication.getInstance(), response.getSessions().get(0).getSessionId());
                    }

                },
                new ApiErrorListener() {
                    @Override
                    protected void handleServerError(ApiErrorResponse error) {
                        // Server errors get only the default ApiErrorListener handling.
                        super.handleServerError(error);
                    }
                }
        );

    }
}
