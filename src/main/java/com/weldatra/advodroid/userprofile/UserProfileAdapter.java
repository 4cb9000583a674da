package com.weldatra.advodroid.userprofile;

import android.support.v4.app.FragmentActivity;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;
import com.weldatra.advodroid.userprofile.cards.UserProfileCarouselCardModel;
import com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.UserUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * The cards of a profile: the user's details, the followed channels, recent activity and (own profile) bookmarks.
 */
public class UserProfileAdapter extends MultiTypeDataBoundAdapter<BaseUserProfileCardModel> {

    /**
     * Set by the injection in the constructor, before they are handed to the click handler.
     */
    @Inject
    CacheManager mCacheManager;

    @Inject
    EventQueue mEventQueue;

    private final UserProfileClickHandler mProfileClickHandler;
    private final BaseArticleCardClickHandler mArticleCardClickHandler;
    private final UserProfileCardModel mUserProfileCardModel;
    private final UserProfileCarouselCardModel mFollowingCardModel;
    private final ShortListCardModel mRecentActivityCardModel;
    private ShortListCardModel mBookmarksCardModel;

    public UserProfileAdapter(FragmentActivity activity, String profileId, BaseArticleCardClickHandler articleCardClickHandler) {
        // Must run first, because mCacheManager and mEventQueue stay null until injection.
        WeldaTraApplication.get(activity).component().inject(this);
        boolean isCurrentUser = UserUtils.isCurrentUser(profileId, activity);
        mArticleCardClickHandler = articleCardClickHandler;
        mProfileClickHandler = new UserProfileClickHandler(activity, mCacheManager, mEventQueue,
                BehaviorAnalytics.getProfileTrackingParameter(profileId));

        // The details card is created here but not added. setProfileData inserts it at position 0
        // once data arrives.
        mUserProfileCardModel = new UserProfileCardModel(ApplicationConstants.ShortListType.USER_DETAILS);
        mFollowingCardModel = new UserProfileCarouselCardModel(ApplicationConstants.ShortListType.FOLLOWING);
        mRecentActivityCardModel = new ShortListCardModel(ApplicationConstants.ShortListType.RECENT,
                articleCardClickHandler, profileId, "recent_activity");
        initCardModel(mUserProfileCardModel, profileId, isCurrentUser);
        // List order: following, recent activity, then bookmarks for the own profile only.
        addItem(initCardModel(mFollowingCardModel, profileId, isCurrentUser));
        addItem(initCardModel(mRecentActivityCardModel, profileId, isCurrentUser));
        // Only the current user gets a bookmarks card. For anyone else mBookmarksCardModel stays
        // null, which setBookmarks checks.
        if (isCurrentUser) {
            mBookmarksCardModel = new ShortListCardModel(ApplicationConstants.ShortListType.BOOKMARK,
                    articleCardClickHandler, profileId, "bookmarks");
            addItem(initCardModel(mBookmarksCardModel, profileId, true));
        }
    }

    private BaseUserProfileCardModel initCardModel(BaseUserProfileCardModel model, String profileId, boolean isCurrentUser) {
        model.setProfileId(profileId);
        model.setIsCurrentUser(isCurrentUser);
        return model;
    }

    public void setProfileData(ProfileData profileData) {
        mUserProfileCardModel.setProfileData(profileData);
        // the details card binds the avatar of its profile data, so it is shown once the data is there
        if (getItemCount() == 0 || getItem(0) != mUserProfileCardModel) {
            // Checking position 0 keeps repeated calls from adding the details card twice.
            addItem(0, mUserProfileCardModel);
        }
        mUserProfileCardModel.setStopLoadingAnimation(true);
    }

    public void setFollowing(Feed carousel) {
        mFollowingCardModel.setFeedItem(carousel);
        // A non-null carousel must have attributes. A null feed, a missing card list and an empty
        // one all show the empty state. Loading stops in every case.
        mFollowingCardModel.setShowEmptyState(carousel == null
                || carousel.getAttributes().getCards() == null
                || carousel.getAttributes().getCards().isEmpty());
        mFollowingCardModel.setStopLoadingAnimation(true);
    }

    public void setRecentActivity(List<Feed> feeds) {
        setShortListItems(mRecentActivityCardModel, feeds);
    }

    /**
     * Ignored on other users' profiles, which have no bookmarks card.
     */
    public void setBookmarks(List<Feed> feeds) {
        if (mBookmarksCardModel != null) {
            setShortListItems(mBookmarksCardModel, feeds);
        }
    }

    private void setShortListItems(ShortListCardModel model, List<Feed> feeds) {
        model.setFeedItems(feeds);
        // Null and an empty list both show the empty state.
        model.setShowEmptyState(feeds == null || feeds.isEmpty());
    }

    @Override
    protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // The base class binds the item first. Both handlers are then set on every bind, whatever
        // the card type.
        super.bindItem(holder, position, payloads);
        // data binding variable ids: profile click handler, button handler
        holder.binding.setVariable(BR.profileClickHandler, mProfileClickHandler);
        holder.binding.setVariable(BR.buttonHandler, mArticleCardClickHandler);
    }

    @Override
    public int getItemLayoutId(int position) {
        BaseUserProfileCardModel item = getItem(position);
        // The layout follows the model class. Anything else, such as ShortListCardModel, uses the
        // short list layout.
        if (item instanceof UserProfileCardModel) {
            return R.layout.user_profile_card;
        } else if (item instanceof UserProfileCarouselCardModel) {
            return R.layout.user_profile_carousel_card;
        } else {
            return R.layout.user_profile_shortlist_card;
        }
    }
}
