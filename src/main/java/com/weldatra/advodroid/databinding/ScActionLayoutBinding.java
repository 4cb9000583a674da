/*
 * Declares the bottom action bar binding. Nine views are exposed as final fields: the bookmark,
 * comment, like, overflow and share controls and their counters, inside a percent-based container.
 * It holds a click handler and a ScBottomActionBar data model, and the two abstract setters must
 * be implemented by a subclass that accepts them.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.percent.PercentRelativeLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.customviews.LikeButton;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;

public abstract class ScActionLayoutBinding extends ViewDataBinding {
    public final ImageView bookmarkIcon;
    public final PercentRelativeLayout bottom;
    public final TextView commentCount;
    public final ImageView commentIcon;
    public final TextView likeCount;
    public final LinearLayout likeCounter;
    public final LikeButton likeIcon;
    public final ImageView overflowIcon;
    public final ImageView shareIcon;
    /**
     * Protected so the implementing subclass can store and read the handler and data.
     */
    protected SCActionClickHandler mBottomBarButtonHandler;
    protected ScBottomActionBar mBottomBarData;

    /**
     * Receives each view already located in the inflated layout; localFieldCount is the number of
     * observed objects the subclass tracks.
     */
    protected ScActionLayoutBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView bookmarkIcon
        , PercentRelativeLayout bottom
        , TextView commentCount
        , ImageView commentIcon
        , TextView likeCount
        , LinearLayout likeCounter
        , LikeButton likeIcon
        , ImageView overflowIcon
        , ImageView shareIcon
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.bookmarkIcon = bookmarkIcon;
        this.bottom = bottom;
        this.commentCount = commentCount;
        this.commentIcon = commentIcon;
        this.likeCount = likeCount;
        this.likeCounter = likeCounter;
        this.likeIcon = likeIcon;
        this.overflowIcon = overflowIcon;
        this.shareIcon = shareIcon;
    }

    /**
     * Implemented by the subclass to accept the click handler for the bar's buttons.
     */
    public abstract void setBottomBarButtonHandler(SCActionClickHandler bottomBarButtonHandler);

    public abstract void setBottomBarData(ScBottomActionBar bottomBarData);
}
