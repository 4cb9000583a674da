/*
 * Feeds a list of share targets into rows of the share_row layout. For each position the row's
 * binding receives the matching ShareDataModel and the single shared ActionCallback, so a tap on
 * any row reports its own item to the same callback.
 */
package com.weldatra.advodroid.ui.common.sharedialog;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.ShareListRowBinding;
import com.weldatra.advodroid.ui.common.sharedialog.datamodels.ShareDataModel;

import java.util.List;

public class ShareListAdapter extends DataBoundAdapter<ShareListRowBinding> {
    private ActionCallback mActionCallback;
    /**
     * Kept as the list that was passed in, not a copy; its size is the row count, and changes to
     * it appear only after the adapter is told to refresh.
     */
    List<ShareDataModel> shareDataModels;

    public ShareListAdapter(List<ShareDataModel> shareDataModels, ActionCallback actionCallback) {
        super(R.layout.share_row);
        this.shareDataModels = shareDataModels;
        this.mActionCallback = actionCallback;
    }

    @Override
    protected void bindItem(DataBoundViewHolder<ShareListRowBinding> holder, int position, List<Object> payloads) {
        holder.binding.setData(shareDataModels.get(position));
        holder.binding.setCallback(mActionCallback);
    }

    @Override
    public int getItemCount() {
        return shareDataModels.size();
    }
}
