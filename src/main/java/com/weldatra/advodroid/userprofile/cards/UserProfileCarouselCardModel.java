/*
 * Holds the feed behind one profile carousel card (following or connections) as a bindable
 * property and offers static binding helpers that draw the card's title, fill a horizontal
 * recycler with the feed's cards and show an empty state. The constructor records the shortlist
 * type, which the title and empty-state helpers switch on. The recycler helper builds its adapter,
 * divider and layout manager only when the recycler has no adapter yet; later calls just swap in
 * the new card list. The empty-state helper caches the inflated empty view binder on the model, so
 * later calls only switch the view state.
 */
package com.weldatra.advodroid.userprofile.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;

public class UserProfileCarouselCardModel extends BaseUserProfileCardModel {

    public Feed mFeedItem;

    public Feed getFeedItem() {
        return mFeedItem;
    }

    public void setFeedItem(Feed feed) {
        mFeedItem = feed;
        // Notifies data binding observers of the feedItem property so views bound to it refresh.
        notifyPropertyChanged(BR.feedItem);
    }

    public UserProfileCarouselCardModel(ApplicationConstants.ShortListType shortLisType) {
        this.mShortLisType = shortLisType;
    }


    @Override
    public String getCardType() {
        return null;
    }

    public static void carouselCardTitleInit(TextView textView, ImageView imageView, UserProfileCarouselCardModel profileCarouselModel) {
        Context context = imageView.getContext();
        // -1 means no icon: a shortlist type other than FOLLOWING or CONNECTIONS leaves it
        // unchanged, so the check below skips the image and the text view keeps its previous text.
        int drawableRes=-1;

        switch (profileCarouselModel.getShortListType()) {
            case FOLLOWING:
                drawableRes = R.drawable.ic_following;
                textView.setText(R.string.following);
                break;

            case CONNECTIONS:
                drawableRes = R.drawable.ic_connections;
                textView.setText(R.string.connections);
                break;
        }
        if (drawableRes>0) {
            imageView.setImageDrawable(
                    UIUtil.tintDrawable(
                            ContextCompat.getDrawable(context, drawableRes),
                            ContextCompat.getColor(context, R.color.shortlist_title_color)));
        }
    }

    public static void setupCarouselRecycler(RecyclerView recyclerView, Feed feed, ApplicationConstants.ShortListType shortListType, String userId, BaseArticleCardClickHandler carouselCardClickHandler) {
        // When the feed or its card list is null nothing is touched, and the recycler keeps
        // whatever it showed before.
        if(feed != null && feed.getAttributes().getCards() != null) {

            Context context = recyclerView.getContext();

            CarouselCardListAdapter channelListAdapter = (CarouselCardListAdapter) recyclerView.getAdapter();
            // A missing adapter marks the first bind of this recycler; setup happens only then
            // because addItemDecoration adds another divider on each call, so repeating it on
            // rebinds would stack dividers.
            if(channelListAdapter==null) {
                channelListAdapter = new CarouselCardListAdapter(userId, null , true , true , shortListType, BehaviorAnalytics.getProfileTrackingParameter(userId), carouselCardClickHandler);
                DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
                Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.item_divider);
                // mutate() gives this drawable its own state, so the tint does not spread to other
                // drawables loaded from the same resource.
                UIUtil.tintDrawable(dividerDrawable.mutate() , ContextCompat.getColor(recyclerView.getContext() , R.color.list_row_background));
                dividerItemDecoration.setDrawable(dividerDrawable);
                recyclerView.addItemDecoration(dividerItemDecoration);
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                recyclerView.setAdapter(channelListAdapter);
            }
            // Runs on every call with a usable feed, so rebinding replaces the list shown by the
            // existing adapter.
            channelListAdapter.swapChannelList(feed.getAttributes().getCards());

        }
    }

    public static void carouselListEmptyState(SCMultiStateView emptyView, boolean showEmptyView, UserProfileCarouselCardModel profileCarouselModel) {
        if(showEmptyView) {
            // The binder is cached on the model: the first call builds it and registers its root
            // as the empty-state view, and later calls only switch state.
            if (profileCarouselModel.mCommonEmptyViewBinder == null ) {

                if (profileCarouselModel.getShortListType().equals(ApplicationConstants.ShortListType.CONNECTIONS)) {
                    profileCarouselModel.mCommonEmptyViewBinder = UserUtils.getEmptyView(emptyView.getContext(), R.drawable.empty_state_connections,
                            WeldaTraApplication.getInstance().getString(R.string.coming_soon),
                            WeldaTraApplication.getInstance().getString(R.string.no_connections_secondary), profileCarouselModel.getIsCurrentUser());
                } else if (profileCarouselModel.getShortListType().equals(ApplicationConstants.ShortListType.FOLLOWING)) {
                    WeldaTraApplication scInstance = WeldaTraApplication.getInstance();
                    // Unlike the connections variant, the following empty state also gets an
                    // action text.
                    profileCarouselModel.mCommonEmptyViewBinder = UserUtils.getEmptyView(emptyView.getContext(), R.drawable.channels_empty,
                            scInstance.getString(R.string.no_following),
                            scInstance.getString(R.string.no_following_secondary),
                                                scInstance.getString(R.string.no_following_promotion_action),profileCarouselModel.getIsCurrentUser());
                }

                // state 2: empty state of the multi-state view
                emptyView.setViewForState(profileCarouselModel.mCommonEmptyViewBinder.getRoot(), SCMultiStateView.VIEW_STATE_EMPTY, true);
            } else {
                // When showEmptyView is false neither branch runs, so the current view state is
                // left as it is.
                emptyView.setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
            }
        }

    }
}
