/*
 * Base binding for an assistant avatar image. It holds the AssistantMessageModel variable and
 * requires subclasses to implement setData.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ViewAssistantAvatarBinding extends ViewDataBinding {

    protected com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel mData;

    protected ViewAssistantAvatarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data);
}
