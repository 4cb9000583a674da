/*
 * Base binding for a video feed card. It exposes the card's views and three nested include
 * bindings as final fields, and it holds the variables that a subclass binds: two click handlers,
 * the bottom-bar data, the card model and the list position. The constructor stores each view and
 * links each nested binding to this one.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class VideoCardViewModel extends ViewDataBinding {

    public final com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding attribution;
    public final android.widget.ImageView background;
    public final com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar;
    public final android.widget.LinearLayout cardText;
    public final com.weldatra.advodroid.databinding.ArticleTextSectionBinding cardtextsection;
    public final android.widget.ImageView imageoverlay;
    public final android.widget.ProgressBar loading;
    public final android.widget.ImageView play;
    public final android.widget.TextView textView;
    /**
     * These protected variables are assigned only through the subclass's setters, which also mark
     * them dirty. They are read during the binding pass and when the card is clicked.
     */
    protected com.weldatra.advodroid.customviews.SCActionClickHandler mBottomBarButtonHandler;
    protected com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler mButtonHandler;
    protected com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar mBottomBarData;
    protected com.weldatra.advodroid.activityfeed.cards.datamodels.VideoCardModel mData;
    protected int mPosition;

    protected VideoCardViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.weldatra.advodroid.databinding.ArticleAttributionSectionBinding attribution
        , android.widget.ImageView background
        , com.weldatra.advodroid.databinding.ScActionLayoutBinding bottomactionbar
        , android.widget.LinearLayout cardText
        , com.weldatra.advodroid.databinding.ArticleTextSectionBinding cardtextsection
        , android.widget.ImageView imageoverlay
        , android.widget.ProgressBar loading
        , android.widget.ImageView play
        , android.widget.TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.attribution = attribution;
        // Only the three ViewDataBinding fields are registered as contained bindings, which
        // attaches them to this outer binding; the plain views need no such link.
        setContainedBinding(this.attribution);
        this.background = background;
        this.bottomactionbar = bottomactionbar;
        setContainedBinding(this.bottomactionbar);
        this.cardText = cardText;
        this.cardtextsection = cardtextsection;
        setContainedBinding(this.cardtextsection);
        this.imageoverlay = imageoverlay;
        this.loading = loading;
        this.play = play;
        this.textView = textView;
    }
}
