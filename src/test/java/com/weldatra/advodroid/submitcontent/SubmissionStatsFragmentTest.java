/*
 * Exercises the create tab of the main screen against the backend, under Robolectric. The helpers
 * chain together. openCreateTab signs in and waits for the stats, compose taps an add button and
 * builds the compose screen from the started intent, chooseChannel confirms a channel, and
 * postAndAwait posts and waits for the tab to show the result. postVideo and postRefusedVideo
 * build on these. Activity results are handed back with receiveResult, views are read and clicked
 * by walking the tree, and tests that set the fail property or change the seed undo it in finally
 * blocks.
 */
package com.weldatra.advodroid.submitcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.TestSession;
import com.weldatra.advodroid.api.base.ServiceInfo;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.services.FeedActivityService;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activity.MainScreen;
import com.weldatra.advodroid.backend.BackendServer;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.jackandphantom.circularprogressbar.CircleProgressbar;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The create tab: stats and summary from the backend, posting each kind of content to a chosen channel, and the video uploads. */
@RunWith(RobolectricTestRunner.class)
public class SubmissionStatsFragmentTest {

    /** Signs in and opens the main screen on the create tab, once its stats are shown. */
    static SubmissionStatsFragment openCreateTab() {
        // The selected_tab extra makes the main screen open on the create tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                TestSession.signIn().putExtra("selected_tab", "create_article")).setup().get();
        // A one-element array lets the polling lambda hand the fragment back; if several fragments
        // match, the last one in the list wins.
        SubmissionStatsFragment[] tab = new SubmissionStatsFragment[1];
        TestSession.waitFor(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof SubmissionStatsFragment && f.getView() != null) {
                    tab[0] = (SubmissionStatsFragment) f;
                }
            }
            // Waiting for the Posts published label means the stats are on screen, not just the
            // layout inflated.
            return tab[0] != null && texts(tab[0].getView()).contains("Posts published");
        });
        return tab[0];
    }

    /** Taps one of the tab's add buttons and opens the compose screen it starts. */
    static SubmitContentActivity compose(SubmissionStatsFragment tab, int button, SubmitContentType type) {
        // button is the id of one of the tab's add buttons; type is the content type the started
        // intent must carry.
        tab.getView().findViewById(button).performClick();
        Intent intent = TestSession.nextStarted(SubmitContentActivity.class);
        assertEquals(type, intent.getSerializableExtra("submit_content_type"));
        SubmitContentActivity compose = Robolectric.buildActivity(SubmitContentActivity.class, intent).setup().get();
        TestSession.waitFor(() -> true);
        return compose;
    }

    /** Opens the channel chooser and confirms the channel at the position. */
    static void chooseChannel(SubmitContentActivity compose, int position) {
        // position is the zero-based index in the chooser's list; in the note test, 1 leads to
        // Send to: Careers.
        compose.findViewById(R.id.content_channels).performClick();
        AlertDialog dialog = (AlertDialog) latestDialog(R.string.select_channels_dialog, compose);
        // The item is selected first and the positive button then confirms the choice.
        shadowOf(dialog.getListView()).performItemClick(position);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSession.waitFor(() -> true);
    }

    static Dialog latestDialog(int title, SubmitContentActivity compose) {
        // Waits until the newest dialog is an AlertDialog that is showing and whose text contains
        // the title, so an older dialog or a different one is not returned.
        TestSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(compose.getString(title)));
        return ShadowDialog.getLatestDialog();
    }

    /** Posts and waits until the tab shows the new post in its summary. */
    static void postAndAwait(SubmitContentActivity compose, SubmissionStatsFragment tab, String shown) {
        // Waits for the post button to become enabled, which happens only once the content passes
        // the screen's checks (see emptyNoteCannotBePosted).
        TestSession.waitFor(() -> compose.findViewById(R.id.content_post).isEnabled());
        compose.findViewById(R.id.content_post).performClick();
        // Waits for the compose screen to finish before the tab is checked for the new text.
        TestSession.waitFor(compose::isFinishing);
        TestSession.waitFor(() -> texts(tab.getView()).contains(shown));
    }

    /**
     * Joins the text of every visible TextView under v, depth-first, each followed by a newline. A
     * view that is not VISIBLE drops itself and its whole subtree. Example: a count view and a
     * label view give 1\nPosts published\n, which is what the tests match on. Buttons are
     * TextViews, so labels such as Retry and See all are included.
     */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @Test
    public void showsStatsAndSummaryFromTheBackend() {
        String shown = texts(openCreateTab().getView());
        // The assertion message is the full text, so a failure shows what was on screen.
        assertTrue(shown, shown.contains("1\nPosts published\n1 Posts waiting for review"));
        assertTrue(shown, shown.contains("Your posts\nSee all\nThanks to everyone who stayed late on Friday!"));
        assertTrue(shown, shown.contains("In review\nSee all\nFresh paint on line 3."));
        assertTrue(shown, shown.contains("Photo\nVideo\nLink\nNote"));
    }

    @Test
    public void noteIsPostedToTheChosenChannel() {
        SubmissionStatsFragment tab = openCreateTab();
        SubmitContentActivity compose = compose(tab, R.id.add_note_btn, SubmitContentType.NOTE);
        ((SubmissionMediaView) compose.findViewById(R.id.submit_preview)).getDescription().setText("Weld seams passed inspection");
        // Position 1 in the chooser is the channel shown as Careers.
        chooseChannel(compose, 1);
        assertEquals("Send to: Careers", ((TextView) compose.findViewById(R.id.content_channels_text)).getText().toString());
        postAndAwait(compose, tab, "Weld seams passed inspection");
        assertTrue(texts(tab.getView()).contains("2\nPosts published"));
        // stored in the chosen channel's feed
        AtomicReference<FeedResponse> feed = new AtomicReference<>();
        // Reads the feed straight from the service; the callback stores the response, and the wait
        // ends once it is set.
        new FeedActivityService(new ServiceInfo(tab.getActivity())).fetchFeed(StateManager.getSessionId(tab.getActivity()),
                TestSession.PROGRAM_ID, null, null, "12", "20", false, false, "720", feed::set, new ApiErrorListener());
        TestSession.waitFor(() -> feed.get() != null);
        // The new note is expected as the first feed item.
        assertEquals("Weld seams passed inspection", feed.get().getFeedItems().get(0).getDescription());
    }

    @Test
    public void noteOfAProgramWithoutNoteColoursTakesTheFirstDefaultColour() throws Exception {
        // Removes note_card_colors from the first program in the seed, so the note has no program
        // colours to use; finally restores the backend for later tests.
        MainScreen.useSeed(seed -> seed.getAsJsonArray("programs").get(0).getAsJsonObject()
                .getAsJsonObject("program").remove("note_card_colors"));
        try {
            SubmissionStatsFragment tab = openCreateTab();
            SubmitContentActivity compose = compose(tab, R.id.add_note_btn, SubmitContentType.NOTE);
            ((SubmissionMediaView) compose.findViewById(R.id.submit_preview)).getDescription().setText("Safety boots restocked");
            chooseChannel(compose, 1);
            postAndAwait(compose, tab, "Safety boots restocked");
            AtomicReference<FeedResponse> feed = new AtomicReference<>();
            new FeedActivityService(new ServiceInfo(tab.getActivity())).fetchFeed(StateManager.getSessionId(tab.getActivity()),
                    TestSession.PROGRAM_ID, null, null, "12", "20", false, false, "720", feed::set, new ApiErrorListener());
            TestSession.waitFor(() -> feed.get() != null);
            // The border colour stored with the note must be the default the test name refers to.
            assertEquals("#646692", feed.get().getFeedItems().get(0).getAttributes().getBorderColor());
        } finally {
            MainScreen.resetBackend();
        }
    }

    @Test
    public void emptyNoteCannotBePosted() {
        SubmitContentActivity compose = compose(openCreateTab(), R.id.add_note_btn, SubmitContentType.NOTE);
        chooseChannel(compose, 1);
        ((SubmissionMediaView) compose.findViewById(R.id.submit_preview)).getDescription().setText("   ");
        TestSession.waitFor(() -> true);
        assertFalse(compose.findViewById(R.id.content_post).isEnabled());
        ((SubmissionMediaView) compose.findViewById(R.id.submit_preview)).getDescription().setText("Ready");
        TestSession.waitFor(() -> compose.findViewById(R.id.content_post).isEnabled());
    }

    @Test
    public void postWithoutLastNameAsksForTheNameFirst() {
        SubmissionStatsFragment tab = openCreateTab();
        // Clears the last name in the cached profile and waits until the cache reports it empty,
        // so the post below sees the changed profile.
        ProfileData profile = tab.mCacheManager.getProfileData();
        profile.setLastName("");
        tab.mCacheManager.updateUserProfile(profile);
        TestSession.waitFor(() -> tab.mCacheManager.getProfileData().getLastName().isEmpty());
        SubmitContentActivity compose = compose(tab, R.id.add_note_btn, SubmitContentType.NOTE);
        ((SubmissionMediaView) compose.findViewById(R.id.submit_preview)).getDescription().setText("My first post");
        chooseChannel(compose, 1);
        compose.findViewById(R.id.content_post).performClick();
        // Posting without a last name shows this toast and starts the identity screen for a result
        // instead of finishing.
        assertEquals(compose.getString(R.string.submit_no_first_last_name), ShadowToast.getTextOfLatestToast());
        Intent confirmIntent = shadowOf(compose).getNextStartedActivityForResult().intent;
        ConfirmIdentityActivity confirm = Robolectric.buildActivity(ConfirmIdentityActivity.class, confirmIntent).setup().get();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("What's your name?"));
        TextInputLayout first = confirm.findViewById(R.id.input_layout_first_name);
        TextInputLayout last = confirm.findViewById(R.id.input_layout_last_name);
        // The first name is prefilled from the profile; only the last name is missing.
        assertEquals("Ada", first.getEditText().getText().toString());
        // a blank last name is refused
        confirm.findViewById(R.id.next).performClick();
        // Pressing Next with an empty last name sets this error on the last-name field.
        assertEquals(confirm.getString(R.string.profile_last_name_required), last.getError());
        last.getEditText().setText("Byron");
        confirm.findViewById(R.id.next).performClick();
        TestSession.waitFor(confirm::isFinishing);
        assertEquals("Byron", tab.mCacheManager.getProfileData().getLastName());
        // typing the names took a while: the post tap guard lets the post through again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Hands the identity screen's result back to the compose screen, which then posts and
        // finishes.
        shadowOf(compose).receiveResult(confirmIntent, shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        TestSession.waitFor(compose::isFinishing);
        TestSession.waitFor(() -> texts(tab.getView()).contains("My first post"));
    }

    @Test
    public void linkIsPostedWithItsPreview() {
        SubmissionStatsFragment tab = openCreateTab();
        SubmitContentActivity compose = compose(tab, R.id.add_link_btn, SubmitContentType.LINK);
        // The link screen opens straight on the URL dialog.
        AlertDialog urlDialog = (AlertDialog) latestDialog(R.string.add_a_link, compose);
        ((EditText) urlDialog.findViewById(R.id.url_entry)).setText("https://news.example.com/new-welding-robot");
        urlDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SubmissionMediaView preview = compose.findViewById(R.id.submit_preview);
        // The preview title arrives asynchronously, so it is waited for before a channel is
        // chosen.
        TestSession.waitFor(() -> "New welding robot".contentEquals(preview.getTitle().getText()));
        assertTrue(texts(preview).contains("A link from news.example.com"));
        // Position 2 posts the link to a different channel than the note tests use.
        chooseChannel(compose, 2);
        postAndAwait(compose, tab, "New welding robot");
        TestSession.waitFor(() -> texts(tab.getView()).contains("2\nPosts published"));
    }

    @Test
    public void imageIsPickedCroppedAndPosted() throws Exception {
        SubmissionStatsFragment tab = openCreateTab();
        // Grants write access to external storage before the compose screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubmitContentActivity compose = compose(tab, R.id.add_photo_btn, SubmitContentType.IMAGE);
        // the sheet's folder tile opens the system picker
        GridView tiles = find(compose.getWindow().getDecorView(), GridView.class);
        shadowOf(tiles).performItemClick(1);
        // The picker intent is taken from the started-for-result queue so that its result can be
        // delivered below.
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        File photo = new File(Environment.getExternalStorageDirectory(), "bead.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40 by 40 PNG written to external storage is the picked image.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the file URI back as the picker's result; the compose screen then starts the crop
        // screen read next.
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // then the crop screen
        Intent cropIntent = shadowOf(compose).getNextStartedActivityForResult().intent;
        CropFragmentActivity crop = Robolectric.buildActivity(CropFragmentActivity.class, cropIntent).setup().get();
        // Waits for the done item to be enabled before clicking it.
        TestSession.waitFor(() -> shadowOf(crop).getOptionsMenu().findItem(R.id.crop_done_menu_item).isEnabled());
        shadowOf(crop).clickMenuItem(R.id.crop_done_menu_item);
        TestSession.waitFor(crop::isFinishing);
        // Passes the crop screen's result code and data back to the compose screen.
        shadowOf(compose).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        TestSession.waitFor(() -> true);
        ((SubmissionMediaView) compose.findViewById(R.id.submit_preview)).getDescription().setText("Bead on plate");
        // Position 0 picks the first channel in the chooser.
        chooseChannel(compose, 0);
        postAndAwait(compose, tab, "Bead on plate");
        TestSession.waitFor(() -> texts(tab.getView()).contains("2\nPosts published"));
    }

    @Test
    public void photoTakenWithTheCameraGoesToTheCropScreen() throws Exception {
        SubmissionStatsFragment tab = openCreateTab();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubmitContentActivity compose = compose(tab, R.id.add_photo_btn, SubmitContentType.IMAGE);
        // the sheet's camera tile hands the camera a content uri to write the photo to
        shadowOf(find(compose.getWindow().getDecorView(), GridView.class)).performItemClick(0);
        Intent camera = shadowOf(compose).getNextStartedActivityForResult().intent;
        // The camera intent carries an output URI in its extras, and the test requires a content
        // URI.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // the camera writes the photo to the file behind it
        try (FileOutputStream out = new FileOutputStream(new File(FileUtil.getImagesContentDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data; the photo is already in the file written above.
        shadowOf(compose).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(compose).getNextStartedActivityForResult().intent;
        assertEquals(CropFragmentActivity.class.getName(), crop.getComponent().getClassName());
    }

    /** Adds a video through the picker and the trim screen, with a title, a channel, and posts it. */
    static void postVideo(SubmissionStatsFragment tab) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SubmitContentActivity compose = compose(tab, R.id.add_video_btn, SubmitContentType.VIDEO);
        shadowOf(find(compose.getWindow().getDecorView(), GridView.class)).performItemClick(1);
        Intent pick = shadowOf(compose).getNextStartedActivityForResult().intent;
        // nanoTime makes the file name unique for each call, so each posted video has its own
        // file.
        File video = new File(Environment.getExternalStorageDirectory(), "root-pass-" + System.nanoTime() + ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // The file holds 2048 zero bytes, not real video data.
            out.write(new byte[2048]);
        }
        shadowOf(compose).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        // the trim screen: "Trim" keeps the whole video
        Intent trimIntent = shadowOf(compose).getNextStartedActivityForResult().intent;
        // The trim screen is the same CropFragmentActivity used for images, built from the intent
        // the compose screen started.
        CropFragmentActivity trim = Robolectric.buildActivity(CropFragmentActivity.class, trimIntent).setup().get();
        // Waits for the trimmer view to exist before looking for the Trim label.
        TestSession.waitFor(() -> find(trim.getWindow().getDecorView(), K4LVideoTrimmer.class) != null);
        // Clicks each TextView whose text is exactly the trim label.
        clickText(trim.getWindow().getDecorView(), trim.getString(R.string.trim));
        TestSession.waitFor(trim::isFinishing);
        shadowOf(compose).receiveResult(trimIntent, shadowOf(trim).getResultCode(), shadowOf(trim).getResultIntent());
        TestSession.waitFor(() -> true);
        SubmissionMediaView preview = compose.findViewById(R.id.submit_preview);
        // The title is what the tab shows in its summary, and postAndAwait waits for it.
        preview.getTitle().setText("Root pass");
        preview.getDescription().setText("Root pass on pipe");
        chooseChannel(compose, 1);
        postAndAwait(compose, tab, "Root pass");
    }

    @Test
    public void videoIsPickedTrimmedAndUploaded() throws Exception {
        SubmissionStatsFragment tab = openCreateTab();
        postVideo(tab);
        // published once the upload and the submission are through
        TestSession.waitFor(() -> texts(tab.getView()).contains("2\nPosts published"));
        // The new video must head the Your posts list.
        TestSession.waitFor(() -> texts(tab.getView()).contains("Your posts\nSee all\nRoot pass"));
    }

    /** Posts a video that the storage refuses to take: the upload stays listed as failed, with its job kept. */
    static void postRefusedVideo(SubmissionStatsFragment tab) throws Exception {
        // The pattern matches every path under uploads/videos, so only the upload fails. The
        // property is cleared in finally, so a later retry reaches a backend that answers
        // normally.
        System.setProperty(BackendServer.FAIL_PROPERTY, "uploads/videos/.*");
        try {
            postVideo(tab);
            // The failed upload is listed with its title followed by a Retry button.
            TestSession.waitFor(() -> texts(tab.getView()).contains("Root pass\nRetry"));
        } finally {
            System.clearProperty(BackendServer.FAIL_PROPERTY);
        }
    }

    @Test
    public void failedUploadCanBeRetried() throws Exception {
        SubmissionStatsFragment tab = openCreateTab();
        postRefusedVideo(tab);
        // postRefusedVideo has already cleared the fail property, so the retried upload goes
        // through.
        clickText(tab.getView(), "Retry");
        TestSession.waitFor(() -> texts(tab.getView()).contains("2\nPosts published"));
        // After a successful retry no Retry label remains on the tab.
        assertFalse(texts(tab.getView()).contains("Retry"));
    }

    @Test
    public void failedUploadCanBeRemoved() throws Exception {
        SubmissionStatsFragment tab = openCreateTab();
        postRefusedVideo(tab);
        // The first AppCompatImageButton in the tab is taken as the failed upload's remove button,
        // and it must be on screen.
        View remove = find(tab.getView(), AppCompatImageButton.class);
        assertTrue(remove.isShown());
        remove.performClick();
        TestSession.waitFor(() -> !texts(tab.getView()).contains("Root pass"));
        // Opens room.db read-write (flag 0) on each poll and waits until its jobs table has no
        // rows, meaning the upload job was deleted along with the entry.
        TestSession.waitFor(() -> SQLiteDatabase.openDatabase(tab.getActivity().getDatabasePath("room.db").getPath(), null, 0)
                .rawQuery("select * from jobs", null).getCount() == 0);
        // Removing the upload leaves the published count at its starting value of 1.
        assertTrue(texts(tab.getView()).contains("1\nPosts published"));
    }

    /** Holds the upload at its first progress until the job is cancelled, so the user can tap cancel mid-upload. */
    public static class UploadHold extends JobManagerCallbackAdapter {
        /**
         * The most recently added job; volatile because job manager callbacks write it and the
         * test's waits read it.
         */
        volatile Job mJob;
        /**
         * Set once a progress event with a size arrives, which tells the test that the upload row
         * with its cancel area is showing.
         */
        volatile boolean mUploading;
        /**
         * True when the last job that ran was the held job; a later run of any other job sets it
         * back to false.
         */
        volatile boolean mEnded;

        @Override
        public void onJobAdded(Job job) {
            mJob = job;
        }

        @Override
        public void onAfterJobRun(Job job, int resultCode) {
            mEnded = job == mJob;
        }

        @Subscribe(threadMode = ThreadMode.POSTING)
        public void onEvent(UploadingContentEvent event) throws InterruptedException {
            // Holds an event only when it has a positive total size and a job has been added; all
            // other events pass straight through.
            if (event.getTotalSize() > 0 && mJob != null) {
                mUploading = true;
                // With POSTING the subscriber runs on the thread that posted the event, so this
                // loop blocks the upload for up to 300 × 100 ms = 30 s, or until the job is
                // cancelled.
                for (int i = 0; i < 300 && !mJob.isCancelled(); i++) {
                    Thread.sleep(100);
                }
            }
        }
    }

    @Test
    public void uploadInProgressCanBeCancelled() throws Exception {
        SubmissionStatsFragment tab = openCreateTab();
        UploadHold hold = new UploadHold();
        // The hold is registered as a job callback to learn the job and on the event bus to block
        // on progress events; the bus registration is undone in finally.
        tab.mApiJobManagerHandler.getApiJobManager().addCallback(hold);
        EventBus.getDefault().register(hold);
        try {
            postVideo(tab);
            // The upload is now blocked inside UploadHold, so its progress row stays on screen.
            TestSession.waitFor(() -> hold.mUploading);
            // the tap area over the upload progress circle
            View cancel = ((ViewGroup) find(tab.getView(), CircleProgressbar.class).getParent()).getChildAt(1);
            assertTrue(cancel.isShown());
            cancel.performClick();
            // Waits for the held job to finish running and for the upload row to leave the tab.
            TestSession.waitFor(() -> hold.mEnded && !texts(tab.getView()).contains("Root pass"));
        } finally {
            EventBus.getDefault().unregister(hold);
        }
        // The cancelled job must also be gone from the stored jobs table.
        TestSession.waitFor(() -> SQLiteDatabase.openDatabase(tab.getActivity().getDatabasePath("room.db").getPath(), null, 0)
                .rawQuery("select * from jobs", null).getCount() == 0);
        // nothing was posted: the refreshed stats still count one post
        tab.updateStatsInfo();
        TestSession.waitFor(() -> !tab.mDataModel.getRefreshing().get());
        assertTrue(texts(tab.getView()).contains("1\nPosts published"));
    }

    /**
     * Walks the whole tree and clicks every TextView whose text equals text exactly, not only the
     * first; it returns nothing and does not check visibility.
     */
    static void clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                clickText(((ViewGroup) v).getChildAt(i), text);
            }
        }
    }

    /**
     * Depth-first search that returns v itself if it is a cls, otherwise the first match among its
     * descendants in child order, or null when there is none.
     */
    static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
