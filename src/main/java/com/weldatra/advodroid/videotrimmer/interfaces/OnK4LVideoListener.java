/*
 * Callback invoked once the trimmer's video is prepared for playback.
 */
package com.weldatra.advodroid.videotrimmer.interfaces;

public interface OnK4LVideoListener {

    void onVideoPrepared();
}
