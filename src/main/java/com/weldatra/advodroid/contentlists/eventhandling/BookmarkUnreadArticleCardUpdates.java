/*
 * Extends the bookmark all-articles handling, which scrolls the list to the top when its tab is
 * reselected, for the unread bookmarks list. Once an article is viewed, its card is dropped from
 * the list. When no cards remain, the fragment shows its empty view.
 */
package com.weldatra.advodroid.contentlists.eventhandling;

import android.support.v7.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.util.JsonUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Card updates events that are specific to the Unread List.
 * 1. When content is viewed, the Feed Item that was just read needs to be removed
 */
public class BookmarkUnreadArticleCardUpdates extends BookmarkAllArticleCardUpdates {

    /**
     * Used only to show the empty view once the unread list has no items left.
     */
    private BookmarkListFragment mBookmarkListFragment;

    public BookmarkUnreadArticleCardUpdates(ActivityFeedAdapter action, RecyclerView recyclerView,
                                            BookmarkListFragment bookmarkListFragment, int currentTabPosition) {
        super(action, recyclerView, currentTabPosition);
        mBookmarkListFragment = bookmarkListFragment;
    }

    /**
     * Remove the feeditem that was viewed
     */
    @SuppressWarnings("unused")
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UpdateFeedItemEvent event) {
        if (mArticleCardAction != null) {
            super.onEventMainThread(event);
            // Base handling runs first for every update. Only a CONTENT_VIEWED event also removes
            // a card, matched by the id of the feed item parsed from the event's JSON.
            if (event.getUpdatEventType().equals(ApplicationConstants.UpdateEventType.CONTENT_VIEWED)) {
                Feed feedItem = JsonUtil.parseJSON(event.getFeedItemJson(), Feed.class);
                int position = mArticleCardAction.getFeedItemPositionFromId(feedItem.getId());
                // A position of -1 means the item is not in this list, so nothing is removed or
                // redrawn.
                if (position != -1) {
                    removeItem(position);
                    mArticleCardAction.notifyDataSetChanged();
                }
                // This check runs even when nothing was removed, so a CONTENT_VIEWED event on an
                // already empty list still shows the empty view.
                if (mArticleCardAction.getItemCount() == 0) {
                    mBookmarkListFragment.displayEmptyView();
                }
            }
        }
    }
}
