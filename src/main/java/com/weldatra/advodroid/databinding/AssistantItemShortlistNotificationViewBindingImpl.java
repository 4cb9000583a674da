/*
 * Binds one assistant notification card to an AssistantMessageModel. It follows data →
 * messageModelV3 → subject and writes the title, description text, formatted attribution, image
 * URL and image tint into the card's views. The setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later copies the flags, zeroes them under the
 * lock, and refreshes only the views whose bits are set. Listeners sit on three observable levels
 * (local fields 0, 1 and 2) and are re-registered on each pass, so they follow the current nested
 * objects. A click on the card passes the current data and position to the interactor.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.assistant.UserActionInteractor;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;
import com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel;
import com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.imageloading.RoundCornerType;
import com.weldatra.advodroid.util.BindingAdapters;

import org.apache.commons.lang3.StringUtils;

public class AssistantItemShortlistNotificationViewBindingImpl extends AssistantItemShortlistNotificationViewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two guideline ids to binding slots 5 and 6. mapBindings finds the other slots, 0 to
     * 4, through the layout tags instead.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideLine, 5);
        sViewsWithIds.put(R.id.rightGuideLine, 6);
    }
    // views
    private final CardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback7;

    public AssistantItemShortlistNotificationViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Looks up 7 views (slots 0–6) from the inflated root and hands the array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AssistantItemShortlistNotificationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields handled in onFieldChange: data, its
        // messageModelV3 and that model's subject.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (ImageView) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (TextView) bindings[2]
            );
        // Once the views are captured, their tags are reset to null, and setRootTag then marks the
        // root as belonging to this binding.
        this.attributionText.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new OnClickListener(this, 1);
        // invalidateAll replaces the all-ones start value with just 0x400. Every mask in
        // executeBindings includes 0x400, so the first pass writes every view and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, because 0x400 alone already triggers every
                // branch, so any other pending bits add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set. This binding has no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes the value by BR id and returns false for ids this layout does not declare.
        // Position is cast to Integer and unboxed, so it must be a non-null Integer.
        boolean variableSet = true;
        if (BR.interactor == variableId) {
            setInteractor((UserActionInteractor) variable);
        }
        else if (BR.data == variableId) {
            setData((AssistantMessageModel) variable);
        }
        else if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInteractor(UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            // Sets bit 0x8, but no mask in executeBindings includes 0x8, so no view changes. The
            // click handler reads mInteractor when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.interactor);
        super.requestRebind();
    }
    public void setData(AssistantMessageModel Data) {
        // Moves the slot 0 observer to the new model before storing it. Bit 0x1 is part of every
        // data-driven mask.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // No mask includes 0x10 either. Like the interactor, position matters only when a
            // click is handled.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches an observable change by local field slot: 0 is data, 1 is its messageModelV3,
        // 2 is that model's subject. Returning true asks the framework for a rebind.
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
        // The three handlers share one bit map: 0x1 data, 0x2 messageModelV3, 0x4 subject, 0x20
        // attributionText, 0x40 text, 0x80 title, 0x100 imageUrl, 0x200 parsedImageBgColor. Field
        // ids they do not know return false and cause no rebind.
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
    private boolean onChangeDataMessageModelV3(AssistantMessageApiModel MessageModelV3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.attributionText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessageModelV3Subject(AssistantSubjectModel MessageModelV3Subject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.parsedImageBgColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means changes that arrive during this pass
        // set bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserActionInteractor interactor = mInteractor;
        AssistantMessageModel data = mData;
        int position = mPosition;
        float descriptionPaddingTop = 0f;
        float descriptionPaddingBottom = 0f;
        int attributionTextVisibility = 0;
        String messageModelV3Text = null;
        boolean messageModelV3TextIsNotBlank = false;
        String messageModelV3AttributionFormatted = null;
        Integer messageModelV3SubjectParsedImageBgColor = null;
        String messageModelV3SubjectImageUrl = null;
        String messageModelV3SubjectTitle = null;

        // 0x7e7 covers every bit except interactor (0x8) and position (0x10), so a change to only
        // those skips all the reads.
        if ((dirtyFlags & 0x7e7L) != 0) {
                AssistantMessageApiModel messageModelV3 = null;

                if (data != null) {
                    // read data.messageModelV3
                    messageModelV3 = data.getMessageModelV3();
                }

                // Registration is refreshed with whatever messageModelV3 is now, including null,
                // so slot 1 always tracks the current object.
                updateRegistration(1, messageModelV3);

            // Mask 0x423 is full refresh, data, messageModelV3 or attributionText. A null model
            // counts as blank. For example, a blank attribution such as "  " gives paddingBottom
            // mini_padding, paddingTop medium_over_padding and attribution GONE. Any non-blank
            // text gives zero_padding on both sides and VISIBLE.
            if ((dirtyFlags & 0x423L) != 0) {
                // read StringUtils.isNotBlank(data.messageModelV3.attributionText)
                boolean messageModelV3AttributionTextIsNotBlank = StringUtils.isNotBlank(messageModelV3 != null ? messageModelV3.attributionText : null);
                if(messageModelV3AttributionTextIsNotBlank) {
                        dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                }

                descriptionPaddingBottom = messageModelV3AttributionTextIsNotBlank ? this.description.getResources().getDimension(R.dimen.zero_padding) : this.description.getResources().getDimension(R.dimen.mini_padding);
                descriptionPaddingTop = messageModelV3AttributionTextIsNotBlank ? this.description.getResources().getDimension(R.dimen.zero_padding) : this.description.getResources().getDimension(R.dimen.medium_over_padding);
                attributionTextVisibility = messageModelV3AttributionTextIsNotBlank ? View.VISIBLE : View.GONE;
            }
            // The description text and its visibility are computed together, so a null or blank
            // text hides the description.
            if ((dirtyFlags & 0x443L) != 0) {
                if (messageModelV3 != null) {
                    // read data.messageModelV3.text
                    messageModelV3Text = messageModelV3.text;
                }
                // read StringUtils.isNotBlank(data.messageModelV3.text)
                messageModelV3TextIsNotBlank = StringUtils.isNotBlank(messageModelV3Text);
            }
            // The formatted attribution is read again only under 0x403: full refresh, data or
            // messageModelV3. It stays null when messageModelV3 is null.
            if (((dirtyFlags & 0x403L) != 0) && (messageModelV3 != null)) {
                // read data.messageModelV3.getAttributionFormatted()
                messageModelV3AttributionFormatted = messageModelV3.getAttributionFormatted();
            }
            // 0x787 is any bit on the subject path. The attributionText (0x20) or text (0x40) bits
            // alone do not reach this block.
            if ((dirtyFlags & 0x787L) != 0) {
                AssistantSubjectModel messageModelV3Subject = null;

                if (messageModelV3 != null) {
                    // read data.messageModelV3.subject
                    messageModelV3Subject = messageModelV3.subject;
                }

                // Slot 2 follows the current subject. It becomes null when messageModelV3 or its
                // subject is null.
                updateRegistration(2, messageModelV3Subject);

                // Each subject field is read only when its own bit or an ancestor's bit is set:
                // 0x100 for the image URL, 0x200 for the tint, 0x80 for the title.
                if (((dirtyFlags & 0x507L) != 0) && (messageModelV3Subject != null)) {
                    // read data.messageModelV3.subject.imageUrl
                    messageModelV3SubjectImageUrl = messageModelV3Subject.imageUrl;
                }
                if (((dirtyFlags & 0x607L) != 0) && (messageModelV3Subject != null)) {
                    // read data.messageModelV3.subject.parsedImageBgColor
                    messageModelV3SubjectParsedImageBgColor = messageModelV3Subject.getParsedImageBgColor();
                }
                if (((dirtyFlags & 0x487L) != 0) && (messageModelV3Subject != null)) {
                    // read data.messageModelV3.subject.title
                    messageModelV3SubjectTitle = messageModelV3Subject.title;
                }
            }
        }

        // The view writes use the same masks as the reads above, so whenever a view is written it
        // gets the freshly computed value.
        if ((dirtyFlags & 0x423L) != 0) {
            this.attributionText.setVisibility(attributionTextVisibility);
            ViewBindingAdapter.setPaddingBottom(this.description, descriptionPaddingBottom);
            ViewBindingAdapter.setPaddingTop(this.description, descriptionPaddingTop);
        }
        if ((dirtyFlags & 0x403L) != 0) {
            TextViewBindingAdapter.setText(this.attributionText, messageModelV3AttributionFormatted);
        }
        if ((dirtyFlags & 0x443L) != 0) {
            TextViewBindingAdapter.setText(this.description, messageModelV3Text);
            BindingAdapters.setVisibility(this.description, messageModelV3TextIsNotBlank);
        }
        if ((dirtyFlags & 0x607L) != 0) {
            // Gets a null colour when the subject is absent.
            BindingAdapters.bindViewTint(this.image, messageModelV3SubjectParsedImageBgColor);
        }
        if ((dirtyFlags & 0x507L) != 0) {
            // Loads the image with all corners rounded by the half_padding dimension.
            BindingAdapters.bindImageViewUrl(this.image, messageModelV3SubjectImageUrl, this.image.getResources().getDimension(R.dimen.half_padding), RoundCornerType.ALL);
        }
        // Runs only on a full refresh. The listener is attached once, and the title's visibility
        // comes from a constant false, so later rebinds leave it unchanged. The title text is
        // still updated below.
        if ((dirtyFlags & 0x400L) != 0) {
            this.mboundView0.setOnClickListener(mCallback7);
            BindingAdapters.setVisibility(this.title, false);
        }
        if ((dirtyFlags & 0x487L) != 0) {
            TextViewBindingAdapter.setText(this.title, messageModelV3SubjectTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
            // position
            int position = mPosition;
            // data
            AssistantMessageModel data = mData;
            // interactor
            UserActionInteractor interactor = mInteractor;
            // interactor.notificationItemClicked(data, position)
            boolean mboundView0JavaLangObjectNull = false;

            // sourceId is not checked because the card has only one callback. Fields are read at
            // click time, nothing happens when the interactor is null, and a null data is passed
            // on as it is.
            mboundView0JavaLangObjectNull = (interactor) != (null);
            if (mboundView0JavaLangObjectNull) {



                interactor.notificationItemClicked(data, position);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
