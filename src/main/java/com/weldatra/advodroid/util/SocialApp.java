package com.weldatra.advodroid.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.weldatra.advodroid.api.model.feed.Feed;

import org.apache.commons.lang3.StringUtils;

/**
 * Share targets. Each constant decides for itself, through canShare and intent, whether and how a
 * Feed can be shared.
 */
public enum SocialApp {
    BUFFER,
    EVERNOTE,
    FACEBOOK,
    GOOGLE_PLUS,
    LINKED_IN,
    MESSAGE,
    PINTEREST,
    POCKET,
    TWITTER,
    INSTAGRAM,
    GMAIL,
    YAMMER,
    CHATTER,
    WHATSAPP;

    /**
     * Get the Intent for a given {@link SocialApp} and a given {@link Feed}. Note that this intent may vary depending on the information provided in the
     * {@link Feed}, which in turn may change per feed, so this is not static. Intents for feeds which do not have valid URLs, etc., will return null.
     *
     * @param context
     * @param pi the SocialApp {@link PackageInfo}
     * @param feed
     * @return Returns the {@link Intent} for the given {@link SocialApp} and  {@link Feed}, or null if the feed does not have valid information to share with that share option SocialApp.
     */
    public Intent intent(Context context, PackageInfo pi, Feed feed) {
        // Stays null when the feed lacks the field that the matching case needs. The feed itself
        // must not be null.
        Intent result = null;

        switch (this) {

            case LINKED_IN:
                if (!TextUtils.isEmpty(feed.getShortUrl())) {
                    // Here the short URL only has to be non-empty, while TWITTER and YAMMER
                    // require a valid URL.
                    result = SetIntent.getTextAndTrackableUrlAndHashtagShareIntent(pi, feed);
                }
                break;

            case TWITTER:
                if (Util.isValidUrl(feed.getShortUrl())) {
                    result = SetIntent.getTwitterShareIntent(pi, feed);
                }
                break;

            case CHATTER:
                if (Util.isValidUrl(feed.getBackgroundImageUrl())) {
                    result = SetIntent.getTextAndTrackableUrlAndHashtagAndLinkUrlIntent(pi, feed);
                }
                break;

            case YAMMER:
                if (Util.isValidUrl(feed.getShortUrl())) {
                    result = SetIntent.getTextAndTrackableUrlAndHashtagShareIntent(pi, feed);
                }
                break;

            case PINTEREST:
                // StringUtils.equals is null-safe, so a feed with no source type falls through to
                // the image branch.
                if (StringUtils.equals(feed.getSourceType(), "link")) {
                    // link posts share their source url
                    if (!TextUtils.isEmpty(feed.getSourceUrl())) {
                        result = SetIntent.getTextAndSourceUrlAndHashtagShareIntent(pi, feed);
                    }
                } else if (Util.isValidUrl(feed.getBackgroundImageUrl())) {
                    result = SetIntent.getImageShareIntent(pi, feed);
                }
                break;

            case WHATSAPP:
                if (!TextUtils.isEmpty(feed.getShortUrl())) {
                    result = SetIntent.getTextAndHashtagAndTrackableUrlShareIntent(pi, feed);
                }
                break;

            case FACEBOOK:
                if (Util.isValidUrl(feed.getUniquifiedOriginalUrl())) {
                    // This line is only reached with a valid URL. The match is case-insensitive
                    // and may occur anywhere in the string, path included.
                    if (feed.getUniquifiedOriginalUrl().toLowerCase().contains("facebook.com")) {
                        // then share the actual original url
                        result = SetIntent.getUniquifiedOriginalUrlShareIntent(pi, feed);
                    } else {
                        // then share trackable href
                        result = SetIntent.getTrackableUrlShareIntent(pi, feed);
                    }
                }
                break;

            case EVERNOTE:
            case BUFFER:
            case GOOGLE_PLUS:
            case MESSAGE:
                if (!TextUtils.isEmpty(feed.getShortUrl())) {
                    result = SetIntent.getTextAndTrackableUrlAndHashtagShareIntent(pi, feed);
                }
                break;

            case GMAIL:
                // Needs both an image URL and share text. The email intent takes the package name
                // rather than the PackageInfo.
                if (!TextUtils.isEmpty(feed.getBackgroundImageUrl()) && !TextUtils.isEmpty(feed.getTextToShare())) {
                    result = SetIntent.getEmailShareIntent(context, pi.packageName, feed);
                }
                break;

            case INSTAGRAM:
                if (Util.isValidUrl(feed.getBackgroundImageUrl())) {
                    result = SetIntent.getImageShareIntent(pi, feed);
                }
                break;

            case POCKET:
                if (!TextUtils.isEmpty(feed.getShortUrl())) {
                    result = SetIntent.getTrackableUrlShareIntent(pi, feed);
                }
                break;
        }
        return result;
    }

    /**
     * Answers whether this SocialApp will support sharing with the given {@link Feed}. The URL needs to be validated with reference to which app is being shared to.
     *
     * @param feed
     * @return true if the share options for this app will succeed (with intent indicating success, actually completing the share is a mostly separate issue)
     */
    public boolean canShare(Feed feed) {
        // These checks test different fields from intent(...). For example, LINKED_IN tests
        // getSharingUrl here but getShortUrl there. So a true result does not guarantee a non-null
        // intent.
        boolean result = false;
        switch (this) {

            case INSTAGRAM:
                // Only feeds of type content_image qualify, even when an image URL is present.
                result = Util.isValidUrl(feed.getBackgroundImageUrl()) && StringUtils.equals(feed.getType(), "content_image");
                break;

            case TWITTER:
                // Either a valid link URL or a valid image URL is enough.
                result = (!TextUtils.isEmpty(feed.getLinkUrl()) && Util.isValidUrl(feed.getLinkUrl())) ||
                        Util.isValidUrl(feed.getBackgroundImageUrl());
                break;

            case YAMMER:
            case CHATTER:
            case PINTEREST:
                result = Util.isValidUrl(feed.getBackgroundImageUrl());
                break;

            case GMAIL:
                result = !TextUtils.isEmpty(feed.getBackgroundImageUrl()) && !TextUtils.isEmpty(feed.getTextToShare());
                break;

            case LINKED_IN:
            case WHATSAPP:
                result = Util.isValidUrl(feed.getSharingUrl());
                break;

            case BUFFER:
            case EVERNOTE:
            case GOOGLE_PLUS:
            case MESSAGE:
                result = !TextUtils.isEmpty(feed.getTextToShare());
                break;

            case POCKET:
                result = !TextUtils.isEmpty(feed.getLinkUrl());
                break;

            case FACEBOOK:
                result = Util.isValidUrl(feed.getUniquifiedOriginalUrl());
                break;

            // Every constant has its own case above, so this branch only covers constants added
            // later.
            default:
                result = !TextUtils.isEmpty(feed.getLinkUrl());
                break;

        }
        return result;

    }

}
