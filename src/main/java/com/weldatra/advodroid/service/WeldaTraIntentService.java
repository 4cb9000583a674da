/*
 * Background job service that dispatches each intent by its action string to one of three
 * ServiceRunnable instances held in a static map. The runnables are shared for the whole process,
 * so their programId and sessionId fields persist between runs until initPreferences reloads them.
 */
package com.weldatra.advodroid.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;

import com.weldatra.advodroid.StateManager;

import java.util.HashMap;
import java.util.Map;

public class WeldaTraIntentService extends JobIntentService {

    static final Map<String,ServiceRunnable> actionRunnableMap = new HashMap<>();

    static {
        actionRunnableMap.put("com.weldatra.get_session",new GetSessionRunnable());
        actionRunnableMap.put("com.weldatra.get_feed",new GetChannelFeedRunnable());
        actionRunnableMap.put("com.weldatra.update_feed_engagement", new UpdateFeedEngagementRunnable());
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        if(intent == null) return;
        final String action = intent.getAction();
        if(action != null) {
            // Intents with no action are ignored; the chosen runnable runs on the job's worker
            // thread with this service as its context.
            actionRunnableMap.get(action).run(this, intent);
        }
    }

    public static abstract class ServiceRunnable {
        protected String programId;
        protected String sessionId;

        /**
         * Runnables that need the ids call this first, so their null checks see the current stored
         * values.
         */
        protected void initPreferences(Context context) {
            sessionId = StateManager.getSessionId(context);
            programId = StateManager.getCurrentProgramId(context);
        }

        public abstract void run(Context context, Intent intent);
    }

}
