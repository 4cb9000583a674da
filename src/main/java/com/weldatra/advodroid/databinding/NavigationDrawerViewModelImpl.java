/*
 * Binds a navigation drawer layout to a NavigationDrawerDataModel and a MainActivity click
 * handler. Each setter and each observed property change ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose bits
 * are set. The four clickable rows share one path: each OnClickListener carries a source id, and
 * _internalCallbackOnClick maps that id to a MainActivity method, reading the current handler at
 * click time. Every read and write of mDirtyFlags is synchronized on this instance.
 */
package com.weldatra.advodroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.navigationdrawer.datamodel.NavigationDrawerDataModel;

public class NavigationDrawerViewModelImpl extends NavigationDrawerViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root FrameLayout of the layout, held at index 0 of the bindings array.
     */
    private final android.widget.FrameLayout mboundView0;
    // views
    @NonNull
    private final android.widget.TextView programNameText;
    @NonNull
    private final AspectRatioImageView logoImage;
    @NonNull
    private final android.widget.FrameLayout settingsLayout;
    @NonNull
    private final android.widget.FrameLayout feedbackLayout;
    @NonNull
    private final android.widget.FrameLayout switchTeamLayout;
    @NonNull
    private final android.widget.FrameLayout inviteLayout;

    // OnClick Listeners
    private final View.OnClickListener mCallback4;
    /**
     * Each listener forwards clicks to _internalCallbackOnClick with its own source id: mCallback1
     * is settings, mCallback2 feedback, mCallback3 switch team and mCallback4 invite, as attached
     * in executeBindings.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    // Dirty Flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and collects 7 views into an array by their binding tags. Both
     * static tables are null, so no included layouts or id lookups are involved.
     */
    public NavigationDrawerViewModelImpl(android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NavigationDrawerViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable local slot, slot 0, which is used for the data model.
        super(bindingComponent, root, 1
                );
        this.programNameText = (android.widget.TextView) bindings[1];
        // Clears the binding tag that let mapBindings find this view; the same is done for every
        // bound view below.
        this.programNameText.setTag(null);
        this.logoImage = (AspectRatioImageView) bindings[2];
        this.logoImage.setTag(null);
        this.settingsLayout = (android.widget.FrameLayout) bindings[3];
        this.settingsLayout.setTag(null);
        this.feedbackLayout = (android.widget.FrameLayout) bindings[4];
        this.feedbackLayout.setTag(null);
        this.switchTeamLayout = (android.widget.FrameLayout) bindings[5];
        this.switchTeamLayout.setTag(null);
        this.inviteLayout = (android.widget.FrameLayout) bindings[6];
        this.inviteLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // The constructor ends by marking everything dirty, so the first executeBindings attaches
        // the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings,
                // so one full pass covers whatever bits it overwrites.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means views are out of date, including the initial -1 before
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable by its BR id. Unknown ids leave state untouched and return false, so
        // the caller can tell that the variable does not belong to this layout.
        if (BR.clickHandler == variableId) {
            setClickHandler((MainActivity) variable);
        }
        else if (BR.data == variableId) {
            setData((NavigationDrawerDataModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, which no mask in executeBindings tests. Clicks read mClickHandler when they
     * happen, so a new handler takes effect without rebinding any view.
     */
    @Override
    public void setClickHandler(@Nullable MainActivity ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable NavigationDrawerDataModel Data) {
        // Moves the property-change registration for slot 0 to the new model, so onFieldChange
        // hears the new model's changes and no longer hears the old one's.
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
        // Only slot 0 is registered, so any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((NavigationDrawerDataModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(NavigationDrawerDataModel Data, int fieldId) {
        // BR._all means the whole model may have changed, so it gets the same bit as replacing the
        // model. Unrelated property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.programName) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.logoUrl) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 data replaced, 0x2 click handler replaced, 0x4 programName changed, 0x8
     * logoUrl changed, 0x10 full invalidation. Each mask below combines the bits that feed one
     * view, for example 0x19 = 0x10|0x8|0x1 for the logo.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. Changes that arrive while views are being
            // updated set fresh bits and lead to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity clickHandler = mClickHandler;
        String dataProgramName = null;
        String dataLogoUrl = null;
        NavigationDrawerDataModel data = mData;

        // Example: a programName notification sets only 0x4. 0x4 & 0x19 is 0, so the logo is left
        // alone, while 0x4 & 0x15 is nonzero, so the text is reset.
        if ((dirtyFlags & 0x19L) != 0) {



                if (data != null) {
                    // read data.logoUrl
                    dataLogoUrl = data.getLogoUrl();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {



                    // read data.programName
                    dataProgramName = ((data != null)?data.getProgramName():null);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // initLogo is called even when data is null; it then receives a null URL.
            NavigationDrawerDataModel.initLogo(this.logoImage, dataLogoUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null model the text is set to null rather than left stale.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.programNameText, dataProgramName);
        }
        // The listeners and the invite touch feedback depend on no variable, so they are applied
        // only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.settingsLayout.setOnClickListener(mCallback1);
            this.feedbackLayout.setOnClickListener(mCallback2);
            this.switchTeamLayout.setOnClickListener(mCallback3);
            // Converts the black_10_fade color resource into a drawable for touchFeedback on the
            // invite row.
            com.weldatra.advodroid.customviews.datamodels.ScBottomActionBar.touchFeedback(this.inviteLayout, android.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(inviteLayout, R.color.black_10_fade)));
            this.inviteLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // Runs when data is replaced or on a full invalidation, but not on single property
                // changes; data may be null here.
                NavigationDrawerDataModel.initSwitchTeam(this.switchTeamLayout, data);
                NavigationDrawerDataModel.initInvite(this.inviteLayout, data);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 settings, 2
        // feedback, 3 switch team, 4 invite. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                MainActivity clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // A null handler turns the click into a no-op rather than a NullPointerException.
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onNavSettingsClicked();
                }
                break;
            }
            case 2: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                MainActivity clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onNavFeedbackClicked();
                }
                break;
            }
            case 3: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                MainActivity clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onNavSwitchTeamSpaceClicked();
                }
                break;
            }
            case 4: {
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                MainActivity clickHandler = mClickHandler;
                // clickHandler != null
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {

                    clickHandler.onNavInviteFriendsClicked();
                }
                break;
            }
        }
    }
}
