/*
 * Declares the bottom-sheet layout's binding: the sheet container and its RecyclerView are final
 * fields, and the adapter variable is held for the subclass to bind.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.submitcontent.adapter.SubmitPostAdapter;

public abstract class RecentActivityBottomSheetViewModel extends ViewDataBinding {
    public final RecyclerView submissionData;
    public final LinearLayout submissionInfoBottomSheet;
    /**
     * Written by the subclass setter; null until a value is set.
     */
    protected SubmitPostAdapter mResentActivityAdapter;

    protected RecentActivityBottomSheetViewModel(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , RecyclerView submissionData
        , LinearLayout submissionInfoBottomSheet
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.submissionData = submissionData;
        this.submissionInfoBottomSheet = submissionInfoBottomSheet;
    }
}
