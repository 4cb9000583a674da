/*
 * Callbacks from a RangeSeekBarView when it is created and when a seek starts, moves and stops,
 * each passing the view, an index and a float value.
 */
package com.weldatra.advodroid.videotrimmer.interfaces;

import com.weldatra.advodroid.videotrimmer.view.RangeSeekBarView;

public interface OnRangeSeekBarListener {

    void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value);

    void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value);
}
