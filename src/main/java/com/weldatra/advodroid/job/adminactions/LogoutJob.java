/*
 * Queues a high-priority, persisted logout request for a session that runs only when the network
 * is available, and records the outcome of the call in settings analytics. The session id is the
 * only state stored with the job; the service is injected again each time onRun executes.
 */
package com.weldatra.advodroid.job.adminactions;

import com.android.volley.Response;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

public class LogoutJob extends Job {
    @Inject
    transient AdminService mAdminService;
    private String mSessionId;

    public LogoutJob(String sessionId) {
        // Grouping by one id makes the queue run logout jobs of this group one at a time.
        super(new Params(Priority.HIGH)
                .requireNetwork()
                .persist()
                .groupBy("admin_logout_action"));
        mSessionId = sessionId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The service field is transient and so is not restored with a persisted job; injecting
        // here, before the call, gives it a value on every run, including after an app restart.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mAdminService.logout(
                mSessionId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonTrackingUtil.trackSettings("ADV:Settings:SignOut:success");
                    }
                },
                new ApiErrorListener() {
                    @Override
                    protected void handleNoNetwork(ApiErrorResponse response) {
                        CommonTrackingUtil.trackSettings("ADV:Settings:SignOut:error", "organization_menu", String.valueOf(response.errorCode), "No Network Error");
                    }

                    @Override
                    protected void handleServerError(ApiErrorResponse response) {
                        // Base handling runs first, then the failure is tracked with the whole
                        // response.
                        super.handleServerError(response);
                        CommonTrackingUtil.trackSettings("ADV:Settings:SignOut:error", "organization_menu", response);
                    }
                });
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        return null;
    }
}
