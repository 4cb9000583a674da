/*
 * Concrete binding for sc_image_view that keeps the root FrameLayout and forwards its bottom-bar
 * handler and model into the included ScActionLayoutBinding. Setters set bits in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of those bits, clears them, pushes changed
 * values down through the child's setters, then runs the child's pending bindings so the action
 * bar updates in the same pass. invalidateAll and hasPendingBindings also reach into the child, so
 * invalidating or querying this binding covers the included layout too.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class ScImageViewModelImpl extends ScImageViewModel {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots: 0 is the root FrameLayout, 1 is the included
        // sc_action_layout (declared on root index 0), and 2 to 4 are the views looked up by id in
        // sViewsWithIds.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"sc_action_layout"},
            new int[] {1},
            new int[] {R.layout.sc_action_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 2);
        sViewsWithIds.put(R.id.background_animation, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ScImageViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScImageViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observable slots: 0 for bottomBarData, 1 for data and 2 for the included
        // bottomactionbar, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The root is kept in a private field, while the child views are exposed through the base
        // class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 matches both forwarding masks, so the next pass pushes both values to
                // the child.
                mDirtyFlags = 0x10L;
        }
        // Also invalidates the child, so all its bindings and click listeners are redone.
        bottomactionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here as well.
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bottomBarButtonHandler == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else if (BR.bottomBarData == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.customviews.datamodels.ScImageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBottomBarButtonHandler(@Nullable com.weldatra.advodroid.customviews.SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bottomBarButtonHandler);
        super.requestRebind();
    }

    @Override
    public void setBottomBarData(@Nullable com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Registers the model in slot 0. The child registers the same object in its own slot 0
        // when it receives it, and that registration handles the per-property bits.
        updateRegistration(0, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomBarData);
        super.requestRebind();
    }

    @Override
    public void setData(@Nullable com.weldatra.advodroid.customviews.datamodels.ScImageModel Data) {
        // Registers the image model in observable slot 1, so whole-object changes reach
        // onChangeData.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
            case 1 :
                return onChangeData((com.weldatra.advodroid.customviews.datamodels.ScImageModel) object, fieldId);
            case 2 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
        // Only whole-object changes are tracked here; per-property changes reach the child through
        // its own registration.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.customviews.datamodels.ScImageModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8 when the included binding reports a whole-object change.
     */
    private boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;
        com.weldatra.advodroid.customviews.datamodels.ScImageModel data = mData;

        // 0x11 covers the handler and full invalidation. Example: after setBottomBarData(m) only
        // 0x2 is set, so this block is skipped and only the next one runs.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        // 0x12 covers the model and full invalidation. Passing the model to the child sets the
        // child's 0x2 bit and registers the model there.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        // Runs the child's bindings after forwarding, so the values set just above are applied in
        // this same pass.
        executeBindingsOn(bottomactionbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomBarButtonHandler
        flag 1 (0x2L): bottomBarData
        flag 2 (0x4L): data
        flag 3 (0x8L): bottomactionbar
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
