/*
 * Builds one pager page per feed filter held in StateManager and links the pager to a tab layout;
 * with no filters it shows an empty state instead. Selecting a page queues a job that resets that
 * filter's unviewed count on the server. It also zeroes the count locally, stores the filters
 * back, and posts the new total for the bottom navigation badge. Pull-to-refresh and bottom-nav
 * selection are forwarded to the current page's fragment. A FeedFiltersUpdatedEvent rebuilds the
 * pages when the stored filters differ from the adapter's. The event bus registration lasts from
 * onActivityCreated to onDestroyView.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.bottomnav.BottomNavigationTab;
import com.weldatra.advodroid.cache.FeedsCacheManager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.FeedsFragmentViewModel;
import com.weldatra.advodroid.datarepository.feeds.FeedRepository;
import com.weldatra.advodroid.events.FeedFiltersUpdatedEvent;
import com.weldatra.advodroid.events.handlers.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ResetUnviewedCounterJob;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home tab: one {@link FilteredFeedsFragment} per feed filter of the program membership, behind a tab layout.
 */
public class FeedsFragment extends BaseFragment implements BottomNavigationTab {

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    FeedRepository mFeedRepository;

    @Inject
    FeedsCacheManager mFeedsCacheManager;

    FeedsFragmentViewModel mViewBinder;

    private FeedsFilterPagerAdapter mPagerAdapter;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(getActivity()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.feeds_fragment, container, false);
        return mViewBinder.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewBinder.swipeContainer.setColorSchemeResources(R.color.actionbar_tab_text);
        // The spinner is stopped right after forwarding, so the indicator does not follow the
        // child's actual reload.
        mViewBinder.swipeContainer.setOnRefreshListener(() -> {
            FilteredFeedsFragment current = getCurrentFeedsFragment();
            if (current != null) {
                current.refreshFeeds();
            }
            mViewBinder.swipeContainer.setRefreshing(false);
        });
        // The page shown first is not reported through this listener, so initFeedFilters resets
        // that page's counter explicitly.
        mViewBinder.feedsViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                resetUnviewedCounter(position);
            }
        });
        initFeedFilters();
        // Registered last, once the pages exist, and unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    private void initFeedFilters() {
        List<FeedFilter> filters = StateManager.getProgramFeedFilters();
        // With no filters, the tabs and shadow are hidden, the empty state is shown, and no new
        // adapter is built.
        if (filters.isEmpty()) {
            mViewBinder.tabLayout.setVisibility(View.GONE);
            mViewBinder.shadow.setVisibility(View.GONE);
            mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
            return;
        }
        mViewBinder.multiState.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        mPagerAdapter = new FeedsFilterPagerAdapter(getChildFragmentManager(), filters,
                StateManager.getProfileId(getActivity()), StateManager.getHomeChannelId(getActivity()));
        // The offscreen limit equals the filter count, so all pages stay created. With 4 filters,
        // up to 4 pages on each side are kept, and tab switches do not recreate them.
        mViewBinder.feedsViewpager.setOffscreenPageLimit(filters.size());
        mViewBinder.feedsViewpager.setAdapter(mPagerAdapter);
        mViewBinder.tabLayout.setupWithViewPager(mViewBinder.feedsViewpager);

        // Child 0 of the TabLayout is taken as the tab strip. The pre-draw listener on it receives
        // the strip, the tab layout and the filters.
        LinearLayout tabStrip = (LinearLayout) mViewBinder.tabLayout.getChildAt(0);
        tabStrip.getViewTreeObserver().addOnPreDrawListener(
                new FeedsFragmentPreDrawListener(this, tabStrip, mViewBinder.tabLayout, filters));

        // The badge total is posted before the first page is reset. resetUnviewedCounter posts it
        // again only if that page had unseen items.
        updateUnviewedCounter();
        resetUnviewedCounter(mViewBinder.feedsViewpager.getCurrentItem());
    }

    private FilteredFeedsFragment getCurrentFeedsFragment() {
        // Returns null before any adapter exists or when the adapter is empty, so the forwarding
        // callers do nothing.
        if (mPagerAdapter == null || mPagerAdapter.getCount() == 0) {
            return null;
        }
        return mPagerAdapter.getItem(mViewBinder.feedsViewpager.getCurrentItem());
    }

    /**
     * The items of the shown filter count as seen: the server is told so and the counter goes to zero.
     */
    private void resetUnviewedCounter(int position) {
        // Ignores calls made before the adapter exists and positions outside its range.
        if (mPagerAdapter == null || position < 0 || position >= mPagerAdapter.getCount()) {
            return;
        }
        FeedFilter filter = mPagerAdapter.getFeedFilters().get(position);
        // Only a filter with unseen items and a non-blank reset endpoint is reset; otherwise
        // nothing is sent and the total is not reposted.
        if (filter.unviewedCount > 0 && StringUtils.isNotBlank(filter.resetCountEndpoint)) {
            // The job runs in the background, while the local counter and stored filters change at
            // once without waiting for the server.
            mApiJobManagerHandler.getApiJobManager().addJobInBackground(new ResetUnviewedCounterJob(
                    StateManager.getSessionId(getActivity()), filter.resetCountEndpoint, filter.getType()));
            filter.resetCounter();
            // Writing the list back lets later StateManager reads, such as the comparison in
            // onEvent, see the zeroed count.
            StateManager.setProgramFeedFilters(mPagerAdapter.getFeedFilters());
            updateUnviewedCounter();
        }
    }

    /**
     * Sums the unviewed counts of every filter and posts the sum under "feed" for the bottom
     * navigation; for example, 3 + 0 + 5 posts 8. Both callers reach this only after mPagerAdapter
     * is set.
     */
    private void updateUnviewedCounter() {
        int unviewedCount = 0;
        for (FeedFilter filter : mPagerAdapter.getFeedFilters()) {
            unviewedCount += filter.unviewedCount;
        }
        EventBus.getDefault().post(new BottomNavCounterUpdateEvent("feed", unviewedCount));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FeedFiltersUpdatedEvent event) {
        // The stored list is compared with the adapter's using List.equals, element by element.
        // The pages are rebuilt when there is no adapter yet or the lists differ; an equal list
        // leaves them untouched.
        if (mPagerAdapter == null || !mPagerAdapter.getFeedFilters().equals(StateManager.getProgramFeedFilters())) {
            initFeedFilters();
        }
    }

    @Override
    public void onSelectionChanged(int selectedAction) {
        FilteredFeedsFragment current = getCurrentFeedsFragment();
        if (current != null) {
            current.onSelectionChanged(selectedAction);
        }
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The feed cache parameters in FeedsCacheManager are cleared only when the fragment itself
        // is destroyed, not when just its view goes away.
        mFeedsCacheManager.getFeedCacheParams().clear();
        super.onDestroy();
    }
}
