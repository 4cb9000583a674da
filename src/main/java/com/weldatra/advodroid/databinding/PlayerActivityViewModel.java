/*
 * Declares the typed binding for a video player screen. It exposes the laid-out views as final
 * fields, one of which is a nested binding for an included bottom action bar, and leaves three
 * variable setters for a subclass to implement. The constructor passes the observed field count to
 * ViewDataBinding and registers the nested binding as contained in this one.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel;

public abstract class PlayerActivityViewModel extends ViewDataBinding {
  /**
   * Bound variables are protected so the implementing subclass can read them when it pushes values
   * into views; each stays null until its setter runs.
   */
  protected SCActionClickHandler mBottomBarButtonHandler;

  protected ScBottomActionBar mBottomBarData;

  protected VideoPlayerModel mData;

  /**
   * A child binding rather than a view: its variables are set from this binding, not bound from
   * the layout directly.
   */
  public final ScActionLayoutBinding bottomactionbar;

  public final LinearLayout controlsRoot;

  public final ProgressBar loading;

  public final SimpleExoPlayerView playerView;

  public final Button retryButton;

  public final RelativeLayout root;

  protected PlayerActivityViewModel(DataBindingComponent bindingComponent, View view, int localFieldCount,
      ScActionLayoutBinding bottomactionbar, LinearLayout controlsRoot, ProgressBar loading,
      SimpleExoPlayerView playerView, Button retryButton, RelativeLayout root) {
    super(bindingComponent, view, localFieldCount);
    this.bottomactionbar = bottomactionbar;
    // Marks the nested binding as owned by this one instead of standing as an independent root
    // binding.
    setContainedBinding(this.bottomactionbar);
    this.controlsRoot = controlsRoot;
    this.loading = loading;
    this.playerView = playerView;
    this.retryButton = retryButton;
    this.root = root;
  }

  public abstract void setBottomBarButtonHandler(SCActionClickHandler bottomBarButtonHandler);

  public abstract void setBottomBarData(ScBottomActionBar bottomBarData);

  public abstract void setData(VideoPlayerModel data);
}
