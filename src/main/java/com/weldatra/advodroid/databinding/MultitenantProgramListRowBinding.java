/*
 * Holds the views and variables of one program-list row: the four views passed in by the subclass,
 * the row's MultitenantProgramDataModel in mData and an ActionCallback in mCallback, with both
 * setters left abstract.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class MultitenantProgramListRowBinding extends ViewDataBinding {
    public final android.widget.ImageView arrow;
    public final android.widget.TextView brandName;
    public final android.widget.ImageView programImage;
    public final android.widget.TextView programName;
    // variables
    protected com.weldatra.advodroid.adapter.recycler.base.ActionCallback mCallback;
    protected com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel mData;

    protected MultitenantProgramListRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ImageView arrow
        , android.widget.TextView brandName
        , android.widget.ImageView programImage
        , android.widget.TextView programName
    ) {
        // localFieldCount is passed unchanged to ViewDataBinding; the subclass passes 1, for the
        // data model.
        super(bindingComponent, root, localFieldCount);
        this.arrow = arrow;
        this.brandName = brandName;
        this.programImage = programImage;
        this.programName = programName;
    }
    public abstract void setCallback(com.weldatra.advodroid.adapter.recycler.base.ActionCallback Callback);
    public abstract void setData(com.weldatra.advodroid.login.programlist.datamodels.MultitenantProgramDataModel Data);

}
