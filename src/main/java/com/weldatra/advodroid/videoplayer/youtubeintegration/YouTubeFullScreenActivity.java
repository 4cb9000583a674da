/*
 * Plays one YouTube video full screen with the YouTube Player API, and opens the feed's web view
 * instead when the player cannot start. Callers build the launch intent with createIntent, and
 * both the player and the web view fallback read its extras back by the same keys. onCreate hides
 * the system bars, binds the layout and starts player initialization, which calls back into
 * onInitializationSuccess or onInitializationFailure. A recoverable failure shows the API's error
 * dialog, and its result returns through onActivityResult, which initializes again.
 */
package com.weldatra.advodroid.videoplayer.youtubeintegration;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.databinding.YouTubeViewModel;
import com.weldatra.advodroid.util.UIUtil;

public class YouTubeFullScreenActivity extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {
    /**
     * Request code given to the error dialog so onActivityResult can recognise its result and
     * retry.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    /**
     * Stays empty when the activity is started without extras.
     */
    private String mYoutubeId = "";
    private YouTubeViewModel mViewBinder;

    /**
     * launchWebViewFallback reads every extra except youtube_id back by these same keys, so they
     * must be changed together.
     */
    public static Intent createIntent(Context context,
                                      String videoId,
                                      String feedId,
                                      String feedchannelId,
                                      String feedprofileId,
                                      String position,
                                      String location,
                                      String html,
                                      String extraTitle,
                                      String url) {

        Intent intent = new Intent(context, YouTubeFullScreenActivity.class);
        intent.putExtra("youtube_id", videoId);
        intent.putExtra("feed_id", feedId);
        intent.putExtra("channel_id", feedchannelId);
        intent.putExtra("profile_id", feedprofileId);
        intent.putExtra("position", position);
        intent.putExtra("location", location);
        intent.putExtra("extra_html", html);
        intent.putExtra("extra_title", extraTitle);
        intent.putExtra("extra_url", url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hide the status bar
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        // Remove title bar
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // Must come before initialize below, because the player view is reached through
        // mViewBinder.
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.youtube_full_screen_activity);

        if (getIntent() != null && getIntent().getExtras() != null) {
            mYoutubeId = getIntent().getExtras().getString("youtube_id");
        }

        mViewBinder.player.initialize(getString(R.string.youtube_api_key), this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        youTubePlayer.addFullscreenControlFlag(1 << 1);

        // When wasRestored is true the player resumes its saved state, and calling loadVideo would
        // start the video over.
        if (!wasRestored) {
            youTubePlayer.loadVideo(mYoutubeId);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            // Launch our fallback Webview for the feed
            launchWebViewFallback();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Initialization is retried whatever resultCode the dialog returned; other request codes
        // are ignored.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            mViewBinder.player.initialize(
                    getApplication().getString(R.string.youtube_api_key),
                    this);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first; close then sets the exit animation and
        // passes the activity to UIUtil.handleBackButton.
        super.onBackPressed();
        close();
    }

    /**
     * The web view is built from this activity's own launch extras, so it shows the same feed that
     * createIntent was given.
     */
    private void launchWebViewFallback() {
        Intent intent = FeedWebViewActivity.makeIntent(
                this,
                getIntent().getStringExtra("feed_id"),
                getIntent().getStringExtra("channel_id"),
                getIntent().getStringExtra("profile_id"),
                getIntent().getStringExtra("position"),
                getIntent().getStringExtra("location"),
                getIntent().getStringExtra("extra_html"),
                getIntent().getStringExtra("extra_title"),
                getIntent().getStringExtra("extra_url")
        );
        startActivity(intent);
    }

    private void close() {
        // 0 means the activity underneath appears with no animation, while this one leaves with
        // slide_down.
        overridePendingTransition(0, R.anim.slide_down);
        UIUtil.handleBackButton(this);
    }
}
