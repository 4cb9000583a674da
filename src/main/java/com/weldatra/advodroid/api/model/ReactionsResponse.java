/*
 * Gson model of reactions: a list of Reaction entries plus ReactionInfo with a total. Each
 * Reaction identifies the reacting user by id, first and last name, with a details string and an
 * avatar. The total is read from reaction_info and is not computed from the list size.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReactionsResponse {
    @Expose
    @SerializedName("reactions")
    private List<Reaction> reactions;
    @Expose
    @SerializedName("reaction_info")
    private ReactionInfo reactionInfo;

    public List<Reaction> getReactions() {
        return reactions;
    }

    public ReactionInfo getReactionInfo() {
        return reactionInfo;
    }

    public static class Reaction {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("user_id")
        private String userId;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("details")
        private String details;
        /**
         * The JSON key avatar is mapped to AvatarInfo under a different field name.
         */
        @Expose
        @SerializedName("avatar")
        private AvatarInfo userAvatarInfo;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getDetails() {
            return details;
        }

        public AvatarInfo getUserAvatarInfo() {
            return userAvatarInfo;
        }
    }

    /**
     * If reaction_info is missing, getReactionInfo() returns null rather than an object with zero.
     */
    public static class ReactionInfo {
        @Expose
        @SerializedName("total")
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
