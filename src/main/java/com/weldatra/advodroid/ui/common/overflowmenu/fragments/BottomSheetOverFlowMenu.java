/*
 * Shows a bottom-sheet menu for one feed item, looked up by id in an in-memory LRU cache, and
 * fills a row with avatars of users who liked it. On fresh creation it reads the item id,
 * location, channel, profile and position from the fragment arguments and logs a menu-open event.
 * Once the sheet is shown, it requests likes from the content service. A restored instance
 * rebuilds from the saved bundle instead, including the last reactions response stored as JSON,
 * and skips both the event and the request. The response goes through displayLikeList, which syncs
 * the item's like count over EventBus, measures how many avatars fit the screen width, and adds
 * avatar views plus an optional "more" view. Taps on avatars, on the "more" view and on the
 * channel open other screens and send tracking events.
 */
package com.weldatra.advodroid.ui.common.overflowmenu.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.base.ApiRequest;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.model.feed.ContentChannelInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ReactionCounts;
import com.weldatra.advodroid.api.services.ContentService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.databinding.OverFlowMenuViewModel;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.ShareDialogEvent;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.imageloading.BaseRequestListener;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodelInitializers.OverFlowModelInitializer;
import com.weldatra.advodroid.ui.common.overflowmenu.datamodels.OverFlowMenuDataModel;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.advodroid.util.Cache;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;
import com.weldatra.advodroid.util.feed.FeedDataUtil;

import java.util.Random;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("ConstantConditions")
@Instrumented
public class BottomSheetOverFlowMenu extends BottomSheetDialogFragment implements TraceFieldInterface {
    /**
     * Read from the application's resources when the class is loaded, so the application instance
     * must already exist. Used as the gap to the right of each item, and as part of the slot width
     * in processCountAndPadding.
     */
    public static final int SPACE_BETWEEN_ELEMENTS = WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.like_drawer_padding);
    /**
     * Width in pixels of one avatar item. Added to SPACE_BETWEEN_ELEMENTS, it gives the width of
     * one slot in the row.
     */
    public static final int MAX_WIDTH_ITEM =  WeldaTraApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.like_drawer_image);

    /**
     * Holds the trace handed to _nr_setTrace through TraceFieldInterface.
     */
    public Trace _nr_trace;

    /**
     * Last bottom-sheet state reported to the callback in setupDialog, ignoring -1. It is reset to
     * 0 each time setupDialog runs and is read to decide whether a drag should snap back.
     */
    private int state;

    private String mLocation;
    private String mFeedItemId;
    private String mChannelId;
    private String mProfileId;

    /**
     * Last likes response, either from the network or parsed from the saved bundle. It is written
     * back as JSON in onSaveInstanceState so a restored menu can redraw without a new request.
     */
    private ReactionsResponse responseReactions;

    /**
     * Stays null when no request was made, either because the session was inactive or because the
     * dialog was restored.
     */
    private ApiRequest likeRequest;


    private OverFlowMenuViewModel mViewBinder;

    /**
     * Kept as a string and only copied into tracking events.
     */
    private String mPosition;

    // flag (restored) is implementation detail to prevent
    // double execution if has save state
    private boolean restored;

    /**
     * These fields are filled by the injection call in onCreateDialog, so they are null before it
     * runs.
     */
    @Inject EventQueue mEventQueue;
    @Inject ApiJobManagerHandler mApiJobManagerHandler;
    @Inject CacheManager mCacheManager;
    @Inject ContentService mContentService;


    /**
     * Returns a fresh instance without arguments. The caller must set arguments with the keys read
     * in onCreateDialog before the dialog is created.
     */
    public static BottomSheetOverFlowMenu getInstance() {
        return new BottomSheetOverFlowMenu();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        _nr_trace = trace;
    }

    /**
     * Reapplies the saved fields after view state is restored, using the same keys that
     * onSaveInstanceState writes.
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        restoreData(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The flag decides three things: whether data comes from the bundle or the arguments,
        // whether the open event is tracked, and whether setupDialog redraws saved likes instead
        // of fetching them.
        restored = savedInstanceState != null;

        if (restored) {
            restoreData(savedInstanceState);

        } else {
            // The arguments must hold these string keys. A missing argument bundle would fail on
            // the first get.
            Bundle args = getArguments();
            mFeedItemId = (String) args.get("feed_item_id");
            mLocation = (String) args.get("location");
            mChannelId = (String) args.get("content_channel_id");
            mProfileId = (String) args.get("profile_id");
            mPosition = (String) args.get("position");
            // Tracked only on fresh creation, so a rotation or other recreation does not count the
            // same open twice.
            trackMenuOpen();
        }

        // Injection runs before the dialog is built, so mContentService is ready when the sheet's
        // show listener calls requestLikesList.
        WeldaTraApplication.get(getActivity()).component().inject(this);

        return super.onCreateDialog(savedInstanceState);
    }

    /**
     * Used from both onCreateDialog and onViewStateRestored. The bundle must be non-null, and the
     * keys mirror onSaveInstanceState.
     */
    private void restoreData(Bundle savedInstanceState) {
        // Turns the saved JSON back into a response object. What a missing or null entry gives
        // depends on JsonUtil.parseJSON.
        responseReactions = (JsonUtil.parseJSON(savedInstanceState.getString("reactions"), ReactionsResponse.class));
        mFeedItemId = savedInstanceState.getString("feed_item_id");
        mLocation = savedInstanceState.getString("location");
        mChannelId = savedInstanceState.getString("content_channel_id");
        mPosition = savedInstanceState.getString("position");
        mProfileId = savedInstanceState.getString("profile_id");
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Starts from 0, which matches neither STATE_EXPANDED nor STATE_SETTLING, so the first
        // drag is not snapped back.
        state = 0;

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The binding is inflated without being attached to a parent and later becomes the
        // dialog's content view.
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.overflow_menu_fragment, (ViewGroup) dialog.getCurrentFocus(), false);

        //TODO remove direct cache acces
        Feed feed = (Feed) Cache.getInstance().getLru().get(mFeedItemId);
        if (feed == null) {
            // restored after the item left the cache: the menu closes
            dismissAllowingStateLoss();
            return;
        }
        // Builds the menu model from the cached feed item and its channel attribution text.
        // processLikesCount later reads the feed back out of this model.
        OverFlowMenuDataModel data = OverFlowModelInitializer.initializeOverflowModel(feed, feed.getChannelAttributionText());
        mViewBinder.setData(data);
        // Passes this fragment to the binding as its button handler.
        mViewBinder.setButtonHandler(this);

        dialog.setContentView(mViewBinder.getRoot());
        // A restored dialog draws the saved likes straight away. The show listener below skips the
        // network request in this case.
        if (restored) {
            displayLikeList(responseReactions);
        }

        // Runs once the dialog window is shown, which is when the design bottom-sheet view can be
        // found and its behavior attached.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;

                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                final BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);


                behaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        // Dragging from an expanded or settling sheet snaps it back to expanded
                        switch (newState) {
                            case BottomSheetBehavior.STATE_DRAGGING:
                                if (state == BottomSheetBehavior.STATE_EXPANDED || state == BottomSheetBehavior.STATE_SETTLING)
                                    behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                                break;
                            // Sliding the sheet fully down dismisses the dialog rather than
                            // leaving an empty hidden sheet.
                            case BottomSheetBehavior.STATE_HIDDEN:
                                dialog.dismiss();
                                break;
                        }
                        // Any state other than -1 is remembered for the next drag check.
                        if (newState != -1) {
                            state = newState;
                        }
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {

                    }
                });

                // Only a fresh menu fetches likes. A restored one already drew responseReactions
                // in setupDialog.
                if(!restored) {
                    requestLikesList(mFeedItemId);
                }
            }
        });
    }

    /**
     * With an active session, asks the content service for "like" reactions on the item, passing
     * the session id, the current program id, null, and the fixed value 10 as a string. The
     * response updates the list or the empty image. Without a session, only the locked-info
     * message is shown.
     */
    private void requestLikesList(final String feedItemId) {
        if (SessionManager.isSessionActive(getActivity())) {
            likeRequest = mContentService.getReactionForContent(StateManager.getSessionId(getActivity()),
                    feedItemId,
                    StateManager.getCurrentProgramId(getActivity()),
                    "like",
                    null,
                    String.valueOf(10), new Response.Listener<ReactionsResponse>() {
                        @Override
                        public void onResponse(ReactionsResponse reactionsResponse) {
                            // Stored first so that a later save of state keeps this response.
                            responseReactions = reactionsResponse;
                            mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                            displayLikeList(responseReactions);
                            // A null response, a null reaction list or an empty list all show the
                            // empty image and hide the list. The list is hidden with INVISIBLE, so
                            // it still keeps its space.
                            if (responseReactions != null && responseReactions.getReactions() != null && responseReactions.getReactions().size() > 0){
                                mViewBinder.emptyImageView.setVisibility(View.GONE);
                                mViewBinder.contentListMultistate.setVisibility(View.VISIBLE);
                            } else {
                                mViewBinder.emptyImageView.setVisibility(View.VISIBLE);
                                mViewBinder.contentListMultistate.setVisibility(View.INVISIBLE);
                            }
                        }
                    },new ApiErrorListener() {
                        @Override
                        protected void handleServerError(ApiErrorResponse error) {
                            // Each error case first lets the base listener handle the error, then
                            // shows the empty image in place of the list.
                            super.handleServerError(error);
                            mViewBinder.emptyImageView.setVisibility(View.VISIBLE);
                            mViewBinder.contentListMultistate.setVisibility(View.INVISIBLE);
                        }
                        @Override
                        protected void handleNoNetwork(ApiErrorResponse error) {
                            super.handleNoNetwork(error);
                            mViewBinder.emptyImageView.setVisibility(View.VISIBLE);
                            mViewBinder.contentListMultistate.setVisibility(View.INVISIBLE);
                        }
                        @Override
                        protected void handleTimeOut(ApiErrorResponse error) {
                            super.handleTimeOut(error);
                            mViewBinder.emptyImageView.setVisibility(View.VISIBLE);
                            mViewBinder.contentListMultistate.setVisibility(View.INVISIBLE);
                        }
                    });


        } else {
            // The session can change between fetch and display, so displayLikeList checks it
            // again.
            displayLikeListBlockedInfo();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Entry point for both live and restored responses. A null response draws nothing.
     */
    private void displayLikeList(final ReactionsResponse responseReactions) {
        if(responseReactions == null) return;

        if (SessionManager.isSessionActive(getActivity())) {
            try {
                // Any exception thrown while counting or building views is printed and swallowed.
                // In that case the list keeps whatever views were added before the failure.
                processLikesCount(responseReactions);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            displayLikeListBlockedInfo();
        }
    }

    /**
     * Rebuilds the like row from scratch: it syncs the count, clears the old views, measures the
     * width, then adds the new items.
     */
    private void processLikesCount(ReactionsResponse reactionsResponse) {
        if (reactionsResponse == null) return;
        // The feed comes from the bound model set in setupDialog, so setupDialog must have
        // completed with a cached item.
        Feed f = mViewBinder.getData().mFeedItem;

        // Store real number of likes
        int realLikesCount =
                reactionsResponse.getReactionInfo() == null ? 0 : reactionsResponse.getReactionInfo().getTotal();
        // A feed with no reaction counts is treated as having 0 likes.
        int oldLikesCount =
                f.getReactionCounts() != null ? f.getReactionCounts().getLikes() : 0;
        // The total from the server wins over the count held on the item.
        updateGlobalListCount(realLikesCount,f,oldLikesCount);
        // Clearing first keeps a restored or repeated response from adding a second set of
        // avatars.
        cleanLikeListHolder();
        // The slot count is computed from the screen width on every call, so a changed screen
        // width is picked up on the next response.
        displayLikeList(reactionsResponse, realLikesCount, f,processCountAndPadding());

    }

    /**
     * Only acts when the counts differ. For example, if the item says 12 and the server says 14,
     * it sets likes to 14 and posts a LIKE update event carrying the item as JSON, so other
     * listeners can refresh it. If both are 14, nothing is posted.
     */
    private void updateGlobalListCount(int realLikesCount, Feed f, int oldLikesCount) {
        //If the count changed, update the event.
        if (realLikesCount != oldLikesCount) {
            if (f.getReactionCounts() == null) {
                // Creates the counts object when the item had none, seeded with the real total.
                f.setReactionCounts(new ReactionCounts(realLikesCount));
            } else {
                f.getReactionCounts().setLikes(realLikesCount);
            }
            UpdateFeedItemEvent event = new UpdateFeedItemEvent(ApplicationConstants.UpdateEventType.LIKE, JsonUtil.objToString(f), true);
            EventBus.getDefault().post(event);

        }
    }

    /**
     * Skipped when the list has no children. Views are removed without requesting a layout pass.
     */
    private void cleanLikeListHolder() {
        if(mViewBinder.contentList.getChildCount() > 0){
            mViewBinder.contentList.removeAllViewsInLayout();
        }
    }

    /**
     * Works out how many item slots fit the screen width minus the padding on both sides, and how
     * much of one slot the leftover width fills, as a percent of 80% of a slot.
     */
    private UiData processCountAndPadding(){

        int screenWithPixels = Math.round(UIUtil.getScreenWidthInPixels(getActivity()));

        int paddingPixels = Math.round(WeldaTraApplication.getInstance().getResources().getDimension(R.dimen.bottom_sheet_right_padding)) * 2;

        // For example, with a screen width of 1080, padding of 24 on each side (48 in total) and
        // slots of 150+20=170, the usable width is 1080-48=1032, and 1032/170 gives 6 slots with
        // 12 pixels left over.
        int amount = (screenWithPixels - paddingPixels) / (MAX_WIDTH_ITEM + SPACE_BETWEEN_ELEMENTS);

        // The remainder is multiplied by 100 as an int, then divided by a float. With the numbers
        // above this is 12*100/(170*0.8)=1200/136≈8.8, which rounds to 9. A remainder near a full
        // slot can push the result above 100.
        float percent = ((screenWithPixels - paddingPixels) % (MAX_WIDTH_ITEM + SPACE_BETWEEN_ELEMENTS) * 100 / ((MAX_WIDTH_ITEM + SPACE_BETWEEN_ELEMENTS)*0.8f));

        return new UiData(amount,Math.round(percent));
    }

    /**
     * Shown in place of avatars when there is no active session. The message has a lock icon and
     * takes its padding, color and text size from dimension and color resources.
     */
    private void displayLikeListBlockedInfo() {
        mViewBinder.contentListMultistate.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        TextView message = new TextView(getActivity());

        message.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),R.drawable.lock), null, null, null);
        message.setCompoundDrawablePadding((int) getActivity().getResources().getDimension(R.dimen.mini_half_padding));
        int paddingTop = (int) getActivity().getResources().getDimension(R.dimen.medium_padding);
        int paddingBottom = (int) getActivity().getResources().getDimension(R.dimen.standard_padding);
        message.setPadding(0, paddingTop, 0, paddingBottom);
        message.setTextColor(ContextCompat.getColor(getActivity(),R.color.bottom_menu_item_details_channel_text));
        message.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources().getDimension(R.dimen.text_size_extra_small));

        // The text is set only for guest or registering sessions. In any other inactive state, the
        // lock icon appears without text.
        mViewBinder.contentList.addView(message);
        if (SessionManager.isSessionGuest(getActivity())) {
            message.setText(R.string.guest_mode_likes_list);
        } else if (SessionManager.isSessionRegistering(getActivity())) {
            message.setText(R.string.registering_mode_likes_list);
        }
    }


    /**
     * Adds up to amount avatar items and, if the total exceeds what is shown, a trailing "more"
     * item. One slot is reserved for it, so with 6 slots and 10 returned reactions out of a total
     * of 40, five avatars and a "more" item reading 35 are added.
     */
    private void displayLikeList(final ReactionsResponse responseReactions, final int realNumberLikes, final Feed feedItem, UiData processCountAndPaddings) {

        boolean showMore;
        // The visible count is one less than the slots that fit, and never more than the reactions
        // actually returned.
        int amount = Math.min(processCountAndPaddings.amountWithPaddings - 1, responseReactions.getReactions().size());

        //Max amount of visible elements
        if (realNumberLikes > amount) {
            showMore = true;
        } else {
            showMore = false;
        }

        // The extra right padding in dp depends on how full the last partial slot would be.
        int compensationPadding = getCompensationPadding(processCountAndPaddings);
        // A single time-seeded generator is shared by all items, so the placeholder avatars differ
        // from each other within one build.
        final Random random = new Random(System.currentTimeMillis());

        // With 3 reactions returned, a total of 3 and 6 slots, amount is min(5,3)=3, so showMore
        // is false and max is 3: three avatars and no "more" item.
        if(showMore || responseReactions.getReactions().size() > 0){
            final int max = showMore ? amount : realNumberLikes;

            for (int i = 0; i < max; i++) {
                // Each item gets the same listener instance. The clicked view's tag tells which
                // reaction was tapped.
                View item = generateLinearLayout(responseReactions, i, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Handles the tap only when EventQueue.trigger accepts a CLICK.
                        if (EventQueue.getInstance().trigger(EventQueue.CLICK)) {
                            // The tag holds the Reaction set in generateLinearLayout. A missing
                            // tag shows a not-found toast instead of opening a profile.
                            ReactionsResponse.Reaction tag = (ReactionsResponse.Reaction) v.getTag();
                            if(tag != null) {
                                startActivity(UserProfileActivity.makeIntent(getActivity(),tag.getUserId()));
                                FeedTrackEvent event = new FeedTrackEvent(mLocation,
                                        "ADV:ContentCard:Likes:Profile:tap",
                                    tag.getUserId());
                                event.setFeedItemId(feedItem.getFeedItemId());
                                event.setContentId(feedItem.getId());
                                event.setPosition(mPosition);
                                // The channel id goes into the event only when
                                // displayChannelIdForAnalytics allows it.
                                event.setContentChannelId(displayChannelIdForAnalytics() ? mChannelId : null);
                                CommonTrackingUtil.trackCardMenu(event);
                            }else {
                                    ToastUtil.show(getActivity(), getString(R.string.api_404_error), Toast.LENGTH_SHORT);
                            }

                        }
                    }
                },realNumberLikes,amount,compensationPadding,random);


                mViewBinder.contentList.addView(item);
            }
        }

        if (showMore) {
            // -1009 marks the "show more" item
            View more = generateLinearLayout(responseReactions, -1009, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (EventQueue.getInstance().trigger(EventQueue.CLICK)) {
                        // Opens the full likes list for the item. It passes the reaction count
                        // from FeedDataUtil and the profile id from StateManager, not mProfileId.
                        Intent i = ContentListActivity.makeIntent(getActivity(), feedItem.getFeedItemId(), feedItem.getId(), ApplicationConstants.ContentListType.LIKE, String.valueOf(FeedDataUtil.getReactionCount(feedItem)), StateManager.getProfileId(getActivity()));
                        startActivity(i);
                        FeedTrackEvent event = new FeedTrackEvent(mLocation,
                            "ADV:ContentCard:Likes:seeall",
                            mProfileId);
                        event.setFeedItemId(feedItem.getFeedItemId());
                        event.setContentId(feedItem.getId());
                        event.setPosition(mPosition);
                        event.setContentChannelId(displayChannelIdForAnalytics() ? mChannelId : null);
                        CommonTrackingUtil.trackCardMenu(event);
                    }
                }
            },realNumberLikes,amount,compensationPadding,random);
            mViewBinder.contentList.addView(more);
        }

    }

    /**
     * Returns false in the bookmarks and recent-activity locations, and when the channel equals
     * the home channel. Because StringUtils.equals treats two nulls as equal, a null channel id
     * with a null home id also returns false.
     */
    private boolean displayChannelIdForAnalytics() {
        return !StringUtils.equals(mLocation, "bookmarks")
                && !StringUtils.equals(mLocation, "recent_activity")
                && !StringUtils.equals(mChannelId , StateManager.getHomeChannelId(getActivity()));
    }

    /**
     * Maps the leftover percent to extra dp: at least 90 gives 6, 76–89 gives 5, 51–75 gives 4,
     * 41–50 gives 3, 34–40 gives 2, and 33 or less gives 0. For example, 88 gives 5, and the 9
     * from the earlier example gives 0.
     */
    private int getCompensationPadding(UiData processCountAndPaddings) {
        int padding = 0;
        if(processCountAndPaddings.percent >= 90){
            padding = 6;
        }else if (processCountAndPaddings.percent > 75 && processCountAndPaddings.percent < 90 ){
            padding = 5;
        }else if (processCountAndPaddings.percent > 50 && processCountAndPaddings.percent <= 75){
            padding = 4;
        }else if (processCountAndPaddings.percent > 40 && processCountAndPaddings.percent <= 50){
            padding = 3;
        }else if (processCountAndPaddings.percent > 33 && processCountAndPaddings.percent <= 40){
            padding = 2;
        }
        return padding;
    }


    /**
     * A negative idx builds the "more" item. Any other value builds the avatar for the reaction at
     * that index, which must be within the returned list. Both kinds get the click listener and
     * the same right padding.
     */
    private View generateLinearLayout(final ReactionsResponse responseReactions, int idx, final View.OnClickListener listener,int realNumberLikes, int amount,int paddingAm, Random random) {
        View res;

        // Show more
        if (idx < 0) {
            // Inflated without a parent. The caller adds the view to contentList.
            res = getLayoutInflater().inflate(R.layout.item_like_more, null);
            TextView innerValue = (TextView) res.findViewById(R.id.name);

            // Shows how many likes are hidden beyond the visible avatars.
            String more = generateMoreCountString(realNumberLikes,amount);

            innerValue.setText(more);
        } else {
            res = getLayoutInflater().inflate(R.layout.item_like_drawer, null);
            final ImageView imageView = (ImageView) res.findViewById(R.id.image);

            // Indexes the returned reactions directly, so idx must be less than their count.
            final ReactionsResponse.Reaction reaction = responseReactions.getReactions().get(idx);

            // Chooses among three avatar sources. A nonblank, valid URL is loaded with Glide using
            // rounded corners, falling back to a colored default avatar if loading fails. Avatar
            // info without a usable URL gets the colored default at once. A reaction with no
            // avatar info gets a random default avatar.
            if(reaction.getUserAvatarInfo() != null) {
                if (StringUtils.isNotBlank(reaction.getUserAvatarInfo().getUrl()) && Util.isValidUrl(reaction.getUserAvatarInfo().getUrl())) {
                    GlideLoader.load(getActivity(), reaction.getUserAvatarInfo().getUrl(), new BaseRequestListener<Drawable>() {
                        @Override
                        public void onLoadFailed() {
                            imageView.setImageDrawable(UserUtils.getAvatarDrawable(getActivity(), UtilColor.getColorFromString(reaction.getUserAvatarInfo().getColor(), R.color.article_card_overlay, getActivity())));
                        }
                    }).transform(new RoundedCorners(10)).into(imageView);
                }else {
                    imageView.setImageDrawable(UserUtils.getAvatarDrawable(getActivity(), UtilColor.getColorFromString(reaction.getUserAvatarInfo().getColor(), R.color.article_card_overlay, getActivity())));
                }
            }else{
                // Uses the shared Random passed in from displayLikeList.
                imageView.setImageDrawable(UserUtils.getAvatarDrawable(getActivity(), random));
            }

            // The name comes from UserUtils.getUserName, called with true.
            String name = UserUtils.getUserName(reaction, true);

            // The tag is what the avatar click listener reads to find the user id.
            res.setTag(reaction);

            TextView innerValue = (TextView) res.findViewById(R.id.name);

            innerValue.setText(name);
        }
        res.setOnClickListener(listener);

        // Converts the compensation from dp to pixels and adds it to the fixed gap on the right
        // side only.
        int pa = UIUtil.convertDpToPixel(paddingAm, getActivity());
        res.setPadding(0,0,SPACE_BETWEEN_ELEMENTS + pa,0);
        return res;
    }

    /**
     * Posts a close event for the share dialog and passes the like request, possibly null, to
     * ApiRequest.finishApiRequest before detaching.
     */
    @Override
    public void onDetach() {
        EventBus.getDefault().post(new ShareDialogEvent(ApplicationConstants.ShareDialogEventType.CLOSE));
        ApiRequest.finishApiRequest(likeRequest);
        super.onDetach();
    }

    /**
     * Adds the fragment with commitAllowingStateLoss, so showing it after the host has saved its
     * state does not throw. Any IllegalStateException that is still thrown is printed and the menu
     * is not shown.
     */
    @Override
    public void show(final FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the channel through DeeplinkHandler with the channel id appended to the explore path,
     * then tracks the tap. It reads the feed from the cache again and uses it for the event's ids
     * and featured flag.
     */
    public void onChannelClicked(Context ctx, ContentChannelInfo contentChannelInfo) {
        Intent intent = new Intent(ctx, DeeplinkHandler.class);
        intent.setData(Uri.parse("sc://explore/" + contentChannelInfo.getId()));
        ctx.startActivity(intent);
        Feed feed = (Feed) Cache.getInstance().getLru().get(mFeedItemId);
        FeedTrackEvent event = new FeedTrackEvent(mLocation,
            "ADV:ContentCard:Menu:Channel:tap",
            mPosition);
        event.setLocation(mLocation);
        event.setContentChannelId(contentChannelInfo.getId());
        event.setContentChannelName(contentChannelInfo.getName());
        // The content id is cleared here and then set again below, so the event ends up with the
        // feed's id.
        event.setContentId(null);
        event.setFeedItemId(feed.getFeedItemId());
        event.setFeatured(feed.isFeatured());
        event.setPosition(mPosition);
        event.setContentId(feed.getId());
        event.setProfileId(mProfileId);
        CommonTrackingUtil.trackCardMenu(event);
    }

    /**
     * Writes the keys that restoreData reads. The reactions are saved as JSON so a recreated
     * dialog can redraw without calling the service.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("reactions", JsonUtil.objToString(responseReactions));
        outState.putString("feed_item_id", mFeedItemId);
        outState.putString("location", mLocation);
        outState.putString("content_channel_id", mChannelId);
        outState.putString("position", mPosition);
        outState.putString("profile_id", mProfileId);
        super.onSaveInstanceState(outState);
    }


    /**
     * Sends the menu-open event only when the item is still in the cache. The channel id is
     * included only when the location is "channel".
     */
    private void trackMenuOpen() {
        FeedTrackEvent event = new FeedTrackEvent(mLocation,
            "ADV:ContentCard:Menu:tap",
                mProfileId);

        Feed feed = (Feed) Cache.getInstance().getLru().get(mFeedItemId);
        if (feed != null) {
            event.setFeedItemId(feed.getFeedItemId());
            event.setContentId(feed.getId());
            event.setPosition(mPosition);
            event.setContentChannelId(StringUtils.equals(mLocation, "channel") ? mChannelId : null);
            CommonTrackingUtil.trackCardMenu(event);
        }
    }

    /**
     * Shows the hidden count, capped at 99. For example, a total of 40 with 5 shown gives "35",
     * while a total of 130 with 5 shown gives 125, so the capped format string is filled with 99.
     */
    private String generateMoreCountString(int total, int amount){

        int maxVisibleValue = 99;
        String finalResult;
        int count = total - amount;

        if(count > maxVisibleValue) {
            finalResult =  String.format(getString(R.string.format_like_more), maxVisibleValue);
        }else{
            finalResult = String.valueOf(count);
        }

        return finalResult;
    }

    /**
     * Tells ApplicationStateMonitor that an activity started, as if the dialog were an activity.
     * onStop makes the matching stopped call.
     */
    @Override
    public void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * Result of processCountAndPadding. amountWithPaddings is the number of whole slots that fit,
     * and percent is the leftover width relative to 80% of one slot.
     */
    private class UiData {
        public int amountWithPaddings;
        public int percent;

        public UiData(int amountWithPaddings,int percent) {
            this.amountWithPaddings = amountWithPaddings;
            this.percent = percent;
        }
    }
}
