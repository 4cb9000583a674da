/*
 * Backs the RecyclerView that lists who liked a piece of content. Reaction responses become card
 * models through ReactionLikeCardDataModelInitializer, each with a random background color and a
 * running index string. A spinner model can be added as the last item while another page loads.
 * The layout is chosen for each item by its model type.
 */
package com.weldatra.advodroid.contentlists;

import android.support.v7.widget.RecyclerView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activityfeed.cards.datamodels.LoadingSpinnerModel;
import com.weldatra.advodroid.adapter.recycler.MultiTypeDataBoundAdapter;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.contentlists.cards.datamodelInitializers.ReactionLikeCardDataModelInitializer;
import com.weldatra.advodroid.util.color.UtilColor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LikeListAdapter extends MultiTypeDataBoundAdapter {

    /**
     * Records whether the spinner footer is present, so removing it touches the last item only
     * when one was added.
     */
    boolean isLoadingAdded = false;
    private String contentId;
    private String feedId;

    public LikeListAdapter(String feedId,String contentId) {
        super();
        this.contentId = contentId;
        this.feedId = feedId;
    }

    /**
     * Spinner models get the spinner card; every other item uses the like row layout.
     */
    @Override
    public int getItemLayoutId(int position) {
        if (getItem(position) instanceof LoadingSpinnerModel) {
            return R.layout.loading_spinner_card;
        } else {
            return R.layout.like_list_row;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    public void addLoadingFooter(){
        isLoadingAdded = true;
        LoadingSpinnerModel dataModel = new LoadingSpinnerModel(); //its one item, ist not list
        addItem(dataModel);
    }

    /**
     * Removes the last position, so the footer must be taken out before new likes are appended;
     * otherwise a like row would be removed instead.
     */
    public void removeLoadingFooter(){
        if(isLoadingAdded == true){
            isLoadingAdded = false;
            int position = getItemCount() - 1;
            removeItem(position);
        }
    }

    public void addLikeItems(List<ReactionsResponse.Reaction> items) {
        List<Object> models = getModelForList(items, true);
        addAll(models);
    }

    public void swapLikeItems(List<ReactionsResponse.Reaction> items) {
        List<Object> models = getModelForList(items, false);
        swapItems(models);
    }

    /**
     * When appending, indices continue from the current item count, and a swap restarts them at 0.
     * For example, 20 items plus 10 more gives "20" to "29". One Random, seeded once from the
     * clock for each call, supplies the colors for the whole batch.
     */
    private List<Object> getModelForList(List<ReactionsResponse.Reaction> items, boolean add) {
        List<Object> models = new ArrayList<>();

        Random rand = new Random(System.currentTimeMillis());
        int i = add && mItems != null ? mItems.size() : 0;
        for (ReactionsResponse.Reaction item : items) {
            Object model = ReactionLikeCardDataModelInitializer.initializeLikeDataModel(item,
                    UtilColor.getRandomBackgroundColor(rand, WeldaTraApplication.getInstance()),
                    String.valueOf(i), contentId, feedId);
            models.add(model);
            ++i;
        }
        return models;
    }
}
