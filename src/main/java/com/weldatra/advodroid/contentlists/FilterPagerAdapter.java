/*
 * Supplies one list fragment per filter tab of a ViewPager. The number of pages and their titles
 * come straight from the title list it is given. Each page's filter is decided by comparing its
 * title with the localized "unread" string. Only the BOOKMARK type produces fragments. Because
 * FragmentPagerAdapter keeps created fragments in the manager, getItem runs only when no fragment
 * exists yet for a position.
 */
package com.weldatra.advodroid.contentlists;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.contentlists.fragment.BookmarkListFragment;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FilterPagerAdapter extends FragmentPagerAdapter {
    private List<String> mFilterTitles;
    private ApplicationConstants.ContentListType mContentListType;
    private String mProfileId;

    public FilterPagerAdapter(FragmentManager fm, List<String> filterTitles, ViewPager viewPager, ApplicationConstants.ContentListType contentListType, String profileId) {
        super(fm);
        this.mFilterTitles = filterTitles;
        this.mContentListType = contentListType;
        this.mProfileId = profileId;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return mFilterTitles.size();
    }

    /**
     * For BOOKMARK, builds a BookmarkListFragment with the filter, tab index and user id; any
     * other type returns null. Example: titles [All, Unread] at position 1 give filter UNREAD and
     * current_tab 1.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        if(mContentListType.equals(ApplicationConstants.ContentListType.BOOKMARK))
        {
            fragment = new BookmarkListFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("filter_type", getFilterType(mFilterTitles.get(position)));
            bundle.putInt("current_tab", position);
            bundle.putString("user_id", mProfileId);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFilterTitles.get(position);
    }

    /**
     * StringUtils.equals handles null, so a null title or any title other than the localized
     * "unread" string maps to ALL.
     */
    private ApplicationConstants.ContentListFilterType getFilterType(String text) {
        ApplicationConstants.ContentListFilterType type = ApplicationConstants.ContentListFilterType.ALL;
        if (StringUtils.equals(text, WeldaTraApplication.getInstance().getString(R.string.unread))) {
            type = ApplicationConstants.ContentListFilterType.UNREAD;
        }
        return type;
    }

}
