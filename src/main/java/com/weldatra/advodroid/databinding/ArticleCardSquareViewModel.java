/*
 * Holds the state shared by square article card bindings: the handler, bar data, model and
 * position variables that subclasses write, and final references to the card's views and to three
 * included layout bindings, all fixed once in the constructor.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardSquareModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

/**
 * Subclasses supply the views and included bindings found in the layout and implement the binding
 * behaviour on top of these fields.
 */
public abstract class ArticleCardSquareViewModel extends ViewDataBinding {
    protected SCActionClickHandler mBottomBarButtonHandler;
    protected ScBottomActionBar mBottomBarData;
    protected BaseArticleCardClickHandler mButtonHandler;
    protected ArticleCardSquareModel mData;
    protected int mPosition;
    public final AspectRatioImageView background;
    public final FrameLayout cardBase;
    public final ArticleBubbleTextSectionBinding bubbletextlayout;
    public final ScActionLayoutBinding bottomactionbar;
    public final ArticleAttributionSectionBinding attribution;
    public final LinearLayout cardText;
    public final ProgressBar loading;

    /**
     * localFieldCount is passed on to ViewDataBinding as the number of observable slots a subclass
     * may register, and it must cover every id the subclass uses.
     */
    protected ArticleCardSquareViewModel(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , ArticleAttributionSectionBinding attribution
            , AspectRatioImageView background
            , ScActionLayoutBinding bottomactionbar
            , ArticleBubbleTextSectionBinding bubbletextlayout
            , FrameLayout cardBase
            , LinearLayout cardText
            , ProgressBar loading
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.attribution = attribution;
        // Each included binding is registered as contained in this one, which happens for the
        // attribution, action bar and bubble text layouts but not for the plain views.
        setContainedBinding(this.attribution);
        this.background = background;
        this.bottomactionbar = bottomactionbar;
        setContainedBinding(this.bottomactionbar);
        this.bubbletextlayout = bubbletextlayout;
        setContainedBinding(this.bubbletextlayout);
        this.cardBase = cardBase;
        this.cardText = cardText;
        this.loading = loading;
    }
}
