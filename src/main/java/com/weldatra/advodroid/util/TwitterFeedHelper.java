/*
 * Builds the text for a Twitter share from a feed. Text from a source of type twitter becomes a
 * retweet line that names the source, and other text gets the hashtag appended after a space. A
 * feed with no share text yields just the hashtag, or an empty string when it has none.
 */
package com.weldatra.advodroid.util;

import android.text.TextUtils;

import com.weldatra.advodroid.api.model.feed.Feed;

public class TwitterFeedHelper {

    public static String shareText(Feed feed) {
        String shareText;

        if (!TextUtils.isEmpty(feed.getTextToShare())) {
            if (treatAsRetweet(feed)) {
                shareText = retweetShareText(feed);
            } else {
                shareText = nonRetweetShareText(feed);
            }
        } else {
            shareText = getDefaultHashTag(feed);
        }
        return shareText;
    }

    private static boolean treatAsRetweet(Feed feed) {
        // getSourceType must be non-null here, or equals throws.
        return feed.getSourceType().equals("twitter");
    }

    private static String retweetShareText(Feed feed) {
        String handle = "";
        String hashtag = getDefaultHashTag(feed);

        if (!TextUtils.isEmpty(feed.getSourceName())) {
            handle = " @" + feed.getSourceName();
        }
        // Example: source name "abc", text "hi" and hashtag "x" give "RT @abc hi#x", with no space
        // before the hashtag on this path.
        return "RT" + handle + " " + feed.getTextToShare() + hashtag;
    }

    private static String nonRetweetShareText(Feed feed) {
        String hashtag = getDefaultHashTag(feed);

        return feed.getTextToShare() + " " + hashtag;
    }

    private static String getDefaultHashTag(Feed feed) {
        String hashtag = "";

        if (!TextUtils.isEmpty(feed.getDefaultHashtag())) {
            hashtag = "#" + feed.getDefaultHashtag();
        }
        return hashtag;
    }

}
