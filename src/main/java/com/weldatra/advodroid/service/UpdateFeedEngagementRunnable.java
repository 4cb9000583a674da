/*
 * Records that a feed item was shared to a social network by rewriting its cached row. The row is
 * read by id through the content provider, its json_blob is parsed into a Feed, the network name
 * is appended, and the re-serialized JSON is written back to the same id.
 */
package com.weldatra.advodroid.service;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.provider.WeldaTraContract;
import com.weldatra.advodroid.util.JsonUtil;

import java.util.List;

public class UpdateFeedEngagementRunnable extends WeldaTraIntentService.ServiceRunnable {
    @Override
    public void run(Context context, Intent intent) {
        initPreferences(context);

        String socialNetwork = intent.getStringExtra("social_network");
        String feedId = intent.getStringExtra("feed_id");

        // Both extras are required; if either is missing, nothing is queried.
        if (socialNetwork == null || feedId == null) return;

        Cursor c = null;

        try {
            c = context.getContentResolver().query(WeldaTraContract.Feed.CONTENT_URI,
                    null, "id=?",
                    new String[]{feedId}, null);

            // Every row that matches the id is parsed and updated in turn.
            while (c != null && c.moveToNext()) {
                Feed feed = JsonUtil.parseJSON(c.getString(c.getColumnIndex("json_blob")), Feed.class);
                if (feed != null) {
                    // Update feed list of social networks to which this feed has been shared
                    List<String> socialNetworkList = feed.getSharedToSocialNetworks();
                    // The name is appended as given, without checking whether the list already
                    // holds it.
                    socialNetworkList.add(socialNetwork);
                    feed.setSharedToSocialNetworks(socialNetworkList);
                    // Update the db with the updated feed
                    ContentValues values = new ContentValues();
                    values.put("json_blob", JsonUtil.objToString(feed));
                    context.getContentResolver().update(WeldaTraContract.Feed.CONTENT_URI, values,
                            "id=?", new String[]{feedId});

                }
            }
        } finally {
            if (c != null) {
                // Closing in finally releases the cursor even when parsing or the update throws.
                c.close();
            }
        }
    }
}
