package com.weldatra.advodroid.events;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;

import org.apache.commons.lang3.StringUtils;

/**
 * Hold boolean for syncing programs
 * Also hold channel Id for which the update should happen
 */
public class UpdateFeedEvent {
    private boolean mSyncPrograms;
    private String mChannelId = "";

    public UpdateFeedEvent(final boolean syncPrograms) {
        mSyncPrograms = syncPrograms;
    }

    public boolean getsyncPrograms() {
        return mSyncPrograms;
    }

    public String getChannelId() {
        // A blank id (null, empty or whitespace) falls back to the home channel, which
        // StateManager reads at call time.
        return StringUtils.isNotBlank(mChannelId) ? mChannelId : StateManager.getHomeChannelId(WeldaTraApplication.getInstance());
    }
}
