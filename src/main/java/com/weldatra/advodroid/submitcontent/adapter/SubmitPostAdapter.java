/*
 * Feeds the submission screen's list: one recent-activity card per shortlist type, plus an
 * upload-progress card at the top while uploads are active. The four recent-activity card models
 * are built once and keyed by type. The published card is added at construction and stays in the
 * list; the pending, scheduled and archived cards enter or leave as setItems reports content for
 * them. addUploadContentShortList inserts the upload card at index 0, and the card removes itself
 * through its no-active-uploads callback. Layouts are chosen by item class, and each bound row
 * also gets its position and the stats click handler.
 */
package com.weldatra.advodroid.submitcontent.adapter;

import android.databinding.ObservableInt;
import android.support.annotation.LayoutRes;
import android.view.ViewGroup;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.submitcontent.SubmissionStatsClickHandler;
import com.weldatra.advodroid.submitcontent.UploadingContentCardClickHandler;
import com.weldatra.advodroid.submitcontent.cards.RecentActivityShortListCardModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

import java.util.HashMap;
import java.util.List;

public class SubmitPostAdapter extends MultiTypeDataBoundAdapter {

    /**
     * setScrollToTop signals this field's observers; the value stays 0, so notifyChange alone
     * carries the request.
     */
    public ObservableInt scrollToPosition = new ObservableInt(0);

    private ApiJobManager mJobManager;
    private String mProfileId;
    private UploadContentShortListCardModel mUploadContentShortListCardModel;
    private SubmissionStatsClickHandler mCardClickHandler;
    private BaseArticleCardClickHandler mButtonHandler;
    private UploadingContentCardClickHandler mContentCardClickListener;

    private HashMap<ApplicationConstants.ShortListType, RecentActivityShortListCardModel> models;

    public SubmitPostAdapter(BaseArticleCardClickHandler buttonHandler, SubmissionStatsClickHandler cardClickHandler, ApiJobManager jobManager, UploadingContentCardClickHandler contentCardClickHandler) {
        super();
        // The profile id and the button handler must be set before createModels, because every
        // card model is built from them.
        mProfileId = StateManager.getProfileId(WeldaTraApplication.getInstance());
        mCardClickHandler = cardClickHandler;
        mButtonHandler = buttonHandler;
        mJobManager = jobManager;
        mContentCardClickListener = contentCardClickHandler;
        createModels();
        RecentActivityShortListCardModel model = models.get(ApplicationConstants.ShortListType.PUBLISHED);
        // The published card shows its empty state until feeds arrive.
        model.setShowEmptyState(true);
        addItem(model);
    }

    public UploadContentShortListCardModel getUploadContentShortListCardModel() {
        return mUploadContentShortListCardModel;
    }

    public void setScrollToTop() {
        scrollToPosition.notifyChange();
    }

    public void addUploadContentShortList() {
        mUploadContentShortListCardModel = new UploadContentShortListCardModel(ApplicationConstants.ShortListType.UPLOAD_IN_PROGRESS,
                mProfileId,
                () -> {
                    // Runs when the card's last upload entry is removed: it drops the card at its
                    // current index and clears the field.
                    removeItem(mItems.indexOf(mUploadContentShortListCardModel));
                    mUploadContentShortListCardModel = null;
                },
                mJobManager, mContentCardClickListener);
        // Index 0 puts the upload card above every recent-activity card.
        addItem(0, mUploadContentShortListCardModel);
        setScrollToTop();
    }

    public void addUploadingContent(UploadingContentEvent event) {
        // Valid only between addUploadContentShortList and the no-active-uploads callback; outside
        // that window the field is null.
        mUploadContentShortListCardModel.addOrUpdatelistCardModels(event);
    }

    public void showGlobalEmptyState() {
        // Cards are removed from mItems directly, so the notifyDataSetChanged at the end is what
        // refreshes the view; the published card stays and switches to its empty state.
        mItems.remove(models.get(ApplicationConstants.ShortListType.ARCHIVED));
        mItems.remove(models.get(ApplicationConstants.ShortListType.PENDING));
        mItems.remove(models.get(ApplicationConstants.ShortListType.SCHEDULED));
        RecentActivityShortListCardModel model = models.get(ApplicationConstants.ShortListType.PUBLISHED);
        model.setFeedItems(null);
        model.setShowEmptyState(true);
        notifyDataSetChanged();
    }

    public void setItems(List<Feed> feeds, ApplicationConstants.ShortListType type) {
        RecentActivityShortListCardModel model = models.get(type);
        model.setFeedItems(feeds);
        // feeds must not be null, because isEmpty is called on it.
        model.setShowEmptyState(feeds.isEmpty());
        if (type == ApplicationConstants.ShortListType.PUBLISHED) {
            // The published card is never removed here, so an empty published list only shows its
            // empty state.
            return;
        }
        if (feeds.isEmpty()) {
            removeItem(model);
            notifyDataSetChanged();
        } else if(!mItems.contains(model)){
                addItem(model);
        }
    }

    private void createModels(){
        models = new HashMap<>();
        models.put(ApplicationConstants.ShortListType.PUBLISHED, createModelByType(ApplicationConstants.ShortListType.PUBLISHED));
        models.put(ApplicationConstants.ShortListType.PENDING, createModelByType(ApplicationConstants.ShortListType.PENDING));
        models.put(ApplicationConstants.ShortListType.ARCHIVED, createModelByType(ApplicationConstants.ShortListType.ARCHIVED));
        models.put(ApplicationConstants.ShortListType.SCHEDULED, createModelByType(ApplicationConstants.ShortListType.SCHEDULED));
    }
    private RecentActivityShortListCardModel createModelByType(ApplicationConstants.ShortListType type) {
        // Each card gets its own BaseArticleCardClickHandler, which wraps the shared button
        // handler and uses "submission" as its tracking label.
        return new RecentActivityShortListCardModel(type, new BaseArticleCardClickHandler(mButtonHandler, "submission"), mProfileId, "submission");
    }


    @Override
    @LayoutRes
    public int getItemLayoutId(int position) {
        Object item = getItem(position);
        if (item instanceof RecentActivityShortListCardModel) {
            return R.layout.submission_resent_activity_shortlist_card;
        } else if (item instanceof UploadContentShortListCardModel) {
            return R.layout.upload_content_shortlist_card;
        } else {
            return 0;
        }
    }

    @Override
    protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // Runs after the base binding, so position and cardClickHandler are set on top of what the
        // base class binds.
        super.bindItem(holder, position, payloads);
        // data binding variable ids: position, click handler
        holder.binding.setVariable(BR.position, position);
        holder.binding.setVariable(BR.cardClickHandler, mCardClickHandler);
    }

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public void clearUnprocessedJobs() {
        if(getUploadContentShortListCardModel() != null) {
            for (UploadContentShortListCardDataModel model : getUploadContentShortListCardModel().mShortlistCardModels) {
                // Only entries that failed and are not repeatable go to the handler's removal
                // call; all other entries are left as they are.
                if (model.isError()) {
                    if (!model.isRepeatable()) {
                        mContentCardClickListener.onRemoveFromUplodingList(model);
                    }
                }
            }
        }
    }
}
