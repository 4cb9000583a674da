/*
 * Abstract binding for a channel item in the assistant. It exposes the card image, channel name
 * and channel description views, and holds two variables, an ItemClickHandler and an
 * AssistantItemModel, for a subclass to bind. The constructor only stores the three views that the
 * subclass passes in.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AssistantBotItemChannelViewModel extends ViewDataBinding {

    public final android.widget.ImageView cardImage;
    public final android.widget.TextView channelDescription;
    public final android.widget.TextView channelName;
    // variables
    protected com.weldatra.advodroid.assistant.adapter.ItemClickHandler mClickHandler;
    protected com.weldatra.advodroid.assistant.datamodel.AssistantItemModel mData;

    protected AssistantBotItemChannelViewModel(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView cardImage
        , android.widget.TextView channelDescription
        , android.widget.TextView channelName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardImage = cardImage;
        this.channelDescription = channelDescription;
        this.channelName = channelName;
    }
}
