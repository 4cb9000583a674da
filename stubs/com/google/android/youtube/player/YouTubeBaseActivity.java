// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity (YouTube Android Player API, not on Maven
// Central): a plain Activity, since the player itself can't be had.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
