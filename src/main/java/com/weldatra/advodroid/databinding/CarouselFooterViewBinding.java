/*
 * Base binding for the carousel footer. It keeps the error image and promo text views and a
 * bindable footer model that the subclass uses to handle clicks on the footer.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselFollowingSLFooterModel;

public abstract class CarouselFooterViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final TextView promo;

    /**
     * Set through setData in the subclass. The click handler there reads it when the footer is
     * tapped.
     */
    @Bindable
    protected CarouselFollowingSLFooterModel mData;

    /**
     * Constructor
     */
    protected CarouselFooterViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        @NonNull ImageView errorImage, @NonNull TextView promo) {

        super(bindingComponent, root, localFieldCount);
        this.errorImage = errorImage;
        this.promo = promo;
    }
}
