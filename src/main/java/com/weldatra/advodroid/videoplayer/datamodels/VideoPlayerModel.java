/*
 * Observable flag telling bound views whether the video player's progress bar is shown.
 */
package com.weldatra.advodroid.videoplayer.datamodels;

import android.databinding.BaseObservable;
import com.weldatra.advodroid.BR;

public class VideoPlayerModel extends BaseObservable {
    private boolean mDisplayProgressBar;

    public VideoPlayerModel() {

    }

    public boolean getDisplayProgressBar() {
        return mDisplayProgressBar;
    }

    public void setDisplayProgressBar(boolean displayProgressBar) {
        this.mDisplayProgressBar = displayProgressBar;
        // Notifies binding listeners of this property so bound views refresh.
        notifyPropertyChanged(BR.displayProgressBar);
    }
}
