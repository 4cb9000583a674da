/*
 * Declares the per-item like, bookmark and share updates, each returned as a Completable.
 */
package com.weldatra.advodroid.datarepository.feeds;

import io.reactivex.Completable;

public interface FeedsActionRepository {
    Completable setLikeStatus(String feedItemId, boolean likeStatus);

    Completable setBookmarkStatus(String feedItemId, boolean bookmarkStatus);

    Completable setShareStatus(String feedItemId, String socialNetwork);
}
