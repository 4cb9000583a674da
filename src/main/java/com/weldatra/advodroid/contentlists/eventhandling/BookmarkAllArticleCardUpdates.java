package com.weldatra.advodroid.contentlists.eventhandling;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.activityfeed.ActivityFeedAdapter;
import com.weldatra.advodroid.events.TabSelectionEvents;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardUpdates;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Event handling specific to a AllArticles List
 * <p/>
 * An special handling of Tab selection events is required. if the User reselects this tab
 * the list scrolls to the 0th position.
 */
public class BookmarkAllArticleCardUpdates extends BaseArticleCardUpdates {
    /**
     * current tab position is required to respond to tab selection events
     */
    private int mCurrentTabPosition;
    private RecyclerView mRecyclerView;

    /**
     * currentTabPosition is the index of this list's tab. Only reselection events for that index
     * scroll the list.
     */
    public BookmarkAllArticleCardUpdates(ActivityFeedAdapter action, RecyclerView recyclerView, int currentTabPosition) {
        super(action);
        mRecyclerView = recyclerView;
        mCurrentTabPosition = currentTabPosition;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tabSelectionEvents(TabSelectionEvents event) {
        // The recycler view may not have been set up yet
        if (mRecyclerView != null && event.getTabPosition() == mCurrentTabPosition &&
                event.getEventType().equals(ApplicationConstants.TabSelectionEvent.RESELECTED)) {

            // Jump straight to the top when far down the list, otherwise scroll there smoothly
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
            // The cast assumes a LinearLayoutManager or a subclass.
            // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible, so
            // that case scrolls smoothly.
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() > 10) {
                mRecyclerView.scrollToPosition(0);
            } else {
                mRecyclerView.smoothScrollToPosition(0);
            }
        }
    }
}
