package com.weldatra.advodroid.service;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.JobIntentService;

import com.weldatra.advodroid.StateManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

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
            try {
                new AsyncTask<Void,Void,Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        actionRunnableMap.get(action).run(WeldaTraIntentService.this, intent);
                        return null;
                    }

                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR).get();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public static abstract class ServiceRunnable {
        protected String programId;
        protected String sessionId;

        protected void initPreferences(Context context) {
            sessionId = StateManager.getSessionId(context);
            programId = StateManager.getCurrentProgramId(context);
        }

        public abstract void run(Context context, Intent intent);
    }

}
