package com.weldatra.advodroid.events;

import com.weldatra.advodroid.api.model.ContentChannel;

import java.util.Map;

/**
 * Just a carrier event with a map of the selected channels
 */
public class SelectedChannelsEvent {
    private Map<String, ContentChannel> mSelectedChannels;

    /**
     * The map is stored by reference, not copied, so later changes by the sender show up in
     * receivers.
     */
    public SelectedChannelsEvent(Map<String, ContentChannel> channels) {
        mSelectedChannels = channels;
    }

    public Map<String, ContentChannel> getSelectedChannels() {
        return mSelectedChannels;
    }
}
