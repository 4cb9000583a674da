/*
 * Feed card that shows a horizontal list of child cards taken from the feed item's attributes. The
 * first time a RecyclerView is bound, setupRecyclerView builds its adapter, divider and horizontal
 * layout manager, and reuses them on later binds. Every bind adds a touch listener that stops the
 * parent from taking move gestures, then swaps in the current cards list. initCarouselTitle tints
 * the title's leading icon black.
 */
package com.weldatra.advodroid.activityfeed.cards.datamodels;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseCardModel;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.carouselcards.CarouselCardListAdapter;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.util.UIUtil;

public class CarouselCardModel extends BaseCardModel {

    public Feed mFeedItem;
    @Override
    public String getCardId() {
        return mFeedItem.getId();
    }

    @Override
    public Feed getFeedItem() {
        return mFeedItem;
    }

    public void setFeedItem(Feed feedData) {
        this.mFeedItem = feedData;
    }


    @BindingAdapter({"carouselList", "carouselCard", "carouselCardClickHandler"})
    public static void setupRecyclerView(RecyclerView recyclerView, CarouselCardModel carouselCardModel, BaseArticleCardClickHandler viewHandler) {

        // With no feed item or no cards list the view is left as it is. The attributes object
        // itself must be non-null.
        if(carouselCardModel.getFeedItem() == null || carouselCardModel.getFeedItem().getAttributes().getCards() == null) {
            return;
        }
        Context context = recyclerView.getContext();
        CarouselCardListAdapter adapter = (CarouselCardListAdapter) recyclerView.getAdapter();
        // A missing adapter marks a view not yet set up, so the divider and layout manager are
        // added only once. Adding the decoration on every bind would draw stacked dividers.
        if (adapter == null) {
            // Child cards get the parent card's profile, channel and location, plus the click
            // handler, so their taps and tracking carry the carousel's context.
            adapter = new CarouselCardListAdapter(carouselCardModel.getProfileId(), carouselCardModel.getChannelId(), false, true,
                    ApplicationConstants.ShortListType.FEED_CAROUSEL, carouselCardModel.getCardLocation(), viewHandler);
            recyclerView.addItemDecoration(getItemDecoration(context));
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }

        // keep the parent from stealing horizontal scroll gestures
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // check if the case of move
                if (e.getAction() == MotionEvent.ACTION_MOVE) {
                    // On any move event the parent, such as an enclosing vertical list, is told
                    // not to intercept, so horizontal swipes stay with the carousel. Returning
                    // false lets the RecyclerView keep handling the touch itself.
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        // Runs on every bind, including reuse, so a recycled view always shows the current card's
        // list.
        adapter.swapChannelList(carouselCardModel.getFeedItem().getAttributes().getCards());
    }

    @BindingAdapter({"carouselTitle"})
    public static void initCarouselTitle(TextView textView, CarouselCardModel carouselCardModel) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.following_label);
        // mutate() gives this drawable its own state, so the black tint does not change other
        // users of the same resource.
        UIUtil.tintDrawable(drawable.mutate() ,ContextCompat.getColor(textView.getContext(), R.color.black));
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                null, null);



    }

    /**
     * A HORIZONTAL divider draws between items of a horizontal list, using the feed_divider
     * drawable.
     */
    private static RecyclerView.ItemDecoration getItemDecoration(Context context) {
        DividerItemDecoration divider = new DividerItemDecoration(
                context,
                DividerItemDecoration.HORIZONTAL);
        divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.feed_divider));
        return divider;
    }

}
