/*
 * onCreate injects dependencies, binds the layout, sets up the drawer and program logo, then hands
 * the view pager and bottom navigation to BottomNavigationManager, which owns tab switching. The
 * selected tab arrives through the KEY_SELECTED_TAB extra or saved state, and onNewIntent reuses
 * the running instance to show a new tab. Event handlers are attached to the body view, and a
 * deferred deeplink is opened once. Each drawer item closes the drawer and starts its screen,
 * gated by the injected EventQueue.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.bottomnav.BottomNavigationManager;
import com.weldatra.advodroid.databinding.BottomNavigationActivityViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.handlers.CopyDialogHandler;
import com.weldatra.advodroid.events.handlers.ProfileEventsHandler;
import com.weldatra.advodroid.events.handlers.SnackBarEventsHandler;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel;
import com.weldatra.advodroid.preferences.SCPreferencesActivity;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.IntentUtils;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Main screen: the five bottom navigation tabs (feed, explore, submit, assistant, profile) and the navigation drawer.
 */
public class MainActivity extends SuperActivity {

    /**
     * Read both from the intent extra and from the restored state bundle under this same key.
     */
    private static final String KEY_SELECTED_TAB = "selected_tab";

    /**
     * Injected in onCreate. Each drawer handler acts only when trigger returns true for a click.
     */
    @Inject
    EventQueue mEventQueue;

    private BottomNavigationActivityViewModel mViewBinder;
    private BottomNavigationManager mBottomNavigationManager;
    private ActionBarDrawerToggle mDrawerToggle;

    public static Intent makeIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, a running MainActivity is brought forward and receives
        // onNewIntent instead of a second instance being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * @param tab tab to show: feed, explore, create_article, assistant or profile
     */
    public static Intent makeIntent(Context context, String tab) {
        Intent intent = makeIntent(context);
        intent.putExtra(KEY_SELECTED_TAB, tab);
        return intent;
    }

    public static Intent makeIntent(AppCompatActivity activity, int flags) {
        Intent intent = new Intent(activity, MainActivity.class);
        // setFlags replaces the flags, so unlike the other overloads the caller decides all of
        // them, including whether CLEAR_TOP applies.
        intent.setFlags(flags);
        return intent;
    }

    @Override
    protected int getContentView() {
        // The layout is set by data binding in onCreate rather than through this value.
        return 0;
    }

    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection follows super.onCreate and comes before any use of mEventQueue.
        WeldaTraApplication.get(this).component().inject(this);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_main_bottom_nav);
        setSupportActionBar(mViewBinder.toolbar);
        if (getSupportActionBar() != null) {
            // The text title stays hidden; initProgramLogo fills mViewBinder.programLogo instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        initDrawer();
        initProgramLogo();

        // Must come after setContentView because it takes the bound view pager, bottom navigation
        // and app bar. The last argument shows or hides the assistant search view whenever the
        // manager asks.
        mBottomNavigationManager = new BottomNavigationManager(this,
                getSupportFragmentManager(),
                mViewBinder.viewPager,
                mViewBinder.bottomNavigation,
                mViewBinder.appBarLayout,
                visible -> mViewBinder.assistantSearch.setVisibility(visible ? View.VISIBLE : View.GONE));
        // Saved state takes precedence over the intent extra, so a recreated screen returns to the
        // tab it was on. When neither holds a tab, null is passed.
        mBottomNavigationManager.setCurrentTab(savedInstanceState != null
                ? savedInstanceState.getString(KEY_SELECTED_TAB)
                : getIntent().getStringExtra(KEY_SELECTED_TAB));

        // These handlers are built only for their effect; no reference to them is kept here.
        new SnackBarEventsHandler(this, mViewBinder.body);
        new ProfileEventsHandler(this, mViewBinder.body);
        new CopyDialogHandler(this);
        new SwitchProgramEventHandler(this);

        openDeferredDeeplink();
    }

    private void initDrawer() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mViewBinder.drawerLayout, mViewBinder.toolbar,
                R.string.drawer_open, R.string.drawer_close);
        mViewBinder.drawerLayout.addDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
        mViewBinder.navDrawerContent.initData(this,
                new NavigationDrawerDataModel(StateManager.getNavMenuImageUrl(this), StateManager.getProgramName(this)));
    }

    private void initProgramLogo() {
        String logoUrl = StateManager.getTitleImageUrl(this);
        if (StringUtils.isNotBlank(logoUrl)) {
            GlideLoader.load(this, logoUrl, mViewBinder.programLogo);
        }
    }

    /**
     * A link that came in while switching programs is opened once the main screen is up.
     */
    private void openDeferredDeeplink() {
        String deeplink = mCacheManager.getDeferredDeeplink();
        if (StringUtils.isNotBlank(deeplink)) {
            // Cleared before the handler starts, so the link opens only once even if onCreate runs
            // again.
            mCacheManager.setDeferredDeeplink(null);
            Intent intent = new Intent(this, DeeplinkHandler.class);
            intent.setData(Uri.parse(deeplink));
            startActivity(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent reflects the latest launch.
        setIntent(intent);
        // Switches tabs in place when the activity is reused through the CLEAR_TOP and SINGLE_TOP
        // intent.
        mBottomNavigationManager.setCurrentTab(intent.getStringExtra(KEY_SELECTED_TAB));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager records its own state into the bundle for recreation.
        mBottomNavigationManager.saveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle must see configuration changes to keep its indicator in step.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle takes the home button to open or close the drawer; other items go to the
        // superclass.
        return mDrawerToggle.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first and leaves the screen only when the drawer is already
        // closed.
        if (mViewBinder.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeDrawer();
        } else {
            super.onBackPressed();
        }
    }

    /* Name of the selected tab for behavior analytics */
    public String getCurrentTabNameForBehaviorAnalytics() {
        // Returns an empty name before onCreate has created the manager.
        return mBottomNavigationManager != null ? mBottomNavigationManager.getCurrentTabNameForBehaviorAnalytics() : "";
    }

    private void closeDrawer() {
        mViewBinder.drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void onNavFeedbackClicked() {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            // Each drawer action closes the drawer before starting its screen, so the drawer is
            // shut on return.
            closeDrawer();
            IntentUtils.sendFeedbackIntent(this);
        }
    }

    public void onNavInviteFriendsClicked() {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            closeDrawer();
            // the share screen obtains the invite link (POST v2/invite_links) and offers the apps to send it with
            startActivity(ShareIntentBlankActivity.makeIntent(this, null, null,
                    ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS, "menu", null,
                    StateManager.getProfileId(this)));
        }
    }

    public void onNavSettingsClicked() {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            closeDrawer();
            startActivity(new Intent(this, SCPreferencesActivity.class));
        }
    }

    public void onNavSwitchTeamSpaceClicked() {
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            closeDrawer();
            startActivity(new Intent(this, MultitenantProgamListActivity.class));
        }
    }
}
