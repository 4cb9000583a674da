/*
 * Holds the state shared by the article card bindings: the five variables that subclass setters
 * write and that binding and click code read, plus the views and included section bindings.
 * Subclasses unpack these from a mapped binding array and pass them in once through the
 * constructor.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleCardViewModel extends ViewDataBinding {

    /**
     * Set by subclass setters, then read during binding and when the card is clicked.
     */
    protected SCActionClickHandler mBottomBarButtonHandler;
    protected ScBottomActionBar mBottomBarData;
    protected ArticleCardModel mData;
    protected BaseArticleCardClickHandler mButtonHandler;
    protected int mPosition;
    public final ArticleAttributionSectionBinding attribution;
    public final AspectRatioImageView background;
    public final ScActionLayoutBinding bottomactionbar;
    public final ArticleBubbleTextSectionBinding bubbletextlayout;
    public final FrameLayout cardBase;
    public final LinearLayout cardText;
    /**
     * Plain text section; the subclass shows either this section or bubbletextlayout, never both.
     */
    public final ArticleTextSectionBinding cardtextsection;
    public final ProgressBar loading;
    protected ArticleCardViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ArticleAttributionSectionBinding attribution
        , AspectRatioImageView background
        , ScActionLayoutBinding bottomactionbar
        , ArticleBubbleTextSectionBinding bubbletextlayout
        , FrameLayout cardBase
        , LinearLayout cardText
        , ArticleTextSectionBinding cardtextsection
        , ProgressBar loading
    ) {
        // Each included binding is registered through setContainedBinding, which marks this
        // binding as its parent; plain views are only stored.
        super(bindingComponent, root, localFieldCount);
        this.attribution = attribution;
        setContainedBinding(this.attribution);
        this.background = background;
        this.bottomactionbar = bottomactionbar;
        setContainedBinding(this.bottomactionbar);
        this.bubbletextlayout = bubbletextlayout;
        setContainedBinding(this.bubbletextlayout);
        this.cardBase = cardBase;
        this.cardText = cardText;
        this.cardtextsection = cardtextsection;
        setContainedBinding(this.cardtextsection);
        this.loading = loading;
    }
}
