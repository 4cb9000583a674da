/*
 * Holds the three views of a video trimming screen as final fields: the root coordinator layout, a
 * progress bar and the trimmer view. It binds no variables, and a subclass supplies the views from
 * its mapped binding slots.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class VideoTrimViewModel extends ViewDataBinding {

    public final android.support.design.widget.CoordinatorLayout content;
    public final android.widget.ProgressBar progress;
    public final com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer videoTrimmer;

    protected VideoTrimViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.design.widget.CoordinatorLayout content
        , android.widget.ProgressBar progress
        , com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer videoTrimmer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
        this.progress = progress;
        this.videoTrimmer = videoTrimmer;
    }
}
