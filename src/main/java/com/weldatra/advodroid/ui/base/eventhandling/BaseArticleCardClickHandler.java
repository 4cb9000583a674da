/*
 * Handles taps on feed cards, profile avatars, shortlist rows and channel follow buttons for one
 * screen. Each instance is bound to an activity, a channel, a tracking location and a profile id.
 * It gets its event queue, cache, job manager and channel repository injected when it is
 * constructed. A card tap is filtered by publication state, connectivity and the event queue; it
 * can save the card's visible image off the main thread, then opens the content page, records a
 * tap event and queues a viewed job. Follow taps update the model at once and persist the change
 * through the repository and a background job, using a CompositeDisposable supplied by the caller.
 */
package com.weldatra.advodroid.ui.base.eventhandling;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.activityfeed.DisplayFeedItemHelper;
import com.weldatra.advodroid.activityfeed.cards.datamodels.CtaPromotedChannelCardModel;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.carouselcards.cards.datamodels.CarouselPromotedChannelCard;
import com.weldatra.advodroid.channeldetails.ChannelFeedActivity;
import com.weldatra.advodroid.datarepository.channels.ChannelRepository;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.events.PostNotPublishedEvent;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.ContentViewedJob;
import com.weldatra.advodroid.job.useractions.FollowChannelJob;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class BaseArticleCardClickHandler {

    /**
     * Can be null; onCardClicked then ignores taps.
     */
    private final Activity mActivity;
    private final String mChannelId;
    private final String mCardLocation;
    /**
     * This is the only instance field that is not final, because the sub location constructor
     * overwrites it after delegating. It selects the tracking location in openContentPage.
     */
    private ApplicationConstants.ShortListType mCardSubLocation;
    private final String mProfileId;
    /**
     * Handlers made by the copy constructors share this disposable, so disposing it cancels
     * pending image saves and follow writes for all of them.
     */
    private final CompositeDisposable mCompositeDisposable;

    /**
     * These four fields are set by injection at the end of the main constructor. They are
     * package-visible so the injector in this package can assign them.
     */
    @Inject
    EventQueue mEventQueue;

    @Inject
    CacheManager mCacheManager;

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    ChannelRepository mChannelRepository;


    public Activity getActivity() {
        return mActivity;
    }

    public String getChannelId() {
        return mChannelId;
    }

    /**
     * Copies the other handler, including its disposable, and then sets the sub location. The
     * delegated constructor first sets it to DEFAULT, so this assignment must come after the
     * this() call.
     */
    public BaseArticleCardClickHandler(BaseArticleCardClickHandler clickHandler, ApplicationConstants.ShortListType cardSubLocation) {
        this(clickHandler.getActivity(),
                clickHandler.getChannelId(),
                clickHandler.getCardLocation(),
                clickHandler.getProfileId(),
                clickHandler.mCompositeDisposable);
        this.mCardSubLocation = cardSubLocation;
    }

    /**
     * Copies the other handler but with a new location; the sub location is reset to DEFAULT
     * rather than copied.
     */
    public BaseArticleCardClickHandler(BaseArticleCardClickHandler clickHandler, String location) {
        this(clickHandler.getActivity(),
                clickHandler.getChannelId(),
                location,
                clickHandler.getProfileId(),
                clickHandler.mCompositeDisposable);
    }

    public BaseArticleCardClickHandler(Activity activity, String channelId, String cardLocation, String profileUserId, CompositeDisposable compositeDisposable) {
        mActivity = activity;
        mChannelId = channelId;
        mCardLocation = cardLocation;
        mCardSubLocation = ApplicationConstants.ShortListType.DEFAULT;
        mProfileId = profileUserId;
        mCompositeDisposable = compositeDisposable;
        // Injection must run before any click method, since they all use the injected fields.
        // Every other constructor reaches this line through delegation.
        WeldaTraApplication.get(activity).component().inject(this);

    }

    /**
     * Uses the profile id that StateManager holds for the application instead of one supplied by
     * the caller.
     */
    public BaseArticleCardClickHandler(Activity activity, String channelId, String cardLocation, CompositeDisposable compositeDisposable) {
        this(activity,
                channelId,
                cardLocation,
                StateManager.getProfileId(WeldaTraApplication.getInstance()),
                compositeDisposable);


    }


    public String getCardLocation() {
        return mCardLocation;
    }

    public String getProfileId() {
        return mProfileId;
    }

    /**
     * Whenever the view is visible it must be an ImageView, because it is cast before its drawable
     * is read.
     */
    public void onCardClicked(View view, final Feed feedItem, final int position) {

        if (mActivity == null) {
            return;
        }

        UIUtil.hideKeyboard(mActivity);


        final String source;
        final String publicationState = feedItem.getAttributes().getPublicationState();
        // An archived item and any state other than published both stop the tap. Archived gets its
        // own message, so null or unknown states fall through to the generic event.
        if (StringUtils.equals("archived", publicationState)) {
            EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
            return;
        } else if (!StringUtils.equals("published", publicationState)) {
            EventBus.getDefault().post(new PostNotPublishedEvent());
            return;
        }

        if (!Util.isConnectedToNetwork(mActivity, true, false)) {
            return;
        }

        // When the queue does not accept a CARD_CLICK trigger, the tap is dropped before any state
        // changes.
        if (!mEventQueue.trigger(EventQueue.CARD_CLICK)) {
            return;
        }
        // This runs only after every check has passed, so a rejected tap leaves the stored restore
        // id unchanged.
        mCacheManager.setRestoreFeedId(feedItem.getAttributes().getId());

        // Source label for analytics: the current tab name in MainActivity, fixed labels for the
        // channel and deep link screens, and an empty string anywhere else.
        if (mActivity instanceof MainActivity) {
            source = ((MainActivity) mActivity).getCurrentTabNameForBehaviorAnalytics();
        } else if (mActivity instanceof ChannelFeedActivity) {
            source = "channel";
        } else if (mActivity instanceof DeepLinkingActivity) {
            source = "DEEPLINK_VIEW";
        } else {
            source = "";
        }
        if (view.getVisibility() == View.VISIBLE) {
            // Store the displayed image as the feed's background image before opening the content page
            ImageView imageView = (ImageView) view;
            final Drawable drawable = imageView.getDrawable();
            // The image is written on an io thread and the completion callback also runs there, so
            // opening the page is posted back to the UI thread. If the shared disposable is
            // disposed before the save ends, the page is not opened.
            mCompositeDisposable.add(
                    Completable.fromAction(() -> {
                        String dataToCache = Util.setBackgroundImagePath(mActivity, drawable, feedItem.getFeedItemId());
                        feedItem.getAttributes().setBackgroundImageUri(dataToCache);
                    })
                            .subscribeOn(Schedulers.io())
                            .subscribe(() -> mActivity.runOnUiThread(() -> openContentPage(source, position, feedItem, view)))
            );
        } else {
            // A hidden image leaves nothing to store, so the page opens at once on the calling
            // thread.
            openContentPage(source, position, feedItem, view);
        }
    }

    /**
     * Picks a display location and asks DisplayFeedItemHelper to open the item. Only when the
     * helper reports that the page opened does it track the tap and queue a viewed job.
     */
    private void openContentPage(String source, int position, Feed feedItem, View view) {
        String location = new String(mCardLocation);

        // The remap applies only on profile screens: the sub location must not be DEFAULT and the
        // card location must equal the profile tracking parameter, ignoring case. For example,
        // RECENT gives recent_activity, BOOKMARK gives bookmarks, and any other sub location keeps
        // the card location.
        if (mCardSubLocation != ApplicationConstants.ShortListType.DEFAULT && StringUtils.equalsIgnoreCase(mCardLocation, BehaviorAnalytics.getProfileTrackingParameter(mProfileId))) {
            if (mCardSubLocation == ApplicationConstants.ShortListType.RECENT) {
                location = "recent_activity";
            } else if (mCardSubLocation == ApplicationConstants.ShortListType.BOOKMARK) {
                location = "bookmarks";
            } else {
                location = mCardLocation;
            }
        }

        boolean pageOpened = DisplayFeedItemHelper.displayFeedContent(
                mActivity,
                source,
                position,
                feedItem,
                mChannelId,
                feedItem.getIsCurrentlyFeatured(),
                view,
                mProfileId,
                location);

        if (pageOpened) {
            // The tracking location follows the remap: recent_activity maps to the recent profile
            // parameter and bookmarks maps to personal_profile_bookmark. When no remap happened,
            // the card location is used unchanged.
            String cardLocationToRefer = mCardLocation;
            if (! StringUtils.equalsIgnoreCase(location, mCardLocation)) {
                if (StringUtils.equalsIgnoreCase(location, "recent_activity")) {
                    cardLocationToRefer = BehaviorAnalytics.getRecentProfileTrackingParameter(mProfileId);
                } else if (StringUtils.equalsIgnoreCase(location, "bookmarks")) {
                    cardLocationToRefer = "personal_profile_bookmark";
                }
            }
            CommonTrackingUtil.trackFeedEvent(new FeedTrackEvent(cardLocationToRefer,
                    "ADV:ContentCard:tap",
                    feedItem.getId(),
                    feedItem.getFeedItemId(),
                    mChannelId,
                    null,
                    String.valueOf(position),
                    mProfileId,
                    feedItem.isFeatured()));
            // Post a viewing event
            // This is done only  if a feed item was actually opened.
            // Also is not posted for already viewed feeditem
            if (! feedItem.getAttributes().getIsViewed()) {
                // Sends the current program id and session id along with the feed item serialized
                // to JSON; the job is queued and runs in the background.
                mApiJobManagerHandler.getApiJobManager().addJobInBackground(new ContentViewedJob(
                        StateManager.getCurrentProgramId(mActivity),
                        StateManager.getSessionId(mActivity),
                        feedItem.getId(),
                        JsonUtil.objToString(feedItem)
                ));
            }
        }
    }

    /**
     * Does nothing unless the item was submitted and has a non-blank submitter id. The position
     * arrives as a string and is tracked as is.
     */
    public void onProfileClicked(View v, final Feed feedItem, String position) {
        if (StringUtils.equals("submitted", feedItem.getSourceType())
                && StringUtils.isNotBlank(feedItem.getAttributes().getSubmitterId())) {
            Intent intent = UserProfileActivity.makeIntent(WeldaTraApplication.getInstance(), feedItem.getAttributes().getSubmitterId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            v.getContext().startActivity(intent);

            //track events
            BehaviorAnalytics.builder()
                    .put("location", mCardLocation)
                    .put("content_id", feedItem.getId())
                    .put("feed_item_id", feedItem.getFeedItemId())
                    .put("profile_id", feedItem.getAttributes().getSubmitterId())
                    .put("position", position)
                    .track("ADV:ContentCard:Avatar:tap");
        }
    }

    /**
     * Content message rows skip the connectivity, event queue and image steps and open the single
     * item screen directly once published. Every other type takes the normal card path.
     */
    public void onShortListRowClicked(View v, final Feed feedItem, int position) {

        if (StringUtils.equals("content_message", feedItem.getType())) {
            final String publicationState = feedItem.getAttributes().getPublicationState();
            if (StringUtils.equals("archived", publicationState)) {
                EventBus.getDefault().post(new PostNotPublishedEvent(R.string.post_has_been_archived));
                return;
            } else if (!StringUtils.equals("published", publicationState)) {
                EventBus.getDefault().post(new PostNotPublishedEvent());
                return;
            } else {
                getActivity().startActivity(
                        DeepLinkingSingleFeedItemActivity.createIntent(
                                getActivity(),
                                feedItem));
            }
        } else {
            onCardClicked(v, feedItem, position);
        }
    }

    /**
     * Optimistic toggle: the model's status and follower count change before anything is
     * persisted. For example, status false with count 10 becomes true with 11 and the follow
     * event; status true with 10 becomes false with 9 and the unfollow event.
     */
    public void followChannel(View v, final CtaPromotedChannelCardModel model) {


        // The original status is captured first. The repository write and the FollowChannelJob
        // both later receive its negation, which is the new status. The repository write runs on
        // an io thread under the shared disposable.
        boolean originalFollowStatus = model.getFollowStatus();
        // toggle follow status
        model.setFollowStatus(!originalFollowStatus);

        // This tracking event travels with the follow job and carries the card's location,
        // position, channel id and profile id.
        final FeedTrackEvent trackEvent = new FeedTrackEvent(model.getCardLocation(),model.getCardPosition());
        trackEvent.setContentChannelId(model.getChannelId());
        trackEvent.setProfileId(model.getProfileId());

        if (originalFollowStatus) {
            model.setFollowerCount(model.getFollowerCount() - 1);
            trackEvent.setEventName("ADV:ChannelCard:unfollow");

        } else {
            model.setFollowerCount(model.getFollowerCount() + 1);
            trackEvent.setEventName("ADV:ChannelCard:follow");
        }

        // Only carousel cards animate, using the new status, and in that case v must be an
        // ImageView.
        if (model instanceof CarouselPromotedChannelCard) {
            ((CarouselPromotedChannelCard) model).animateFollowButton((ImageView) v, model.getFollowStatus());
        }

        // update card model
        mCompositeDisposable.add(
                Completable.fromAction(() ->
                        mChannelRepository.setFollowStatus(model.getFeedItem().getAttributes().getSubjectId(),
                                !originalFollowStatus)
                )
                        .subscribeOn(Schedulers.io())
                        .subscribe());


        // Call these api's in background

        mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                new FollowChannelJob(model.getFeedItem().getAttributes().getSubjectId(),
                        StateManager.getSessionId(WeldaTraApplication.getInstance()),
                        StateManager.getCurrentProgramMembershipId(WeldaTraApplication.getInstance()),
                        !originalFollowStatus,
                        false,
                        trackEvent
                )
        );


    }

}
