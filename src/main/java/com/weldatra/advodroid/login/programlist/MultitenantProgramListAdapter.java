/*
 * Binds MultitenantProgramDataModel items to multitenant_program_list_row rows in a list adapter.
 * The constructor keeps the caller's list, so getItemCount and bindItem both read that same list.
 * Each bind sets the row's data, the shared action callback and fixed colors.
 */
package com.weldatra.advodroid.login.programlist;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.MultitenantProgramListRowBinding;
import com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel;
import com.weldatra.advodroid.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class MultitenantProgramListAdapter extends DataBoundAdapter<MultitenantProgramListRowBinding> {

    private ActionCallback mActionCallback;
    /**
     * The empty list is replaced by the constructor argument, so later changes to the caller's
     * list change what the adapter shows.
     */
    List<MultitenantProgramDataModel> mProgramDataModels = new ArrayList<>();

    public MultitenantProgramListAdapter(ActionCallback actionCallback, List<MultitenantProgramDataModel> programDataModels) {
        super(R.layout.multitenant_program_list_row);
        mActionCallback = actionCallback;
        mProgramDataModels = programDataModels;
    }

    @Override
    protected void bindItem(DataBoundViewHolder<MultitenantProgramListRowBinding> holder, int position, List<Object> list) {
        // The position indexes the list directly, and the payload list is ignored, so every bind
        // is a full rebind.
        holder.binding.setData(mProgramDataModels.get(position));
        // All rows share one callback, which receives the row actions defined in the layout.
        holder.binding.setCallback(mActionCallback);
        applyBrandColors(holder);
    }

    @Override
    public int getItemCount() {
        return mProgramDataModels.size();
    }

    /*Apply the row's text and arrow colors*/

    public void applyBrandColors(DataBoundViewHolder<MultitenantProgramListRowBinding> holder) {
        holder.binding.programName.setTextColor(ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.black));
        // A new arrow drawable is fetched and tinted on each bind. The arrow uses the faded black
        // tone while the name uses plain black.
        Drawable background = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        UIUtil.tintDrawable(background, ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.black_50_fade));
        // The arrow sits in its own image view here, unlike the single-tenant row.
        holder.binding.arrow.setImageDrawable(background);
    }
}
