/*
 * Holds one following flag, fixed at construction. It has no Gson annotations and no setter.
 */
package com.weldatra.advodroid.api.model;

public class ContentChannelProgramMembership {

    private boolean following;

    public ContentChannelProgramMembership(boolean following) {
        this.following = following;
    }

    public boolean isFollowing() {
        return following;
    }
}
