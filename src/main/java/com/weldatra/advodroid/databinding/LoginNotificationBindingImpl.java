/*
 * Binds a login notification layout to a LoginNotificationDataModel and to a
 * LoginNotificationFragment that handles its buttons and editor actions. Setters and model
 * property changes set bits in mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, clears them, reads the model and pushes text, visibility, enablement,
 * backgrounds and images into only the views whose bits are set. Text typed into the email or
 * password editor flows back into the model's inputText through two inverse listeners. Button
 * clicks reach the fragment through numbered click callbacks that _internalCallbackOnClick
 * switches on, and every access to the dirty flags is synchronized on this binding.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;

import org.apache.commons.lang3.StringUtils;

public class LoginNotificationBindingImpl extends LoginNotificationBinding implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an ID but no bound expression, mapped to their slots in the bindings array;
     * the scroll view and the notification layout land in slots 12 and 13, so the constructor can
     * hand them to the base class.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.notification_layout, 13);
    }
    // views
    private final android.widget.TextView helpTextView;
    // variables
    private OnEditorActionListenerImpl buttonHandlerEditorActionListener;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Each click callback carries a source id that _internalCallbackOnClick switches on: 1 for the
     * first button and 2 for the second. mCallback0 goes on notificationButton and mCallback1 on
     * notificationButton2.
     */
    private final View.OnClickListener mCallback0;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener emailEditorInverseListener = new android.databinding.InverseBindingListener() {
        // Fires on each text change in emailEditor once a full rebind has attached it with
        // setTextWatcher. The typed text is pushed into the model, and it is dropped while mData
        // is null.
        @Override
        public void onChange() {
            // Inverse of data.InputText
            //         is data.setInputText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailEditor);
            // localize variables for thread safety
            // data
            LoginNotificationDataModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setInputText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private android.databinding.InverseBindingListener passwordandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // The password editor writes into the same inputText as the email editor, so the model
        // holds whatever was last typed in either one; executeBindings keeps only one of the two
        // editors visible at a time.
        @Override
        public void onChange() {
            // Inverse of data.InputText
            //         is data.setInputText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(password);
            // localize variables for thread safety
            // data
            LoginNotificationDataModel data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {




                data.setInputText(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    public LoginNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills a 14-slot array, one slot for each view that
        // the private constructor casts, so the layout must match these indices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LoginNotificationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches: slot 0, which holds the
        // data model registered in setData.
        super(bindingComponent, root, 1
            , (android.support.design.widget.TextInputEditText) bindings[6]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.support.design.widget.TextInputEditText) bindings[8]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.widget.ScrollView) bindings[12]
            );
        // The tags are cleared once mapBindings has used them to locate each view and store it in
        // bindings.
        this.emailEditor.setTag(null);
        this.emailFloatLabel.setTag(null);
        this.errorText.setTag(null);
        this.imageOverlay.setTag(null);
        this.layoutContainer.setTag(null);
        // helpTextView is held in this class rather than passed to the base constructor, so only
        // this class can reach it.
        this.helpTextView = (android.widget.TextView) bindings[4];
        this.helpTextView.setTag(null);
        this.notificationButton.setTag(null);
        this.notificationButton2.setTag(null);
        this.notificationDescription.setTag(null);
        this.notificationTitle.setTag(null);
        this.password.setTag(null);
        this.passwordFloatLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        mCallback0 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass fills every view and attaches
        // the text watchers and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: every mask in executeBindings includes 0x400, so
                // that bit alone forces every block to run and any finer bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the all-bindings bit 0x400, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // An unknown variable id returns false, so the caller can tell the variable is not part of
        // this layout; a known id carrying the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.buttonHandler == variableId) {
            setButtonHandler((com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment) variable);
        }
        else if (BR.data == variableId) {
            setData((LoginNotificationDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setButtonHandler(com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment ButtonHandler) {
        this.mButtonHandler = ButtonHandler;
        synchronized(this) {
            // Bit 0x2 drives only the password editor-action listener. The data blocks in
            // executeBindings sit under mask 0x7fd, which excludes it, so swapping the handler
            // leaves the displayed text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buttonHandler);
        super.requestRebind();
    }
    @Override
    public void setData(LoginNotificationDataModel Data) {
        // Points observer slot 0 at the new model, so its property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every data mask in executeBindings, so replacing the model
            // refreshes all text, visibility and state derived from it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeData((LoginNotificationDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(LoginNotificationDataModel Data, int fieldId) {
        // A true result reports that a rebind is needed. A notification for all properties marks
        // the whole model with 0x1, while each named property below sets only its own bit; for
        // example, a title change sets 0x4, which matches only mask 0x405 and so refreshes only
        // notificationTitle.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == BR.title) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // description
        else if (fieldId == BR.description) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // errorText
        else if (fieldId == BR.errorText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // helpText
        else if (fieldId == BR.helpText) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // inputText
        else if (fieldId == BR.inputText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // button1Text
        else if (fieldId == BR.button1Text) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // buttonEnable
        else if (fieldId == BR.buttonEnable) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // button2Text
        else if (fieldId == BR.button2Text) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Model state without a bit here, such as the input and its password and hidden flags,
        // refreshes only through a whole-model change, either BR._all or setData.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so changes that arrive while views are
            // being updated set fresh bits and trigger a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LoginNotificationFragment buttonHandler = mButtonHandler;
        LoginNotificationDataModel data = mData;
        OnEditorActionListenerImpl buttonHandlerOnEditorAction = null;
        // The listener wrapper is created once and retargeted at the current handler. With a null
        // handler the local stays null, and the password editor's listener is cleared at the end
        // of this method.
        if ((dirtyFlags & 0x402L) != 0 && buttonHandler != null) {
            if (buttonHandlerEditorActionListener == null) {
                buttonHandlerEditorActionListener = new OnEditorActionListenerImpl();
            }
            buttonHandlerOnEditorAction = buttonHandlerEditorActionListener.setValue(buttonHandler);
        }
        boolean dataInputNotNull = false;
        int emailEditorVisibility = 0;
        int button2Visibility = 0;
        int emailFloatLabelVisibility = 0;
        int passwordVisibility = 0;
        int button1Visibility = 0;
        int errorTextVisibility = 0;
        java.lang.String dataButton2Text = null;
        java.lang.String dataTitle = null;
        java.lang.String dataErrorText = null;
        java.lang.String dataButton1Text = null;
        java.lang.String dataDescription = null;
        java.lang.String dataHelpText = null;
        java.lang.String dataInputText = null;
        boolean dataButtonEnable = false;
        // 0x7fd is every low bit except 0x2, so model values are fetched only when the model or
        // one of its properties changed, or everything was invalidated.
        if ((dirtyFlags & 0x7fdL) != 0) {
            // Each mask below joins 0x400 (everything), 0x1 (whole model) and one property bit;
            // here 0x601 adds button2Text's 0x200.
            if ((dirtyFlags & 0x601L) != 0) {
                if (data != null) {
                    dataButton2Text = data.getButton2Text();
                }
                boolean button2TextNotBlank = StringUtils.isNotBlank(dataButton2Text);
                if ((dirtyFlags & 0x601L) != 0) {
                    if (button2TextNotBlank) {
                        // Bits above 0x400 record which branch of a condition was taken. Within
                        // this method, only the three input-present bits are read back, at the
                        // hidden-input check.
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                // Button 2 collapses to GONE when its label is null, empty or whitespace, whereas
                // button 1 below only turns INVISIBLE and keeps its space.
                button2Visibility = button2TextNotBlank ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x501L) != 0 && data != null) {
                dataButtonEnable = data.getButtonEnable();
            }
            if ((dirtyFlags & 0x401L) != 0) {
                AuthenticationFlowResponse.Input dataInput = null;
                boolean dataIsInputPassword = false;
                if (data != null) {
                    // Whether an input exists and whether it is a password are read from fields,
                    // not getters, and have no property bit of their own, so they refresh only
                    // under 0x401.
                    dataInput = data.mInput;
                    dataIsInputPassword = data.mIsInputPassword;
                }
                dataInputNotNull = dataInput != null;
                if ((dirtyFlags & 0x401L) != 0) {
                    if (dataInputNotNull) {
                        // The input-present bits 0x40000000, 0x1000000000 and 0x4000000000
                        // together make up mask 0x5040000000, so the hidden-input block below runs
                        // only when an input exists.
                        dirtyFlags = dirtyFlags | 0x40000L | 0x40000000L | 0x1000000000L | 0x4000000000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x20000000L | 0x800000000L | 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x401L) != 0) {
                    if (dataIsInputPassword) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x401L) != 0) {
                    if (!dataIsInputPassword) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Without an input the email label turns INVISIBLE and still takes its space.
                emailFloatLabelVisibility = dataInputNotNull ? View.VISIBLE : View.INVISIBLE;
                passwordVisibility = dataIsInputPassword ? View.VISIBLE : View.GONE;
                // Exactly one editor is VISIBLE: the password editor when mIsInputPassword is
                // true, the email editor otherwise; passwordFloatLabel follows the password
                // editor.
                emailEditorVisibility = !dataIsInputPassword ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x405L) != 0 && data != null) {
                dataTitle = data.getTitle();
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (data != null) {
                    dataButton1Text = data.getButton1Text();
                }
                boolean button1TextNotBlank = StringUtils.isNotBlank(dataButton1Text);
                if ((dirtyFlags & 0x481L) != 0) {
                    if (button1TextNotBlank) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Example: a button1Text of "   " is blank, so the button goes INVISIBLE while its
                // place in the layout stays.
                button1Visibility = button1TextNotBlank ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (data != null) {
                    dataErrorText = data.getErrorText();
                }
                boolean errorTextNotBlank = StringUtils.isNotBlank(dataErrorText);
                if ((dirtyFlags & 0x411L) != 0) {
                    if (errorTextNotBlank) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // The error line collapses entirely when there is no non-blank message.
                errorTextVisibility = errorTextNotBlank ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x409L) != 0 && data != null) {
                dataDescription = data.getDescription();
            }
            if ((dirtyFlags & 0x421L) != 0 && data != null) {
                dataHelpText = data.getHelpText();
            }
            if ((dirtyFlags & 0x441L) != 0 && data != null) {
                dataInputText = data.getInputText();
            }
        }
        // these flags are only set above when data.Input is present
        boolean showUnlockedIcon = false;
        boolean emailEditable = false;
        boolean inputHiddenBackground = false;
        if ((dirtyFlags & 0x5040000000L) != 0) {
            boolean dataIsInputHidden = false;
            if (data != null) {
                dataIsInputHidden = data.mIsInputHidden;
            }
            // With an input present, a visible input sets showUnlockedIcon and emailEditable to
            // true, while a hidden input sets inputHiddenBackground to true instead.
            showUnlockedIcon = (dirtyFlags & 0x4000000000L) != 0 && !dataIsInputHidden;
            emailEditable = (dirtyFlags & 0x40000000L) != 0 && !dataIsInputHidden;
            inputHiddenBackground = (dirtyFlags & 0x1000000000L) != 0 && dataIsInputHidden;
        }
        int emailEditorBackgroundColor = 0;
        int emailFloatLabelBackgroundColor = 0;
        int helpTextVisibility = 0;
        android.graphics.drawable.Drawable imageOverlayDrawable = null;
        if ((dirtyFlags & 0x401L) != 0) {
            // Without an input, all three derived flags are forced false, which leaves the editor
            // non-editable, the help text GONE and the mailbox image shown.
            if (!dataInputNotNull) {
                emailEditable = false;
                inputHiddenBackground = false;
                showUnlockedIcon = false;
            }
            if ((dirtyFlags & 0x401L) != 0) {
                if (emailEditable) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x401L) != 0) {
                if (inputHiddenBackground) {
                    dirtyFlags = dirtyFlags | 0x100000L | 0x4000000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x80000L | 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x401L) != 0) {
                if (showUnlockedIcon) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x10000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L;
                }
            }
            // Trace: a hidden input gives a transparent editor and a black_10_fade label
            // background; a visible or absent input gives the reverse, a tinted editor and a
            // transparent label.
            emailEditorBackgroundColor = getColorFromResource(emailEditor, inputHiddenBackground ? android.R.color.transparent : R.color.black_10_fade);
            emailFloatLabelBackgroundColor = getColorFromResource(emailFloatLabel, inputHiddenBackground ? R.color.black_10_fade : android.R.color.transparent);
            helpTextVisibility = showUnlockedIcon ? View.VISIBLE : View.GONE;
            // Example: an input that is present and not hidden shows the unlocked icon and the
            // help text; every other case shows the mailbox image with the help text GONE.
            imageOverlayDrawable = getDrawableFromResource(imageOverlay, showUnlockedIcon ? R.drawable.login_notification_unlocked_icon : R.drawable.login_notification_mailbox);
        }
        else {
            emailEditable = false;
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.emailEditor.setVisibility(emailEditorVisibility);
            ViewBindingAdapter.setBackground(this.emailEditor, Converters.convertColorToDrawable(emailEditorBackgroundColor));
            // emailEditable sets select-all, clicking, the cursor and both focus modes together,
            // so a hidden or absent input leaves the editor showing text without taking touch
            // focus.
            this.emailEditor.setSelectAllOnFocus(emailEditable);
            this.emailEditor.setClickable(emailEditable);
            this.emailEditor.setCursorVisible(emailEditable);
            this.emailEditor.setFocusable(emailEditable);
            this.emailEditor.setFocusableInTouchMode(emailEditable);
            this.emailFloatLabel.setVisibility(emailFloatLabelVisibility);
            ViewBindingAdapter.setBackground(this.emailFloatLabel, Converters.convertColorToDrawable(emailFloatLabelBackgroundColor));
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageOverlay, imageOverlayDrawable);
            // The model's static helpers run on every 0x401 pass and receive the model even when
            // it is null.
            com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel.initGradient(imageOverlay, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel.initBlurredBackgroundDrawable(layoutContainer, data);
            this.helpTextView.setVisibility(helpTextVisibility);
            com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel.initButton1(notificationButton, data);
            com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel.initButton2(notificationButton2, data);
            this.password.setVisibility(passwordVisibility);
            this.passwordFloatLabel.setVisibility(passwordVisibility);
        }
        // Both editors show the same inputText, which matches the shared write-back from the two
        // inverse listeners.
        if ((dirtyFlags & 0x441L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailEditor, dataInputText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.password, dataInputText);
        }
        // Only a full invalidation attaches the text watchers and click listeners; the
        // constructor's invalidateAll makes sure this happens on the first pass.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEditor, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEditorInverseListener);
            this.notificationButton.setOnClickListener(mCallback0);
            this.notificationButton2.setOnClickListener(mCallback1);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // api target 1

            this.errorText.setVisibility(errorTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, dataErrorText);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.helpTextView, dataHelpText);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // api target 1

            this.notificationButton.setVisibility(button1Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notificationButton, dataButton1Text);
        }
        // buttonEnable turns both buttons on or off together.
        if ((dirtyFlags & 0x501L) != 0) {
            // api target 1

            this.notificationButton.setEnabled(dataButtonEnable);
            this.notificationButton2.setEnabled(dataButtonEnable);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            this.notificationButton2.setVisibility(button2Visibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.notificationButton2, dataButton2Text);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.notificationDescription, dataDescription);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.notificationTitle, dataTitle);
        }
        // Runs when the handler changes or on a full invalidation; a null handler leaves
        // buttonHandlerOnEditorAction null and so removes the listener.
        if ((dirtyFlags & 0x402L) != 0) {
            // api target 1

            this.password.setOnEditorActionListener(buttonHandlerOnEditorAction);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Clicks are dropped while either the handler or the model is unset. Otherwise the
            // handler receives the first button's model, read from data at click time.
            case 1: {
                // localize variables for thread safety
                // data
                LoginNotificationDataModel data = mData;
                // buttonHandler
                com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment buttonHandler = mButtonHandler;
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                // data != null
                boolean dataJavaLangObjectNull = false;



                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                dataJavaLangObjectNull = (data) != (null);
                if (buttonHandlerJavaLangObjectNull && dataJavaLangObjectNull) {



                    buttonHandler.onButtonClicked(data.getButton1());
                }
                break;
            }
            // Same as case 1, but for the second button and its model.
            case 2: {
                // localize variables for thread safety
                // data
                LoginNotificationDataModel data = mData;
                // buttonHandler
                com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment buttonHandler = mButtonHandler;
                // buttonHandler != null
                boolean buttonHandlerJavaLangObjectNull = false;
                // data != null
                boolean dataJavaLangObjectNull = false;



                buttonHandlerJavaLangObjectNull = (buttonHandler) != (null);
                dataJavaLangObjectNull = (data) != (null);
                if (buttonHandlerJavaLangObjectNull && dataJavaLangObjectNull) {



                    buttonHandler.onButtonClicked(data.getButton2());
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnEditorActionListenerImpl implements android.widget.TextView.OnEditorActionListener {
        /**
         * Holds the fragment to delegate to. setValue returns null for a null fragment, so a
         * listener with no target is never handed out.
         */
        private com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment value;
        public OnEditorActionListenerImpl setValue(com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onEditorAction(android.widget.TextView arg0, int arg1, android.view.KeyEvent arg2) {
            // Returns the fragment's result, which tells the TextView whether the action was
            // consumed.
            return value.onEditorAction(arg0, arg1, arg2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
