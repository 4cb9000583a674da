/*
 * Base binding for one program row. It exposes the programName text view and keeps the row's
 * ProgramDataModel and the ActionCallback that receives taps. Both are set through the abstract
 * setters a subclass implements.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.adapter.recycler.base.ActionCallback;
import com.weldatra.advodroid.login.programlist.datamodels.ProgramDataModel;

public abstract class ProgramListRowBinding extends android.databinding.ViewDataBinding {
    // views
    public final android.widget.TextView programName;
    // variables
    protected ProgramDataModel mData;
    protected ActionCallback mCallback;
    protected ProgramListRowBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView programName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.programName = programName;
    }
    public abstract void setData(ProgramDataModel Data);
    public abstract void setCallback(ActionCallback Callback);
}
