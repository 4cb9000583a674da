/*
 * Implements the player binding with a dirty-bit mask so that only changed inputs reach the views.
 * Setters and observable callbacks OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears the mask, forwards bar data and handler to the
 * nested binding, and shows or hides the loading spinner from data.displayProgressBar. Bits: 0x1
 * nested binding, 0x2 bar data, 0x4 data, 0x8 handler, 0x10 displayProgressBar, 0x20 full refresh.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.SCActionClickHandler;
import com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar;
import com.weldatra.advodroid.videoplayer.datamodels.VideoPlayerModel;

public class PlayerActivityViewModelImpl extends PlayerActivityViewModel  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots in total; the root in slot 0 includes sc_action_layout, whose binding
        // lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                        new String[] {"sc_action_layout"},
                        new int[] {2},
                        new int[] {R.layout.sc_action_layout});
        // Views located by id, with their slots: player view 3, controls 4, retry button 5; slot
        // 1, the progress bar, is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.player_view, 3);
        sViewsWithIds.put(R.id.controls_root, 4);
        sViewsWithIds.put(R.id.retry_button, 5);
    }

    public PlayerActivityViewModelImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PlayerActivityViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields: 0 nested binding, 1 bar data, 2 player data,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ScActionLayoutBinding) bindings[2]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[1]
            , (SimpleExoPlayerView) bindings[3]
            , (Button) bindings[5]
            , (RelativeLayout) bindings[0]
            );
        // The tags used to locate these views are cleared, then the root is tagged with this
        // binding.
        this.loading.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; each mask in executeBindings (0x34, 0x22, 0x28)
                // contains it, so all three updates run. It also replaces the all-ones start
                // value.
                mDirtyFlags = 0x20L;
        }
        // Invalidation is passed down so the included bar rebinds everything too.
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
        // Pending work in the included bar also counts, so true is returned until both bindings
        // are settled.
        if (bottomactionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.bottomBarButtonHandler == variableId) {
            setBottomBarButtonHandler((SCActionClickHandler) variable);
        }
        else if (BR.bottomBarData == variableId) {
            setBottomBarData((ScBottomActionBar) variable);
        }
        else if (BR.data == variableId) {
            setData((VideoPlayerModel) variable);
        }
        else {
            // Unknown ids are reported as not handled and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBottomBarButtonHandler(SCActionClickHandler BottomBarButtonHandler) {
        // The handler is not observed, so no registration is made; bit 0x8 alone marks it for the
        // next pass.
        this.mBottomBarButtonHandler = BottomBarButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.bottomBarButtonHandler);
        super.requestRebind();
    }
    public void setBottomBarData(ScBottomActionBar BottomBarData) {
        // Observes the new bar data as local field 1, replacing any earlier object, so its
        // property changes arrive in onFieldChange case 1.
        updateRegistration(1, BottomBarData);
        this.mBottomBarData = BottomBarData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bottomBarData);
        super.requestRebind();
    }
    public void setData(VideoPlayerModel Data) {
        // Observed as local field 2; afterwards a change of only displayProgressBar sets 0x10
        // instead of the whole-object bit 0x4.
        updateRegistration(2, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The result says whether the change marked anything dirty; false means the notification
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomactionbar((ScActionLayoutBinding) object, fieldId);
            case 1 :
                return onChangeBottomBarData((ScBottomActionBar) object, fieldId);
            case 2 :
                return onChangeData((VideoPlayerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomactionbar(ScActionLayoutBinding Bottomactionbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 is in none of executeBindings' masks; it only keeps
                    // hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomBarData(ScBottomActionBar BottomBarData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(VideoPlayerModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.displayProgressBar) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread while views update are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SCActionClickHandler bottomBarButtonHandler = mBottomBarButtonHandler;
        ScBottomActionBar bottomBarData = mBottomBarData;
        VideoPlayerModel data = mData;

        boolean dataDisplayProgressBar = false;
        int dataDisplayProgressBarViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x34L) != 0) {

                // With null data the flag stays false and the spinner ends up GONE.
                if (data != null) {
                    // read data.displayProgressBar
                    dataDisplayProgressBar = data.getDisplayProgressBar();
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(dataDisplayProgressBar) {
                        // These branch bits are recorded only in the local copy; mDirtyFlags is
                        // not touched.
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.displayProgressBar ? View.VISIBLE : View.GONE
                dataDisplayProgressBarViewVISIBLEViewGONE = dataDisplayProgressBar ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.bottomactionbar.setBottomBarData(bottomBarData);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.bottomactionbar.setBottomBarButtonHandler(bottomBarButtonHandler);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Example: displayProgressBar true gives View.VISIBLE; false, or no data, gives
            // View.GONE.
            this.loading.setVisibility(dataDisplayProgressBarViewVISIBLEViewGONE);
        }
        // Runs the nested binding's pending work now, after its variables were set above, so the
        // bar updates in the same pass.
        executeBindingsOn(bottomactionbar);
    }
    // bit set of the bindings that still have to be executed
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
