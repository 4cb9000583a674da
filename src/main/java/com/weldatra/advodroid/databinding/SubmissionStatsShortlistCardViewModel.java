/*
 * Abstract binding for a LinearLayout that wraps an included short-list card. It keeps the root
 * and the nested ShortlistCardBinding, plus the click handler and data variables that the concrete
 * class passes on to that card.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class SubmissionStatsShortlistCardViewModel extends ViewDataBinding {

    public final LinearLayout root;
    public final ShortlistCardBinding shortListCardItem;

    protected ShortListCardModelClickHandler mCardClickHandler;
    protected ShortListCardModel mData;

    protected SubmissionStatsShortlistCardViewModel( DataBindingComponent _bindingComponent,  View _root, int _localFieldCount
        ,  LinearLayout root
         ,  ShortlistCardBinding shortListCardItem
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.shortListCardItem = shortListCardItem;
        // Links the included card to this binding, so the card's rebind requests are handled
        // through this binding.
        setContainedBinding(this.shortListCardItem);
    }
}
