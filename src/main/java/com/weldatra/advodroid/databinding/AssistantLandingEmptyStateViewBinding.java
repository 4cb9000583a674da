/*
 * Abstract binding for the empty-state landing layout. It exposes a text view and a guideline and
 * keeps the bootstrap model in mData. The static inflate methods build it through DataBindingUtil,
 * and the subclass supplies setData.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;

public abstract class AssistantLandingEmptyStateViewBinding extends ViewDataBinding {

    public final TextView textView8;

    public final Guideline topGuideLine;
    protected AssistantBootStrap mData;

    protected AssistantLandingEmptyStateViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView textView8,
        Guideline topGuideLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView8 = textView8;
        this.topGuideLine = topGuideLine;
    }

    public static AssistantLandingEmptyStateViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AssistantLandingEmptyStateViewBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a
        // container.
        return (AssistantLandingEmptyStateViewBinding)DataBindingUtil.inflate(inflater, R.layout.assistant_landing_empty_state, null, false, bindingComponent);
    }

    public abstract void setData(AssistantBootStrap Data);
}
