/*
 * Picks the tab layout mode once the tab strip has been measured, then shows or hides the tab bar
 * after a delay. It holds the fragment, its tab strip, tab layout and filter list. On the first
 * pre-draw it compares the measured tab widths with the screen width and posts a delayed task that
 * changes views through the fragment's view binder.
 */
package com.weldatra.advodroid.activityfeed.filters;

import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.weldatra.advodroid.util.UIUtil;

import java.util.List;

/**
 * Class implements {@link ViewTreeObserver.OnPreDrawListener} that is called when fragment is ready to draw its view
 * for the feedsfragment. This is used to handle the tab layout width accordingly.
 */
class FeedsFragmentPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final FeedsFragment feedsFragment;
    final TabLayout tabLayout;
    final LinearLayout tabStrip;
    final List filters;

    FeedsFragmentPreDrawListener(FeedsFragment feedsFragment, LinearLayout tabStrip, TabLayout tabLayout, List filters) {
        this.feedsFragment = feedsFragment;
        this.tabStrip = tabStrip;
        this.tabLayout = tabLayout;
        this.filters = filters;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first makes this measurement run once instead of on every frame; the
        // true return lets the current draw go ahead.
        tabStrip.getViewTreeObserver().removeOnPreDrawListener(this);

        final int tabCount = tabStrip.getChildCount();
        final int screenWidth = (int) UIUtil.getScreenWidthInPixels(feedsFragment.getActivity());
        int tabWidthTotal = 0;
        int maxTabWidth = 0;
        for(int i = 0; i < tabCount; i++) {
            final int width = tabStrip.getChildAt(i).getWidth();
            tabWidthTotal += width;
            if (maxTabWidth < width) {
                maxTabWidth = width;
            }
        }
        // Each tab's even share of the screen: with a 1080 px screen and 4 tabs this is 270, so a
        // widest tab of 300 forces scrolling. If no tab exceeds its share and the widths sum to
        // less than the screen, tabs are fixed and stretched to fill; otherwise the mode is left
        // as it was.
        final int minTabWidth = screenWidth / tabCount;
        if (minTabWidth < maxTabWidth) {
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else if (tabWidthTotal < screenWidth) {
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        }

        // Its meaning less to show tab layout when there is only one tab
        final int DURATION_TO_SHOW = 1000;
        // After the delay, fewer than two filters hides both the tab bar and its shadow; otherwise
        // both are made visible and fade in from fully transparent.
        new Handler().postDelayed(() -> {
            if (filters.size() < 2) {
                feedsFragment.mViewBinder.tabLayout.setVisibility(View.GONE);
                feedsFragment.mViewBinder.shadow.setVisibility(View.GONE);
            } else {
                feedsFragment.mViewBinder.tabLayout.setVisibility(View.VISIBLE);
                feedsFragment.mViewBinder.tabLayout.setAlpha((float) 0.0);
                feedsFragment.mViewBinder.tabLayout.animate().alpha(1.0f).start();

                feedsFragment.mViewBinder.shadow.setVisibility(View.VISIBLE);
                feedsFragment.mViewBinder.shadow.setAlpha((float) 0.0);
                feedsFragment.mViewBinder.shadow.animate().alpha(1.0f).start();
            }
        }, DURATION_TO_SHOW);
        return true;
    }
}
