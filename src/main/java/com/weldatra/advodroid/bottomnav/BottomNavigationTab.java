package com.weldatra.advodroid.bottomnav;

import android.support.v4.app.Fragment;

/**
 * Fragment that manages a specific tab on the bottom navigation
 */
public interface BottomNavigationTab {
    /**
     * Called with 0 when newly selected, 1 when re-tapped, 2 when left.
     */
    void onSelectionChanged(int selectedAction);
    Fragment getFragment();
}
