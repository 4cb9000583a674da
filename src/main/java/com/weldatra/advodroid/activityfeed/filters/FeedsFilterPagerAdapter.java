/*
 * Serves one pre-built FilteredFeedsFragment per feed filter to a view pager, with each filter's
 * label as the tab title. All fragments are created up front in the constructor, so the filter
 * list and the fragment list share indices: position i in getItem, getCount and getPageTitle
 * always means filter i.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.ArrayList;
import java.util.List;

public class FeedsFilterPagerAdapter extends FragmentPagerAdapter {

    private List<FeedFilter> mFeedFilters;
    private String mProfileId;
    /** List of all the {@link FilteredFeedsFragment} corresponding to each tab in tab layout */
    private List<FilteredFeedsFragment> mFeedsFragments;
    private String mContentChannelId;

    public FeedsFilterPagerAdapter(FragmentManager fragmentManager, List<FeedFilter> feedFilters, String profileId, String contentChannelId) {
        super(fragmentManager);
        this.mProfileId = profileId;
        this.mContentChannelId = contentChannelId;
        // The caller's list is kept by reference, so adding to or removing from it later would
        // make getPageTitle disagree with the fragment count.
        this.mFeedFilters = feedFilters;
        mFeedsFragments = new ArrayList<>();
        // create a fragment for each tab
        for (FeedFilter filter : feedFilters) {
            // Fragments are created in filter order, so a duplicate filter entry yields two
            // separate fragments at two positions.
            mFeedsFragments.add(FilteredFeedsFragment.createFragment(filter, mProfileId, mContentChannelId));
        }
    }

    @Override
    public FilteredFeedsFragment getItem(int i) {
        return mFeedsFragments.get(i);
    }

    @Override
    public int getCount() {
        return mFeedsFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFeedFilters.get(position).label;
    }

    public List<FeedFilter> getFeedFilters() {
        return mFeedFilters;
    }
}
