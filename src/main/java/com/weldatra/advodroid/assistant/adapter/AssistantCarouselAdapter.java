/*
 * Feeds the horizontal result carousel by giving each item type (content, profile, channel or the
 * view-all tile) its own card layout. After the base adapter binds an item, the holder and item go
 * to the OnBindObserver passed to the constructor. In AssistantBinderAdapters, that observer
 * records the impression and attaches the click handler.
 */
package com.weldatra.advodroid.assistant.adapter;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.assistant.datamodel.AssistantItemModel;

import java.util.List;

public class AssistantCarouselAdapter extends MultiTypeDataBoundAdapter<AssistantItemModel> {

    private OnBindObserver<AssistantItemModel> onBindObserver;

    public AssistantCarouselAdapter(OnBindObserver<AssistantItemModel> onBindObserver) {
        this.onBindObserver = onBindObserver;
    }

    @Override
    public int getItemLayoutId(int position) {
        AssistantItemModel itemModel = getItem(position);
        // The switch has no default branch: an unlisted type falls out of it to the throw below.
        switch (itemModel.type) {
            case CONTENT:
                return R.layout.item_assistant_carousel_feed;
            case PROFILE:
                return R.layout.item_assistant_carousel_profile;
            case CHANNEL:
                return R.layout.item_assistant_carousel_channel;
            case VIEW_ALL:
                return R.layout.item_assistant_carousel_view_all;
        }
        throw new IllegalArgumentException("Unknown item type: " + itemModel.type.toString());
    }

    @Override
    protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // The observer runs after the base bind, so the binding already holds the item when the
        // click handler is set.
        this.onBindObserver.onBindItem(holder, getItem(position));
    }
}
