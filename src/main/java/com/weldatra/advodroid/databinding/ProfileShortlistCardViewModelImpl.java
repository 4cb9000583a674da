/*
 * Fills an included short_list_card layout with a profile click handler and a ShortListCardModel
 * by passing both down to the nested ShortlistCardBinding. Each setter sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later copies and clears those bits under the object lock,
 * pushes only the changed values to the nested binding, and then runs that binding's own pending
 * work. invalidateAll and hasPendingBindings also reach into the nested binding, so the outer and
 * inner bindings behave as one unit.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.userprofile.UserProfileClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public class ProfileShortlistCardViewModelImpl extends ProfileShortlistCardViewModel  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table has room for the two bound views. Index 0, the root, holds one include,
        // short_list_card, whose binding goes into bindings slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"short_list_card"},
            new int[] {1},
            new int[] {com.weldatra.advodroid.R.layout.short_list_card});
        // Null means no view is looked up by id. Every bound view comes from a layout tag or from
        // the include.
        sViewsWithIds = null;
    }

    public ProfileShortlistCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 is the
        // included ShortlistCardBinding, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProfileShortlistCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: field 0 is the included binding and field 1 is the data
        // model. These are the ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldatra.advodroid.databinding.ShortlistCardBinding) bindings[1]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit. It is part of both masks in executeBindings,
                // so the first pass pushes data and handler even if neither setter has run. The
                // assignment replaces any bits already set.
                mDirtyFlags = 0x8L;
        }
        // The included card is invalidated as well, so its own expressions are recomputed on the
        // next pass.
        shortListCardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included card counts too, so this returns false only when both
        // levels are clean.
        if (shortListCardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids come from BR. An unknown id returns false so the caller can tell the variable does
        // not belong to this layout.
        if (BR.profileClickHandler == variableId) {
            setProfileClickHandler((UserProfileClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((ShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is not observed, so the nested card sees a new handler only when this setter is
     * called again. The change sets bit 0x4.
     */
    public void setProfileClickHandler(UserProfileClickHandler ProfileClickHandler) {
        this.mProfileClickHandler = ProfileClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.profileClickHandler);
        super.requestRebind();
    }
    public void setData(ShortListCardModel Data) {
        // Registers the model as local field 1 so its change events reach onFieldChange.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShortListCardItem((com.weldatra.advodroid.databinding.ShortlistCardBinding) object, fieldId);
            case 1 :
                return onChangeData((ShortListCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShortListCardItem(com.weldatra.advodroid.databinding.ShortlistCardBinding ShortListCardItem, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty. Any other property id
        // returns false and changes nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(ShortListCardModel Data, int fieldId) {
        // Individual properties of the model are not tracked here, because the whole model is
        // handed down to the nested card.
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
        // The copy and the reset happen in one locked step, so a setter running at the same time
        // either lands in this pass or leaves bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserProfileClickHandler profileClickHandler = mProfileClickHandler;
        ShortListCardModel data = mData;

        // 0xa is data (0x2) plus full invalidation (0x8). Example: after only setData, dirtyFlags
        // is 0x2, so 0x2 & 0xa = 0x2 and the data is pushed, while 0x2 & 0xc = 0 skips the
        // handler.
        if ((dirtyFlags & 0xaL) != 0) {
            this.shortListCardItem.setData(data);
        }
        // 0xc is handler (0x4) plus full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.shortListCardItem.setCardClickHandler(profileClickHandler);
        }
        // Runs the nested binding's pending work right away so the card updates in this same pass.
        // A lone 0x1 bit matches neither mask above, but it still leads here.
        executeBindingsOn(shortListCardItem);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortListCardItem
        flag 1 (0x2L): data
        flag 2 (0x4L): profileClickHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
