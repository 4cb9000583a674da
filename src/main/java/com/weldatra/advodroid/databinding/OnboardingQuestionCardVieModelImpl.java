/*
 * Binds an onboarding question card layout to an OnboardingQuestionsCardDataModel. It observes two
 * things: the model in slot 1 and the model's mQuestionCardModels list in slot 0. The list is
 * re-registered whenever its bits are dirty. Changes OR bits into mDirtyFlags, and executeBindings
 * clears them, works out the error-message visibility and button state, and updates only the
 * affected views. It then keeps the list it bound, so the next pass can hand both the old and the
 * new list to setEntries. Clicks on the card and on the join button reach the model through
 * _internalCallbackOnClick.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ObservableArrayList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.generated.callback.OnClickListener;

public class OnboardingQuestionCardVieModelImpl extends OnboardingQuestionCardVieModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Four views are located by resource id and stored at binding indices 5 to 8; the rest are
        // found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verification_image, 5);
        sViewsWithIds.put(R.id.onboarding_question_title, 6);
        sViewsWithIds.put(R.id.onboarding_question_desc, 7);
        sViewsWithIds.put(R.id.image_layout, 8);
    }

    /**
     * The list given to setEntries on the last pass, passed back as the old list next time. It is
     * updated only when the list bits are dirty.
     */
    private ObservableArrayList<QuestionModel> mOldDataMQuestionCardModels;

    // OnClick Listeners
    private final View.OnClickListener mCallback15;
    /**
     * mCallback15 carries source id 1 (the card container) and mCallback16 carries id 2 (the join
     * button).
     */
    private final View.OnClickListener mCallback16;
    // Dirty Flags
    private long mDirtyFlags = -1L;

    public OnboardingQuestionCardVieModelImpl(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 9 views into the bindings array, with indices matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OnboardingQuestionCardVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the question list and 1 for the model.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.Button) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.support.v7.widget.CardView) bindings[0]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.ImageView) bindings[5]
                );
        // Clears tags only on the views found by tag; the four views found by id are left as they
        // are.
        this.errorMessage.setTag(null);
        this.joinNow.setTag(null);
        this.loading.setTag(null);
        this.questionContainer.setTag(null);
        this.questionLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        mCallback16 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which every mask in executeBindings includes, so one full pass
                // covers any bits it overwrites.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((OnboardingQuestionsCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and moves slot 1's registration to the new model. The list slot is
     * re-registered later, inside executeBindings, because 0x2 is part of the list mask 0x13.
     */
    public void setData(@Nullable OnboardingQuestionsCardDataModel Data) {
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
        // Slot 0 reports list changes and slot 1 reports model property changes; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeDataMQuestionCardModels((ObservableArrayList<QuestionModel>) object, fieldId);
            case 1 :
                return onChangeData((OnboardingQuestionsCardDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDataMQuestionCardModels(ObservableArrayList<QuestionModel> DataMQuestionCardModels, int fieldId) {
        // Only BR._all counts for the list. It sets 0x1, which falls only into mask 0x13, so only
        // the entries are rebuilt.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(OnboardingQuestionsCardDataModel Data, int fieldId) {
        // Bits: 0x2 for the whole model, 0x4 for commonMessageString, 0x8 for saveButtonDisabled.
        // Other property ids return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.commonMessageString) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.saveButtonDisabled) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes that arrive during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnboardingQuestionsCardDataModel data = mData;
        boolean commonMessageNotBlank = false;
        android.databinding.ObservableArrayList<QuestionModel> dataMQuestionCardModels = null;
        int errorMessageVisibility = 0;
        boolean saveButtonDisabled = false;
        java.lang.String dataCommonMessageString = null;
        boolean saveButtonEnabled = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x13L) != 0) {

                    // read Data.mQuestionCardModels
                    dataMQuestionCardModels = ((data != null)?data.mQuestionCardModels:null);
                    // Re-points slot 0 at the current list, or clears it when data or the list is
                    // null, so changes to a replaced list are no longer heard.
                    updateRegistration(0, dataMQuestionCardModels);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    // read org.apache.commons.lang3.StringUtils.isNotBlank(Data.getCommonMessageString())
                    dataCommonMessageString = ((data!= null)?data.getCommonMessageString():null);
                    // isNotBlank is false for null, empty or whitespace-only text. A message of
                    // three spaces makes errorMessage GONE, while "Error" makes it VISIBLE.
                    commonMessageNotBlank = org.apache.commons.lang3.StringUtils.isNotBlank(dataCommonMessageString);
                if((dirtyFlags & 0x16L) != 0) {
                    if(commonMessageNotBlank) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read org.apache.commons.lang3.StringUtils.isNotBlank(Data.getCommonMessageString()) ? View.VISIBLE : View.GONE
                    errorMessageVisibility = ((commonMessageNotBlank) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // With a null model saveButtonDisabled stays false, so the button ends up
                    // enabled.
                    if (data != null) {
                        // read Data.saveButtonDisabled
                        saveButtonDisabled = data.isSaveButtonDisabled();
                    }
                    // read !Data.saveButtonDisabled
                    saveButtonEnabled = !saveButtonDisabled;
            }
        }
        // Example: saveButtonDisabled becoming true sets 0x8. 0x8 & 0x1a is nonzero, so joinNow is
        // disabled and true is passed to BindingAdapters.setVisibility for the progress bar.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.joinNow.setEnabled(saveButtonEnabled);
            com.weldatra.advodroid.util.BindingAdapters.setVisibility(this.loading, saveButtonDisabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listeners depend on no variable, so they are attached only on a full
            // invalidation.
            this.joinNow.setOnClickListener(mCallback16);
            this.questionContainer.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.errorMessage.setVisibility(errorMessageVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, dataCommonMessageString);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs when the model is replaced or on a full invalidation, after the message text
            // has been set earlier in the same pass.
            com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel.commonErrorMessageInit(this.errorMessage, data);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // setEntries receives the previously bound list and the current one;
            // mOldDataMQuestionCardModels is updated only after it returns.
            com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel.setEntries(this.questionLayout, this.mOldDataMQuestionCardModels, dataMQuestionCardModels);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.mOldDataMQuestionCardModels = dataMQuestionCardModels;
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is a click on the card and 2 a click on the join button. mData is read at
        // click time, so a null model makes the click a no-op. The clicked view is passed on to
        // the model.
        switch(sourceId) {
            case 1: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                OnboardingQuestionsCardDataModel data = mData;


                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.onCardClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // data != null
                boolean dataJavaLangObjectNull = false;
                // data
                OnboardingQuestionsCardDataModel data = mData;


                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {


                    data.onSaveClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
