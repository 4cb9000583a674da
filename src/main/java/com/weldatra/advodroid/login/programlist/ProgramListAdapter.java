/*
 * Binds ProgramDataModel items to program_list_row rows, keeping the list given to the constructor
 * as the data source for both item count and binding. Each bind sets the row's data and the shared
 * action callback, then colors the row. Both the program name and the arrow use the login primary
 * color.
 */
package com.weldatra.advodroid.login.programlist;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.adapter.recycler.DataBoundAdapter;
import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.adapter.recycler.base.DataBoundViewHolder;
import com.weldatra.advodroid.databinding.ProgramListRowBinding;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;
import com.weldatra.advodroid.util.UIUtil;

import java.util.ArrayList;
import java.util.List;

public class ProgramListAdapter extends DataBoundAdapter<ProgramListRowBinding> {

    private ActionCallback mActionCallback;
    private List<ProgramDataModel> mProgramDataModels = new ArrayList<>();

    public ProgramListAdapter(ActionCallback actionCallback, List<ProgramDataModel> list) {
        super(R.layout.program_list_row);
        mActionCallback = actionCallback;
        mProgramDataModels = list;
    }

    @Override
    protected void bindItem(DataBoundViewHolder<ProgramListRowBinding> holder, int position, List<Object> list) {
        // The position indexes the caller's list directly, and the payload list is ignored.
        holder.binding.setData(mProgramDataModels.get(position));
        holder.binding.setCallback(mActionCallback);
        applyBrandColors(holder);
    }

    @Override
    public int getItemCount() {
        return mProgramDataModels.size();
    }

    /*Apply the login primary color to the row's text and arrow*/

    public void applyBrandColors(DataBoundViewHolder<ProgramListRowBinding> holder) {
        holder.binding.programName.setTextColor(ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.color_login_primary));
        // A new drawable is fetched and tinted on each bind, so rows do not depend on earlier
        // tinting.
        Drawable background = ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow);
        UIUtil.tintDrawable(background, ContextCompat.getColor(WeldaTraApplication.getInstance(), R.color.color_login_primary));
        // Places the arrow on the end side of the name text, which in right-to-left layouts is the
        // left edge.
        holder.binding.programName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, background, null);
    }
}
