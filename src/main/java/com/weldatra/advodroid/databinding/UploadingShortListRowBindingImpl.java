/*
 * Binds one row of an upload short list. It pushes values from an
 * UploadContentShortListCardDataModel into a background image, a title, progress text, a circular
 * progress view, an indeterminate ProgressBar and three clickable views, and routes those clicks
 * to an UploadVideoClickHandler. Setters and model property changes only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the instance lock
 * and refreshes only the views whose masks match. Clicks come back through
 * _internalCallbackOnClick with source id 1, 2 or 3, which reads the current handler and model at
 * click time.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class UploadingShortListRowBindingImpl extends UploadingShortListRowBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views are declared for this row, so both tables passed to
     * mapBindings stay null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The mboundView fields are named after their slot in the bindings array. Their roles, as
     * executeBindings shows, are: 2 the title, 3 the displayed progress text, 4 and 10 views whose
     * visibility follows data.error, 5 a view shown when data.repeatable, 6 the container shown
     * while uploading video, 7 the circular progress view, 8 the cancel view and 9 the
     * indeterminate bar.
     */
    @NonNull
    private final android.support.v7.widget.AppCompatImageButton mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final com.jackandphantom.circularprogressbar.CircleProgressbar mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // click listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    /**
     * mCallback33, mCallback34 and mCallback35 carry source ids 1, 2 and 3 and are attached to
     * mboundView5, mboundView8 and mboundView10 respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;

    public UploadingShortListRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is told there are 11 slots, indices 0 to 10, and fills the array that the
        // private constructor casts from; index 1 is the background ImageView handed to the
        // superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private UploadingShortListRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed as localFieldCount reserves one observable slot, slot 0, which setData
        // registers the model into.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // Each mapped view's tag is cleared once it is captured, and setRootTag then records this
        // binding on the root view.
        this.background.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.support.v7.widget.AppCompatImageButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.support.v7.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.jackandphantom.circularprogressbar.CircleProgressbar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        mCallback33 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // invalidateAll comes last so that the first executeBindings finds every view field and
        // listener already assigned and performs a full pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is included in every mask tested in executeBindings, so a full rebind
                // refreshes every view, and it is the only path that attaches the click listeners.
                // Assigning instead of OR-ing drops other pending bits, since the full pass covers
                // them anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through and return false so the caller knows this layout does
        // not use them; an object of the wrong type for a known id throws ClassCastException.
        if (BR.cardClickHandler == variableId) {
            setCardClickHandler((com.weldatra.advodroid.submitcontent.UploadVideoClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel) variable);
        }
        else if (BR.position == variableId) {
            // The Integer is unboxed, so a null position throws NullPointerException.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardClickHandler(@Nullable com.weldatra.advodroid.submitcontent.UploadVideoClickHandler CardClickHandler) {
        // Bit 0x2 is in no mask in executeBindings, so a new handler refreshes no view; clicks
        // still use it because _internalCallbackOnClick reads mCardClickHandler when the click
        // happens.
        this.mCardClickHandler = CardClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardClickHandler);
        super.requestRebind();
    }
    public void setData(@Nullable com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel Data) {
        // updateRegistration moves the slot-0 observer from the previous model to the new one, so
        // only the current model's property changes reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so swapping the model refreshes every data-driven
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        // Position is only stored: it sets no dirty bit, requests no rebind, and executeBindings
        // never reads it.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed; any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observed model property to its own dirty bit: 0x1 whole model, 0x8 title, 0x10
     * displayedProgress, 0x20 error, 0x40 repeatable, 0x80 submissionState, 0x100 progress.
     * Returning true tells the caller a rebind is needed, while an unlisted property returns false
     * and changes nothing.
     */
    private boolean onChangeData(com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.displayedProgress) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.error) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.repeatable) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.submissionState) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.progress) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step, so a change that arrives while
        // views are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataDisplayedProgress = null;
        com.weldatra.advodroid.ApplicationConstants.VideoSubmissionState dataSubmissionState = null;
        java.lang.String dataTitle = null;
        boolean stringUtilsIsNotBlankDataTitle = false;
        boolean dataIsError = false;
        float dataProgress = 0f;
        boolean dataSubmissionStateUPLOADINGVIDEO = false;
        java.lang.String stringUtilsIsNotBlankDataTitleDataTitleResourcesStringMboundView2NoDescription = null;
        boolean dataSubmissionStateNotUPLOADINGVIDEO = false;
        boolean noError = false;
        boolean uploadingNoError = false;
        boolean notUploadingNoError = false;
        boolean repeatableDataIsRepeatable = false;

            // 0x3f9 is the union of all model-related bits plus 0x200 and leaves out 0x2, so a
            // handler-only change skips every model read. Example: a title change sets 0x8, which
            // matches 0x3f9 and 0x209 but not 0x211, 0x2a1, 0x241 or 0x301, so only the title is
            // read and only mboundView2 is updated.
            if ((dirtyFlags & 0x3f9L) != 0) {

                // Each inner mask is its property bit plus 0x1 and 0x200, so a property is re-read
                // when it changed, when the whole model changed, or on a full invalidate; a null
                // mData yields null, false or 0f.
                if ((dirtyFlags & 0x211L) != 0) {

                        // read data.displayedProgress
                        dataDisplayedProgress = ((mData) != null) ? mData.getDisplayedProgress() : null;
                }
                // isNotBlank is false for a null, empty or whitespace-only title, and those rows
                // show R.string.no_description looked up through mboundView2's resources.
                if ((dirtyFlags & 0x209L) != 0) {


                        // read data.title
                        dataTitle = ((mData) != null) ? mData.getTitle() : null;
                        // read StringUtils.isNotBlank(data.title)
                        stringUtilsIsNotBlankDataTitle = org.apache.commons.lang3.StringUtils.isNotBlank(dataTitle);

                    // Sets 0x800 in the local copy of the flags when the title is not blank, and
                    // 0x400 otherwise.
                    if((dirtyFlags & 0x209L) != 0) {

                        if(stringUtilsIsNotBlankDataTitle) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read StringUtils.isNotBlank(data.title) ? data.title : @string/no_description
                        stringUtilsIsNotBlankDataTitleDataTitleResourcesStringMboundView2NoDescription = stringUtilsIsNotBlankDataTitle ? dataTitle : mboundView2.getResources().getString(R.string.no_description);
                }
                // Error and submission state are read together because both visibility flags
                // depend on both. Example: no error with state UPLOADING_VIDEO gives
                // uploadingNoError true and notUploadingNoError false; any error makes both false;
                // a null model gives a null state, so notUploadingNoError is true.
                if ((dirtyFlags & 0x2a1L) != 0) {

                        // read data.submissionState
                        dataSubmissionState = ((mData) != null) ? mData.getSubmissionState() : null;
                        // read data.error
                        dataIsError = ((mData) != null) ? mData.isError() : false;


                        // read data.submissionState == ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO
                        dataSubmissionStateUPLOADINGVIDEO = (dataSubmissionState) == (com.weldatra.advodroid.ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO);
                        // read data.submissionState != ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO
                        dataSubmissionStateNotUPLOADINGVIDEO = (dataSubmissionState) != (com.weldatra.advodroid.ApplicationConstants.VideoSubmissionState.UPLOADING_VIDEO);
                        // read !data.error
                        noError = !dataIsError;
                        // The two flags are never true together, since the two state comparisons
                        // are opposites.
                        uploadingNoError = noError & dataSubmissionStateUPLOADINGVIDEO;
                        notUploadingNoError = noError & dataSubmissionStateNotUPLOADINGVIDEO;
                }
                if ((dirtyFlags & 0x241L) != 0) {



                        // read data.repeatable
                        repeatableDataIsRepeatable = ((mData) != null) ? mData.isRepeatable() : false;
                }
                if ((dirtyFlags & 0x301L) != 0) {



                        // read data.progress
                        dataProgress = ((mData) != null) ? mData.getProgress() : 0f;
                }
        }

        if ((dirtyFlags & 0x201L) != 0) {
            // The background image is reapplied only when the whole model is replaced or
            // everything is invalidated, not on a single property change; the static helper
            // receives the ImageView and a possibly null model.
            com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel.uploadingContentPreviewImage(this.background, mData);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // The 0x221 mask is contained in 0x2a1, so dataIsError and noError have always been
            // computed above whenever this block runs.
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView10, dataIsError);
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView3, noError);
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView4, dataIsError);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Listeners are attached only when 0x200 is set, which happens through invalidateAll,
            // including the call made by the constructor.
            this.mboundView10.setOnClickListener(mCallback35);
            this.mboundView5.setOnClickListener(mCallback33);
            this.mboundView8.setOnClickListener(mCallback34);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringUtilsIsNotBlankDataTitleDataTitleResourcesStringMboundView2NoDescription);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView5, repeatableDataIsRepeatable);
        }
        if ((dirtyFlags & 0x2a1L) != 0) {
            // mboundView6 gets true only while uploading video with no error, and mboundView9 gets
            // true for any other state with no error; with an error both get false.
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView6, uploadingNoError);
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.mboundView9, notUploadingNoError);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataDisplayedProgress);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // A null model sets the circular progress to 0f.
            this.mboundView7.setProgress(dataProgress);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The cases match the ids given to the listeners in the constructor; any other id is
        // ignored.
        switch(sourceId) {
            case 1: {
                // Handler and model are read at click time, so the latest setter values apply; a
                // null handler makes the click do nothing, while a null model is passed on as it
                // is.
                com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler = mCardClickHandler;
                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
                // cardClickHandler.onRetryUploadingClick(data)
                boolean cardClickHandlerJavaLangObjectNull = false;



                cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
                if (cardClickHandlerJavaLangObjectNull) {



                    // Source 1 comes from mboundView5, the view whose visibility follows
                    // data.repeatable.
                    cardClickHandler.onRetryUploadingClick(callbackArg_0, data);
                }
                break;
            }
            case 2: {
                com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler = mCardClickHandler;
                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
                // cardClickHandler.onCancelUploadingClick(data)
                boolean cardClickHandlerJavaLangObjectNull = false;



                cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
                if (cardClickHandlerJavaLangObjectNull) {



                    // Source 2 comes from mboundView8.
                    cardClickHandler.onCancelUploadingClick(callbackArg_0, data);
                }
                break;
            }
            case 3: {
                com.weldatra.advodroid.submitcontent.UploadVideoClickHandler cardClickHandler = mCardClickHandler;
                com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel data = mData;
                // cardClickHandler.onRemoveFromUplodingListClick(data)
                boolean cardClickHandlerJavaLangObjectNull = false;



                cardClickHandlerJavaLangObjectNull = (cardClickHandler) != (null);
                if (cardClickHandlerJavaLangObjectNull) {



                    // Source 3 comes from mboundView10, whose visibility follows data.error.
                    cardClickHandler.onRemoveFromUplodingListClick(callbackArg_0, data);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
