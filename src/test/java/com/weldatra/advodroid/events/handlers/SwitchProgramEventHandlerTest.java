package com.weldatra.advodroid.events.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.FeedCards;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.Screens;
import com.weldatra.advodroid.login.authentication.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A link of another team space asks to switch to it, then loads that program's assets, sign-in and feed. */
@RunWith(RobolectricTestRunner.class)
public class SwitchProgramEventHandlerTest {

    /**
     * The test application, used to format the dialog text and read StateManager.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void confirmedSwitchLoadsTheOtherProgramAndItsFeed() {
        TestSession.signIn();
        // Opens the link handler with the VIEW intent the system would deliver for the link; the
        // main screen opened after it hosts the switch dialog.
        Robolectric.buildActivity(DeeplinkHandler.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sc://feed?program=2"))).setup();
        Screens.openNext(MainActivity.class);

        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog body must be deeplink_switch_community_body filled in with the name WeldaTra
        // Crew.
        assertTrue(ScreenViews.shows(confirm.getWindow().getDecorView(),
                mApp.getString(R.string.deeplink_switch_community_body, "WeldaTra Crew")));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // the program is fetched (GET v2/programs/2) and its assets are loaded before its sign-in
        Intent assets = TestSession.nextStarted(AssetsLoadingActivity.class);
        // The switching extra defaults to false here, so it must be present and true.
        assertTrue(assets.getBooleanExtra("switching", false));
        Screens.open(AssetsLoadingActivity.class, assets);
        Intent login = TestSession.nextStarted(LoginActivity.class);
        // By the time LoginActivity is started, the stored program id and name already belong to
        // program 2.
        assertEquals("2", StateManager.getCurrentProgramId(mApp));
        assertEquals("WeldaTra Partners", StateManager.getProgramName(mApp));
        // Ends the crew-era screens before the partner program's sign-in screen is opened.
        Screens.closeAll();

        LoginActivity partnersLogin = Screens.open(LoginActivity.class, login);
        TestSession.waitFor(() -> partnersLogin.getSupportFragmentManager().findFragmentById(R.id.root_container) != null);
        EventBus.getDefault().post(new SubmissionEvent(TestSession.EMAIL, TestSession.PASSWORD, "login", "v1/authentications/login"));
        Activity main = Screens.openNext(MainActivity.class);
        // The partner program's card must appear in the new feed.
        FeedCards.card(main, "Partner price list 2024");
        // The crew program's post must be absent from the partner feed.
        assertNull(ScreenViews.find(main.getWindow().getDecorView(), "Our new welding cell is live"));
        Screens.closeAll();
    }
}
