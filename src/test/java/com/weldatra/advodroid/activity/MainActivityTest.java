/*
 * Robolectric tests of the signed-in main screen as served by the test backend. They cover the
 * feed's first page, the fragment behind each bottom tab, the assistant tab of a program without
 * search, and what the drawer items start. Most tests open the screen through MainScreen.open, and
 * the two that change backend seed or bootstrap data do so before opening. The seed change is
 * undone by MainScreen.resetBackend in a finally block, so other tests see the usual data.
 */
package com.weldatra.advodroid.activity;

import static com.weldatra.advodroid.ScreenViews.find;
import static com.weldatra.advodroid.ScreenViews.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activityfeed.filters.FeedsFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantLandingFragment;
import com.weldatra.advodroid.explore.fragments.ExploreFragment;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.preferences.SCPreferencesActivity;
import com.weldatra.advodroid.submitcontent.SubmissionStatsFragment;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.advodroid.userprofile.fragments.UserProfileFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheFeedsFirstPageFromTheBackend() throws Exception {
        MainActivity activity = MainScreen.open();

        View feed = MainScreen.currentFeed(activity).getView();
        assertNotNull(find(activity.findViewById(R.id.tab_layout), "Featured"));
        assertNotNull(find(feed, "Welcome to the Crew"));
        assertNotNull(find(feed, "Which team are you on?"));
        // welcome video, onboarding questions and the program's 12 published posts
        assertEquals(14, MainScreen.currentFeed(activity).getStateView().<android.support.v7.widget.RecyclerView>findViewById(R.id.feed)
                .getAdapter().getItemCount());
    }

    @Test
    public void eachBottomTabShowsItsFragment() throws Exception {
        MainActivity activity = MainScreen.open();
        AHBottomNavigation bottomNavigation = activity.findViewById(R.id.bottom_navigation);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Parallel arrays: position i in the bottom navigation must show tabs[i] and a view with
        // text shown[i]; null skips the text check for the profile tab.
        Class<?>[] tabs = {FeedsFragment.class, ExploreFragment.class, SubmissionStatsFragment.class,
                AssistantLandingFragment.class, UserProfileFragment.class};
        String[] shown = {"All", "Shop Floor", "Posts published", "Hi, I'm Wes", null};

        assertEquals(tabs.length, bottomNavigation.getItemsCount());
        // Walks from the last tab down to the first, so each setCurrentItem call picks a different
        // item than the one just selected.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bottomNavigation.setCurrentItem(i);
            // Runs the work the selection posts on the paused main looper, so the page change and
            // fragment resume are done before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            // Asks the pager's adapter for the item at the current page; the test requires that
            // item to be the tab's fragment class and already resumed.
            Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
            assertEquals(tabs[i], fragment.getClass());
            assertTrue(fragment.isResumed());
            if (shown[i] != null) {
                assertNotNull(shown[i], find(fragment.getView(), shown[i]));
            }
        }
    }

    @Test
    public void assistantTabShowsQuickAccessOfAnAssistantWithoutSearch() throws Exception {
        // Drops the search entry of the first program's assistant from the backend seed before
        // sign-in.
        MainScreen.useSeed(seed -> seed.getAsJsonArray("programs").get(0).getAsJsonObject()
                .getAsJsonObject("assistant").remove("search"));
        // resetBackend runs even when the wait fails, so the altered seed does not reach other
        // tests.
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                    TestSession.signIn().putExtra("selected_tab", "assistant")).setup().get();
            // Content arrives asynchronously, so the test waits for the quick-access text;
            // TestSession.waitFor gives up after 300 rounds of about 100 ms.
            TestSession.waitFor(() -> find(activity.getWindow().getDecorView(), "My bookmarks") != null);
        } finally {
            MainScreen.resetBackend();
        }
    }

    @Test
    public void drawerItemsOpenWhatTheirHandlersSay() throws Exception {
        MainActivity activity = MainScreen.open();
        View drawer = activity.findViewById(R.id.nav_drawer_content);

        click(drawer, "Settings");
        // The local nextStarted returns intents in start order without waiting or skipping, so
        // each check follows its own click.
        assertEquals(SCPreferencesActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(drawer, "Send feedback");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Feedback goes through a chooser; the email intent is the chooser's EXTRA_INTENT, and its
        // first recipient is checked.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@weldatra.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(drawer, "Invite friends");
        Intent invite = nextStarted();
        assertEquals(ShareIntentBlankActivity.class.getName(), invite.getComponent().getClassName());
        // The invite screen receives the kind of bottom sheet to show as a serializable extra.
        assertEquals(ApplicationConstants.BottomSheetDialogType.INVITE_FRIENDS, invite.getSerializableExtra("dialog_type"));

        // one program only: no team space to switch to
        assertEquals(null, find(drawer, "Switch team space"));
    }

    @Test
    public void switchTeamSpaceOpensTheProgramListInAMultiProgramApp() throws Exception {
        // what the launcher stores when the server says the app serves several programs
        StateManager.setBootstrapJson(RuntimeEnvironment.getApplication(), "{\"mobile_app\":{\"is_multitenant\":true}}");
        MainActivity activity = MainScreen.open();

        click(activity.findViewById(R.id.nav_drawer_content), "Switch team space");
        assertEquals(MultitenantProgamListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Advances the main looper's clock by a second before each tap, spacing out consecutive taps
     * in a test, then clicks the parent of the view found by label, which is the element holding
     * the text.
     */
    private static void click(View root, String label) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((View) find(root, label).getParent()).performClick();
        // Runs the click's posted work so the started intent is queued before nextStarted reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
