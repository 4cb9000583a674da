/*
 * Binds a QuestionDropDownCardModel to a card with a title, a spinner of options, save and dismiss
 * buttons, a progress bar and an error line, and carries user actions back to the model. Replacing
 * the model, or a property change it reports, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings snapshots and clears those bits, then updates only the affected views. A spinner
 * selection is stored through setPosition, a save click reaches onSaveClicked, and a focus change
 * on focusReceiver reaches the model's focus listener. These three listeners are attached only
 * when the full-invalidation bit 0x40 is set.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel;
import com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding;

import org.apache.commons.lang3.StringUtils;

public class QuestionsDropDownVieModelImpl extends QuestionsDropDownVieModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener, com.weldatra.advodroid.generated.callback.OnFocusChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.support.v7.widget.CardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener ratingCardUserRating1androidSelectedItemPositionAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.position
            //         is data.setPosition((int) callbackArg_0)
            int callbackArg_0 = ratingCardUserRating1.getSelectedItemPosition();
            QuestionDropDownCardModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setPosition(((int) (callbackArg_0)));
                }
            }
    };
    /**
     * Pending-work bits: 0x1 model or all properties, 0x2 failureText, 0x4 submissionError, 0x8
     * submissionInProcess, 0x10 position, 0x20 options, 0x40 full invalidation. It starts at -1
     * until invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1;

    public QuestionsDropDownVieModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields 9 tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
        }
    private QuestionsDropDownVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are: 0 the CardView root, 1 focusReceiver, 2 title text, 3 error text, 4 the
        // RelativeLayout around the spinner, 5 the spinner, 6 save, 7 dismiss, 8 loading.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[5]
            );

        this.buttonDismiss.setTag(null);
        this.buttonSave.setTag(null);
        this.errorMessage.setTag(null);
        this.focusReceiver.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.support.v7.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.ratingCardBody1.setTag(null);
        this.ratingCardUserRating1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback86 = new com.weldatra.advodroid.generated.callback.OnFocusChangeListener(this, 1);
        invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Every mask in executeBindings includes 0x40, so this one bit makes the first pass
            // read and apply everything. It is also the only bit that attaches the listeners.
            mDirtyFlags = 0x40L;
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
        // Only BR.data is accepted. Other ids return false.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setData(@Nullable QuestionDropDownCardModel data) {
        // Observes the new model in slot 0 and drops the old one. Bit 0x1 then forces every
        // property section to read again.
        updateRegistration(0, data);
        this.mData = data;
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
                return onChangeData((QuestionDropDownCardModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only the listed ids get bits. Title and requiredQuestion have no bit of their own, so they
     * are read again only under 0x1 or 0x40. Unlisted ids return false.
     */
    private boolean onChangeData(QuestionDropDownCardModel Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.failureText) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.submissionError) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.submissionInProcess) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.position) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.options) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so changes made during this pass
        // set new bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFailureText = null;
        com.weldatra.advodroid.activityfeed.cards.datamodels.QuestionDropDownCardModel data = mData;
        int dataRequiredQuestionViewGONEViewVISIBLE = 0;
        boolean dataSubmissionInProcess = false;
        int dataSubmissionInProcessViewVISIBLEViewINVISIBLE = 0;
        java.lang.String dataTitle = null;
        boolean dataRequiredQuestion = false;
        boolean dataSubmissionInProcessBoolean = false;
        Drawable dataSubmissionErrorMboundView4GradientEditorErrorMboundView4GradientSpinner = null;
        boolean dataSubmissionError = false;
        java.lang.String[] dataOptions = null;
        int dataPosition = 0;
        int dataFailureTextViewVISIBLEViewGONE = 0;
        boolean dataFailureTextNotBlank = false;

        if ((dirtyFlags & 0x7fL) != 0) {
            // requiredQuestion true hides the dismiss button (GONE), and false shows it. The title
            // is read in the same section.
            if ((dirtyFlags & 0x41L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.requiredQuestion
                    dataRequiredQuestion = data.getRequiredQuestion();
                }
                if ((dirtyFlags & 0x41L) != 0) {
                        if (dataRequiredQuestion) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                }


                // read data.requiredQuestion ? View.GONE : View.VISIBLE
                dataRequiredQuestionViewGONEViewVISIBLE = ((dataRequiredQuestion) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // While a submission runs, loading is VISIBLE and the buttons and spinner are disabled
            // through the negated value. Otherwise loading is INVISIBLE, keeping its space, and
            // the controls are enabled.
            if ((dirtyFlags & 0x49L) != 0) {

                if (data != null) {
                    // read data.submissionInProcess
                    dataSubmissionInProcess = data.getSubmissionInProcess();
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (dataSubmissionInProcess) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x800L;
                        }
                }


                // read data.submissionInProcess ? View.VISIBLE : View.INVISIBLE
                dataSubmissionInProcessViewVISIBLEViewINVISIBLE = ((dataSubmissionInProcess) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

                // read !data.submissionInProcess
                dataSubmissionInProcessBoolean = !dataSubmissionInProcess;
            }
            // Without a model the position stays 0, so the spinner selects the first entry.
            if ((dirtyFlags & 0x51L) != 0) {


                    if (data != null) {
                        // read data.position
                        dataPosition = data.getPosition();
                    }
            }
            // isNotBlank treats null, empty and whitespace-only text as blank. For example, "  "
            // hides the error line (GONE) and "Pick one" shows it.
            if ((dirtyFlags & 0x43L) != 0) {


                if (data != null) {
                    // read data.failureText
                    dataFailureText = data.getFailureText();
                }
                // read StringUtils.isNotBlank(data.failureText)
                dataFailureTextNotBlank = StringUtils.isNotBlank(dataFailureText);


                if ((dirtyFlags & 0x43L) != 0) {

                        if (dataFailureTextNotBlank) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                }


                // read StringUtils.isNotBlank(data.failureText) ? View.VISIBLE : View.GONE
                dataFailureTextViewVISIBLEViewGONE = ((dataFailureTextNotBlank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Chooses the background behind the spinner: the error gradient when submissionError
            // is true, the normal spinner gradient otherwise.
            if ((dirtyFlags & 0x45L) != 0) {


                if (data != null) {
                    // read data.submissionError
                    dataSubmissionError = data.getSubmissionError();
                }


                if ((dirtyFlags & 0x45L) != 0) {

                        if (dataSubmissionError) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                }


                // read data.submissionError ? @drawable/gradient_editor_error : @drawable/gradient_spinner
                dataSubmissionErrorMboundView4GradientEditorErrorMboundView4GradientSpinner = ((dataSubmissionError) ? (getDrawableFromResource(mboundView4, R.drawable.gradient_editor_error)) : (getDrawableFromResource(mboundView4, R.drawable.gradient_spinner)));
            }
            // The options array becomes the spinner's entries. It stays null when no model is
            // bound.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (data != null) {
                        // read data.options
                        dataOptions = data.getOptions();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x49L) != 0) {

            // All three controls share one enabled value, so none can be used mid-submission.
            this.buttonDismiss.setEnabled(dataSubmissionInProcessBoolean);
            this.buttonSave.setEnabled(dataSubmissionInProcessBoolean);
            this.loading.setVisibility(dataSubmissionInProcessViewVISIBLEViewINVISIBLE);
            this.ratingCardUserRating1.setEnabled(dataSubmissionInProcessBoolean);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.buttonDismiss.setVisibility(dataRequiredQuestionViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCardBody1, dataTitle);
        }
        // Listeners are attached only on full invalidation. Replacing the model does not reattach
        // them, because the callbacks read mData at event time and follow the current model.
        if ((dirtyFlags & 0x40L) != 0) {

            this.buttonSave.setOnClickListener(mCallback87);
            this.focusReceiver.setOnFocusChangeListener(mCallback86);
            // Only the inverse listener is supplied. The item-selected and nothing-selected
            // handlers are null.
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.ratingCardUserRating1, (android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null, ratingCardUserRating1androidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.errorMessage.setVisibility(dataFailureTextViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, dataFailureText);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, dataSubmissionErrorMboundView4GradientEditorErrorMboundView4GradientSpinner);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.ratingCardUserRating1, dataPosition);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            android.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.ratingCardUserRating1, dataOptions);
        }
    }
    // callback factories
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnFocusChangeListener mCallback86;
    /**
     * sourceId is ignored because the only click callback is the save button's, with id 2. A click
     * with no model bound is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        QuestionDropDownCardModel data = mData;


        // data != null
        boolean dataJavaLangObjectNull = false;
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {


            data.onSaveClicked(callbackArg_0);
        }
    }
    /**
     * The focus event is forwarded only when both the model and its focus listener are non-null.
     * Otherwise it is dropped.
     */
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // data.focusChangeListener != null
        boolean dataFocusChangeListenerJavaLangObjectNull = false;
        QuestionDropDownCardModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data.focusChangeListener
        FocusChangeListenerDataBinding dataFocusChangeListener = null;
        dataJavaLangObjectNull = (data) != (null);

        if (dataJavaLangObjectNull) {


            // read data.focusChangeListener
            dataFocusChangeListener = data.getFocusChangeListener();
            dataFocusChangeListenerJavaLangObjectNull = (dataFocusChangeListener) != (null);


            if (dataFocusChangeListenerJavaLangObjectNull) {




                dataFocusChangeListener.onFocusChange(callbackArg_0, callbackArg_1);
            }
        }
    }
}
