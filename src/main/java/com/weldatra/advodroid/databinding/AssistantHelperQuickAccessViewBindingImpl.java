/*
 * Implements the quick-access binding. It shows a subject image and a message text read through
 * the path data.messageModelV3.subject.imageUrl and data.messageModelV3.text. Each object along
 * the path is registered as an observable slot, and its change callbacks set a dirty bit per
 * property. executeBindings re-reads the path, re-registers the intermediate objects, and updates
 * only the views whose mask intersects the collected bits.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel;

public class AssistantHelperQuickAccessViewBindingImpl extends AssistantHelperQuickAccessViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private  static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {

        // Slots 0 to 2 come from layout tags (root, image, text); only the chip group needs an ID
        // entry.
        sViewsWithIds.put(R.id.search_presets, 3);
    }
    private final android.widget.ImageView mboundView1;
    private final android.widget.TextView mboundView2;

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.messageModelV3
        flag 2 (0x4L): data.messageModelV3.subject
        flag 3 (0x8L): data.messageModelV3.text
        flag 4 (0x10L): data.messageModelV3.subject.imageUrl
        flag 5 (0x20L): invalidate all
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public AssistantHelperQuickAccessViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AssistantHelperQuickAccessViewBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: slot 0 is data, slot 1 messageModelV3, slot 2 its subject.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (com.weldatra.advodroid.chips.ChipGroup) bindings[3]
            );
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // quickAccess is the root view, taken from bindings[0].
        this.quickAccess.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask below, so a full invalidation rereads the whole
                // path.
                mDirtyFlags = 0x20L;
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
        if (BR.data == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(AssistantMessageModel Data) {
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
        // The slot number picks the handler, and each one turns a property id into that property's
        // dirty bit; a false return means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((AssistantMessageModel) object, fieldId);
            case 1 :
                return onChangeDataMessageModelV3((AssistantMessageApiModel) object, fieldId);
            case 2 :
                return onChangeDataMessageModelV3Subject((AssistantSubjectModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(AssistantMessageModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.messageModelV3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessageModelV3(AssistantMessageApiModel DataMessageModelV3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.subject) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessageModelV3Subject(AssistantSubjectModel DataMessageModelV3Subject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMessageModelV3Text = null;
        java.lang.String dataMessageModelV3SubjectImageUrl = null;
        AssistantSubjectModel dataMessageModelV3Subject = null;
        AssistantMessageModel data = mData;
        AssistantMessageApiModel dataMessageModelV3 = null;

        // 0x3f is every bit, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


                if (data != null) {
                    // read data.messageModelV3
                    dataMessageModelV3 = data.getMessageModelV3();
                }
                // Re-registering on each pass makes the slot 1 listener follow the current
                // messageModelV3; null drops it.
                updateRegistration(1, dataMessageModelV3);


                // 0x2b is invalidate, text, messageModelV3 and data. A subject-only change (0x4)
                // skips it, so the text stays as it was.
                if (((dirtyFlags & 0x2bL) != 0) && (dataMessageModelV3 != null)) {
                    // read data.messageModelV3.text
                    dataMessageModelV3Text = dataMessageModelV3.text;
                }

                // 0x37 is invalidate, imageUrl, subject, messageModelV3 and data. For example, a
                // text-only change (0x8) skips it and leaves the image untouched.
                if ((dirtyFlags & 0x37L) != 0) {

                        if (dataMessageModelV3 != null) {
                            // read data.messageModelV3.subject
                            dataMessageModelV3Subject = dataMessageModelV3.subject;
                        }
                        // Same re-registration for slot 2, keeping the imageUrl listener on the
                        // current subject.
                        updateRegistration(2, dataMessageModelV3Subject);

                        if (dataMessageModelV3Subject != null) {
                            // read data.messageModelV3.subject.imageUrl
                            dataMessageModelV3SubjectImageUrl = dataMessageModelV3Subject.imageUrl;
                        }
                }
        }
        if ((dirtyFlags & 0x37L) != 0) {

            // Null anywhere along the path passes a null URL to the adapter.
            com.weldatra.advodroid.util.BindingAdapters.bindImageUrl(this.mboundView1, dataMessageModelV3SubjectImageUrl);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataMessageModelV3Text);
        }
    }
}
