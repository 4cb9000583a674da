/*
 * Defines the provider's content URIs: an authority URI and a feed URI built by appending "feed"
 * to it. BaseColumns supplies the feed's _id column name.
 */
package com.weldatra.advodroid.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class WeldaTraContract {
    /**
     * content provider authority uri
     */
    public static final Uri AUTHORITY_URI = Uri.parse("content://"
            + "com.weldatra.ebic.android.googleplay.provider");

    /**
     * feed table
     */
    public static final class Feed implements BaseColumns {
        /**
         * content uri
         */
        public static final Uri CONTENT_URI = Uri.withAppendedPath(AUTHORITY_URI, "feed");


        private Feed() {
        }
    }

}
