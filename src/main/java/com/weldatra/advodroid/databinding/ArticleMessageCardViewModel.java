/*
 * Holds the views of an article message card and the variables bound into it, as an abstract base
 * that a concrete binding subclass completes. The subclass locates the views and passes them to
 * the constructor, which keeps them in public final fields and links the attribution and
 * bottom-bar sections to this binding. The protected fields hold the current handlers, bar data,
 * card model and position, which the subclass reads when it redraws views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleMessageModel;
import com.weldatra.advodroid.customviews.ReadMoreTextView;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class ArticleMessageCardViewModel extends ViewDataBinding {
    public final TextView articleSource;
    public final ArticleAttributionSectionBinding attribution;
    public final ScActionLayoutBinding bottomactionbar;
    public final ReadMoreTextView descriptionText;
    public final TextView feedTime;
    public final ImageView lockedContent;
    public final ImageView sourceDot;
    public final View topbar;
    public final ImageView userAvatar;
    /**
     * These stay null until the subclass setters assign them, so code reading them has to allow
     * for null.
     */
    protected SCActionClickHandler mBottomBarButtonHandler;
    protected BaseArticleCardClickHandler mButtonHandler;
    protected ScBottomActionBar mBottomBarData;
    protected ArticleMessageModel mData;
    protected int mPosition;

    protected ArticleMessageCardViewModel(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount,
            TextView articleSource,
            ArticleAttributionSectionBinding attribution,
            ScActionLayoutBinding bottomactionbar,
            ReadMoreTextView descriptionText,
            TextView feedTime,
            ImageView lockedContent,
            ImageView sourceDot,
            View topbar,
            ImageView userAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleSource = articleSource;
        this.attribution = attribution;
        // Linking each included section right after assigning it means a rebind that the section
        // requests is routed through this card's binding.
        setContainedBinding(this.attribution);
        this.bottomactionbar = bottomactionbar;
        setContainedBinding(this.bottomactionbar);
        this.descriptionText = descriptionText;
        this.feedTime = feedTime;
        this.lockedContent = lockedContent;
        this.sourceDot = sourceDot;
        this.topbar = topbar;
        this.userAvatar = userAvatar;
    }
}
