/*
 * Base binding for the carousel header card, which has no named views and no variables, so it only
 * passes its arguments to ViewDataBinding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class CarouselHeaderCardBinding extends ViewDataBinding {

    /**
     * Constructor
     */
    protected CarouselHeaderCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        // The subclass passes 0 for localFieldCount because nothing here is observed.
        super(bindingComponent, root, localFieldCount);
    }
}
