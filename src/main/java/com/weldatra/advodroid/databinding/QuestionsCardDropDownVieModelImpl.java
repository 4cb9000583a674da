/*
 * Binds a drop-down question card to a DropDownQuestionModel: the title, the error text and its
 * visibility, and the spinner's entries and selected position. A model change sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the matching views. A spinner selection goes back into the model's position,
 * and focus changes on dateDisplay go to the model's focus listener.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import com.weldatra.advodroid.BR;

public class QuestionsCardDropDownVieModelImpl extends QuestionsCardDropDownVieModel implements com.weldatra.advodroid.generated.callback.OnFocusChangeListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener ratingCardUserRating1androidSelectedItemPositionAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the spinner selection changes (registered on a full rebind) and writes the
        // selected index back with setPosition; skipped while no model is set.
        @Override
        public void onChange() {
            // Inverse of data.position
            //         is data.setPosition((int) callbackArg_0)
            int callbackArg_0 = ratingCardUserRating1.getSelectedItemPosition();
            // localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel data = mData;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setPosition(((int) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so bindings are pending from construction. Bits: 0x1 model
     * replaced or all properties, 0x2 title, 0x4 failureText, 0x8 position, 0x10 options, 0x20
     * full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * Built once with source id 1; it is attached to dateDisplay, not to the spinner.
     */
    private final View.OnFocusChangeListener mCallback80;

    public QuestionsCardDropDownVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private QuestionsCardDropDownVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots map 0 to emailLayout, 1 to dateDisplay, 2 to questionTitle, 3 to
        // errorMessage and 4 to the spinner; only the model is observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[4]
            );
        this.dateDisplay.setTag(null);
        this.emailLayout.setTag(null);
        this.errorMessage.setTag(null);
        this.questionTitle.setTag(null);
        this.ratingCardUserRating1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new com.weldatra.advodroid.generated.callback.OnFocusChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is part of every mask in executeBindings, so one full pass rewrites all views
            // and installs both listeners.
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
        // data is the only variable here; any other id returns false.
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel Data) {
        // Observes the new model at local field 0, then sets 0x1, which every model-backed mask
        // contains, and requests a rebind.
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
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id into its dirty bit; BR._all sets 0x1 so all model-backed views refresh,
     * and unknown ids return false.
     */
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel Data, int fieldId) {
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
        else if (fieldId == BR.position) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.options) {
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
        // Clearing inside the lock keeps changes that arrive during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel data = mData;
        int dataFailureTextErrorMsgVisibility = 0;
        java.lang.String dataFailureText = null;
        // data.position
        int dataPosition = 0;
        java.lang.String[] dataOptions = null;
        // StringUtils.isNotBlank(data.getFailureText())
        boolean dataFailureTextIsNotBlankJavaLangObjectNullDataGetFailureText = false;


        // Each block fires on its property bit, 0x1 or 0x20. For example, an options change sets
        // 0x10, which only 0x31 matches, so only the spinner entries are reset.
        if (((dirtyFlags & 0x23L) != 0)) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }


        if (((dirtyFlags & 0x29L) != 0)) {
                if (data != null) {
                    // read data.position
                    dataPosition = data.getPosition();
                }
        }


        // Whitespace-only, empty or null failure text hides the error view; anything else shows
        // it. The 0x40 and 0x80 bits only record the branch in the local copy.
        if (((dirtyFlags & 0x25L) != 0)) {
                if (data != null) {
                    // read data.failureText
                    dataFailureText = data.getFailureText();
                }


                // read StringUtils.isNotBlank(data.getFailureText())
                dataFailureTextIsNotBlankJavaLangObjectNullDataGetFailureText = org.apache.commons.lang3.StringUtils.isNotBlank(dataFailureText);
            if((dirtyFlags & 0x25L) != 0) {
                if(dataFailureTextIsNotBlankJavaLangObjectNullDataGetFailureText) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read StringUtils.isNotBlank(data.getFailureText()) ? View.VISIBLE : View.GONE
                dataFailureTextErrorMsgVisibility = ((dataFailureTextIsNotBlankJavaLangObjectNullDataGetFailureText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        if (((dirtyFlags & 0x31L) != 0)) {
                if (data != null) {
                    // read data.options
                    dataOptions = data.getOptions();
                }
        }
        // With null item callbacks, the spinner's selection listener only drives the inverse
        // binding into the model's position.
        if ((dirtyFlags & 0x20L) != 0) {
            this.dateDisplay.setOnFocusChangeListener(mCallback80);
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.ratingCardUserRating1, (android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null
                , (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null
                , ratingCardUserRating1androidSelectedItemPositionAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.errorMessage.setVisibility(dataFailureTextErrorMsgVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorMessage, dataFailureText);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.questionTitle, dataTitle);
        }
        // When both are dirty, as on a full rebind, the position is applied before the entries are
        // replaced.
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.ratingCardUserRating1, dataPosition);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.AbsSpinnerBindingAdapter.setEntries(this.ratingCardUserRating1, dataOptions);
        }
        // initOnTouch runs only when the model is replaced or on a full rebind, and receives null
        // if no model is set.
        if ((dirtyFlags & 0x21L) != 0) {
            com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel.initOnTouch(this.ratingCardUserRating1, data);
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
        com.weldatra.advodroid.activityfeed.cards.datamodels.onboarding.DropDownQuestionModel data = mData;
        // data != null
        boolean dataJavaLangObjectNull = false;



        // The single callback ignores sourceId; the focus event is dropped when the model or its
        // focus listener is null.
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
}
