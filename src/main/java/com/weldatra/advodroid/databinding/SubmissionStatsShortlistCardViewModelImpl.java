/*
 * Passes a ShortListCardModel and a click handler on to the included short-list card binding. The
 * setters set dirty bits, and executeBindings pushes only the changed values into the card. It
 * then runs the card's bindings right away, so both layouts update in the same pass, and
 * invalidation and pending checks also cover the card.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.ui.base.eventhandling.ShortListCardModelClickHandler;
import com.weldatra.advodroid.userprofile.cards.ShortListCardModel;

public class SubmissionStatsShortlistCardViewModelImpl extends SubmissionStatsShortlistCardViewModel  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (index 0) has one include: short_list_card, which fills bindings slot 1. The
        // size 2 matches the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"short_list_card"},
            new int[] {1},
            new int[] {R.layout.short_list_card});
        // No views are looked up by id; both slots come from the root and the include.
        sViewsWithIds = null;
    }

    // variables
    private long mDirtyFlags = -1L;

    public SubmissionStatsShortlistCardViewModelImpl( DataBindingComponent bindingComponent,  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SubmissionStatsShortlistCardViewModelImpl(DataBindingComponent bindingComponent,  View root, Object[] bindings
                 ) {
        // Two local fields: slot 0 serves the included card and slot 1 serves the data model,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (ShortlistCardBinding) bindings[1]
                );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // The card is invalidated too, so a full rebind also refreshes the card's own views.
        shortListCardItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as pending for this layout as well.
        if (shortListCardItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.cardClickHandler == variableId) {
            setCardClickHandler((ShortListCardModelClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((ShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardClickHandler(ShortListCardModelClickHandler CardClickHandler) {
        this.mCardClickHandler = CardClickHandler;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.cardClickHandler);
        super.requestRebind();
    }
    public void setData(ShortListCardModel Data) {
        // Registers the data in slot 1, so a change to the whole model sets bit 2.
        updateRegistration(1, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShortListCardItem((ShortlistCardBinding) object, fieldId);
            case 1 :
                return onChangeData((ShortListCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShortListCardItem(ShortlistCardBinding ShortListCardItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // No mask in executeBindings tests bit 1; the card is refreshed anyway,
                    // because executeBindingsOn runs on every pass.
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(ShortListCardModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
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
        ShortListCardModelClickHandler cardClickHandler = mCardClickHandler;
        ShortListCardModel data = mData;

        // 0xc is bits 4 and 8, meaning the handler was set or a full invalidation happened.
        // Example: after only setData the flags are 2, so 0xc & 2 is 0 and the handler is not
        // pushed again, while 0xa & 2 is 2 and the data is pushed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.shortListCardItem.setCardClickHandler(cardClickHandler);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.shortListCardItem.setData(data);
        }
        // Runs the card's pending bindings at once on every pass, even when nothing here changed.
        executeBindingsOn(shortListCardItem);
    }
}
