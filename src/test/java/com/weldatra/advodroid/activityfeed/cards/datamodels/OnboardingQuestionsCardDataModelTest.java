/*
 * Tests the onboarding questions card in the main feed. With all answers filled, pressing join
 * sends them, and the card leaves both the list and the server's feed. With nothing filled, join
 * shows the required message and nothing reaches the server. onboardingCard waits for the first
 * question's text and climbs from it to the card's root. findEditText looks depth first for the
 * first EditText under a group.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import static com.weldatra.advodroid.activity.MainScreen.currentFeed;
import static com.weldatra.advodroid.ScreenViews.find;
import static com.weldatra.advodroid.activity.MainScreen.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnboardingQuestionsCardDataModelTest {

    private static final String FIRST_QUESTION = "Which team are you on?";

    @Test
    public void answersReachTheBackendAndTheCardGoes() throws Exception {
        MainActivity activity = MainScreen.open();
        View card = onboardingCard(activity);

        ((Spinner) card.findViewById(R.id.rating_card_user_rating1)).setSelection(1);
        ((EditText) findEditText((ViewGroup) card)).setText("Robots");
        // The date field has no lookup here by id: it is the second child of the parent of the
        // "When did you join?" label.
        View dateField = ((ViewGroup) find(card, "When did you join?").getParent()).getChildAt(1);
        long now = SystemClock.uptimeMillis();
        // The field is opened by a touch event: ACTION_DOWN at (1,1), with down time and event
        // time both set to now, and no meta state.
        dateField.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The dialog may not exist the moment the touch returns, so the wait is for it to be the
        // latest dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so (2016, 3, 1) is the first of April, which the card
        // must show as "2016-04-01".
        picker.updateDate(2016, 3, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> find(card, "2016-04-01") != null);

        card.findViewById(R.id.join_now).performClick();

        // The list is read from the fragment of the selected tab, where the card lived.
        RecyclerView list = currentFeed(activity).getView().findViewById(R.id.feed);
        // The card leaving the list is the local half; the server check follows.
        waitFor(() -> find(list, FIRST_QUESTION) == null);
        // the server has the answers: its feed no longer asks
        assertFalse(MainScreen.serverFeed("filter_type=all").contains("\"onboarding\""));
    }

    @Test
    public void emptyAnswersAreRefusedAndTheCardStays() throws Exception {
        MainActivity activity = MainScreen.open();
        View card = onboardingCard(activity);

        // Join is pressed with the spinner, the text and the date all left untouched.
        card.findViewById(R.id.join_now).performClick();

        // The R.string.required_all message appears inside the card itself.
        waitFor(() -> find(card, activity.getString(R.string.required_all)) != null);
        assertNotNull(find(card, FIRST_QUESTION));
        // The server still lists the onboarding item, so nothing was submitted.
        assertTrue(MainScreen.serverFeed("filter_type=all").contains("\"onboarding\""));
    }

    private static View onboardingCard(MainActivity activity) {
        RecyclerView list = currentFeed(activity).getView().findViewById(R.id.feed);
        waitFor(() -> find(list, FIRST_QUESTION) != null);
        View view = find(list, FIRST_QUESTION);
        // find searched inside list, so climbing parents stops at the list's direct child, which
        // is the card's root view.
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View findEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Searches depth first in child order and returns the first EditText, or null when the
            // subtree has none.
            View found = child instanceof EditText ? child : child instanceof ViewGroup ? findEditText((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
