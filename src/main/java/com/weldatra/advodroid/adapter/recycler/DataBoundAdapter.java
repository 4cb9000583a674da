/*
 * Lets a single-layout RecyclerView adapter be built by passing the layout resource id once; every
 * position then inflates that same layout.
 */
package com.weldatra.advodroid.adapter.recycler;

import android.databinding.ViewDataBinding;

import com.weldatra.advodroid.adapter.recycler.base.BaseDataBoundAdapter;

public abstract class DataBoundAdapter<T extends ViewDataBinding> extends BaseDataBoundAdapter<T> {

    private final int mLayoutId;

    public DataBoundAdapter(int mLayoutId) {
        this.mLayoutId = mLayoutId;
    }
    
    @Override
    public int getItemLayoutId(int position) {
        // The position is ignored, so every row gets the layout given to the constructor.
        return mLayoutId;
    }

}
