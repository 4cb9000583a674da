/*
 * Base binding for a carousel card. It holds the RecyclerView and two bindable variables, the card
 * model and the click handler, which the subclass fills and observes through the ViewDataBinding
 * machinery.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.weldatra.advodroid.activityfeed.cards.datamodels.CarouselCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class CarouselCardViewModel extends ViewDataBinding {

    @NonNull
    public final RecyclerView carousel;

    /**
     * Set through setButtonHandler in the subclass, which sets dirty bit 2.
     */
    @Bindable
    protected BaseArticleCardClickHandler mButtonHandler;
    /**
     * Set through setData in the subclass, which sets dirty bit 1 and observes the model.
     */
    @Bindable
    protected CarouselCardModel mData;

    /**
     * Constructor
     */
    protected CarouselCardViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    @NonNull RecyclerView carousel) {

        super(bindingComponent, root, localFieldCount);
        this.carousel = carousel;
    }
}
