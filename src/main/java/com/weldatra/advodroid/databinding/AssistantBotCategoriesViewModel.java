/*
 * Abstract binding for a layout whose root is a ChipGroup of categories. It holds the assistant
 * message model and the user-action interactor, both of which the implementation passes to the
 * chip binding adapter.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AssistantBotCategoriesViewModel extends ViewDataBinding {

    public final com.weldatra.advodroid.chips.ChipGroup categories;
    // variables
    protected com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;
    protected com.weldatra.advodroid.assistant.UserActionInteractor mInteractor;

    protected AssistantBotCategoriesViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.weldatra.advodroid.chips.ChipGroup categories
        ) {
        super(bindingComponent, root, localFieldCount);
        this.categories = categories;
    }
}
