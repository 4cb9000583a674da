/*
 * Abstract binding for an assistant error message row: an included avatar binding, the message
 * text view and the message model variable. The constructor registers the avatar binding as
 * contained in this one. The implementation invalidates and executes that avatar binding along
 * with its own views.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AssistantBotErrorMessageViewModel extends ViewDataBinding {

    public final com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding assistantAvatar;
    public final android.widget.TextView assistantText;
    // variables
    protected com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

    protected AssistantBotErrorMessageViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding assistantAvatar
        , android.widget.TextView assistantText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.assistantAvatar = assistantAvatar;
        setContainedBinding(this.assistantAvatar);
        this.assistantText = assistantText;
    }
}
