/*
 * Checks that the welcome video card's "Got it" button removes the card from the feed list and
 * that the server's feed then lacks a "welcome_video" item. The assertion before the click proves
 * that the server offered the item first, so its later absence follows from the dismissal.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import static com.weldatra.advodroid.activity.MainScreen.currentFeed;
import static com.weldatra.advodroid.ScreenViews.find;
import static com.weldatra.advodroid.activity.MainScreen.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingVideoCardDataModelTest {

    @Test
    public void dismissingTheWelcomeVideoTellsTheServerAndTheCardGoes() throws Exception {
        MainActivity activity = MainScreen.open();
        RecyclerView list = currentFeed(activity).getView().findViewById(R.id.feed);
        waitFor(() -> find(list, "Welcome to the Crew") != null);
        assertTrue(MainScreen.serverFeed("filter_type=all").contains("\"welcome_video\""));

        // The button is found by its visible text, not by id.
        find(list, "Got it").performClick();

        // The wait is for the card to leave the list before the server is asked again.
        waitFor(() -> find(list, "Welcome to the Crew") == null);
        assertFalse(MainScreen.serverFeed("filter_type=all").contains("\"welcome_video\""));
    }
}
