/*
 * Binds a LoginBootstrapDataModel to the bootstrap login views. The progress bar's visibility and
 * the body's clickability follow hideProgressBar, and textView3 is configured from
 * enableTapToContinue. Setting the model, or a property change on it, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose inputs changed. A click on the body goes through a generated
 * callback to _internalCallbackOnClick, which forwards it to the model.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginBootstrapDataModel;

public class LoginBootStrapViewModelImpl extends LoginBootStrapViewModel implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps layout ids to binding slots 3 to 6 for views without expressions; slots 0 to 2
        // (body, textView3, progress bar) are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraint, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.textView6, 6);
    }

    @Nullable
    private final View.OnClickListener mCallback;
    // bit 0: data, bit 1: hideProgressBar, bit 2: enableTapToContinue, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public LoginBootStrapViewModelImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginBootStrapViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, is reserved for the model, matching
        // updateRegistration(0, ...) in setData and case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ProgressBar) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.body.setTag(null);
        this.progressBar3.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs in the full-rebind bit, which is enough because both masks
            // in executeBindings include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data
        if (BR.data == variableId) {
            setData((LoginBootstrapDataModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable LoginBootstrapDataModel Data) {
        // Registers the model as observable field 0 so its later property changes arrive in
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((LoginBootstrapDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a changed property to its dirty bit and returns true when a rebind is needed; any other
     * property returns false.
     */
    private boolean onChangeData(LoginBootstrapDataModel Data, int fieldId) {
        // all properties
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hideProgressBar
        else if (fieldId == BR.hideProgressBar) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // enableTapToContinue
        else if (fieldId == BR.enableTapToContinue) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change during this pass sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataHideProgressBarViewINVISIBLEViewVISIBLE = 0;
        boolean dataHideProgressBar = false;
        boolean dataEnableTapToContinue = false;
        LoginBootstrapDataModel data = mData;

        // 0xb covers data, hideProgressBar and full rebind; for example, a hideProgressBar change
        // alone gives flags 0x2, which passes here (0x2 & 0xb) but skips the tap-button block (0x2
        // & 0xd is 0).
        if ((dirtyFlags & 0xbL) != 0) {

            // With no model the flag stays false, so the progress bar shows and the body is not
            // clickable.
            if (data != null) {
                // read data.hideProgressBar
                dataHideProgressBar = data.getHideProgressBar();
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(dataHideProgressBar) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read data.hideProgressBar ? View.INVISIBLE : View.VISIBLE
                dataHideProgressBarViewINVISIBLEViewVISIBLE = ((dataHideProgressBar) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xdL) != 0) {

                if (data != null) {
                    // read data.enableTapToContinue
                    dataEnableTapToContinue = data.getEnableTapToContinue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The body accepts clicks only while the progress bar is hidden, because the clickable
            // argument is the same hideProgressBar value.
            ViewBindingAdapter.setOnClick(this.body, mCallback, dataHideProgressBar);
            this.progressBar3.setVisibility(dataHideProgressBarViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            LoginBootstrapDataModel.initTapButton(this.textView3, dataEnableTapToContinue);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        LoginBootstrapDataModel data = mData;
        boolean dataJavaLangObjectNull = false;



        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {




            data.onButtonClicked(callbackArg_0,data);
        }
    }
}
