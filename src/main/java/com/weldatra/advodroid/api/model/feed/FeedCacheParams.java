/*
 * Mutable holder for a single long, resumeVideoPosition, which stays 0 until a setter call changes
 * it.
 */
package com.weldatra.advodroid.api.model.feed;

public class FeedCacheParams {
    private long resumeVideoPosition;

    public long getResumeVideoPosition() {
        return resumeVideoPosition;
    }

    public void setResumeVideoPosition(long resumeVideoPosition) {
        this.resumeVideoPosition = resumeVideoPosition;
    }
}
