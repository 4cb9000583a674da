/*
 * Declares the views and variables of the helper container layout's binding. The content
 * LinearLayout and the multi-state view are fixed at construction, while the message model and
 * interactor are protected slots that a subclass sets and reads when it rebinds.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.customviews.SCMultiStateView;

public abstract class AssistantHelperContainerViewBinding extends android.databinding.ViewDataBinding {

    protected AssistantMessageModel mData;
    protected UserActionInteractor mInteractor;
    public final LinearLayout assistantHelperContent;
    public final SCMultiStateView multistate;

    protected AssistantHelperContainerViewBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        LinearLayout assistantHelperContent, SCMultiStateView multistate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantHelperContent = assistantHelperContent;
        this.multistate = multistate;
    }
}
