/*
 * Declares the views of an article text section as public fields: source, title, section
 * container, read-more description, time, lock icon and source dot. It also declares the card
 * model that feeds them. A subclass locates the views, passes them to the constructor, and
 * implements setData to bind the model onto these views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel;
import com.weldatra.advodroid.customviews.ReadMoreTextView;

public abstract class ArticleTextSectionBinding extends ViewDataBinding {
    public final TextView articleSource;
    public final TextView articleTitle;
    public final LinearLayout cardsection;
    public final ReadMoreTextView descriptionText;
    public final TextView feedTime;
    public final ImageView lockedContent;
    public final ImageView sourceDot;
    /**
     * Holds the model last handed to setData; until then it is null.
     */
    protected ArticleCardModel mData;

    protected ArticleTextSectionBinding(DataBindingComponent _bindingComponent,
            View _root, int _localFieldCount,
            TextView articleSource,
            TextView articleTitle,
            LinearLayout cardsection,
            ReadMoreTextView descriptionText,
            TextView feedTime,
            ImageView lockedContent,
            ImageView sourceDot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleSource = articleSource;
        this.articleTitle = articleTitle;
        this.cardsection = cardsection;
        this.descriptionText = descriptionText;
        this.feedTime = feedTime;
        this.lockedContent = lockedContent;
        this.sourceDot = sourceDot;
    }

    /**
     * Implementations receive the card model that drives every text and icon field above.
     */
    public abstract void setData(ArticleCardModel data);
}
