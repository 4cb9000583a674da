/*
 * Declares the bindable variables and the view fields of a profile shortlist card layout whose
 * root LinearLayout wraps an included shortlist card; a concrete subclass supplies the binding
 * logic for mProfileClickHandler and mData.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public abstract class ProfileShortlistCardViewModel extends ViewDataBinding {

    @Bindable
    protected UserProfileClickHandler mProfileClickHandler;
    @Bindable
    protected ShortListCardModel mData;

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ShortlistCardBinding shortListCardItem;


    protected ProfileShortlistCardViewModel(DataBindingComponent bindingComponent,
                                            View root,
                                            int localFieldCount,
                                            LinearLayout root0,
                                            ShortlistCardBinding shortListCardItem) {
        super(bindingComponent, root, localFieldCount);
        this.root = root0;

        this.shortListCardItem = shortListCardItem;
        // Registers the included binding as a child, so it is executed and managed together with
        // this one.
        setContainedBinding(this.shortListCardItem);
    }

}
