/*
 * Handles a tap on a short-list card's "see all" control. Once the event queue accepts a CLICK, it
 * maps the card's short-list type to an analytics event name, a content list type and an optional
 * short-list type. It then records the event, tagged with the location and profile id, and starts
 * ContentListActivity for that profile. Tracking always comes before navigation, and an unmatched
 * type does neither.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import android.content.Context;
import android.view.View;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.ApplicationConstants.ContentListType;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.util.EventQueue;

import static com.weldatra.advodroid.ApplicationConstants.ContentListType.BOOKMARK;
import static com.weldatra.advodroid.ApplicationConstants.ContentListType.RECENT;
import static com.weldatra.advodroid.ApplicationConstants.ContentListType.SUBMISSION_SUMMARY;
import static com.weldatra.advodroid.util.EventQueue.CLICK;

/**
 * An event handler for use with instances of ShortListCardModel.
 */
public class ShortListCardModelClickHandler {

    protected final CacheManager mCacheManager;
    protected final EventQueue mEventQueue;
    /**
     * Fixed at construction and sent as the "location" property of every tracked event.
     */
    protected final String location;

    /**
     * Constructor
     *
     * @param cacheManager The CacheManager to use as a source of data.
     * @param eventQueue The EventQueue to use when detecting taps.
     * @param location The location from which the events are coming. Ex: profile_view.
     */
    public ShortListCardModelClickHandler(CacheManager cacheManager, EventQueue eventQueue, String location) {
        this.mCacheManager = cacheManager;
        this.mEventQueue = eventQueue;
        this.location = location;
    }

    public void onSeeAllClicked(View view, ShortListCardModel shortListCardModel) {
        // When the queue's trigger call returns false, the tap is dropped before any tracking or
        // navigation.
        if (!mEventQueue.trigger(CLICK)) {
            return;
        }

        final String eventName;
        final ContentListType contentListType;
        final ApplicationConstants.ShortListType shortListType;

        // The four submission types share the recent-activity event name and the
        // SUBMISSION_SUMMARY list, and differ only in the short-list type forwarded; for example,
        // PENDING yields SUBMISSION_SUMMARY with ShortListType.PENDING.
        switch (shortListCardModel.getShortListType()) {
            case RECENT:
                eventName = "ADV:RecentActivity:seeall";
                contentListType = RECENT;
                shortListType = ApplicationConstants.ShortListType.RECENT;
                break;
            case BOOKMARK:
                eventName = "ADV:Bookmarks:seeall";
                contentListType = BOOKMARK;
                // Bookmarks carry no short-list type, so null is forwarded to the intent.
                shortListType = null;
                break;
            case PUBLISHED:
                eventName = "ADV:RecentActivity:seeall";
                contentListType = SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.PUBLISHED;
                break;
            case PENDING:
                eventName = "ADV:RecentActivity:seeall";
                contentListType = SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.PENDING;
                break;
            case ARCHIVED:
                eventName = "ADV:RecentActivity:seeall";
                contentListType = SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.ARCHIVED;
                break;
            case SCHEDULED:
                eventName = "ADV:RecentActivity:seeall";
                contentListType = SUBMISSION_SUMMARY;
                shortListType = ApplicationConstants.ShortListType.SCHEDULED;
                break;
            // Any other type returns here with the three finals unassigned, which the compiler
            // accepts only because this branch exits.
            default:
                return;
        }

        trackClick(eventName, shortListCardModel.getProfileId());
        goToFeed(view.getContext(), contentListType, shortListType, shortListCardModel.getProfileId());
    }

    /**
     * Builds a fresh analytics event on each call with exactly two properties, then tracks it
     * under the given name.
     */
    private void trackClick(String eventName, String profileId) {
        BehaviorAnalytics.builder()
                .put("location", location)
                .put("profile_id", profileId)
                .track(eventName);
    }

    private void goToFeed(Context context, ContentListType contentListType, ApplicationConstants.ShortListType shortListType, String profileId) {
        // The intent is built and launched from the tapped view's context, with null for the two
        // leading arguments and an empty string in the fifth position.
        context.startActivity(ContentListActivity.makeIntent(context, null, null, contentListType, "", profileId, shortListType));
    }
}
