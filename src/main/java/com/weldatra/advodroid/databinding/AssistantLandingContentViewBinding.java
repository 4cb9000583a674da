/*
 * Holds the views and variables of the assistant landing content layout: title, clear-all text,
 * notification list and two guidelines. It also keeps the bootstrap model and an article-card
 * click handler. The static inflate methods build the layout through DataBindingUtil, which
 * returns the concrete binding registered for it, and subclasses supply setData.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public abstract class AssistantLandingContentViewBinding extends ViewDataBinding {

    public final TextView assistantTitle;

    public final TextView clearAll;

    public final RecyclerView notificationList;

    public final Guideline topGuideLine;

    public final Guideline verticalGuideline;
    protected AssistantBootStrap mData;
    protected BaseArticleCardClickHandler mButtonHandler;

    protected AssistantLandingContentViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        TextView assistantTitle,
        TextView clearAll,
        RecyclerView notificationList,
        Guideline topGuideLine,
        Guideline verticalGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantTitle = assistantTitle;
        this.clearAll = clearAll;
        this.notificationList = notificationList;
        this.topGuideLine = topGuideLine;
        this.verticalGuideline = verticalGuideline;
    }

    public static AssistantLandingContentViewBinding inflate(LayoutInflater inflater) {
        // Uses the app-wide default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AssistantLandingContentViewBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no parent layout params
        // and the caller must add getRoot() to a container itself.
        return (AssistantLandingContentViewBinding)DataBindingUtil.inflate(inflater, R.layout.assistant_landing_content_state, null, false, bindingComponent);
    }

    public abstract void setData(AssistantBootStrap Data);
}
