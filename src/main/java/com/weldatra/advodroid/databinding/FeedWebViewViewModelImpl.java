/*
 * Binds the web-view feed screen and relays its two variables into the included bottom action bar
 * binding. Setters and model changes set dirty bits. executeBindings pushes the changed values to
 * the bar and then runs the pending bindings of both included children, the toolbar and the bar.
 * invalidateAll and hasPendingBindings also reach into both children, so the whole tree rebinds
 * and reports as one.
 */
package com.weldatra.advodroid.databinding;

import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.SCActionClickHandler;

public class FeedWebViewViewModelImpl extends FeedWebViewViewModel {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the bindings array size. Slot 1 (AppBarLayout) includes the toolbar layout
        // at slot 3, and slot 2 (LinearLayout) includes sc_action_layout at slot 4.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"sc_action_layout"},
            new int[] {4},
            new int[] {R.layout.sc_action_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.webview, 6);
        sViewsWithIds.put(R.id.empty_state, 7);
        sViewsWithIds.put(R.id.specialWebView, 8);
    }
    // views
    private final android.support.design.widget.AppBarLayout mboundView1;
    private final com.weldatra.advodroid.databinding.ToolbarBinding mboundView11;
    private final android.widget.LinearLayout mboundView2;
    /**
     * Dirty bits: 0x1 bar binding changed, 0x2 bottomBarData, 0x4 handler, 0x8 full rebind.
     */
    private long mDirtyFlags = -1L;

    public FeedWebViewViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeedWebViewViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the bar binding and 1 for bottomBarData, matching the cases
        // in onFieldChange.
        super(bindingComponent, root, 2
            , (com.weldatra.advodroid.databinding.ScActionLayoutBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[5]
            , (android.webkit.WebView) bindings[8]
            , (com.weldatra.advodroid.customviews.NestedWebView) bindings[6]
            );
        this.mainContent.setTag(null);
        this.mboundView1 = (android.support.design.widget.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.weldatra.advodroid.databinding.ToolbarBinding) bindings[3];
        // Makes the toolbar a child binding so executeBindingsOn and the invalidation below reach
        // it.
        setContainedBinding(this.mboundView11);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full rebind also refreshes the toolbar and the
        // bar.
        mboundView11.invalidateAll();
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
        // Also reports pending work left in either child, even when this binding's own flags are
        // clear.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.bottomBarButtonHandler == variableId) {
            setBottomBarButtonHandler((com.weldatra.advodroid.customviews.SCActionClickHandler) variable);
        }
        else if (BR.bottomBarData == variableId) {
            setBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bottomBarButtonHandler);
        super.requestRebind();
    }
    public void setBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData) {
        // Listens to the new data in slot 1, so its changes arrive at onChangeBottomBarData.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomBarData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomactionbar((com.weldatra.advodroid.databinding.ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomactionbar(com.weldatra.advodroid.databinding.ScActionLayoutBinding Bottomactionbar, int fieldId) {
        // Sets bit 0x1, which no block in executeBindings tests; the bar is still rebound because
        // executeBindingsOn runs for it on every pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBarData(com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar BottomBarData, int fieldId) {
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
        // bottomBarButtonHandler
        com.weldatra.advodroid.customviews.SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        // bottomBarData
        com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar bottomBarData = mBottomBarData;

        // 0xa is 0x8 | 0x2, so the data is pushed again on a full pass or when bottomBarData
        // changes.
        if ((dirtyFlags & 0xaL) != 0) {

            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        // 0xc is 0x8 | 0x4: a full pass, or a new handler.
        if ((dirtyFlags & 0xcL) != 0) {

            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        // Runs after the values are passed down, so the children bind the new values in this same
        // pass.
        executeBindingsOn(mboundView11);
        executeBindingsOn(bottomactionbar);
    }
}
