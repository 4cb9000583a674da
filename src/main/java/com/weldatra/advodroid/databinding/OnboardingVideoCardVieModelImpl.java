/*
 * Binds an OnboardingVideoCardDataModel, a card click handler and an int position onto a card
 * layout whose views fill eight binding slots. Setters and observed property changes on the data
 * model set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose inputs are dirty. Two click listeners are attached on
 * the first full pass and route to _internalCallbackOnClick, which reads the current handler, data
 * and position when the click happens.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;

public class OnboardingVideoCardVieModelImpl extends OnboardingVideoCardVieModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The error_message view is placed in slot 7 of the bindings array by its id and passed to
        // the superclass, but executeBindings never sets anything on it.
        sViewsWithIds.put(R.id.error_message, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 and mCallback2 carry source ids 1 and 2, which _internalCallbackOnClick switches
     * on; they do not depend on any variable, so they are created once and never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers

    public OnboardingVideoCardVieModelImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-entry array, indexes 0 to 7, from the root view, and the private
        // constructor unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OnboardingVideoCardVieModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag on each view once it has been located, before any values are bound.
        this.background.setTag(null);
        this.buttonSave.setTag(null);
        this.loading.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlay.setTag(null);
        this.play.setTag(null);
        this.ratingCardBody1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // Runs last, so every view field and listener exists before the first binding pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than OR-ing it in; every section of executeBindings tests
                // this bit, so the next pass rebinds every view and attaches the click listeners.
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
        // An unknown variable id returns false so the caller can tell it was not handled; a
        // position value must be a non-null Integer, because setPosition takes an int and the
        // value is unboxed.
        if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.buttonHandler == variableId) {
            setButtonHandler((com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x1, but no section of executeBindings tests it; position only matters when the
     * play listener fires and reads mPosition.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }

    /**
     * Flag 0x2 likewise updates no view, because the handler is read only at click time.
     */
    public void setButtonHandler(@Nullable com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }

    public void setData(@Nullable com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel Data) {
        // Moves observation slot 0 from the previous data model to the new one before storing it,
        // so property changes of the new model arrive in onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the data model, is observed, which matches the local field count of 1
        // passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel Data, int fieldId) {
        // A change to all properties (BR._all) marks the whole model dirty with 0x4, and a
        // titleText change sets only 0x8 so that just the title is rebound; any other property
        // returns false and triggers nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.titleText) {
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
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
        com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel data = mData;

        java.lang.String dataTitleText = null;
        java.lang.String dataButton1Text = null;

        // Mask 0x1c covers data, data.titleText and the full refresh. A titleText change alone
        // (0x8) reads the title but leaves dataButton1Text null, which has no effect because the
        // 0x14 sections do not run then.
        if ((dirtyFlags & 0x1cL) != 0) {

            if ((dirtyFlags & 0x1cL) != 0) {

                    if (data != null) {
                        // read data.titleText
                        dataTitleText = data.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x14L) != 0) {

                    if (data != null) {
                        // read data.button1Text
                        dataButton1Text = data.getButton1Text();
                    }
            }
        }
        // Runs only for a new data model or a full refresh (0x4 or 0x10); a null model is passed
        // as null to setBackGroundImage, and the button text is set from a null string.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel.setBackGroundImage(this.background, this.overlay, this.loading, data, this.play);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.buttonSave, dataButton1Text);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ratingCardBody1, dataTitleText);
        }
        // Only a full refresh attaches the listeners; since mCallback1 and mCallback2 never
        // change, setting them once per full pass is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.play.setOnClickListener(mCallback1);
            this.buttonSave.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 is the play view and id 2 is the save button, as wired in executeBindings.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.weldatra.advodroid.ui.base.eventhandling.BaseArticleCardClickHandler buttonHandler = mButtonHandler;
                com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel data = mData;
                int position = mPosition;
                // buttonHandler != null && data != null
                if ((buttonHandler) != (null) && (data) != (null)) {
                    buttonHandler.onCardClicked(background, data.mFeedItem, position);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel data = mData;
                // data != null
                boolean dataJavaLangObjectNull = false;
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {
                    // Passes the clicked save button itself to dismissCard.
                    data.dismissCard(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): buttonHandler
        flag 2 (0x4L): data
        flag 3 (0x8L): data.titleText
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
