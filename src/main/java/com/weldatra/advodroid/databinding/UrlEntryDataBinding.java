/*
 * Declares the two views a URL entry layout exposes, a clear ImageButton and an EditText, as final
 * fields set once by the subclass constructor.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

public abstract class UrlEntryDataBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton clearUrlEntry;
    @NonNull
    public final EditText urlEntry;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable slots.
     */
    protected UrlEntryDataBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageButton clearUrlEntry, EditText urlEntry) {
        super(bindingComponent, root_, localFieldCount);
        this.clearUrlEntry = clearUrlEntry;
        this.urlEntry = urlEntry;
    }
}
