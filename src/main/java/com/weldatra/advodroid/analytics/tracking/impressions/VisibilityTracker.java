/*
 * Watches registered feed card views and fires a view analytics event once a card is visible
 * enough. A check runs on the main thread 500 ms after each pre-draw pass of the activity window
 * or each new registration, and a flag merges requests that arrive while a check is pending. Each
 * check measures every view and skips feed ids reported within the last three reports. It then
 * routes the event by name to the matching tracking call. stopTracking drops the handler, and
 * nothing more is scheduled afterward.
 */
package com.weldatra.advodroid.analytics.tracking.impressions;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.analytics.tracking.OnboardingAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class VisibilityTracker {
    @Inject
    CacheManager mCacheManager;

    private Handler mVisibilityHandler;
    private boolean mIsVisibilityCheckScheduled;

    /**
     * Every call writes into the one shared mClipRect, and isVisible is synchronized on the
     * checker so that calls do not overlap on it.
     */
    private static class VisibilityChecker {
        private final Rect mClipRect = new Rect();

        VisibilityChecker() {
        }

        public synchronized boolean isVisible(View view, int minTrackValue) {
            if (view == null || view.getVisibility() != View.VISIBLE || view.getParent() == null) {
                return false;
            }
            if (!view.getGlobalVisibleRect(mClipRect)) {
                return false;
            }

            // The areas are longs so that multiplying by 100 below does not overflow an int.
            // Example: a 200×100 view clipped to 200×70 gives 14000 × 100 = 1,400,000 against 70 ×
            // 20000 = 1,400,000, so it passes at 70% and fails at 100%.
            final long clipViewArea = (long) mClipRect.height() * mClipRect.width();
            final long viewArea = (long) view.getHeight() * view.getWidth();

            // A view with zero width or height counts as invisible; without this check, 0 >= 0
            // would report it as visible.
            if (viewArea <= 0) {
                return false;
            }

            return clipViewArea * 100 >= minTrackValue * viewArea;
        }
    }

    private class VisibilityRunnable implements Runnable {
        private final Set<View> mVisibleViews = Collections.synchronizedSet(new HashSet<View>());
        private final Set<View> mInvisibleViews = Collections.synchronizedSet(new HashSet<View>());

        @Override
        public void run() {
            // The flag is cleared first so that any pre-draw during or after this pass can
            // schedule the next check.
            mIsVisibilityCheckScheduled = false;
            for (Map.Entry<View, TrackingInfo> entry : mTrackedViews.entrySet()) {
                final View view = entry.getKey();

                // Thresholds above 100 are capped, so a threshold of 150 is treated as 100,
                // meaning fully visible.
                int minTrackValue = entry.getValue().mMinVisiblePercent <= 100 ? entry.getValue().mMinVisiblePercent : 100;
                String feedId = entry.getValue().mFeedId;
                if (mVisibilityChecker.isVisible(view, minTrackValue)) {


                    mVisibleViews.add(view);
                    mInvisibleViews.remove(view);

                    // With farByNumber set to 3, an id reported within the last three reports is
                    // skipped, and while fewer than three reports exist a known id is always
                    // skipped. Once three other cards have been reported, the id can be reported
                    // again; each report appends to the list, so an id can appear in it more than
                    // once.
                    if (isFarThanStart(feedId, 3)) {
                        mAnalyticsPassedViewMap.put(feedId, view);
                        mAnalyticsPassedViewList.add(feedId);
                        FeedTrackEvent feedTrackEvent = entry.getValue().mFeedTrackEvent;
                        // The feed id is stored in the visible-id cache under the event's location
                        // before the event is sent.
                        mCacheManager.getVisibleCacheManager().putVisibleFeedId(feedTrackEvent.getLocation(), feedId);
                        trackEvent(feedTrackEvent, entry);

                    }


                } else {
                    mInvisibleViews.add(view);
                    mVisibleViews.remove(view);
                }
            }
            // The listener receives both sets, which are emptied right afterward; it must copy
            // them if it needs them later.
            if (mVisibilityTrackerListener != null) {
                mVisibilityTrackerListener.onVisibilityChanged(mVisibleViews, mInvisibleViews);
            }
            mVisibleViews.clear();
            mInvisibleViews.clear();
        }

        private boolean isFarThanStart(String feedId, int farByNumber) {
            // true if the feed id was never tracked, or is not among the last farByNumber tracked ids
            return mAnalyticsPassedViewList.size() > farByNumber - 1 &&
                    !StringUtils.equals(mAnalyticsPassedViewList.get(mAnalyticsPassedViewList.size() - (farByNumber - 2)), feedId) &&
                    !StringUtils.equals(mAnalyticsPassedViewList.get(mAnalyticsPassedViewList.size() - (farByNumber - 1)), feedId) &&
                    !StringUtils.equals(mAnalyticsPassedViewList.get(mAnalyticsPassedViewList.size() - farByNumber), feedId)
                    || !mAnalyticsPassedViewMap.containsKey(feedId);
        }
    }

    private WeakHashMap<View, TrackingInfo> mTrackedViews;
    private VisibilityChecker mVisibilityChecker;
    private VisibilityRunnable mVisibilityRunnable;
    private VisibilityTrackerListener mVisibilityTrackerListener;
    /**
     * Maps each reported feed id to the view that was visible; isFarThanStart consults only its
     * keys.
     */
    private Map<String, View> mAnalyticsPassedViewMap;
    /**
     * Reported feed ids in order, used to inspect the three most recent reports.
     */
    private List<String> mAnalyticsPassedViewList;


    public VisibilityTracker(Activity context) {

        WeldaTraApplication.get(context).component().inject(this);

        mVisibilityHandler = new Handler(Looper.getMainLooper());
        mVisibilityChecker = new VisibilityChecker();
        mVisibilityRunnable = new VisibilityRunnable();
        mTrackedViews = new WeakHashMap<>();
        mAnalyticsPassedViewMap = Collections.synchronizedMap(new HashMap<String, View>());
        mAnalyticsPassedViewList = Collections.synchronizedList(new ArrayList<String>());


        if (context != null) {
            ViewTreeObserver viewTreeObserver = context.getWindow().getDecorView().getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                // Hooks the window's decor view so that every frame about to be drawn can queue a
                // check; returning true lets drawing go on.
                viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        scheduleVisibilityCheck();
                        return true;
                    }
                });
            } else {
                Timber.d("Visibility tracker root view is not alive");
            }
        }


    }

    /**
     * Re-adding the same view with the same feed id keeps its entry and only refreshes the
     * threshold, event and feed. A view reused for a new feed id gets a fresh entry and queues a
     * check.
     */
    public void addView(View rootView, int minVisiblePercent, String feedId, FeedTrackEvent feedTrackEvent, Feed feed) {
        TrackingInfo trackingInfo = mTrackedViews.get(rootView);
        if (trackingInfo == null || !StringUtils.equals(trackingInfo.mFeedId, feedId)) {
            trackingInfo = new TrackingInfo();
            trackingInfo.mFeedId = feedId;
            mTrackedViews.put(rootView, trackingInfo);
            scheduleVisibilityCheck();
        }
        trackingInfo.mRootView = rootView;
        trackingInfo.mMinVisiblePercent = minVisiblePercent;
        trackingInfo.mFeedTrackEvent = feedTrackEvent;
        trackingInfo.mFeed = feed;

    }

    /**
     * At most one check is pending at a time; requests made while one is queued, or after
     * stopTracking, are ignored.
     */
    private void scheduleVisibilityCheck() {
        if (mIsVisibilityCheckScheduled || mVisibilityHandler == null) {
            return;
        }
        mIsVisibilityCheckScheduled = true;

        if (mVisibilityHandler != null) {
            mVisibilityHandler.postDelayed(mVisibilityRunnable, 500);
        }
    }

    /**
     * Unlike the regular check, this one bypasses the reported-id list, the cache and the
     * scheduled flag, so every tracked view that is visible is sent again.
     */
    public void rescheduleVisibilityCheck() {
        if (mVisibilityHandler != null && mTrackedViews != null) {
            mVisibilityHandler.postDelayed(() -> {
                for (Map.Entry<View, TrackingInfo> entry : mTrackedViews.entrySet()) {
                    View v = entry.getKey();
                    TrackingInfo trackingInfo = entry.getValue();
                    int minTrackValue = trackingInfo.mMinVisiblePercent <= 100 ? trackingInfo.mMinVisiblePercent : 100;
                    if (mVisibilityChecker.isVisible(v, minTrackValue)) {
                        trackEvent(entry.getValue().mFeedTrackEvent, entry);
                    }
                }
            }, 500);
        }
    }

    public void stopTracking() {
        if (mVisibilityHandler != null) {
            mVisibilityHandler.removeCallbacksAndMessages(null);
            mVisibilityHandler = null;
        }
    }

    /**
     * Channel card and carousel events go to personal-profile tracking, and onboarding and
     * question events go to OnboardingAnalytics with the content id as the question id. All other
     * events go to card-view metrics with the feed's viewed flag.
     */
    private void trackEvent(FeedTrackEvent currentEvent, Map.Entry<View, TrackingInfo> entry) {
        if (currentEvent == null) {
            return;
        }
        switch (currentEvent.getEventName()) {
            case "ADV:ChannelCard:view":
            case "ADV:ChannelCarousel:view":
                CommonTrackingUtil.personalProfileTracking(currentEvent);
                break;
            case "ADV:ContentCard:Onboard:view":
            case "ADV:ContentCard:Question:view":
                OnboardingAnalytics.track(currentEvent.getContentId(), currentEvent.getEventName(), currentEvent.getLocation());
                break;
            default:
                CommonTrackingUtil.trackCardViewMetrics(currentEvent, entry.getValue().mFeed.getAttributes().getIsViewed());
        }
    }

    private static class TrackingInfo {
        View mRootView;
        FeedTrackEvent mFeedTrackEvent;
        String mFeedId;
        int mMinVisiblePercent;
        Feed mFeed;
    }

    interface VisibilityTrackerListener {
        void onVisibilityChanged(final Set<View> visibleViews, final Set<View> invisibleViews);
    }

    public interface OnImpressionListener {
        void addView(View rootView, int minVisiblePercent, String feedId, FeedTrackEvent feedTrackEvent, Feed feed);
    }
}
