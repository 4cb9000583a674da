/*
 * Binds a date-question card's four views to a DatePickerQuestionModel and keeps them in step with
 * it. Setting the model, or a change to one of its observed properties, sets a bit in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the lock and
 * pushes only the affected values into the views. Text in focusReceiver flows the other way, into
 * the model's display date, and the view's focus and text-change events are passed on to the
 * model.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel;

public class QuestionsCardDatePickerViewModelImpl extends QuestionsCardDatePickerViewModel implements com.weldatra.advodroid.generated.callback.OnFocusChangeListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private OnTextChangedImpl mDataOnTextChanged;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener focusReceiverandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs whenever focusReceiver's text changes, because it is the last argument to
        // setTextWatcher in executeBindings. It copies the current text into the model's display
        // date and does nothing while no model is set.
        @Override
        public void onChange() {
            // Inverse of data.displayDate
            //         is data.setDisplayDate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(focusReceiver);
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel data = mData;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setDisplayDate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor reaches
     * invalidateAll. Bits: 0x1 model replaced or all its properties changed, 0x4 title, 0x8
     * failureText, 0x10 helpText, 0x20 displayDate, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built once in the constructor with source id 1; it sends focus changes of focusReceiver to
     * _internalCallbackOnFocusChange.
     */
    private final View.OnFocusChangeListener mCallback18;

    public QuestionsCardDatePickerViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private QuestionsCardDatePickerViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the model, at local id 0. Array slots map 0
        // to emailLayout, 1 to questionTitle, 2 to errorMessage and 3 to focusReceiver.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears each view's tag once mapBindings has located it.
        this.emailLayout.setTag(null);
        this.errorMessage.setTag(null);
        this.focusReceiver.setTag(null);
        this.questionTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.weldatra.advodroid.generated.callback.OnFocusChangeListener(this, 1);
        // Schedules the first full binding, so the focus listener, text watcher and all texts are
        // applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x40 is part of every mask in executeBindings, so every
            // value is reread and every view rewritten.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids change nothing and return false.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel) variable);
        }
        else if (BR.fm == variableId) {
            setFm((android.support.v4.app.FragmentManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves observation at local field 0 to the new model so its property changes reach
     * onFieldChange. It then sets bit 0x1, which every model-backed mask includes, and schedules a
     * rebind. A null model makes executeBindings write null texts and hide the error.
     */
    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Only stores the fragment manager: no dirty bit is set, no rebind is requested, and
     * executeBindings never reads it.
     */
    public void setFm(android.support.v4.app.FragmentManager Fm) {
        this.mFm = Fm;
    }

    /**
     * Local id 0 is the only observed field, the model registered in setData; true means the
     * change set a dirty bit and needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its dirty bit, and BR._all maps to 0x1 so every model-backed
     * view refreshes. Properties not listed set nothing and return false.
     */
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel Data, int fieldId) {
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
        else if (fieldId == BR.failureText) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.helpText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.displayDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot and clears the flags under the lock, so a change arriving during this
        // pass sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataFailureTextErrorMsgVisibility = 0;
        // StringUtils.isNotBlank(data.getFailureText())
        boolean dataFailureTextIsNotBlankJavaLangObjectNullDataGetFailureText = false;
        // data.failureText
        java.lang.String dataFailureText = null;
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel data = mData;
        // data.displayDate
        java.lang.String dataDisplayDate = null;
        // data.helpText
        java.lang.String dataHelpText = null;
        // data == null ? null : (data.onTextChanged())
        android.databinding.adapters.TextViewBindingAdapter.OnTextChanged dataOnTextChanged = null;
        // data.title
        java.lang.String dataTitle = null;

        // Mask 0x41 means the model was replaced or a full rebind is due. One OnTextChangedImpl is
        // reused and pointed at the current model; with no model, dataOnTextChanged stays null and
        // no text callback is installed.
        if (((dirtyFlags & 0x41L) != 0) && (data != null)) {
            if (mDataOnTextChanged == null) {
                mDataOnTextChanged = new OnTextChangedImpl();
            }
            dataOnTextChanged = mDataOnTextChanged.setValue(data);
        }


        // Each read uses its own property bit plus 0x1 and 0x40. For example, a title change sets
        // 0x4, which only 0x45 matches, so only questionTitle is rewritten.
        if (((dirtyFlags & 0x45L) != 0)) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }


        if (((dirtyFlags & 0x61L) != 0)) {
                if (data != null) {
                    // read data.displayDate
                    dataDisplayDate = data.getDisplayDate();
                }
        }


        // A null, empty or whitespace-only failure text gives GONE, any other text VISIBLE. The
        // 0x80 and 0x100 bits only record the branch in the local copy.
        if (((dirtyFlags & 0x49L) != 0)) {
                if (data != null) {
                    // read data.failureText
                    dataFailureText = data.getFailureText();
                }


                // read StringUtils.isNotBlank(data.getFailureText())
                dataFailureTextIsNotBlankJavaLangObjectNullDataGetFailureText = org.apache.commons.lang3.StringUtils.isNotBlank(dataFailureText);
            if((dirtyFlags & 0x49L) != 0) {
                if(dataFailureTextIsNotBlankJavaLangObjectNullDataGetFailureText) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read StringUtils.isNotBlank(data.getFailureText()) ? View.VISIBLE : View.GONE
                dataFailureTextErrorMsgVisibility = ((dataFailureTextIsNotBlankJavaLangObjectNullDataGetFailureText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if (((dirtyFlags & 0x51L) != 0)) {
                if (data != null) {
                    // read data.helpText
                    dataHelpText = data.getHelpText();
                }
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.errorMessage.setVisibility(dataFailureTextErrorMsgVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, dataFailureText);
        }
        // Only a full rebind installs the focus listener, because mCallback18 never changes.
        if ((dirtyFlags & 0x40L) != 0) {
            this.focusReceiver.setOnFocusChangeListener(mCallback18);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.focusReceiver.setHint(dataHelpText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.focusReceiver, dataDisplayDate);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel.initOnTouch(this.focusReceiver, data);
            // One call installs both the model's text callback and the inverse listener, so each
            // text change reaches onTextChanged and setDisplayDate.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.focusReceiver, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, dataOnTextChanged, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, focusReceiverandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, dataTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // data.getFocusChangeListener() != null
        boolean dataJavaLangObjectNullDataGetFocusChangeListenerJavaLangObjectNull = false;
        // data.getFocusChangeListener()
        com.weldatra.advodroid.customviews.FocusChangeListenerDataBinding dataGetFocusChangeListener = null;
        // data
        com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DatePickerQuestionModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // sourceId is not checked because mCallback18 is the only callback. The event is dropped
        // when the model or its focus listener is null.
        dataJavaLangObjectNull = (data) != (null);
        if (dataJavaLangObjectNull) {

            // read data.getFocusChangeListener()
            dataGetFocusChangeListener = data.getFocusChangeListener();


            dataJavaLangObjectNullDataGetFocusChangeListenerJavaLangObjectNull = (dataGetFocusChangeListener) != (null);
            if (dataJavaLangObjectNullDataGetFocusChangeListenerJavaLangObjectNull) {




                dataGetFocusChangeListener.onFocusChange(callbackArg_0, callbackArg_1);
            }
        }
    }
    /**
     * Adapts the text-change callback to the model. setValue returns null for a null model so no
     * watcher is installed, and onTextChanged expects a model to have been set.
     */
    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private DatePickerQuestionModel value;
        public OnTextChangedImpl setValue(DatePickerQuestionModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3){
                this.value.onTextChanged(p0, p1, p2, p3);
        }
    }
}
