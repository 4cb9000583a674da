/*
 * Concrete binding for the landing content layout. Its only data-driven view is assistantTitle,
 * which shows the bootstrap model's title. The title is refreshed when the model is replaced, when
 * the model reports a title change, or on a full refresh. Bits: 0x1 data, 0x4 title, 0x8 full
 * refresh. executeBindings reads and writes the title when any of them is set.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistant.datamodel.AssistantBootStrap;
import com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler;

public class AssistantLandingContentViewBindingImpl extends AssistantLandingContentViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2–5 are found by view id. Slot 0 (root) and slot 1 (title) are found through layout
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topGuideLine, 2);
        sViewsWithIds.put(R.id.notificationList, 3);
        sViewsWithIds.put(R.id.verticalGuideline, 4);
        sViewsWithIds.put(R.id.clearAll, 5);
    }
    // views
    private final ConstraintLayout mboundView0;

    public AssistantLandingContentViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AssistantLandingContentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the observable data in slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[3]
            , (Guideline) bindings[2]
            , (Guideline) bindings[4]
            );
        this.assistantTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.buttonHandler == variableId) {
            setButtonHandler((BaseArticleCardClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((AssistantBootStrap) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(BaseArticleCardClickHandler ButtonHandler) {
        // Only stores the handler. It sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it.
        this.mButtonHandler = ButtonHandler;
    }
    @Override
    public void setData(AssistantBootStrap Data) {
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
                return onChangeData((AssistantBootStrap) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AssistantBootStrap Data, int fieldId) {
        // Any field id other than _all or title returns false, so other model changes cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AssistantBootStrap data = mData;
        String dataTitle = null;

        // 0xd is 0x8 | 0x4 | 0x1. With null data the title view is set to null.
        if ((dirtyFlags & 0xdL) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.assistantTitle, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
