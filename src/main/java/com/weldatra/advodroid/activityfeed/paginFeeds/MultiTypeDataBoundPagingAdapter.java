package com.weldatra.advodroid.activityfeed.paginFeeds;

import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;

import java.util.List;

/**
 * A base adapter for the multi type feeds, which uses data binding internaly.
 *
 * @param <T> Type of the items in the list
 * @param <V> Type of the ViewDataBinding that will be used to bind the
 *            items data in the RecyclerView list.
 */

public abstract class MultiTypeDataBoundPagingAdapter<T, V extends ViewDataBinding>
    extends BaseDataBoundPagingAdapter<T,V>{
    public MultiTypeDataBoundPagingAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    /*
     * Method that binds items of the feeds to the layout
     */
    @Override
    protected void bindItem(DataBoundViewHolder<V> holder, int position, List<Object> payloads) {
        // The item is bound on a full bind or when a CONTENT payload is present. Other payloads
        // keep the item already bound.
        if(payloads.isEmpty() || payloads.contains(DiffCallbackBaseCardModel.CONTENT)) {
            // 69 is the generated binding variable id for the item
            holder.binding.setVariable(BR.data, getItem(position));
        }
    }

    /*
     * Method that gets the total count of the items  of the feeds
     * @return The total count of the items of the feeds
     */
    @Override
    public int getItemCount() {
        // Zero until the first list has been submitted.
        return getCurrentList() != null?getCurrentList().size():0;
    }
}
