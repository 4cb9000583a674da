/*
 * Checks what the profile screen lists for the own user, another user, a private profile and a
 * guest. Each screen runs under Robolectric and is built from a captured start intent. Because the
 * list is a RecyclerView, later sections are checked only after scrolling to them.
 * Screens.closeAll runs after each test.
 */
package com.weldatra.advodroid.userprofile.fragments;

import static com.weldatra.advodroid.ScreenViews.shows;
import static com.weldatra.advodroid.TestSession.waitFor;
import static com.weldatra.advodroid.ScreenViews.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.FeedCards;
import com.weldatra.advodroid.databinding.ArticleBubbleTextSectionBinding;
import com.weldatra.advodroid.databinding.UserProfileCardViewModel;
import com.weldatra.advodroid.login.Screens;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class UserProfileFragmentTest {

    /**
     * Index of the profile tab in the bottom navigation.
     */
    private static final int PROFILE_TAB = 4;

    @After
    public void closeScreens() {
        // Closes screens left open so the next test starts without them.
        Screens.closeAll();
    }

    @Test
    public void profileTabShowsOwnDetailsAndShortlists() {
        // The main screen is built from the sign-in intent TestSession returns.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, TestSession.signIn()).setup().get();
        ((AHBottomNavigation) activity.findViewById(R.id.bottom_navigation)).setCurrentItem(PROFILE_TAB);
        RecyclerView profile = activity.findViewById(R.id.userdata);
        waitFor(() -> shows(profile, "Ada Lovelace") && shows(profile, "Process Engineer • April 2016")
                && shows(profile, "Born December 10") && shows(profile, "Following") && shows(profile, "Home"));
        // Scrolling to the last item brings the bookmarks section into the bound rows; position 2
        // then brings back the recent activity section.
        profile.scrollToPosition(profile.getAdapter().getItemCount() - 1);
        waitFor(() -> shows(profile, "Bookmarks") && shows(profile, "Product tour: the T-300 torch"));
        profile.scrollToPosition(2);
        waitFor(() -> shows(profile, "Recent activity") && shows(profile, "Thanks to everyone who stayed late on Friday!"));
    }

    @Test
    public void anotherUsersProfileShowsTheirDetailsWithoutBookmarks() {
        // a tap on the author's avatar of Grace's post in the home feed
        String post = "Night shift, first batch of the season.";
        // The post's text view is found by its text; two levels up is the section view whose
        // binding holds the author's avatar.
        View section = (View) ScreenViews.find(FeedCards.card(FeedCards.signInToFeed(), post), post).getParent().getParent();
        ((ArticleBubbleTextSectionBinding) DataBindingUtil.getBinding(section)).userAvatar.performClick();
        // The avatar tap records a start of UserProfileActivity; the activity is built from that
        // intent.
        Activity activity = Robolectric.buildActivity(UserProfileActivity.class,
                TestSession.nextStarted(UserProfileActivity.class)).setup().get();
        RecyclerView profile = activity.findViewById(R.id.userdata);
        waitFor(() -> shows(profile, "Grace Hopper") && shows(profile, "Line Supervisor • September 2012") && shows(profile, "Home"));
        profile.scrollToPosition(profile.getAdapter().getItemCount() - 1);
        waitFor(() -> shows(profile, "Recent activity") && shows(profile, "Night shift, first batch of the season."));
        assertEquals(3, profile.getAdapter().getItemCount()); // details, following, recent activity: no bookmarks
        assertFalse(shows(profile, "Bookmarks"));
    }

    @Test
    public void privateProfileShowsThePrivateMarkOnTheName() {
        TestSession.signIn();
        // The profile is opened directly by id 103 through makeIntent instead of from a feed tap.
        Activity activity = Robolectric.buildActivity(UserProfileActivity.class,
                UserProfileActivity.makeIntent(WeldaTraApplication.getInstance(), "103")).setup().get();
        View profile = activity.findViewById(R.id.userdata);
        waitFor(() -> shows(profile, "Linus Torvalds") && shows(profile, "Maintenance"));
        // getCompoundDrawables returns left, top, right and bottom, so index 0 is the drawable
        // left of the name, the private mark.
        assertNotNull(find(profile, "Linus Torvalds").getCompoundDrawables()[0]);
    }

    @Test
    public void guestSeesJoinNowWhichLeadsBackToSignIn() {
        MainActivity main = FeedCards.guestToFeed();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(PROFILE_TAB);
        RecyclerView profile = main.findViewById(R.id.userdata);
        // the name is the first name and a space (the guest has no last name)
        waitFor(() -> shows(profile, "Guest ") && shows(profile, "Join now"));
        // Child 0 of the list is the profile card, whose button is the edit entry on the own
        // profile.
        UserProfileCardViewModel card = DataBindingUtil.getBinding(profile.getChildAt(0));
        assertEquals(View.GONE, card.button.getVisibility()); // no profile editing for a guest

        // The clock moves 2 seconds on first, beyond the tap intervals checked in
        // SessionManagerTest.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        find(profile, "Join now").performClick();
        // Join now leads through AssetsLoadingActivity, which must carry the program id, and then
        // to LoginActivity, whose screen must show Sign in.
        Activity again = Screens.openNext(AssetsLoadingActivity.class);
        assertEquals(TestSession.PROGRAM_ID, again.getIntent().getStringExtra("program_id"));
        Activity signIn = Screens.openNext(LoginActivity.class);
        waitFor(() -> Screens.shows(signIn, "Sign in"));
    }
}
