/*
 * Binds a QuestionModel to a card with a title, an error line and an editable answer field, and
 * writes edits in that field back into the model. Calling setData or setVariable, or a property
 * change reported by the model, sets bits in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and updates only the views whose inputs changed. Edits flow
 * the other way through OnTextChangedImpl, which forwards each change to the model's
 * onTextChanged, and through the inverse listener, which stores the text with setAnswerText. The
 * methods touch the flag word only inside synchronized(this) blocks.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel;
import com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill;

import org.apache.commons.lang3.StringUtils;

public class QuestionsCardViewModelImpl extends QuestionsCardViewModel  {

    /**
     * Both tables are null, so mapBindings collects only the bound views: no included layouts and
     * no extra views looked up by id.
     */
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
    private final TextInputEditTextNoAutofill mboundView3;
    // Inverse Binding Event Handlers
    private OnTextChangedImpl mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Runs from the text watcher installed in executeBindings after each text change. It reads the
     * field's current text as a String and stores it with setAnswerText, and skips the write when
     * no model is bound. If the model then reports BR.answerText, onChangeData sets 0x10 and the
     * next pass writes the same text back into the field.
     */
    private android.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.answerText
            //         is data.setAnswerText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView3);
            com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setAnswerText(((java.lang.String) (callbackArg_0)));
                }
            }
    };
    /**
     * Pending-work bits: 0x1 model replaced or all properties changed, 0x2 title, 0x4 failureText,
     * 0x8 helpText, 0x10 answerText, 0x20 full invalidation. The value starts at -1, with every
     * bit set, until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated root and returns an array of 4 views, indexed by their
     * binding tags.
     */
    public QuestionsCardViewModelImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
        }
    /**
     * Slot 0 is emailLayout, 1 questionTitle, 2 errorMessage and 3 the answer field. A
     * localFieldCount of 1 reserves the single observable slot, which setData uses for the model
     * at index 0.
     */
    private QuestionsCardViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );

        // The binding tags are cleared after lookup. setRootTag then attaches this binding to the
        // root view.
        this.emailLayout.setTag(null);
        this.errorMessage.setTag(null);
        this.mboundView3 = (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[3];
        this.mboundView3.setTag(null);
        this.questionTitle.setTag(null);
        setRootTag(root);
        // The first pass must apply everything, including initEditText and the text watcher, which
        // run only under 0x1 or 0x20.
        invalidateAll();
        }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR. 0x20 on its own passes every mask in
            // executeBindings; for example, 0x20 & 0x31 is nonzero.
            mDirtyFlags = 0x20L;
            }
        requestRebind();
        }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
                }
            }
        return false;
        }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. Any other id returns false, and a null value for BR.data still
        // goes through to setData(null).
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setData(@Nullable com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel data) {
        // Observes the new model in slot 0 and stops observing the previous one, so its later
        // notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, data);
        this.mData = data;
        synchronized(this) {
            // Bit 0x1 makes every property section in executeBindings read again from the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered. Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property id to its dirty bit. BR._all sets 0x1, the same bit as replacing the
     * model. Any other id returns false and causes no rebind.
     */
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel Data, int fieldId) {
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
        else if (fieldId == BR.failureText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.helpText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.answerText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while the
        // views are updating sets new bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAnswerText = null;
        java.lang.String dataFailureText = null;
        com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel data = mData;
        boolean dataFailureTextNotBlank = false;
        java.lang.String dataTitle = null;
        java.lang.String dataHelpText = null;
        com.weldatra.advodroid.databinding.QuestionsCardViewModelImpl.OnTextChangedImpl dataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = null;
        int dataFailureTextViewVISIBLEViewGONE = 0;

        // 0x3f covers all six bits. Each inner mask is one property bit plus 0x1 and 0x20; for
        // example, 0x31 is answerText 0x10, plus model 0x1, plus all 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                if (data != null) {
                    // read data.answerText
                    dataAnswerText = data.getAnswerText();
                }
            }
            // One handler instance is reused across rebinds. setValue points it at the current
            // model. With no model this block is skipped, and setTextWatcher receives a null
            // handler.
            if ((dirtyFlags & 0x21L) != 0) {

                        if (data != null) {
                            // read com.weldatra.advodroid.databinding.QuestionsCardViewModelImpl.OnTextChangedImpl
                            if (mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                                mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                            }
                            dataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged = mDataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(data);
                        }
            }
            if ((dirtyFlags & 0x23L) != 0) {

                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
            }
            // isNotBlank treats null, empty and whitespace-only text as blank. So "   " or a
            // missing model gives GONE, and "Required" gives VISIBLE.
            if ((dirtyFlags & 0x25L) != 0) {

                if (data != null) {
                    // read data.failureText
                    dataFailureText = data.getFailureText();
                }
                // read StringUtils.isNotBlank(data.failureText)
                dataFailureTextNotBlank = StringUtils.isNotBlank(dataFailureText);


                if ((dirtyFlags & 0x25L) != 0) {

                        if (dataFailureTextNotBlank) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }


                // read StringUtils.isNotBlank(data.failureText) ? View.VISIBLE : View.GONE
                dataFailureTextViewVISIBLEViewGONE = ((dataFailureTextNotBlank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                if (data != null) {
                    // read data.helpText
                    dataHelpText = data.getHelpText();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // Visibility and text come from the same reading, so clearing the failure text also
            // collapses the view.
            this.errorMessage.setVisibility(dataFailureTextViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, dataFailureText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The help text becomes the field's hint, not its content.
            this.mboundView3.setHint(dataHelpText);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The library adapter skips the write when the content is unchanged, so echoing the
            // user's own edit back does not disturb the field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataAnswerText);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // Runs only when the model is replaced or everything is invalidated, and always before
            // the watcher is installed, not on each answer change.
            QuestionModel.initEditText(this.mboundView3, data);
            // The watcher calls the forwarding handler on each change and then the inverse
            // listener. The before-change and after-change callbacks are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, dataOnTextChangedAndroidDatabindingAdaptersTextViewBindingAdapterOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, dataTitle);
        }
    }
    /**
     * Holds the model so one instance can outlive rebinds. setValue returns null for a null model,
     * so its result can be passed straight on as the handler.
     */
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged {
        private com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel value;
        public OnTextChangedImpl setValue(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.QuestionModel value) {
            this.value = value;
            return value == null ? null : this;
            }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) { 
            // Passes the change arguments unchanged to the bound model.
            value.onTextChanged(arg0, arg1, arg2, arg3); 
            }
        }
    }
