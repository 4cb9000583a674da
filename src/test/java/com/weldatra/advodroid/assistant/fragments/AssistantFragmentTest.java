package com.weldatra.advodroid.assistant.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ScreenViews;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.assistant.AssistantContentActivity;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The assistant search screen, opened by the "Search" link of the assistant after sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AssistantFragmentTest {

    private AssistantSearchView mSearch;
    private RecyclerView mList;
    private Intent mSearchIntent;

    @Before
    public void openSearch() {
        Robolectric.buildActivity(MainActivity.class, TestSession.signIn()).setup();
        Robolectric.buildActivity(DeeplinkHandler.class, new Intent(Intent.ACTION_VIEW, Uri.parse("sc://search"))).setup();
        // The intent is kept so the recreate test can build a fresh instance of the same screen.
        mSearchIntent = TestSession.nextStarted(AssistantContentActivity.class);
        AssistantContentActivity activity = Robolectric.buildActivity(AssistantContentActivity.class, mSearchIntent).setup().get();
        mSearch = activity.findViewById(R.id.assistant_search);
        mList = activity.findViewById(R.id.assistant_list);
        // the last searches of the user are offered first
        TestSession.waitFor(() -> shownAtEnd().contains("Your recent searches"));
    }

    @Test
    public void queryShowsTheFoundPosts() {
        send("robot");

        // The wait is for one expected post. A single snapshot then must also hold the "Posts"
        // heading and the second post.
        TestSession.waitFor(() -> shownAtEnd().contains("Our new welding cell is live"));
        List<String> texts = shownAtEnd();
        assertTrue(texts.contains("Posts"));
        assertTrue(texts.contains("We are hiring: robotics technicians"));
    }

    @Test
    public void emptyQuerySendsNothingAndNoResultSaysSo() {
        // The count taken before sending is the baseline for "nothing added".
        int shown = shownAtEnd().size();
        // A query of spaces only must add no message, and the send button must stay enabled.
        send("   ");
        TestSession.waitFor(() -> true);
        assertEquals(shown, shownAtEnd().size());
        assertTrue(mSearch.getSendView().isEnabled());

        send("zzzz");
        TestSession.waitFor(() -> shownAtEnd().contains("I found nothing for \u201czzzz\u201d."));
    }

    @Test
    public void recreatedSearchScreenShowsOneConversation() {
        ActivityController<AssistantContentActivity> screen =
                Robolectric.buildActivity(AssistantContentActivity.class, mSearchIntent).setup();
        // recreate destroys the activity and creates it again from its saved state.
        screen.recreate();
        TestSession.waitFor(() -> true);
        int shown = 0;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            // Counts the fragments placed in root_container; exactly one means the restored
            // conversation was not shown twice.
            shown += fragment.getId() == R.id.root_container ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    /** The texts shown once the conversation is scrolled to its newest message. */
    private List<String> shownAtEnd() {
        // Scrolls to the last adapter position, the newest message.
        mList.scrollToPosition(mList.getAdapter().getItemCount() - 1);
        // Measuring and laying out at the list's current size applies the scroll at once, so the
        // children are the newest items.
        mList.measure(View.MeasureSpec.makeMeasureSpec(mList.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mList.getHeight(), View.MeasureSpec.EXACTLY));
        mList.layout(mList.getLeft(), mList.getTop(), mList.getRight(), mList.getBottom());
        // The texts come from the children laid out after the scroll.
        return ScreenViews.texts(mList);
    }

    private void send(String query) {
        mSearch.getQueryView().setText(query);
        mSearch.getSendView().performClick();
    }
}
