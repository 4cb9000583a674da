/*
 * Gson model of a membership request reply: the memberships plus a linked section with brands and
 * content channels.
 */
package com.weldatra.advodroid.api.model;

import com.weldatra.advodroid.model.ProgramMembership;

import java.util.ArrayList;
import java.util.List;

public class ProgramMembershipRequestResponse {

    private List<ProgramMembership> program_memberships = new ArrayList<>();
    private Linked linked;

    /**
     * Replaces a null list, such as one left by an explicit JSON null, with an empty one, so this
     * never returns null.
     */
    public List<ProgramMembership> getProgramMemberships() {
        if (program_memberships == null) {
            program_memberships = new ArrayList<>();
        }
        return program_memberships;
    }

    public Linked getLinked() {
        return linked;
    }

    /**
     * Status of the first membership, or an empty string when the list is null or empty.
     */
    public String getProgramMembershipStatus() {
        return program_memberships != null && program_memberships.size() > 0 ? program_memberships.get(0).getstatus() : "";
    }

    public static class Linked {
        /**
         * Untyped, so Gson fills it with generic maps and lists.
         */
        private List<Object> brands;
        private List<ContentChannel> content_channels;

        public List<Object> getBrands() {
            return brands;
        }

        public List<ContentChannel> getContentChannels() {
            return content_channels;
        }
    }

}
