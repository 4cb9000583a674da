/*
 * Abstract base for one short list row. It exposes the background and locked-content ImageViews
 * and holds the row's data model, its position and a click handler as @Bindable fields, which the
 * subclass setters fill.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardDataModel;

public abstract class ShortListRowBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ImageView background;
    @NonNull
    public final ImageView lockedContent;
    @Bindable
    protected ShortListCardDataModel mData;
    @Bindable
    protected int mPosition;
    @Bindable
    protected BaseArticleCardClickHandler mButtonHandler;
    protected ShortListRowBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView background
        , android.widget.ImageView lockedContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.lockedContent = lockedContent;
    }
}
