package com.weldatra.advodroid.imageloading;

import android.support.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import timber.log.Timber;

/**
 * A Glide listener with plain callbacks: onResult() after every load, then onResourceReady() or onLoadFailed().
 * A failed load is handled here, so a fallback set in onLoadFailed() stays on the target.
 */
public class BaseRequestListener<T> implements RequestListener<T> {

    /**
     * onResult() comes first on both paths, so it can end a progress indicator either way.
     */
    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        Timber.w(e, "Image load failed: %s", model);
        onResult();
        onLoadFailed();
        // True means Glide does not apply its own error handling to the target, so whatever
        // onLoadFailed() set stays.
        return true;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onResult();
        onResourceReady();
        onResourceReady(resource);
        // False lets Glide put the resource on the target as usual.
        return false;
    }

    public void onResult() {
    }

    public void onLoadFailed() {
    }

    public void onResourceReady() {
    }

    public void onResourceReady(T resource) {
    }
}
