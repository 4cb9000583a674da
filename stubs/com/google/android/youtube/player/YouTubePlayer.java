// Stand-in for com.google.android.youtube.player.YouTubePlayer (YouTube Android Player API, not on Maven Central).
package com.google.android.youtube.player;

/**
 * Two calls only; the library's player also offers play, pause.
 */
public interface YouTubePlayer {

    void addFullscreenControlFlag(int controlFlag);

    void loadVideo(String videoId);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult error);
    }
}
