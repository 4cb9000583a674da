/*
 * Holds short-lived navigation state in memory: a feed id to restore, a deferred deep link, a
 * shared intent's extras and a tracking id. A deferred deep link and a shareable extra are kept
 * mutually exclusive, since setting either clears the other. clearCache resets everything except
 * the tracking id.
 */
package com.weldatra.advodroid.cache;

import android.content.Context;
import android.os.Bundle;

/**
 * See CacheManager class for more details
 */

public class UserDataCacheManager implements CacheListener {

    private Context mContext;
    private String mRestoreFeedId = null;
    private String mDeferredDeeplink = null;
    private Bundle shareableExtra; // used to hold intent extra to be processed later
    private String trackingId = null;

    protected UserDataCacheManager(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public void clearCache() {
        mRestoreFeedId = null;
        mDeferredDeeplink = null;
        clearShareableExtra();
    }

    public String getRestoreFeedId() {
        return mRestoreFeedId;
    }

    public void setRestoreFeedId(String restoreFeedId) {
        mRestoreFeedId = restoreFeedId;
    }

    public String getDeferredDeeplink() {
        return mDeferredDeeplink;
    }

    public void setDeferredDeeplink(String deferredDeeplink) {
        clearShareableExtra();
        mDeferredDeeplink = deferredDeeplink;
    }

    public Bundle getShareableExtra() {
        return shareableExtra;
    }

    public void setShareableExtra(Bundle shareableExtra, String intentType) {
        // Must run before the assignment below: setDeferredDeeplink clears the current extra, and
        // if called afterwards it would empty and drop the new bundle.
        this.setDeferredDeeplink(null);
        this.shareableExtra = shareableExtra;
        // The type is written into the caller's own Bundle under "intent_type".
        this.shareableExtra.putString("intent_type", intentType);
    }

    public void clearShareableExtra() {
        if (this.shareableExtra != null) {
            // Empties the Bundle object itself before dropping the reference, so any other holder
            // of the same Bundle also sees it empty.
            this.shareableExtra.clear();
            this.shareableExtra = null;
        }
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getTrackingId() {
        return trackingId;
    }
}
