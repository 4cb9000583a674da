/*
 * Binds an ArticleCardModel to one attribution TextView under a LinearLayout root. setData and the
 * observed model's property callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads the attribution text once, sets the
 * view's visibility, and then passes the text to ArticleCardModel.setFeaturedIconColor. Bit 0x1
 * means the model was replaced or changed as a whole, 0x2 that attributionText changed, and 0x4 a
 * full invalidation.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import com.weldatra.advodroid.BR;

public class ArticleAttributionSectionBindingImpl extends ArticleAttributionSectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout mboundView0;

    public ArticleAttributionSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings finds two views: index 0 is the root layout and index 1 is the attribution
        // text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ArticleAttributionSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, number 0, is reserved; setData registers the model in it and
        // onFieldChange switches on it.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.attribution.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass runs even if setData is never called; the text is then null
        // and the view ends up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 69: data
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data) {
        // Moves the change listener from the previous model to the new one, so property changes on
        // the old model stop marking this binding dirty.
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
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true for a whole-object or attributionText change, which has the base class request
     * a rebind; any other property returns false and is ignored.
     */
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel Data, int fieldId) {
        // 0: whole object changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 26: attribution text
        else if (fieldId == BR.attributionText) {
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
            // Takes a snapshot of the flags and resets them under the lock, so a change that
            // arrives mid-pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // data.attributionText
        java.lang.String dataAttributionText = null;
        // isNotBlank(data.attributionText)
        boolean isDataAttributionTextNotBlank = false;
        // data.attributionText is blank ? GONE : VISIBLE
        int dataAttributionTextIsEmptyGONEVISIBLE = 0;
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel data = mData;


        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.attributionText
                    dataAttributionText = data.getAttributionText();
                }


                // read isNotBlank(data.attributionText)
                isDataAttributionTextNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataAttributionText);
            if((dirtyFlags & 0x7L) != 0) {
                if(isDataAttributionTextNotBlank) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read data.attributionText is blank ? GONE : VISIBLE
                dataAttributionTextIsEmptyGONEVISIBLE = ((isDataAttributionTextNotBlank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a text of three spaces counts as blank, so the view becomes GONE, but
        // setFeaturedIconColor still receives the three-space string.
        if ((dirtyFlags & 0x7L) != 0) {

            this.attribution.setVisibility(dataAttributionTextIsEmptyGONEVISIBLE);
            com.weldatra.advodroid.activityfeed.cards.datamodels.ArticleCardModel.setFeaturedIconColor(this.attribution, dataAttributionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
