/*
 * Receives video progress updates as a time, a maximum and a scale.
 */
package com.weldatra.advodroid.videotrimmer.interfaces;

public interface OnProgressVideoListener {

    void updateProgress(int time, int max, float scale);
}
