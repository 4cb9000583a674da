// Stand-in for com.google.android.youtube.player.YouTubePlayerView (YouTube Android Player API, not on Maven
// Central). The player runs in the YouTube app's service, which can't be reached without the client library, so
// initialize() reports a failure (asynchronously, as the original): SERVICE_MISSING when the YouTube app is absent,
// ERROR_CONNECTING_TO_SERVICE otherwise.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    public YouTubePlayerView(Context context) {
        super(context);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        // developerKey is ignored here. In the library, a bad key fails with
        // DEVELOPER_KEY_INVALID.
        final YouTubeInitializationResult result = YouTubeIntents.isYouTubeInstalled(getContext())
                ? YouTubeInitializationResult.ERROR_CONNECTING_TO_SERVICE
                : YouTubeInitializationResult.SERVICE_MISSING;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFailure(YouTubePlayerView.this, result);
            }
        });
    }
}
