/*
 * Opens a feed item in the in-app web view when a custom tab can't be used. It first stores the
 * item in the shared LRU cache under its attributes id, then starts the web view activity with
 * that same id plus the item's video data and plays a slide-up transition.
 */
package com.weldatra.advodroid.activityfeed;

import android.app.Activity;
import android.content.Intent;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.FeedWebViewActivity;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.CustomTabActivityHelper;
import com.weldatra.advodroid.util.Cache;

public class WebviewFallback implements CustomTabActivityHelper.CustomTabFallback {
    @Override
    public void openUri(Activity activity, Feed feed, String channelId, String profileId, String position,String location) {
        boolean hasVideo;
        Cache.getInstance().getLru().put(feed.getAttributes().getId(), feed);
        // Embed html and video url go into the intent only when a video object exists; otherwise
        // both are sent as null.
        hasVideo = feed.getAttributes().getVideo() != null;
        Intent intent = FeedWebViewActivity.makeIntent(activity, feed.getAttributes().getId(),
                channelId, profileId, position,location,
                hasVideo ? feed.getAttributes().getVideo().getEmbed_html() : null
                , feed.getTitle(),
                hasVideo ? feed.getAttributes().getVideo().getUrl() : null);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_up, R.anim.hold);
    }
}
