/*
 * Keeps up to three posts of one list for a profile card and draws them into an SCMultiStateView
 * by inflating rows by hand. setFeedItems refills the observable list mShortlistCardModels and
 * records the full count, and the static binding helpers set the header, the "see all" visibility
 * and the empty state. setEntries hangs an EntriesChangeListener on the list, so any change
 * rebuilds every row through resetViews. It stores that listener on the model so the next call can
 * detach it from the old list.
 */
package com.weldatra.advodroid.userprofile.cards;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;
import com.weldatra.advodroid.userprofile.cards.datamodels.base.BaseUserProfileCardModel;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;

import java.util.List;

/**
 * A card with the first posts of a list (bookmarks, recent activity, submissions by status) and a "see all" link.
 */
public class ShortListCardModel extends BaseUserProfileCardModel {

    /**
     * Most rows a card holds; extra feeds count only toward mFeedItemCount.
     */
    private static final int MAX_ENTRIES = 3;

    public final ObservableArrayList<ShortListCardDataModel> mShortlistCardModels = new ObservableArrayList<>();
    private final BaseArticleCardClickHandler mArticleCardClickHandler;
    /**
     * Size of the whole list given to setFeedItems, not of the rows kept, so "see all" appears
     * even when only three of ten posts are shown.
     */
    private int mFeedItemCount;
    private EntriesChangeListener mEntriesChangeListener;

    public ShortListCardModel(ApplicationConstants.ShortListType shortLisType,
                              BaseArticleCardClickHandler articleCardClickListener,
                              String profileId,
                              String trackingPosition) {
        mShortLisType = shortLisType;
        // The passed handler is wrapped together with the list type for the rows' buttons.
        mArticleCardClickHandler = new BaseArticleCardClickHandler(articleCardClickListener, shortLisType);
        setProfileId(profileId);
    }

    @Override
    public String getCardType() {
        return null;
    }

    @Bindable
    public int getFeedItemCount() {
        return mFeedItemCount;
    }

    public void setFeedItems(List<Feed> feeds) {
        // Clearing a non-empty list and each add both fire the list callback, so an attached
        // EntriesChangeListener rebuilds the rows for every change; five feeds replacing old rows
        // give one removal and three insertions, so four rebuilds.
        mShortlistCardModels.clear();
        // A null list counts as zero, which hides "see all".
        mFeedItemCount = feeds != null ? feeds.size() : 0;
        if (feeds != null) {
            // For five feeds only indexes 0 to 2 become rows, while mFeedItemCount stays 5.
            for (int i = 0; i < feeds.size() && i < MAX_ENTRIES; i++) {
                mShortlistCardModels.add(new ShortListCardDataModel(feeds.get(i)));
            }
        }
        notifyPropertyChanged(BR.feedItemCount);
        // Loading stops even when feeds is null or empty.
        setStopLoadingAnimation(true);
    }

    public static void shortlistTitleInit(TextView titleView, TextView seeAllView, ImageView iconView, ShortListCardModel model) {
        // Views are left untouched when the model or its list type is missing.
        if (model == null || model.getShortListType() == null) {
            return;
        }
        Context context = titleView.getContext();
        int titleRes;
        // Every type but BOOKMARK keeps this shared icon.
        int iconRes = R.drawable.ic_shared;
        switch (model.getShortListType()) {
            case BOOKMARK:
                titleRes = R.string.bookmarks;
                iconRes = R.drawable.bookmark;
                break;
            case PUBLISHED:
                titleRes = R.string.your_posts;
                break;
            case PENDING:
                titleRes = R.string.in_review;
                break;
            case ARCHIVED:
                titleRes = R.string.archived;
                break;
            case SCHEDULED:
                titleRes = R.string.scheduled;
                break;
            // Any type not listed above gets the recent activity title.
            default:
                titleRes = R.string.recent_activity;
                break;
        }
        titleView.setText(titleRes);
        iconView.setImageDrawable(UIUtil.tintDrawable(ContextCompat.getDrawable(context, iconRes),
                ContextCompat.getColor(context, R.color.shortlist_title_color)));
        seeAllView.setText(R.string.profile_see_all);
        seeAllView.setTextColor(ContextCompat.getColor(context, R.color.user_profile_see_all));
    }

    public static void initSeeAllState(TextView seeAllView, ShortListCardModel model, int feedItemCount) {
        // Visible when the full list had at least one post, counting posts beyond the three rows.
        seeAllView.setVisibility(feedItemCount > 0 ? View.VISIBLE : View.GONE);
    }

    public static void shortListEmptyState(SCMultiStateView multiStateView, boolean showEmptyState, ShortListCardModel model) {
        if (!showEmptyState || model == null) {
            return;
        }
        // The empty view binding is built once per model and cached on it; later calls only switch
        // the existing view back to its empty state.
        if (model.mCommonEmptyViewBinder == null) {
            Context context = multiStateView.getContext();
            // Only BOOKMARK gets the bookmark texts and image; every other type, including
            // published or scheduled posts, shows the recent activity ones.
            if (model.getShortListType() == ApplicationConstants.ShortListType.BOOKMARK) {
                model.mCommonEmptyViewBinder = UserUtils.getEmptyView(context, R.drawable.empty_state_bookmark,
                        context.getString(R.string.no_bookmarks_full_list),
                        context.getString(R.string.no_bookmarks_secondary), model.getIsCurrentUser());
            } else {
                model.mCommonEmptyViewBinder = UserUtils.getEmptyView(context, R.drawable.empty_state_recent_activity,
                        context.getString(R.string.no_recent_activity),
                        context.getString(R.string.no_recent_activity_secondary), model.getIsCurrentUser());
            }
            // state 2: empty state of the multi-state view
            multiStateView.setViewForState(model.mCommonEmptyViewBinder.getRoot(), SCMultiStateView.VIEW_STATE_EMPTY, true);
        } else {
            multiStateView.setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
        }
    }

    public static void setEntries(SCMultiStateView multiStateView,
                                  ObservableArrayList<ShortListCardDataModel> oldEntries, ShortListCardModel oldModel,
                                  ObservableArrayList<ShortListCardDataModel> entries, ShortListCardModel model) {
        ViewGroup target = multiStateView.findViewById(R.id.dataList);
        // The listener must leave the previous list first, or that list would keep rebuilding rows
        // into this view after the model changed.
        if (oldEntries != null && oldModel != null && oldModel.mEntriesChangeListener != null) {
            oldEntries.removeOnListChangedCallback(oldModel.mEntriesChangeListener);
        }
        // With no list or no model, the rows are cleared and no listener is attached.
        if (entries == null || model == null) {
            target.removeAllViews();
            return;
        }
        model.mEntriesChangeListener = new EntriesChangeListener(multiStateView, target, model);
        entries.addOnListChangedCallback(model.mEntriesChangeListener);
        // Rows for the current contents are built at once, since the listener only reacts to later
        // changes.
        model.resetViews(multiStateView, target);
    }

    private void resetViews(SCMultiStateView multiStateView, ViewGroup target) {
        // Each call starts over: all rows are removed and one short_list_row is inflated per
        // entry, with its index as the position variable.
        target.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(target.getContext());
        for (int i = 0; i < mShortlistCardModels.size(); i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.short_list_row, target, false);
            // data binding variable ids: data, button handler, position
            binding.setVariable(BR.data, mShortlistCardModels.get(i));
            binding.setVariable(BR.buttonHandler, mArticleCardClickHandler);
            binding.setVariable(BR.position, i);
            // Bindings run before the row is added, so it is filled when first laid out.
            binding.executePendingBindings();
            target.addView(binding.getRoot());
        }
        // An empty list leaves the state as it was, so the empty view is only shown through
        // shortListEmptyState.
        if (!mShortlistCardModels.isEmpty()) {
            multiStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        }
    }

    /**
     * Every kind of list change ignores its positions and counts and rebuilds all rows, of which
     * there are at most three.
     */
    private static class EntriesChangeListener extends ObservableList.OnListChangedCallback<ObservableList<ShortListCardDataModel>> {
        private final SCMultiStateView mMultiStateView;
        private final ViewGroup mTarget;
        private final ShortListCardModel mModel;

        EntriesChangeListener(SCMultiStateView multiStateView, ViewGroup target, ShortListCardModel model) {
            mMultiStateView = multiStateView;
            mTarget = target;
            mModel = model;
        }

        @Override
        public void onChanged(ObservableList<ShortListCardDataModel> sender) {
            mModel.resetViews(mMultiStateView, mTarget);
        }

        @Override
        public void onItemRangeChanged(ObservableList<ShortListCardDataModel> sender, int positionStart, int itemCount) {
            mModel.resetViews(mMultiStateView, mTarget);
        }

        @Override
        public void onItemRangeInserted(ObservableList<ShortListCardDataModel> sender, int positionStart, int itemCount) {
            mModel.resetViews(mMultiStateView, mTarget);
        }

        @Override
        public void onItemRangeMoved(ObservableList<ShortListCardDataModel> sender, int fromPosition, int toPosition, int itemCount) {
            mModel.resetViews(mMultiStateView, mTarget);
        }

        @Override
        public void onItemRangeRemoved(ObservableList<ShortListCardDataModel> sender, int positionStart, int itemCount) {
            mModel.resetViews(mMultiStateView, mTarget);
        }
    }
}
