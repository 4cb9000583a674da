/*
 * Wraps the list read from key content_channels_program_memberships; it starts empty, so a reply
 * lacking that key yields an empty list.
 */
package com.weldatra.advodroid.api.model;

import java.util.ArrayList;
import java.util.List;

public class ContentChannelMembership {

    List<ContentChannelProgramMembership> content_channels_program_memberships = new ArrayList<>();

    public List<ContentChannelProgramMembership> getContent_channels_program_memberships() {
        return content_channels_program_memberships;
    }

}
