/*
 * Binds a ContentListActivityDataModel to the activity layout. It sets the title and the secondary
 * title, showing the secondary title only when it is not blank. The displayTabs flag switches
 * between showing the tabs with the view pager and showing rootContainer. Bit 0x1 means a new
 * model, and 0x2, 0x4 and 0x8 mark title, titleSecondaryText and displayTabs changes. Bit 0x10
 * means a full refresh. executeBindings takes and clears these bits, recomputes only the affected
 * values, and applies them.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class ContentListActivityViewBindingImpl extends ContentListActivityViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * appbar, toolbar, title bar container and toolbar image sit in slots 6 to 9. Slots 0 to 5
     * hold the tagged views that have bindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title_bar_container, 8);
        sViewsWithIds.put(R.id.toolbar_image, 9);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ContentListActivityViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 10 is the size of the bindings array. Slot 0 is the root CoordinatorLayout, which is
        // passed as body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ContentListActivityViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.design.widget.AppBarLayout) bindings[6]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.design.widget.TabLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.support.v7.widget.Toolbar) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        // The tags are cleared once mapBindings has used them to locate these views.
        this.body.setTag(null);
        this.rootContainer.setTag(null);
        this.secondaryTitle.setTag(null);
        this.tabs.setTag(null);
        this.tvTitle.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is inside masks 0x19, 0x13 and 0x15, so a full refresh recomputes every
            // value.
            mDirtyFlags = 0x10L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.data is the only variable; any other id returns false.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel Data) {
        // Observes the new model in slot 0, the one local field declared in the constructor, so
        // its property changes reach onFieldChange.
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
                return onChangeData((com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel Data, int fieldId) {
        // BR._all maps to bit 0x1, which is in every mask and so refreshes all the views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.titleSecondaryText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.displayTabs) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Property ids other than these four are ignored and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during the pass sets
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDisplayTabsViewGONEViewVISIBLE = 0;
        int dataDisplayTabsViewVISIBLEViewGONE = 0;
        java.lang.String dataTitle = null;
        boolean stringUtilsIsNotBlankTitleSecondaryText = false;
        com.weldatra.advodroid.contentlists.cards.datamodels.ContentListActivityDataModel data = mData;
        boolean dataDisplayTabs = false;
        java.lang.String dataTitleSecondaryText = null;
        int stringUtilsIsNotBlankTitleSecondaryTextViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is 0x10|0x8|0x1. With a null model dataDisplayTabs stays false, which shows
                // rootContainer and hides the tabs.
                if ((dirtyFlags & 0x19L) != 0) {
                        if (data != null) {
                            // read data.displayTabs
                            dataDisplayTabs = data.getDisplayTabs();
                        }
                    if((dirtyFlags & 0x19L) != 0) {
                        if(dataDisplayTabs) {
                                // These extra bits record the branch taken in the local copy only;
                                // mDirtyFlags is not changed.
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read data.displayTabs ? View.GONE : View.VISIBLE
                    dataDisplayTabsViewGONEViewVISIBLE = ((dataDisplayTabs) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read data.displayTabs ? View.VISIBLE : View.GONE
                    dataDisplayTabsViewVISIBLEViewGONE = ((dataDisplayTabs) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x13 is 0x10|0x2|0x1; a null model leaves the title null.
                if ((dirtyFlags & 0x13L) != 0) {

                        if (data != null) {
                            // read data.title
                            dataTitle = data.getTitle();
                        }
                }
                // 0x15 is 0x10|0x4|0x1.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (data != null) {
                            // read data.titleSecondaryText
                            dataTitleSecondaryText = data.getTitleSecondaryText();
                        }


                        // read StringUtils.isNotBlank(data.titleSecondaryText)
                        stringUtilsIsNotBlankTitleSecondaryText = org.apache.commons.lang3.StringUtils.isNotBlank(dataTitleSecondaryText);
                        // isNotBlank is false for null, empty or whitespace-only text. For
                        // example, "  " gives GONE and "Drafts" gives VISIBLE.
                        if((dirtyFlags & 0x15L) != 0) {
                            if(stringUtilsIsNotBlankTitleSecondaryText) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }


                        // read StringUtils.isNotBlank(data.titleSecondaryText) ? View.VISIBLE : View.GONE
                        stringUtilsIsNotBlankTitleSecondaryTextViewVISIBLEViewGONE = ((stringUtilsIsNotBlankTitleSecondaryText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // rootContainer always takes the opposite visibility to the tabs and the pager. With
            // displayTabs true it is GONE while both of them are VISIBLE.
            this.rootContainer.setVisibility(dataDisplayTabsViewGONEViewVISIBLE);
            this.tabs.setVisibility(dataDisplayTabsViewVISIBLEViewGONE);
            this.viewPager.setVisibility(dataDisplayTabsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The text is set even when the view is hidden, so a null secondary title also clears
            // the old text.
            this.secondaryTitle.setVisibility(stringUtilsIsNotBlankTitleSecondaryTextViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTitle, dataTitleSecondaryText);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitle);
        }
    }
}
