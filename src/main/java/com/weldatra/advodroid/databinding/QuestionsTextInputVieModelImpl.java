/*
 * Binds a question card with a free-text answer to a QuestionTextAnswerCardModel. It shows the
 * title, hint, answer text, error message and loading state, and sends edits and clicks back to
 * the model. Setters and observed property changes only record bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits and updates only the views whose groups are
 * marked. Typing flows back through the inverse listener into setAnswerText, and card, save and
 * dismiss clicks arrive through numbered callbacks in _internalCallbackOnClick, each forwarded
 * only when a model is set.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the click callback listener so the three numbered OnClickListener instances route
 * back into _internalCallbackOnClick with their id.
 */
public class QuestionsTextInputVieModelImpl extends QuestionsTextInputVieModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings is given no included layouts and no id lookup table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final CardView mboundView0;
    /**
     * Inner container whose background switches between the error and normal gradients according
     * to data.submissionError.
     */
    private final RelativeLayout mboundView3;
    /**
     * The answer editor: its text is two-way bound to data.answerText, and it is disabled while a
     * submission is in progress.
     */
    private final TextInputEditTextNoAutofill mboundView4;
    // listeners
    private OnTextChangedImpl mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView4androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the editor text changes and copies the current text into the model, so
        // data.answerText follows what the user typed; with no model set the text is simply not
        // stored.
        @Override
        public void onChange() {
            // Inverse of data.answerText
            //         is data.setAnswerText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setAnswerText(callbackArg_0);
            }
        }
    };
    // General
    private long mDirtyFlags = -1L;

    /**
     * Takes the eight views found by mapBindings by index: 0 card, 1 ratingCardBody1 (title), 2
     * error text, 3 container, 4 editor, 5 save, 6 dismiss, 7 progress. The 1 passed to super is
     * the count of observed fields, and data is local field 0.
     */
    private QuestionsTextInputVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[6]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        // Each located view has its tag reset to null.
        this.buttonDismiss.setTag(null);
        this.buttonSave.setTag(null);
        this.errorMessage.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingCardBody1.setTag(null);
        // Marks the root view so this binding can be looked up from it.
        setRootTag(root);
        // listeners
        mCallback55 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 3);
        // Each listener carries the id that _internalCallbackOnClick switches on: 3 dismiss
        // (mCallback55), 2 save, 1 card click.
        mCallback54 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback53 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Starts with everything dirty so the first executeBindings fills all views and attaches
        // the click listeners.
        invalidateAll();
    }

    public QuestionsTextInputVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings locates the eight views under root, and the private constructor then wires
        // them up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        // 0x40 is part of every mask tested in executeBindings, so it forces every view to
        // refresh; it replaces the flags instead of ORing them.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit waits for executeBindings to clear it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Ids other than buttonHandler and data return false, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.buttonHandler == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setButtonHandler(com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        // Only stores the handler; no dirty bit is set and no view is rebound here.
        this.mButtonHandler = ButtonHandler;
    }
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel Data) {
        // Moves the observer from the previous model to the new one as local field 0, so this
        // model's later property changes reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // 0x1 means the whole model changed; it is included in every data mask, so all
            // model-driven views refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls in a row share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the data model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel Data, int fieldId) {
        // Maps each changed model property to its own dirty bit: _all 0x1, submissionInProcess
        // 0x4, failureText 0x8, submissionError 0x10, answerText 0x20. Returning true requests a
        // rebind, and unlisted properties are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.submissionInProcess) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.failureText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.submissionError) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.answerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAnswerText = null;
        com.weldatra.advodroid.databinding.QuestionsTextInputVieModelImpl.OnTextChangedImpl dataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        java.lang.String dataTitle = null;
        int dataRequiredQuestionViewGONEViewVISIBLE = 0;
        java.lang.String dataHelpText = null;
        boolean dataSubmissionInProcess = false;
        boolean dataRequiredQuestion = false;
        boolean dataSubmissionInProcessBooleanFalseBooleanTrue = false;
        int dataSubmissionInProcessLoadingAndroidVisibilityVISIBLEViewINVISIBLE = 0;
        java.lang.String dataFailureText = null;
        int dataFailureTextErrorMessageAndroidVisibilityVISIBLEViewGONE = 0;
        boolean androidStringUtilsIsNotBlankDataFailureText = false;
        // Read once into a local so every view in this pass uses the same model, even if setData
        // runs meanwhile.
        com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel data = mData;
        boolean dataSubmissionError = false;
        android.graphics.drawable.Drawable dataSubmissionErrorMboundView3GradientEditorErrorMboundView3GradientSpinnerMboundView3AndroidDrawableGradientEditorErrorMboundView3AndroidDrawableGradientSpinner = null;

        // 0x7d covers every bit except 0x2; when none of them is set, nothing below touches any
        // view.
        if ((dirtyFlags & 0x7dL) != 0) {


            // answerText is read on a full refresh (0x40), a new model (0x1) or an answerText
            // change (0x20).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.answerText
                        dataAnswerText = data.getAnswerText();
                    }
            }
            // Title, hint, required flag and the text callback change only when the whole model
            // changes (0x1) or on a full refresh (0x40).
            if ((dirtyFlags & 0x41L) != 0) {

                    if (data != null) {
                        // read data::onTextChanged
                        dataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = (((mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(data));
                        // read data.title
                        dataTitle = data.getTitle();
                        // read data.requiredQuestion
                        dataRequiredQuestion = data.getRequiredQuestion();
                        // read data.helpText
                        dataHelpText = data.getHelpText();
                    }
                if((dirtyFlags & 0x41L) != 0) {
                    if(dataRequiredQuestion) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read data.requiredQuestion ? View.GONE : View.VISIBLE
                    dataRequiredQuestionViewGONEViewVISIBLE = ((dataRequiredQuestion) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x45 adds the submissionInProcess bit; while submitting, the buttons, card click and
            // editor are disabled and the spinner is shown.
            if ((dirtyFlags & 0x45L) != 0) {

                    if (data != null) {
                        // read data.submissionInProcess
                        dataSubmissionInProcess = data.getSubmissionInProcess();
                    }
                if((dirtyFlags & 0x45L) != 0) {
                    if(dataSubmissionInProcess) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read data.submissionInProcess ? false : true
                    dataSubmissionInProcessBooleanFalseBooleanTrue = ((dataSubmissionInProcess) ? (false) : (true));
                    // read data.submissionInProcess ? View.VISIBLE : View.INVISIBLE
                    dataSubmissionInProcessLoadingAndroidVisibilityVISIBLEViewINVISIBLE = ((dataSubmissionInProcess) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // With no model dataFailureText stays null and StringUtils.isNotBlank(null) is false,
            // so the error view gets GONE; whitespace-only text also counts as blank.
            if ((dirtyFlags & 0x49L) != 0) {

                    if (data != null) {
                        // read data.failureText
                        dataFailureText = data.getFailureText();
                    }
                    // read StringUtils.isNotBlank(data.failureText)
                    androidStringUtilsIsNotBlankDataFailureText = StringUtils.isNotBlank(dataFailureText);
                if((dirtyFlags & 0x49L) != 0) {
                    if(androidStringUtilsIsNotBlankDataFailureText) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read StringUtils.isNotBlank(data.failureText) ? View.VISIBLE : View.GONE
                    dataFailureTextErrorMessageAndroidVisibilityVISIBLEViewGONE = ((androidStringUtilsIsNotBlankDataFailureText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: a model reporting submissionError=true sets 0x10, so only this group and
            // the background step run, giving mboundView3 the gradient_editor_error drawable.
            if ((dirtyFlags & 0x51L) != 0) {

                    if (data != null) {
                        // read data.submissionError
                        dataSubmissionError = data.getSubmissionError();
                    }
                if((dirtyFlags & 0x51L) != 0) {
                    if(dataSubmissionError) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read data.submissionError ? @drawable/gradient_editor_error : @drawable/gradient_spinner
                    dataSubmissionErrorMboundView3GradientEditorErrorMboundView3GradientSpinnerMboundView3AndroidDrawableGradientEditorErrorMboundView3AndroidDrawableGradientSpinner = ((dataSubmissionError) ? (getDrawableFromResource(mboundView3, R.drawable.gradient_editor_error)) : (getDrawableFromResource(mboundView3, R.drawable.gradient_spinner)));
            }
        }
        // INVISIBLE instead of GONE keeps the progress bar's space when idle. The card keeps its
        // listener, but its clickable flag follows the same enabled value.
        if ((dirtyFlags & 0x45L) != 0) {

            this.buttonDismiss.setEnabled(dataSubmissionInProcessBooleanFalseBooleanTrue);
            this.buttonSave.setEnabled(dataSubmissionInProcessBooleanFalseBooleanTrue);
            this.loading.setVisibility(dataSubmissionInProcessLoadingAndroidVisibilityVISIBLEViewINVISIBLE);
            ViewBindingAdapter.setOnClick(this.mboundView0, mCallback53, dataSubmissionInProcessBooleanFalseBooleanTrue);
            this.mboundView4.setEnabled(dataSubmissionInProcessBooleanFalseBooleanTrue);
        }
        // A required question hides the dismiss button with GONE. The text watcher is rebuilt with
        // the model's onTextChanged and the inverse listener; with no model, the onTextChanged
        // slot is null.
        if ((dirtyFlags & 0x41L) != 0) {

            this.buttonDismiss.setVisibility(dataRequiredQuestionViewGONEViewVISIBLE);
            this.mboundView4.setHint(dataHelpText);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, dataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            TextViewBindingAdapter.setText(this.ratingCardBody1, dataTitle);
        }
        // The click listeners never change after construction, so they are attached only on a full
        // refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonDismiss.setOnClickListener(mCallback55);
            this.buttonSave.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // Visibility and text are updated together, so a cleared failure text also hides the
            // view.
            this.errorMessage.setVisibility(dataFailureTextErrorMessageAndroidVisibilityVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.errorMessage, dataFailureText);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, dataSubmissionErrorMboundView3GradientEditorErrorMboundView3GradientSpinnerMboundView3AndroidDrawableGradientEditorErrorMboundView3AndroidDrawableGradientSpinner);
        }
        // TextViewBindingAdapter.setText leaves the editor alone when its text already equals
        // dataAnswerText, so echoing the user's own edit back from the model does not replace it.
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, dataAnswerText);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * Model that text changes are forwarded to; replaced on each data rebind.
         */
        private com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel value;
        public OnTextChangedImpl setValue(com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel value) {
            this.value = value;
            // Returns null for a null model so no text-changed callback is installed; otherwise it
            // returns itself, so one instance is reused across rebinds.
            return this.value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Passes the text, start, before and count arguments through unchanged.
            this.value.onTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    // callback lookup methods
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel data = mData;
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionTextAnswerCardModel data1 = mData;
        // data != null
        boolean dataJavaLangObjectNull1 = false;
        // data != null
        boolean dataJavaLangObjectNull2 = false;

        // The model is read when the click happens, so clicks go to whichever model is current; a
        // click with no model does nothing.
        switch(sourceId) {
            case 3: {
                // data != null
                dataJavaLangObjectNull1 = (data1) != (null);
                if (dataJavaLangObjectNull1) {
                    data1.dismissQuestions(callbackArg_0);
                }
                break;
            }
            case 2: {
                // data != null
                dataJavaLangObjectNull2 = (data) != (null);
                if (dataJavaLangObjectNull2) {
                    data.onSaveClicked(callbackArg_0);
                }
                break;
            }
            // Card click; executeBindings makes the card non-clickable while a submission is in
            // progress.
            case 1: {
                dataJavaLangObjectNull = (data1) != (null);
                if (dataJavaLangObjectNull) {
                    data1.onCardClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // Listeners
    private final View.OnClickListener mCallback53;
    /**
     * Created once in the constructor and attached in executeBindings on a full refresh.
     */
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback54;
}
