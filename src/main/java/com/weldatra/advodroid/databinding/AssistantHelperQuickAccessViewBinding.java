/*
 * Abstract base for the quick-access binding. It holds the root layout and the chip group, and
 * leaves setData to the implementation. The static inflate methods inflate
 * assistant_quick_access_view without a parent and cast the result to this type. The one-argument
 * form uses the default binding component.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.chips.ChipGroup;

public abstract class AssistantHelperQuickAccessViewBinding extends android.databinding.ViewDataBinding {

    protected AssistantMessageModel mData;
    public final LinearLayout quickAccess;
    public final ChipGroup searchPresets;

    protected AssistantHelperQuickAccessViewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout quickAccess, ChipGroup searchPresets) {
        super(_bindingComponent, _root, _localFieldCount);
        this.quickAccess = quickAccess;
        this.searchPresets = searchPresets;
    }
    public abstract void setData(AssistantMessageModel data);

    public static AssistantHelperQuickAccessViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AssistantHelperQuickAccessViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach returns a detached view that the caller must
        // add itself.
        return (AssistantHelperQuickAccessViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.assistant_quick_access_view, null, false, bindingComponent);
    }
}
