/*
 * Gson model of an engagement reply: a list of engagements, each with id, url, channel and type,
 * plus a linked section of share intents. Field names equal the JSON keys, so share_intents and
 * program_id are read as written.
 */
package com.weldatra.advodroid.api.model;

import java.util.List;

public class EngagementResponse {

    private List<Engagement> engagements;
    private Linked linked;


    public List<Engagement> getEngagements() {
        return engagements;
    }

    public static class Engagement {
        private String id;
        private String url;
        private String channel;
        private String type;

        public String getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getChannel() {
            return channel;
        }

        public String getType() {
            return type;
        }

        /**
         * Holds share-intent ids as a plain array; the getter returns the array itself, so changes
         * a caller makes show here.
         */
        public static class Links {
            private String[] share_intents;

            public String[] getShareIntents() {
                return share_intents;
            }
        }
    }

    public static class Linked {
        private List<ShareIntent> share_intents;

        /**
         * One linked share intent with its own id, program_id and channel.
         */
        public static class ShareIntent {
            private String id;
            private String program_id;
            private String channel;

            public String getId() {
                return id;
            }

            public String getProgramId() {
                return program_id;
            }

            public String getChannel() {
                return channel;
            }
        }
    }

}
