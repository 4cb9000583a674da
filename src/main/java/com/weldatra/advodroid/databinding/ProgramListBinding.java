/*
 * Base binding for the program-list screen. It holds final references to the title, the
 * choose-program text, the progress bar, the recycler list, the scroll view and the coordinator
 * root, plus the ProgramListDataModel variable. A subclass locates the views, passes them into the
 * constructor and implements setData to push the model into them.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.login.programlist.datamodels.ProgramListDataModel;

public abstract class ProgramListBinding extends android.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView chooseProgram;
    public final android.widget.ProgressBar loading;
    public final android.support.v7.widget.RecyclerView programList;
    public final android.support.design.widget.CoordinatorLayout programListLayout;
    public final android.support.v4.widget.NestedScrollView scrollview;
    public final android.widget.TextView title;
    // variables
    protected ProgramListDataModel mData;
    /**
     * localFieldCount is the number of observable objects the subclass tracks. Views arrive
     * already located, which lets the fields be final.
     */
    protected ProgramListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView chooseProgram
        , android.widget.ProgressBar loading
        , android.support.v7.widget.RecyclerView programList
        , android.support.design.widget.CoordinatorLayout programListLayout
        , android.support.v4.widget.NestedScrollView scrollview
        , android.widget.TextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.chooseProgram = chooseProgram;
        this.loading = loading;
        this.programList = programList;
        this.programListLayout = programListLayout;
        this.scrollview = scrollview;
        this.title = title;
    }
    /**
     * Implementations store the model in mData and schedule a rebind.
     */
    public abstract void setData(ProgramListDataModel Data);
}
