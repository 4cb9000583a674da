/*
 * Tells the server that a notification was acknowledged and announces the result on the default
 * EventBus as a NOTIFICATION_DISMISS event: true on success, false on any Volley error. The job is
 * neither persisted nor tied to network availability, so it runs as soon as a consumer takes it
 * and is held only in memory.
 */
package com.weldatra.advodroid.job.useractions;

import com.android.volley.VolleyError;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.events.AssistantEvent;
import com.weldatra.advodroid.job.Priority;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AcknowledgeNotificationJob extends Job {
    @Inject
    transient UserActionService mUserActionService;
    private String mNotificationId;
    private String mSessionId;

    public AcknowledgeNotificationJob(String sessionId, String notificationId) {
        super(new Params(Priority.HIGH)
                .groupBy("acknowledge_notification_action"));
        mSessionId = sessionId;
        mNotificationId = notificationId;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Throwable {
        // The transient service is injected on each run, before it is used.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mUserActionService.acknowledgeNotification(
                mSessionId,
                mNotificationId,
                response -> EventBus.getDefault().post(new AssistantEvent(AssistantEvent.EventTyp.NOTIFICATION_DISMISS, true)),
                new ApiErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // This overrides the error callback itself rather than one specific
                        // handler, so every error type posts the false event after the base
                        // listener's own handling.
                        super.onErrorResponse(error);
                        EventBus.getDefault().post(new AssistantEvent(AssistantEvent.EventTyp.NOTIFICATION_DISMISS, false));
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
