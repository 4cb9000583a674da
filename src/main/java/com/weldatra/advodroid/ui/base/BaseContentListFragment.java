/*
 * Abstract base for fragments that show a paged, pull-to-refresh content list. It restores its
 * ids, tab position and list types from arguments or saved state, inflates the list layout and
 * wires the RecyclerView with a divider, a snapping layout manager, a refresh listener and a
 * pagination listener. Refresh, load-more and scrolling events are passed to three abstract hooks
 * that subclasses implement. mIsLoading is the state shared with the pagination listener, and
 * displayEmptyStateView switches the multistate view to its empty state.
 */
package com.weldatra.advodroid.ui.base;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nshmura.snappysmoothscroller.LinearLayoutScrollVectorDetector;
import com.nshmura.snappysmoothscroller.SnappySmoothScroller;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.adapter.recycler.utils.PaginationScrollListener;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.CommonEmptyViewBinding;
import com.weldatra.advodroid.databinding.ContentListViewBinding;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.util.UserUtils;

public abstract class BaseContentListFragment extends BaseFragment {
    protected String mFeedId;
    protected String mContentId;
    protected String mProfileId;
    /**
     * Reported to the pagination listener through isLoading; subclasses set and clear it around
     * their loads.
     */
    protected boolean mIsLoading = false;

    /**
     * Saved and restored under the "current_tab" key; 0 when the bundle has no value.
     */
    protected int mPosition = 0;
    protected ApplicationConstants.ContentListFilterType mFilterType;
    protected ApplicationConstants.ContentListType mContentListType;

    protected ContentListViewBinding mViewBinder;
    protected CommonEmptyViewBinding mCommonEmptyViewBinder;

    protected DividerItemDecoration mDividerDecorator;
    protected LinearLayoutManager mLinearLayoutManager;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On first creation the fragment arguments are read, after recreation the saved state;
        // either way the bundle must be non-null because restoreDataFromBundle reads from it
        // directly.
        Bundle data = (savedInstanceState == null) ? getArguments() : savedInstanceState;
        restoreDataFromBundle(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The binding must exist before initializeBaseViewComponents, which reads its list and
        // swipe container views.
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.content_list_fragment, container, false);
        initializeBaseViewComponents();

        return mViewBinder.getRoot();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match those read in restoreDataFromBundle or values are lost after
        // recreation.
        outState.putString("feed_id", mFeedId);
        outState.putString("content_id", mContentId);
        outState.putInt("current_tab", mPosition);
        outState.putSerializable("content_list_type", mContentListType);
        outState.putSerializable("filter_type", mFilterType);
        // The profile id is written under both keys so restoring works through either lookup.
        outState.putString("user_id", mProfileId);
        outState.putString("profile_id", mProfileId);
        super.onSaveInstanceState(outState);
    }

    protected void restoreDataFromBundle(Bundle data) {
        mFeedId = data.getString("feed_id");
        mContentId = data.getString("content_id");
        mContentListType = (ApplicationConstants.ContentListType) data.getSerializable("content_list_type");
        mFilterType = (ApplicationConstants.ContentListFilterType) data.getSerializable("filter_type");
        mPosition = data.getInt("current_tab");
        // "user_id" wins when present; "profile_id" is only a fallback, e.g. for arguments that
        // supply just that key.
        mProfileId = data.getString("user_id");

        if (mProfileId == null) {
            mProfileId = data.getString("profile_id");
        }
    }

    private void initializeBaseViewComponents() {
        mDividerDecorator = new DividerItemDecoration(mViewBinder.contentList.getContext(), LinearLayoutManager.VERTICAL);
        mDividerDecorator.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
        // Snaps smooth scrolls the same way as FeedLayoutManager, without its EditText focus
        // handling.
        mLinearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               int position) {
                SnappySmoothScroller smoothScroller =
                        new SnappySmoothScroller.Builder()
                                .setPosition(position)
                                .setScrollVectorDetector(new LinearLayoutScrollVectorDetector(this))
                                .build(recyclerView.getContext());
                startSmoothScroll(smoothScroller);
            }
        };

        mViewBinder.swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                handleReload();
            }
        });

        mViewBinder.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        // The pagination listener is built on the same layout manager that is set on the list
        // below, so both see the same positions.
        mViewBinder.contentList.addOnScrollListener(new PaginationScrollListener(mLinearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                handleLoadMoreItems();
            }

            @Override
            public boolean isLoading() {
                return BaseContentListFragment.this.mIsLoading;
            }

            @Override
            public void isScrolling() {
                handleIsScrolling();
            }
        });
        mViewBinder.contentList.addItemDecoration(mDividerDecorator);

        mViewBinder.contentList.setLayoutManager(mLinearLayoutManager);
    }

    protected void displayEmptyStateView(int resourceId, String title, String message) {
        // Only the first call builds the empty view, using the given image, texts and whether the
        // profile is the current user; later calls just switch back to the empty state, so new
        // arguments are not applied.
        if (mCommonEmptyViewBinder == null) {
            mCommonEmptyViewBinder = UserUtils.getEmptyView(getActivity(),
                                                            resourceId,
                                                            title,
                                                            message,
                                                            UserUtils.isCurrentUser(mProfileId, getActivity()));

            // 2 is the empty view state
            mViewBinder.contentListMultistate.setViewForState(mCommonEmptyViewBinder.getRoot(), SCMultiStateView.VIEW_STATE_EMPTY, true);
        } else {
            mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
        }
    }

    /**
     * Hooks for pull-to-refresh, loading the next page and list scrolling, in that order.
     */
    protected abstract void handleReload();
    protected abstract void handleLoadMoreItems();
    protected abstract void handleIsScrolling();
}
