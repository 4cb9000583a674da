/*
 * Concrete binding for filtered_feeds_fragment that forwards its loading flag into the included
 * feeds list binding. Construction maps four slots: the FrameLayout root, the include, join_now
 * and join_now_button. It observes two local fields: the ObservableBoolean (id 0, flag 0x1) and
 * the include (id 1, flag 0x2). invalidateAll sets 0x4 and also invalidates the include.
 * executeBindings takes and clears the flags and hands the flag to include.setLoadingNewFeeds when
 * 0x1 or 0x4 is set. It then always runs the include's pending bindings, which is where the
 * ProgressBar visibility is applied.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class FilteredFeedsFragmentViewModelImpl extends FilteredFeedsFragmentViewModel {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root, holds an include tagged base_feeds_list_layout, placed in slot 1 and
        // inflated from the same layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"base_feeds_list_layout"},
            new int[] {1},
            new int[] {R.layout.base_feeds_list_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.join_now, 2);
        sViewsWithIds.put(R.id.join_now_button, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FilteredFeedsFragmentViewModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FilteredFeedsFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for loadingNewFeeds and 1 for the include, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include too makes its visibility get recomputed on the first pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when the local flags are clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the loadingNewFeeds id is accepted; any other value type fails the
        // ObservableBoolean cast.
        if (BR.loadingNewFeeds == variableId) {
            setLoadingNewFeeds((android.databinding.ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingNewFeeds(@Nullable android.databinding.ObservableBoolean LoadingNewFeeds) {
        // Moves the change listener from any previous observable to the new one, or drops it for
        // null.
        updateRegistration(0, LoadingNewFeeds);
        this.mLoadingNewFeeds = LoadingNewFeeds;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loadingNewFeeds);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingNewFeeds((android.databinding.ObservableBoolean) object, fieldId);
            // A change of the include only sets 0x2, which the 0x5 mask excludes, so on its own it
            // triggers no forwarding.
            case 1 :
                return onChangeInclude((com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingNewFeeds(android.databinding.ObservableBoolean LoadingNewFeeds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.weldatra.advodroid.databinding.BaseFeedsFragmentViewModel Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        android.databinding.ObservableBoolean loadingNewFeeds = mLoadingNewFeeds;

        // 0x5 combines the loadingNewFeeds flag and the invalidate flag. After setLoadingNewFeeds
        // the flags are 0x1, so 0x1 & 0x5 is nonzero and the include gets the observable. After
        // only an include change (0x2), this step is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.include.setLoadingNewFeeds(loadingNewFeeds);
        }
        // Runs after the forward, so the include's pass sees the value just set.
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingNewFeeds
        flag 1 (0x2L): include
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
