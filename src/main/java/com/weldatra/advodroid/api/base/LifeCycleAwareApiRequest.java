/*
 * Wraps ApiRequest so that a request made for a lifecycle owner is cancelled when that owner is
 * destroyed. The params are appended to the URL, and null is passed as the second constructor
 * argument. execute registers this request as an observer and then runs it. On ON_DESTROY it
 * cancels, unregisters and drops the owner.
 */
package com.weldatra.advodroid.api.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.weldatra.advodroid.util.HttpUtils;

import java.util.Map;

public class LifeCycleAwareApiRequest<T> extends ApiRequest<T> implements LifecycleObserver {

    private LifecycleOwner mLifecycleOwner;

    public LifeCycleAwareApiRequest(LifecycleOwner lifecycleOwner, String url, Map<String, String> params,
                                    Class<T> mappingClass, Gson gson, String sessionId,
                                    Response.Listener<T> listener, ApiErrorListener errorListener,
                                    int method, String cancelTag, String apiPath) {
        super(HttpUtils.appendParamsToUrl(url, params), null, mappingClass, gson, sessionId, listener,
                errorListener, method, cancelTag, apiPath);
        // May be null; the request then runs with no lifecycle cancellation.
        mLifecycleOwner = lifecycleOwner;
    }

    @Override
    public void execute() {
        if (mLifecycleOwner != null) {
            // Added before super.execute, so a destroy during the request is observed.
            mLifecycleOwner.getLifecycle().addObserver(this);
        }
        super.execute();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroyed() {
        cancel();
        if (mLifecycleOwner != null) {
            mLifecycleOwner.getLifecycle().removeObserver(this);
            // Dropping the reference stops the request from holding the destroyed owner; a later
            // execute skips registration.
            mLifecycleOwner = null;
        }
    }
}
