/*
 * Keeps the views of one full-list assistant notification item in step with an observable message
 * model, and sends taps on the item to a user-action interactor. Setters and change events from
 * registered observables only set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the object lock, recomputes only the values whose bit masks
 * are hit, and pushes them into the text, image and visibility adapters. The included avatar
 * binding gets the same data and is invalidated and flushed together with this one, while clicks
 * skip the flags and read the current fields directly.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.generated.callback.OnClickListener;

/**
 * Serves as the listener for its own click callback, so a tap on the item arrives in
 * _internalCallbackOnClick with source id 1.
 */
public class AssistantItemFulllistNotificationViewBindingImpl extends AssistantItemFulllistNotificationViewBinding implements OnClickListener.Listener {

    /**
     * Describes a nine-slot binding array: slot 0 is the root, which includes the
     * view_assistant_avatar layout, and that layout's binding lands in slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expressions, here the two guidelines, are mapped to
     * slots 7 and 8 so the base class can still receive them.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_assistant_avatar"},
            new int[] {6},
            new int[] {R.layout.view_assistant_avatar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftGuideLine, 7);
        sViewsWithIds.put(R.id.rightGuideLine, 8);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * LinearLayout taken from slot 2; it carries the item's click listener.
     */
    private final android.widget.LinearLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Walks the inflated tree once with mapBindings to fill the nine slots, then passes the array
     * to the private constructor.
     */
    public AssistantItemFulllistNotificationViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AssistantItemFulllistNotificationViewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the local field count, matching the four observable slots 0 to 3 handled in
        // onFieldChange; each cast index must match the slot the layout gave that view.
        super(bindingComponent, root, 4
            , (com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.support.constraint.Guideline) bindings[7]
            , (android.support.constraint.Guideline) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout's binding tags from each bound view, then tags the root with this
        // binding.
        this.assistantText.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        // Runs last, so the first executeBindings applies every binding, including the click
        // listener, which is only set on the invalidate-all bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 0x800 is part of every mask tested on the incoming
                // flags, so it alone forces a full recompute.
                mDirtyFlags = 0x800L;
        }
        // The included avatar binding keeps its own flags, so it has to be invalidated separately.
        assistantAvatar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included avatar binding is dirty.
        if (assistantAvatar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // that the value was ignored.
        boolean variableSet = true;
        if (BR.interactor == variableId) {
            setInteractor((com.weldatra.advodroid.assistant.UserActionInteractor) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) variable);
        }
        else if (BR.position == variableId) {
            // The Integer is unboxed into setPosition's int parameter, so a null position throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The interactor bit 0x10 and the position bit 0x20 appear in no mask in executeBindings, so
     * these setters change no view; the click handler reads the fields directly.
     */
    public void setInteractor(com.weldatra.advodroid.assistant.UserActionInteractor Interactor) {
        this.mInteractor = Interactor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.interactor);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data) {
        // Registers the new model as local field 0 before storing it, so its property-change
        // events reach onFieldChange; bit 0x1 then forces the whole message chain to be read
        // again.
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
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change event from a registered observable (0 data, 1 messageModelV3, 2 avatar
        // binding, 3 subject) to dirty bits; returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel) object, fieldId);
            case 1 :
                return onChangeDataMessageModelV3((com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel) object, fieldId);
            case 2 :
                return onChangeAssistantAvatar((com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding) object, fieldId);
            case 3 :
                return onChangeDataMessageModelV3Subject((com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel Data, int fieldId) {
        // BR._all means every property changed, so the object's own bit is set instead of a single
        // property bit.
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
    private boolean onChangeDataMessageModelV3(com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel DataMessageModelV3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.subject) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAssistantAvatar(com.weldatra.advodroid.databinding.ViewAssistantAvatarBinding AssistantAvatar, int fieldId) {
        // Bit 0x4 is in none of the masks in executeBindings, so the returned true only triggers a
        // pass; that pass flushes the avatar through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataMessageModelV3Subject(com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel DataMessageModelV3Subject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.imageUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.parsedImageBgColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and zeroes the shared flags in one locked step, so changes that
            // arrive during binding set new bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMessageModelV3Text = null;
        boolean descriptionJavaLangObjectNullDescriptionIsNotBlank = false;
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        boolean titleJavaLangObjectNullTitleIsNotBlank = false;
        com.weldatra.advodroid.assistant.model.response.AssistantMessageApiModel dataMessageModelV3 = null;
        java.lang.Integer dataMessageModelV3SubjectParsedImageBgColor = null;
        boolean titleOrDescriptionIsNotBlank = false;
        com.weldatra.advodroid.assistant.model.response.AssistantSubjectModel dataMessageModelV3Subject = null;
        java.lang.String dataMessageModelV3SubjectDescription = null;
        java.lang.String dataMessageModelV3SubjectImageUrl = null;
        java.lang.String dataMessageModelV3SubjectTitle = null;
        java.lang.String dataMessageModelV3SubjectCardTitle = null;
        java.lang.String dataMessageModelV3SubjectCardDescription = null;
        int position = mPosition;

        // 0xfcb covers every bit that can change the message chain or its subject; when only
        // interactor or position changed, nothing is read.
        if ((dirtyFlags & 0xfcbL) != 0) {


                if (data != null) {
                    // read data.messageModelV3
                    dataMessageModelV3 = data.getMessageModelV3();
                }
                // Registers local field 1 again on every pass, so change events follow whichever
                // messageModelV3 data holds now.
                updateRegistration(1, dataMessageModelV3);


                // The same set minus the text bit 0x40, because a text change cannot alter the
                // subject.
                if ((dirtyFlags & 0xf8bL) != 0) {

                        if (dataMessageModelV3 != null) {
                            // read dataMessageModelV3.subject
                            dataMessageModelV3Subject = dataMessageModelV3.subject;
                        }
                    // Likewise moves registration 3 to the current subject, so its property events
                    // arrive in onChangeDataMessageModelV3Subject.
                    updateRegistration(3, dataMessageModelV3Subject);


                        // Each nested mask is the ancestor bits 0x1, 0x2 and 0x8 plus 0x800 and
                        // the bit of the one property it reads; here 0x88b adds imageUrl 0x80.
                        if ((dirtyFlags & 0x88bL) != 0) {

                                if (dataMessageModelV3Subject != null) {
                                    // read dataMessageModelV3.subject.imageUrl
                                    dataMessageModelV3SubjectImageUrl = dataMessageModelV3Subject.imageUrl;
                                }
                        }


                        if ((dirtyFlags & 0x90bL) != 0) {

                                if (dataMessageModelV3Subject != null) {
                                    // read dataMessageModelV3.subject.parsedImageBgColor
                                    dataMessageModelV3SubjectParsedImageBgColor = dataMessageModelV3Subject.getParsedImageBgColor();
                                }
                        }


                        // Mask 0x80b has no property bits, so the card title and description are
                        // read again only when data, messageModelV3 or subject is replaced, or
                        // everything is invalidated.
                        if ((dirtyFlags & 0x80bL) != 0) {

                                if (dataMessageModelV3Subject != null) {
                                    // read dataMessageModelV3.subject.cardTitle
                                    dataMessageModelV3SubjectCardTitle = dataMessageModelV3Subject.getCardTitle();
                                    // read dataMessageModelV3.subject.cardDescription
                                    dataMessageModelV3SubjectCardDescription = dataMessageModelV3Subject.getCardDescription();
                                }
                        }


                        if ((dirtyFlags & 0xe0bL) != 0) {

                                if (dataMessageModelV3Subject != null) {
                                    // read dataMessageModelV3.subject.title
                                    dataMessageModelV3SubjectTitle = dataMessageModelV3Subject.title;
                                }
                            // isNotBlank treats null, empty and whitespace-only strings as blank,
                            // so a missing subject or title hides the title view.
                            titleJavaLangObjectNullTitleIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataMessageModelV3SubjectTitle);
                        if((dirtyFlags & 0xe0bL) != 0) {
                            // Stores the result in the local copy as internal bit 0x2000 (not
                            // blank) or 0x1000 (blank); the blank bit decides below whether the
                            // description must be read for the image visibility.
                            if(titleJavaLangObjectNullTitleIsNotBlank) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }
                    }


                        if ((dirtyFlags & 0xc0bL) != 0) {

                                if (dataMessageModelV3Subject != null) {
                                    // read dataMessageModelV3.subject.description
                                    dataMessageModelV3SubjectDescription = dataMessageModelV3Subject.description;
                                }
                            descriptionJavaLangObjectNullDescriptionIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataMessageModelV3SubjectDescription);
                    }
                }

                if ((dirtyFlags & 0x843L) != 0) {

                        if (dataMessageModelV3 != null) {
                            // read dataMessageModelV3.text
                            dataMessageModelV3Text = dataMessageModelV3.text;
                        }
                }
        }
            // Reached only when the title is blank, so a subject with only a description can still
            // show the image. Example: title "  " and description "Offer" set 0x1000, the
            // description is not blank, and the image is visible. Title "Sale" sets 0x2000, this
            // block is skipped, and the image shows whatever the description holds.
            if ((dirtyFlags & 0x1000L) != 0) {

                    if (dataMessageModelV3Subject != null) {
                        // read dataMessageModelV3.subject.description
                        dataMessageModelV3SubjectDescription = dataMessageModelV3Subject.description;
                    }
                descriptionJavaLangObjectNullDescriptionIsNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataMessageModelV3SubjectDescription);
        }
            if ((dirtyFlags & 0xe0bL) != 0) {

                    // the image is shown when the subject has a title or a description
                    if(titleJavaLangObjectNullTitleIsNotBlank) {
                            titleOrDescriptionIsNotBlank = true;
                    }
                    else {
                            titleOrDescriptionIsNotBlank = descriptionJavaLangObjectNullDescriptionIsNotBlank;
                    }
            }
        // Avatar data is pushed only when data was replaced or everything was invalidated; the
        // avatar's own bindings run through executeBindingsOn at the end.
        if ((dirtyFlags & 0x801L) != 0) {

            this.assistantAvatar.setData(data);
        }
        if ((dirtyFlags & 0x843L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.assistantText, dataMessageModelV3Text);
        }
        if ((dirtyFlags & 0xc0bL) != 0) {

            // Description visibility follows its own blank check under 0xc0b, separate from the
            // card description text set below.
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.description, descriptionJavaLangObjectNullDescriptionIsNotBlank);
        }
        if ((dirtyFlags & 0x80bL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataMessageModelV3SubjectCardDescription);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataMessageModelV3SubjectCardTitle);
        }
        if ((dirtyFlags & 0x90bL) != 0) {

            // The parsed colour is null when there is no subject; it is passed unchanged to
            // bindViewTint.
            com.weldatra.advodroid.util.BindingAdapters.bindViewTint(this.image, dataMessageModelV3SubjectParsedImageBgColor);
        }
        if ((dirtyFlags & 0xe0bL) != 0) {

            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.image, titleOrDescriptionIsNotBlank);
        }
        if ((dirtyFlags & 0x88bL) != 0) {

            // Passes the half_padding dimension and RoundCornerType.LEFT together with the URL; a
            // null subject passes a null URL.
            com.weldatra.advodroid.util.BindingAdapters.bindImageViewUrl(this.image, dataMessageModelV3SubjectImageUrl, this.image.getResources().getDimension(R.dimen.half_padding), com.weldatra.advodroid.imageloading.RoundCornerType.LEFT);
        }
        if ((dirtyFlags & 0xa0bL) != 0) {

            // Mask 0xa0b leaves out the description bit, because title visibility depends only on
            // the title.
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.title, titleJavaLangObjectNullTitleIsNotBlank);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // Set only on full invalidation, because the listener object never changes after
            // construction.
            this.mboundView2.setOnClickListener(mCallback3);
        }
        // Flushes the included avatar binding in the same pass, so both update together.
        executeBindingsOn(assistantAvatar);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // data
        com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel data = mData;
        // position
        int position = mPosition;
        // interactor
        com.weldatra.advodroid.assistant.UserActionInteractor interactor = mInteractor;
        // interactor != null
        boolean interactorJavaLangObjectNull = false;



        // Reads the fields at click time, so the tap reports the latest data and position even
        // while a rebind is pending; with no interactor the tap does nothing.
        interactorJavaLangObjectNull = (interactor) != (null);
        if (interactorJavaLangObjectNull) {




            interactor.notificationItemClicked(data, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): data.messageModelV3
        flag 2 (0x4L): assistantAvatar
        flag 3 (0x8L): data.messageModelV3.subject
        flag 4 (0x10L): interactor
        flag 5 (0x20L): position
        flag 6 (0x40L): data.messageModelV3.text
        flag 7 (0x80L): data.messageModelV3.subject.imageUrl
        flag 8 (0x100L): data.messageModelV3.subject.parsedImageBgColor
        flag 9 (0x200L): data.messageModelV3.subject.title
        flag 10 (0x400L): data.messageModelV3.subject.description
        flag 11 (0x800L): invalidate all
        flag 12 (0x1000L): data.messageModelV3.subject.title is blank
        flag 13 (0x2000L): data.messageModelV3.subject.title is not blank
    flag mapping end*/
}
