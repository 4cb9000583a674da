/*
 * Binds a profile card layout to a UserProfileCardModel and a UserProfileClickHandler, keeping its
 * views in step with the model's observable properties and with the session state reported by
 * SessionManager. Setters and onChangeData record what changed as bits in mDirtyFlags and request
 * a rebind. executeBindings then snapshots those bits, reads only the model properties whose bits
 * are set, and pushes text, visibility and helper calls onto the views. Three click listeners
 * created in the constructor route back through _internalCallbackOnClick, which reads the handler
 * and model at click time. Every access to mDirtyFlags synchronizes on this instance.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.generated.callback.OnClickListener;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.SessionManager;

import org.apache.commons.lang3.StringUtils;

/**
 * Implements the click Listener interface so each OnClickListener created below can call
 * _internalCallbackOnClick with its own source id.
 */
public class UserProfileCardViewModelImpl extends UserProfileCardViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 10 to 14 of the bindings array; mapBindings fills the remaining
     * slots from the views it finds by binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 10);
        sViewsWithIds.put(R.id.imageavatar, 11);
        sViewsWithIds.put(R.id.imageavatar_border, 12);
        sViewsWithIds.put(R.id.img, 13);
        sViewsWithIds.put(R.id.editprofile, 14);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are bound here but not exposed by the parent class; mboundView4 is the guest
     * prompt button and mboundView3 is hidden for the current user.
     */
    private final android.widget.ImageView mboundView3;
    private final android.widget.Button mboundView4;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;
    // dirty flags
    private long mDirtyFlags = -1L;

    public UserProfileCardViewModelImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 15 slots, one per bound or id-mapped view, and fills them before the private
        // constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserProfileCardViewModelImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setData registers the model
        // into and onFieldChange dispatches from.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.weldatra.advodroid.customviews.SCMultiStateView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing each bound view's tag after mapping leaves no binding markers on the views; the
        // root is then tagged so the binding can be found from the root view.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.multistate.setTag(null);
        this.textView2.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        mCallback40 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 3);
        // Runs last so the first binding pass finds every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-rebind bit: every mask tested in executeBindings includes it,
                // so this one bit refreshes all views and attaches the click listeners. It
                // replaces any earlier bits rather than adding to them.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so this also reports pending work before the first pass;
            // it stays non-zero until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than profileClickHandler or data leaves variableSet false and stores
        // nothing.
        boolean variableSet = true;
        if (BR.profileClickHandler == variableId) {
            setProfileClickHandler((com.weldatra.advodroid.userprofile.UserProfileClickHandler) variable);
        }
        else if (BR.data == variableId) {
            setData((com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileClickHandler(com.weldatra.advodroid.userprofile.UserProfileClickHandler ProfileClickHandler) {
        // The handler is not registered for change events, and bit 0x2 is excluded from the 0xffd
        // mask in executeBindings, so a new handler redraws nothing and only takes effect when a
        // click reads mProfileClickHandler.
        this.mProfileClickHandler = ProfileClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.profileClickHandler);
        super.requestRebind();
    }
    public void setData(com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data) {
        // updateRegistration moves observer slot 0 from the previous model to this one, so
        // property changes from the old model stop reaching onChangeData; a null Data just clears
        // the slot.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is part of every model mask, so a new model refreshes every model-driven
            // view on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel Data, int fieldId) {
        // Maps each model property id to its own dirty bit: _all 0x1, photoUrl 0x4, isCurrentUser
        // 0x8, stopLoadingAnimation 0x10, name 0x20, privateProfile 0x40, position 0x80, duration
        // 0x100, living 0x200, bday 0x400. Returning true asks for a rebind; an unknown property
        // id returns false and changes no flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        else if (fieldId == BR.photoUrl) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        else if (fieldId == BR.isCurrentUser) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        else if (fieldId == BR.stopLoadingAnimation) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        else if (fieldId == BR.name) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        else if (fieldId == BR.privateProfile) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        else if (fieldId == BR.position) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        else if (fieldId == BR.duration) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
            return true;
        }
        else if (fieldId == BR.living) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
                }
            return true;
        }
        else if (fieldId == BR.bday) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so changes arriving while views are
        // updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mData is read once; when it is null every property below keeps its default of null,
        // false or 0, so isCurrentUser counts as false.
        com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel data = mData;
        java.lang.String dataLiving = null;
        int stringUtilsIsNotBlankDataLivingViewVISIBLEViewGONE = 0;
        java.lang.String titleWasBornDataBday = null;
        int stringUtilsIsNotBlankDataBdayViewVISIBLEViewGONE = 0;
        java.lang.String dataDuration = null;
        java.lang.String dataPosition = null;
        boolean dataPrivateProfile = false;
        java.lang.String dataName = null;
        int stringUtilsIsNotBlankDataNameViewVISIBLEViewGONE = 0;
        boolean dataStopLoadingAnimation = false;
        java.lang.String dataPhotoUrl = null;
        boolean dataIsCurrentUser = false;
        boolean showGuestPrompt = true;
        int dataIsCurrentUserViewGONEViewVISIBLE = 0;
        int showGuestPromptViewVISIBLEViewGONE = 0;

        // 0x809 covers an isCurrentUser change, a new model or a full rebind; in those cases the
        // session-active result is recorded as bit 0x20000, or 0x10000 when inactive, for the edit
        // profile visibility below.
        if ((dirtyFlags & 0x809L) != 0) {
            if (SessionManager.isSessionActive(this.getRoot().getContext())) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }

        // 0xffd is every change bit except the handler's 0x2, so this block runs for any model
        // change or full rebind.
        if ((dirtyFlags & 0xffdL) != 0) {

            // Example: a living change sets 0x200, which matches 0xa01; a living value of two
            // spaces is blank, so mboundView8 becomes GONE while its text is still set to that
            // value.
            if ((dirtyFlags & 0xa01L) != 0) {
                if (data != null) {
                    // read data.living
                    dataLiving = data.getLiving();
                }
                // read StringUtils.isNotBlank(data.living)
                boolean stringUtilsIsNotBlankDataLiving = StringUtils.isNotBlank(dataLiving);
                if ((dirtyFlags & 0xa01L) != 0) {
                    if (stringUtilsIsNotBlankDataLiving) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                stringUtilsIsNotBlankDataLivingViewVISIBLEViewGONE = ((stringUtilsIsNotBlankDataLiving) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0xc01L) != 0) {
                java.lang.String dataBday = null;
                if (data != null) {
                    // read data.bday
                    dataBday = data.getBday();
                }
                // The formatted text is built even for a null or blank birthday; the visibility
                // computed next hides mboundView9 in that case.
                titleWasBornDataBday = mboundView9.getResources().getString(R.string.title_was_born, dataBday);
                // read StringUtils.isNotBlank(data.bday)
                boolean stringUtilsIsNotBlankDataBday = StringUtils.isNotBlank(dataBday);
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (stringUtilsIsNotBlankDataBday) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                stringUtilsIsNotBlankDataBdayViewVISIBLEViewGONE = ((stringUtilsIsNotBlankDataBday) ? (View.VISIBLE) : (View.GONE));
            }

            // Position and duration share one mask, so a change to either rereads both for
            // initPosition.
            if ((dirtyFlags & 0x981L) != 0 && data != null) {
                    // read data.duration
                    dataDuration = data.getDuration();
                    // read data.position
                    dataPosition = data.getPosition();
            }

            // Name and privateProfile are read together because initUserName needs both; only a
            // name change, a new model or a full rebind, mask 0x821, recomputes the name view's
            // visibility.
            if ((dirtyFlags & 0x861L) != 0) {
                if (data != null) {
                    // read data.privateProfile
                    dataPrivateProfile = data.getPrivateProfile();
                    // read data.name
                    dataName = data.getName();
                }
                if ((dirtyFlags & 0x821L) != 0) {
                    // read StringUtils.isNotBlank(data.name)
                    boolean stringUtilsIsNotBlankDataName = StringUtils.isNotBlank(dataName);
                    if ((dirtyFlags & 0x821L) != 0) {
                        if (stringUtilsIsNotBlankDataName) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    stringUtilsIsNotBlankDataNameViewVISIBLEViewGONE = ((stringUtilsIsNotBlankDataName) ? (View.VISIBLE) : (View.GONE));
                }
            }

            if ((dirtyFlags & 0x811L) != 0 && data != null) {
                    // read data.stopLoadingAnimation
                    dataStopLoadingAnimation = data.getStopLoadingAnimation();
            }

            // Avatar loading reruns only for a photoUrl change, a new model or a full rebind.
            if ((dirtyFlags & 0x805L) != 0 && data != null) {
                    // read data.photoUrl
                    dataPhotoUrl = data.getPhotoUrl();
            }

            if ((dirtyFlags & 0x809L) != 0) {
                if (data != null) {
                    // read data.isCurrentUser
                    dataIsCurrentUser = data.getIsCurrentUser();
                }
                if ((dirtyFlags & 0x20000L) != 0) {
                    if (dataIsCurrentUser) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x809L) != 0) {
                    if (dataIsCurrentUser) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x100000L;
                    }
                }
                // the guest prompt is shown to the current user while a guest or still registering
                if (dataIsCurrentUser) {
                    if (!SessionManager.isSessionGuest(this.getRoot().getContext())) {
                        showGuestPrompt = SessionManager.isSessionRegistering(this.getRoot().getContext());
                    }
                }
                else {
                    showGuestPrompt = false;
                }
                // Example: for the current user mboundView3 is GONE; for any other profile, or a
                // null model, it is VISIBLE.
                dataIsCurrentUserViewGONEViewVISIBLE = ((dataIsCurrentUser) ? (View.GONE) : (View.VISIBLE));
                if ((dirtyFlags & 0x809L) != 0) {
                    if (showGuestPrompt) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                showGuestPromptViewVISIBLEViewGONE = ((showGuestPrompt) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x800L) != 0) {
            if (SessionManager.isSessionGuest(this.getRoot().getContext())) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (SessionManager.isSessionGuest(this.getRoot().getContext())) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }

        // the edit profile button is shown only for the current user in an active session
        int editProfileVisibility = (((dirtyFlags & 0x20000L) != 0 && !dataIsCurrentUser) ? (View.GONE) : (View.VISIBLE));
        int sessionActiveEditProfileVisibility = 0;
        if ((dirtyFlags & 0x809L) != 0) {
            // Computed only under mask 0x809 because editProfileVisibility depends on
            // isCurrentUser and on the 0x20000 bit, and both are set only under that mask.
            sessionActiveEditProfileVisibility = ((SessionManager.isSessionActive(this.getRoot().getContext())) ? (editProfileVisibility) : (View.GONE));
        }

        if ((dirtyFlags & 0x809L) != 0) {
            // Visibility for the edit button, mboundView3 and the guest prompt is pushed only
            // under mask 0x809, so a session change alone shows up only after setData, an
            // isCurrentUser change or invalidateAll.
            this.button.setVisibility(sessionActiveEditProfileVisibility);
            this.mboundView3.setVisibility(dataIsCurrentUserViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(showGuestPromptViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Edit profile colours depend only on the model, so they refresh on a new model or a
            // full rebind, not on individual property changes.
            com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel.initEditProfileColors(this.button, data);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // Listeners are attached only on a full rebind; because the callback objects never
            // change, setting them once is enough.
            this.button.setOnClickListener(mCallback40);
            java.lang.String buttonGuestPromptButtonJoinNowButtonCompleteRegistration;
            // The prompt text is chosen from the guest state at full-rebind time: join_now for a
            // guest session, complete_registration otherwise.
            if (SessionManager.isSessionGuest(this.getRoot().getContext())) {
                buttonGuestPromptButtonJoinNowButtonCompleteRegistration = this.mboundView4.getResources().getString(R.string.join_now);
            }
            else {
                buttonGuestPromptButtonJoinNowButtonCompleteRegistration = this.mboundView4.getResources().getString(R.string.complete_registration);
            }
            TextViewBindingAdapter.setText(this.mboundView4, buttonGuestPromptButtonJoinNowButtonCompleteRegistration);
            this.mboundView4.setOnClickListener(mCallback41);
            this.userAvatar.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x981L) != 0) {
            com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel.initPosition(this.mboundView7, dataPosition, dataDuration, data);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            this.mboundView8.setVisibility(stringUtilsIsNotBlankDataLivingViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView8, dataLiving);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mboundView9.setVisibility(stringUtilsIsNotBlankDataBdayViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView9, titleWasBornDataBday);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            // Passes the stopLoadingAnimation flag to the multi-state view helper whenever that
            // property, the model or a full rebind is dirty.
            com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel.stopLoadingAnimation(this.multistate, dataStopLoadingAnimation);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            this.textView2.setVisibility(stringUtilsIsNotBlankDataNameViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x861L) != 0) {
            com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel.initUserName(this.textView2, dataName, dataPrivateProfile);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            // The helper receives both the model and the photo URL; with a null model both
            // arguments are null.
            com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel.loadAvatar(this.userAvatar, data, dataPhotoUrl);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // data != null
        boolean dataJavaLangObjectNull = false;
        // Handler and model are copied from the fields at click time, so the values most recently
        // set are used even if no rebind has run since.
        com.weldatra.advodroid.userprofile.UserProfileClickHandler profileClickHandler = mProfileClickHandler;
        // ProfileClickHandler != null
        boolean ProfileClickHandlerJavaLangObjectNull = false;
        // data
        com.weldatra.advodroid.userprofile.cards.datamodels.UserProfileCardModel data = mData;


        ProfileClickHandlerJavaLangObjectNull = (profileClickHandler) != (null);
        // With a null handler every click is ignored; an unknown source id falls through the
        // switch and does nothing.
        switch(sourceId) {
            case 1: {
                // ProfileClickHandler != null
                if (ProfileClickHandlerJavaLangObjectNull) {
                    // data != null


                    dataJavaLangObjectNull = (data) != (null);
                    // The avatar click is forwarded only when both the model and its ProfileData
                    // are non-null, passing the avatar info and the profile id.
                    if (dataJavaLangObjectNull) {
                        ProfileData profileData = data.getProfileData();
                        if (profileData != null) {
                            profileClickHandler.userAvatarClicked(callbackArg_0, profileData.getUserAvatarInfo(), profileData.getId());
                        }
                    }
                }
                break;
            }
            case 2: {
                // ProfileClickHandler != null
                if (ProfileClickHandlerJavaLangObjectNull) {

                    profileClickHandler.onEditProfile();
                }
                break;
            }
            case 3: {
                // ProfileClickHandler != null
                if (ProfileClickHandlerJavaLangObjectNull) {

                    profileClickHandler.onGuestLoginButtonClicked(callbackArg_0);
                }
                break;
            }
        }
    }
}
