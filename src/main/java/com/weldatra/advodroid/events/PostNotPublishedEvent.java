/*
 * Carries a string resource id for a not-published message.
 */
package com.weldatra.advodroid.events;

import com.weldatra.advodroid.R;

public class PostNotPublishedEvent {
    public final int resId;

    /**
     * With no argument, defaults to R.string.post_not_yet_published.
     */
    public PostNotPublishedEvent() {
        this.resId = R.string.post_not_yet_published;
    }

    public PostNotPublishedEvent(int resId) {
        this.resId = resId;
    }
}
