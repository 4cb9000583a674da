/*
 * Builds the app's bottom navigation bar and the ViewPager behind it from one ordered tab table,
 * and keeps the two in step. TabsAdapter owns that table, a LinkedHashMap from tab key to
 * FragmentHolder, and each holder creates its tab fragment up front. The bar's items are added in
 * the map's order, so a bar index and a pager position point at the same tab. A tap goes through
 * the tab-selected listener, which checks the session, reshapes the app bar and bottom bar, moves
 * the pager, and tells the new and old tabs. Lifecycle callbacks and EventBus subscriptions, both
 * registered in the constructor, reapply colors when the program_secondary_color preference
 * changes, update badge counters and restore a hidden bar.
 */
package com.weldatra.advodroid.bottomnav;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.assistant.fragments.AssistantLandingFragment;
import com.weldatra.advodroid.customviews.LockedAppBarBehavior;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.events.handlers.BottomNavCounterUpdateEvent;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BottomNavigationManager implements LifecycleObserver {

    private AHBottomNavigation bottomNavigation;
    private ViewPager viewPager;
    private TabsAdapter adapter;
    private SharedPreferences.OnSharedPreferenceChangeListener mSharedPreferenceListener;
    private AppBarLayout appBarLayout;
    private PlainConsumer<Boolean> serchViewVisability;
    /**
     * Holder of the most recently selected tab, which the listener uses to tell that tab it lost
     * selection when another one is picked. It is null until the first selection.
     */
    private FragmentHolder lastSelectedTab;
    private AppCompatActivity activity;

    /**
     * Set by the component's inject call in the constructor.
     */
    @Inject
    AdminService adminService;

    public BottomNavigationManager(AppCompatActivity activity,
                                   FragmentManager fm,
                                   ViewPager viewPager,
                                   AHBottomNavigation bottomNavigation,
                                   AppBarLayout appBarLayout,
                                   PlainConsumer<Boolean> serchViewVisability) {
        this.activity = activity;
        this.viewPager = viewPager;
        this.bottomNavigation = bottomNavigation;
        // The adapter builds its whole tab table, and each tab fragment, in its constructor. It
        // must exist before setupBottomNavigation reads adapter.fragments.
        this.adapter = new TabsAdapter(fm);
        this.appBarLayout = appBarLayout;
        this.serchViewVisability = serchViewVisability;
        WeldaTraApplication.get(activity).component().inject(this);
        // Adding an observer replays lifecycle events up to the activity's current state. If the
        // activity is already resumed, onActivityResume still runs and registers the preference
        // listener.
        activity.getLifecycle().addObserver(this);
        EventBus.getDefault().register(this);

        // There are at most five tabs, so a limit of four pages on each side keeps every tab page
        // alive once created instead of destroying and recreating it on a switch.
        this.viewPager.setOffscreenPageLimit(4);
        this.viewPager.setAdapter(adapter);
        setupBottomNavigation();
    }

    /**
     * Resume and pause work as a pair: resume creates a fresh listener and keeps it in
     * mSharedPreferenceListener, so pause can unregister that same instance.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        registerSharePrefsListener();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        StateManager.unRegisterSharedPreferenceListener(activity, mSharedPreferenceListener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy(){
        // Undoes both registrations made in the constructor, so neither the lifecycle nor the
        // EventBus keeps calling into this manager after the activity is destroyed.
        activity.getLifecycle().removeObserver(this);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Sets the counter badge on the bar item that findPositionByType gives for event.selectedTab.
     * Counts above 99 use the bottombar_count_99 string, so 150 shows that string and 5 shows "5".
     * The text and color setters configure notificationBuilder itself, so the build on the last
     * line carries them. For a count of zero or less the builder is left blank and an empty
     * notification is set.
     */
    @Subscribe
    public void onEvent(BottomNavCounterUpdateEvent event) {
        AHNotification.Builder notificationBuilder = new AHNotification.Builder();
        if (event.counterValue > 0) {
            String counterValueText;
            if (event.counterValue > 99) {
                counterValueText = activity.getString(R.string.bottombar_count_99);
            } else {
                counterValueText = String.valueOf(event.counterValue);
            }
            AHNotification notification = notificationBuilder.setText(counterValueText)
                    .setBackgroundColor(AssetManager.getProgramAccentColor(activity))
                    .setTextColor(ContextCompat.getColor(activity, R.color.white))
                    .build();
        }
        bottomNavigation.setNotification(notificationBuilder.build(), adapter.findPositionByType(event.selectedTab));
    }

    //to restore bottom navigation if it hidden during scrolling
    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        bottomNavigation.restoreBottomNavigation();
    }

    /**
     * Selects the tab with the given key, which is the form saveInstanceState stores under
     * "selected_tab". A blank or unknown key does nothing, because findPositionByType returns -1
     * for it. The bar is also left alone when the pager already shows that tab. Otherwise setting
     * the bar's current item runs the same selection listener as a tap, and that listener moves
     * the pager.
     */
    public void setCurrentTab(String tab) {
        if (StringUtils.isBlank(tab)) return;

        FragmentHolder tabHolder = adapter.fragments.get(tab);
        // The holder's pager position, or -1 for an unknown key, is compared with the pager's page
        // so the tab already on screen is not selected again.
        int currentIndex = tabHolder != null ? tabHolder.position : -1;
        int position = adapter.findPositionByType(tab);

        if (position >= 0 && viewPager.getCurrentItem() != currentIndex) {
            bottomNavigation.setCurrentItem(position);
        }
    }

    /**
     * Reapplied whenever the program_secondary_color preference changes, so the accent follows
     * AssetManager.getProgramAccentColor.
     */
    private void updateColors() {
        bottomNavigation.setAccentColor(AssetManager.getProgramAccentColor(activity));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(activity, R.color.bottom_nav_inactive_color));
    }

    /* Get current tab name*/
    public String getCurrentTabNameForBehaviorAnalytics() {
        String currentSelectedTab = "";
        Map.Entry<String, FragmentHolder> entryValue = adapter.getEntryForPosition(bottomNavigation.getCurrentItem());
        if (entryValue != null) {
            String type = entryValue.getKey();
            switch (type) {
                case "feed":
                    currentSelectedTab = "HOME";
                    break;
                case "explore":
                    currentSelectedTab = "EXPLORE";
                    break;
                case "create_article":
                    currentSelectedTab = "SUBMIT";
                    break;
                case "profile":
                    currentSelectedTab = "PROFILE";
                    break;
                default:
                    break;
            }
        }
        return currentSelectedTab;
    }

    /**
     * Stores the tab's key rather than an index, so setCurrentTab can look it up by name later.
     */
    public void saveInstanceState(Bundle outState) {
        Map.Entry<String, FragmentHolder> entry = adapter.getEntryForPosition(viewPager.getCurrentItem());
        if (entry != null) {
            outState.putString("selected_tab", entry.getKey());
        }
    }

    private void setupBottomNavigation() {
        //remove previous items
        bottomNavigation.removeAllItems();

        // Adds one item per map entry, in insertion order, with an empty title and the holder's
        // icon. getItemFromBottomBarPosition and findPositionByType count against this same order.
        for (Map.Entry<String, FragmentHolder> entry : adapter.fragments.entrySet()) {
            FragmentHolder fragmentHolder = entry.getValue();
            AHBottomNavigationItem bottomNavigationItem = new AHBottomNavigationItem("", fragmentHolder.iconResId);
            bottomNavigation.addItem(bottomNavigationItem);
        }
        //set title state.
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_HIDE);
        //setup listeners
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            // position is the bar index, so the entry at that place in iteration order is the tab
            // that was tapped.
            Map.Entry<String, FragmentHolder> itemEntry = adapter.getItemFromBottomBarPosition(position);
            if (itemEntry == null) return false;
            // handle case when session is not active
            if (handleActiveSession(itemEntry.getKey())) return false;

            // The app bar and bottom bar are reshaped only when switching to a different tab, not
            // on a repeat tap.
            if (!wasSelected) {
                handleAppBar(itemEntry.getKey());
                handleBottomBar(itemEntry.getKey());
            }
            // The pager scrolls smoothly only when a session is active. Without one, only feed and
            // profile get this far, and the pager jumps to them directly.
            viewPager.setCurrentItem(itemEntry.getValue().getPosition(), SessionManager.isSessionActive(activity));
            logBehaviorAnalyticsLoadEvent(itemEntry.getKey());

            // Actions passed to tabs are 1 for a repeat tap on the shown tab, 0 for a newly shown
            // tab, and 2 for the previous tab that lost selection.
            if (wasSelected) {
                itemEntry.getValue().onSelectedAction(1);
            } else {
                itemEntry.getValue().onSelectedAction(0);
                UIUtil.hideKeyboard(activity);
            }
            // The check is by reference: on a repeat tap the last holder is the same object, so
            // that tab does not also get action 2.
            if(lastSelectedTab != null && lastSelectedTab != itemEntry.getValue()) {
                lastSelectedTab.onSelectedAction(2);
            }

            lastSelectedTab = itemEntry.getValue();

            return true;
        });

        // Colors are applied once here; later changes arrive through the preference listener.
        updateColors();

    }

    /**
     * Only the feed tab lets the bar slide away while scrolling; other tabs keep it fixed.
     * UpdateFeedEvent brings a hidden bar back.
     */
    private void handleBottomBar(String key) {
        bottomNavigation.setBehaviorTranslationEnabled(StringUtils.equals(key, "feed"));
    }

    /**
     * Feed expands the app bar and uses the default scrolling behavior. Every other tab collapses
     * it and installs LockedAppBarBehavior. Both changes happen at once, without animation.
     */
    private void handleAppBar(String key) {
        if (!StringUtils.equals(key, "feed")) {
            appBarLayout.setExpanded(false, false);
            setAppBarBehavior(new LockedAppBarBehavior());
        } else {
            appBarLayout.setExpanded(true, false);
            setAppBarBehavior(new AppBarLayout.Behavior());
        }
    }

    /**
     * A behavior can only be set when the app bar's layout params are CoordinatorLayout params;
     * with any other params the call does nothing.
     */
    private void setAppBarBehavior(CoordinatorLayout.Behavior behavior) {
        if (appBarLayout.getLayoutParams() != null
                && appBarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).setBehavior(behavior);
        }
    }

    private void registerSharePrefsListener() {
        // Preference keys other than program_secondary_color are ignored.
        mSharedPreferenceListener = (sharedPreferences, key) -> {
            if (StringUtils.equals(key, "program_secondary_color")) {
                updateColors();
            }
        };

        StateManager.registerSharedPreferenceListener(activity, mSharedPreferenceListener);
    }

    /**
     * Tracks an event only for the five known keys, and unknown keys track nothing. The assistant
     * tab also adds a location property before tracking.
     */
    private void logBehaviorAnalyticsLoadEvent(String tabName) {
        BehaviorAnalytics.Builder builder = BehaviorAnalytics.builder();
        switch (tabName) {
            case "feed":
                builder.track("ADV:HomeTab:load");
                break;
            case "explore":
                builder.track("ADV:ExploreTab:load");
                break;
            case "create_article":
                builder.track("ADV:SubmitTab:load");
                break;
            case "profile":
                builder.track("ADV:ProfileTab:load");
                break;
            case "assistant":
                builder.put("location","assistant");
                builder.track("ADV:AssistantTab:load");
                break;
            default:
                break;
        }
    }

    /**
     * Handle case when session is not active
     * and offer the user to register
     *
     * @param type which can be explore, submit or assistant tab
     */
    private boolean handleActiveSession(String type) {
        // Returns true to refuse the tap when there is no active session and the tab is neither
        // feed nor profile. The toast depends on the tab and on whether the session is a guest
        // one; for example, explore as a guest shows guest_mode_exlpore_tab. A refused key with no
        // case shows no toast but is still refused.
        boolean isActive = SessionManager.isSessionActive(activity);

        if (!isActive && !StringUtils.equals(type, "feed") && !StringUtils.equals(type, "profile")) {
            boolean isSessionGuest = SessionManager.isSessionGuest(activity);
            switch (type) {
                case "explore":
                    if (isSessionGuest) {
                        ToastUtil.show(activity, R.string.guest_mode_exlpore_tab, 1);
                    } else {
                        ToastUtil.show(activity, R.string.registering_mode_exlpore_tab, 1);
                    }
                    break;
                case "create_article":
                    if (isSessionGuest) {
                        ToastUtil.show(activity, R.string.guest_mode_submit_tab, 1);
                    } else {
                        ToastUtil.show(activity, R.string.registering_mode_submit_tab, 1);
                    }
                    break;
                case "assistant":
                    if (isSessionGuest) {
                        ToastUtil.show(activity, R.string.guest_mode_assistant_tab, 1);
                    } else {
                        ToastUtil.show(activity, R.string.registering_mode_assistant_tab, 1);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    /**
     * Pager adapter over the ordered tab map. Pager positions come from each holder's stored
     * position, while bar indexes come from iteration order.
     */
    private class TabsAdapter extends FragmentPagerAdapter {
        LinkedHashMap<String, FragmentHolder> fragments = new LinkedHashMap<>();
        /**
         * Number of pages, which is the number of tabs added in createTabs.
         */
        private int fragmentsCount;

        TabsAdapter(FragmentManager fm) {
            super(fm);
            createTabs();
        }

        private void createTabs() {
            // Tabs get consecutive positions in creation order. With submission disabled,
            // create_article is skipped: feed 0, explore 1, assistant 2, profile 3, and a count of
            // 4. With submission enabled, create_article takes 2, assistant and profile move to 3
            // and 4, and the count is 5.
            int index = 0;
            LinkedHashMap<String, FragmentHolder> fragmentHolderHashMap = new LinkedHashMap<>();
            putIfAbsent(fragmentHolderHashMap, "feed", R.drawable.bottom_nav_home, index++);
            putIfAbsent(fragmentHolderHashMap, "explore", R.drawable.bottom_nav_explore, index++);
            if (StateManager.getAllowSubmitContent(activity)) {
                putIfAbsent(fragmentHolderHashMap, "create_article", R.drawable.bottom_nav_submit, index++);
            }
            putIfAbsent(fragmentHolderHashMap, "assistant", R.drawable.bottom_nav_assistant, index++);
            putIfAbsent(fragmentHolderHashMap, "profile", R.drawable.bottom_nav_profile, index++);
            // The map is replaced as a whole. A holder already in the old map under the same key
            // is carried over, and it keeps its fragment.
            fragments = fragmentHolderHashMap;
            fragmentsCount = index;
        }

        /**
         * A reused holder keeps its old position, while a new holder gets the position passed in.
         * createTabs runs from the constructor on an empty map, so there every holder is new.
         */
        private void putIfAbsent(LinkedHashMap<String, FragmentHolder> fragmentHolderHashMap, String type, int iconResId, int position) {
            if (fragments.containsKey(type)) {
                fragmentHolderHashMap.put(type, fragments.get(type));
            } else {
                fragmentHolderHashMap.put(type, new FragmentHolder(type, position, iconResId));
            }
        }

        @Override
        public int getCount() {
            return fragmentsCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Finds the holder by its stored pager position. A position no holder has throws, with
            // the current map in the message.
            Map.Entry<String, FragmentHolder> entry = getEntryForPosition(position);
            if (entry == null) {
                throw new IllegalStateException("Wrong fragment position. Current fragments: " + fragments.toString());
            }
            return entry.getValue().getFragment();
        }

        /**
         * Linear search by stored pager position; returns null when no holder has it.
         */
        private Map.Entry<String, FragmentHolder> getEntryForPosition(int position) {
            for (Map.Entry<String, FragmentHolder> stringFragmentHolderEntry : fragments.entrySet()) {
                if (stringFragmentHolderEntry.getValue().getPosition() == position) {
                    return stringFragmentHolderEntry;
                }
            }
            return null;
        }

        /**
         * Walks the map in insertion order and returns the entry at that index, or null past the
         * end.
         */
        private Map.Entry<String, FragmentHolder> getItemFromBottomBarPosition(int index) {
            int counter = 0;
            for (Map.Entry<String, FragmentHolder> stringFragmentHolderEntry : fragments.entrySet()) {
                if (counter == index) {
                    return stringFragmentHolderEntry;
                }
                counter++;
            }
            return null;
        }

        /**
         * Returns the index in insertion order, which is the bar index, or -1 for an unknown type.
         */
        public int findPositionByType(String type) {
            int position = 0;
            for (Map.Entry<String, FragmentHolder> entry : fragments.entrySet()) {
                if (StringUtils.equals(entry.getKey(), type)) {
                    return position;
                }
                position++;
            }
            return -1;
        }

    }

    /**
     * Ties a tab key to its pager position, its bar icon and the tab object, which it creates
     * eagerly when constructed.
     */
    private class FragmentHolder {
        final BottomNavigationTab tab;
        final String type;
        final int position;
        final int iconResId;

        FragmentHolder(String type, int position, int iconResId) {
            this.type = type;
            this.position = position;
            this.iconResId = iconResId;
            // createTab switches on type, so type must already be set before this call.
            this.tab = createTab();
        }

        int getPosition() {
            return position;
        }

        /**
         * Returns null only when createTab had no case for the type.
         */
        Fragment getFragment() {
            return tab != null ? tab.getFragment() : null;
        }

        void onSelectedAction(int action) {
            if (tab != null) {
                tab.onSelectionChanged(action);
            }
        }

        /**
         * Explore and profile read the profile id from StateManager at creation time. An unknown
         * type yields no tab.
         */
        private BottomNavigationTab createTab() {
            Bundle bundle = new Bundle();
            switch (type) {
                case "feed":
                    return new FeedsFragment();
                case "explore":
                    bundle.putString("profile_id", StateManager.getProfileId(activity));
                    ExploreFragment fragment = new ExploreFragment();
                    fragment.setArguments(bundle);
                    return fragment;
                case "profile":
                    return UserProfileFragment.createFragment(StateManager.getProfileId(activity));
                case "create_article":
                    return SubmissionStatsFragment.createFragment();
                case "assistant":
                    return new AssistantLandingFragment();
                default:
                    return null;
            }
        }
    }

}
