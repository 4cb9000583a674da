/*
 * Binds the profile edit form to a UserEditProfileDataModel in both directions. executeBindings
 * copies profile text, the start date, the birthday, the private flag and the avatar into the
 * views, and hides the input layouts whose keys appear in the model's hidden-field set. Inverse
 * listeners write edited text and the checkbox state back into the model's profile data. Changes
 * are tracked in the bit set mDirtyFlags: setData sets 0x1, setFm 0x2, model notifications for
 * hiddenFields, startDate and birthDay set 0x4, 0x8 and 0x10, and invalidateAll sets 0x20.
 * executeBindings takes and clears these bits, then updates only the views whose mask they hit.
 * Clicks on the start-date and birthday fields return through _internalCallbackOnClick, which asks
 * the current model to open a date picker.
 */
package com.weldatra.advodroid.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;

/**
 * Implements the click-listener callback interface so that the two click wrappers made in the
 * constructor can route clicks back here by source id.
 */
public class ProfileEditFragmentViewModelImpl extends ProfileEditFragmentViewModel implements com.weldatra.advodroid.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places six views found by layout id into fixed slots 20 to 25 of the bindings array; for
     * example, R.id.add_photo lands in bindings[20], the first ImageView handed to the superclass.
     * executeBindings never touches these six views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.add_photo, 20);
        sViewsWithIds.put(R.id.input_layout_first_name, 21);
        sViewsWithIds.put(R.id.input_layout_last_name, 22);
        sViewsWithIds.put(R.id.input_layout_display_name, 23);
        sViewsWithIds.put(R.id.private_title, 24);
        sViewsWithIds.put(R.id.private_secondary, 25);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * mboundView14 (bindings[14]) and this view (bindings[9]) have no field in the superclass.
     * executeBindings hides mboundView14 when zip and birthdate are both hidden, and this view
     * when start date and job title are both hidden.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inputDisplayNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.profileData.displayName
            //         is mData.profileData.setDisplayName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputDisplayName);
            // mData.profileData != null
            boolean mDataProfileDataJavaLangObjectNull = false;
            // mData
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel mData = ProfileEditFragmentViewModelImpl.this.mData;
            // mData.profileData
            com.weldatra.advodroid.userprofile.ProfileData mDataProfileData = null;
            // mData != null
            boolean mDataJavaLangObjectNull = false;



            // Both checks must pass; with no model or no profile data the edit is dropped, and the
            // next pass with the 0x21 mask overwrites the field from the model.
            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataProfileData = mData.getProfileData();

                mDataProfileDataJavaLangObjectNull = (mDataProfileData) != (null);
                if (mDataProfileDataJavaLangObjectNull) {




                    mDataProfileData.setDisplayName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back for email; here the null tests are written as == null and then negated,
     * which has the same effect as the != form above.
     */
    private android.databinding.InverseBindingListener inputEmailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.profileData.email
            //         is mData.profileData.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputEmail);
            // mData.profileData == null
            boolean mDataProfileDataJavaLangObjectNull = false;
            // mData == null
            boolean mDataJavaLangObjectNull = false;
            // mData
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel mData = ProfileEditFragmentViewModelImpl.this.mData;
            // mData.profileData
            com.weldatra.advodroid.userprofile.ProfileData mDataProfileData = null;



            mDataJavaLangObjectNull = (mData) == (null);
            if (!mDataJavaLangObjectNull) {


                mDataProfileData = mData.getProfileData();

                mDataProfileDataJavaLangObjectNull = (mDataProfileData) == (null);
                if (!mDataProfileDataJavaLangObjectNull) {


                    mDataProfileData.setEmail(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The first-name field maps to the profile data property name, via setName here and getName in
     * executeBindings.
     */
    private android.databinding.InverseBindingListener inputFirstNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.profileData.name
            //         is mData.profileData.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputFirstName);
            // mData.profileData != null
            boolean mDataProfileDataJavaLangObjectNull = false;
            // mData.profileData
            com.weldatra.advodroid.userprofile.ProfileData mDataProfileData = null;
            // mData
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel mData = ProfileEditFragmentViewModelImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataProfileData = mData.getProfileData();

                mDataProfileDataJavaLangObjectNull = (mDataProfileData) != (null);
                if (mDataProfileDataJavaLangObjectNull) {




                    mDataProfileData.setName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the job-title field back through setJobTitle under the same two null checks.
     */
    private android.databinding.InverseBindingListener inputJobTitleandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.profileData.jobTitle
            //         is mData.profileData.setJobTitle((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputJobTitle);
            // mData.profileData == null
            boolean mDataProfileDataJavaLangObjectNull = false;
            // mData.profileData
            com.weldatra.advodroid.userprofile.ProfileData mDataProfileData = null;
            // mData
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel mData = ProfileEditFragmentViewModelImpl.this.mData;
            // mData == null
            boolean mDataJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) == (null);
            if (!mDataJavaLangObjectNull) {


                mDataProfileData = mData.getProfileData();

                mDataProfileDataJavaLangObjectNull = (mDataProfileData) == (null);
                if (!mDataProfileDataJavaLangObjectNull) {


                    mDataProfileData.setJobTitle(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the last-name field back through setLastName under the same two null checks.
     */
    private android.databinding.InverseBindingListener inputLastNameandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.profileData.lastName
            //         is mData.profileData.setLastName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputLastName);
            // mData.profileData
            com.weldatra.advodroid.userprofile.ProfileData mDataProfileData = null;
            // mData.profileData != null
            boolean mDataProfileDataJavaLangObjectNull = false;
            // mData
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel mData = ProfileEditFragmentViewModelImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataProfileData = mData.getProfileData();

                mDataProfileDataJavaLangObjectNull = (mDataProfileData) != (null);
                if (mDataProfileDataJavaLangObjectNull) {



                    mDataProfileData.setLastName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Writes the phone field back through setPhone under the same two null checks.
     */
    private android.databinding.InverseBindingListener inputPhoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.profileData.phone
            //         is mData.profileData.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputPhone);
            // mData.profileData == null
            boolean mDataProfileDataJavaLangObjectNull = false;
            // mData == null
            boolean mDataJavaLangObjectNull = false;
            // mData
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel mData = ProfileEditFragmentViewModelImpl.this.mData;
            // mData.profileData
            com.weldatra.advodroid.userprofile.ProfileData mDataProfileData = null;



            mDataJavaLangObjectNull = (mData) == (null);
            if (!mDataJavaLangObjectNull) {


                mDataProfileData = mData.getProfileData();

                mDataProfileDataJavaLangObjectNull = (mDataProfileData) == (null);
                if (!mDataProfileDataJavaLangObjectNull) {


                    mDataProfileData.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The zip field maps to postalCode on the profile data, both here and when executeBindings
     * fills inputZip.
     */
    private android.databinding.InverseBindingListener inputZipandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.profileData.postalCode
            //         is mData.profileData.setPostalCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(inputZip);
            // mData.profileData == null
            boolean mDataProfileDataJavaLangObjectNull = false;
            // mData.profileData
            com.weldatra.advodroid.userprofile.ProfileData mDataProfileData = null;
            // mData
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel mData = ProfileEditFragmentViewModelImpl.this.mData;
            // mData == null
            boolean mDataJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) == (null);
            if (!mDataJavaLangObjectNull) {


                mDataProfileData = mData.getProfileData();

                mDataProfileDataJavaLangObjectNull = (mDataProfileData) == (null);
                if (!mDataProfileDataJavaLangObjectNull) {


                    mDataProfileData.setPostalCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Reads isChecked instead of text. CompoundButtonBindingAdapter.setListeners in
     * executeBindings makes each check change call this listener.
     */
    private android.databinding.InverseBindingListener privateCheckboxandroidCheckedAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mData.profileData.privateProfile
            //         is mData.profileData.setPrivateProfile((boolean) callbackArg_0)
            boolean callbackArg_0 = privateCheckbox.isChecked();
            // mData.profileData != null
            boolean mDataProfileDataJavaLangObjectNull = false;
            // mData.profileData
            com.weldatra.advodroid.userprofile.ProfileData mDataProfileData = null;
            // mData
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel mData = ProfileEditFragmentViewModelImpl.this.mData;
            // mData != null
            boolean mDataJavaLangObjectNull = false;



            mDataJavaLangObjectNull = (mData) != (null);
            if (mDataJavaLangObjectNull) {


                mDataProfileData = mData.getProfileData();

                mDataProfileDataJavaLangObjectNull = (mDataProfileData) != (null);
                if (mDataProfileDataJavaLangObjectNull) {


                    mDataProfileData.setPrivateProfile(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with just 0x20,
     * which every mask in executeBindings includes.
     */
    private long mDirtyFlags = -1;

    /**
     * Collects the 26 bound views under root with mapBindings. Slots 20 to 25 come from the id
     * table; the rest come from the layout's binding markers. The array then goes to the private
     * constructor.
     */
    public ProfileEditFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the number of observed fields, matching the single registration slot 0 that
     * setData uses. Each slot is cast to the view type the superclass expects, so the index order
     * must match the superclass parameter order.
     */
    private ProfileEditFragmentViewModelImpl(android.databinding.DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        super(bindingComponent, root_, 1
            , (android.widget.ImageView) bindings[20]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[16]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[4]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[6]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[2]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[11]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[3]
            , (android.support.design.widget.TextInputLayout) bindings[15]
            , (android.support.design.widget.TextInputLayout) bindings[23]
            , (android.support.design.widget.TextInputLayout) bindings[5]
            , (android.support.design.widget.TextInputLayout) bindings[21]
            , (android.support.design.widget.TextInputLayout) bindings[10]
            , (android.support.design.widget.TextInputLayout) bindings[22]
            , (android.support.design.widget.TextInputLayout) bindings[7]
            , (android.support.design.widget.TextInputLayout) bindings[12]
            , (android.support.design.widget.TextInputLayout) bindings[17]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[8]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[18]
            , (android.widget.CheckBox) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (com.weldatra.advodroid.customviews.TextInputEditTextNoAutofill) bindings[13]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears each bound view's tag once it has been mapped, then setRootTag attaches this
        // binding to the root view.
        this.editProfileCoordinator.setTag(null);
        this.inputBirthday.setTag(null);
        this.inputDisplayName.setTag(null);
        this.inputEmail.setTag(null);
        this.inputFirstName.setTag(null);
        this.inputJobTitle.setTag(null);
        this.inputLastName.setTag(null);
        this.inputLayoutBd.setTag(null);
        this.inputLayoutEmail.setTag(null);
        this.inputLayoutJobTitle.setTag(null);
        this.inputLayoutPhone.setTag(null);
        this.inputLayoutStartDate.setTag(null);
        this.inputLayoutZip.setTag(null);
        this.inputPhone.setTag(null);
        this.inputZip.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.privateCheckbox.setTag(null);
        this.startDate.setTag(null);
        this.userAvatar.setTag(null);
        setRootTag(root_);
        // listeners
        mCallback47 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 1);
        // mCallback47 carries source id 1 and this wrapper id 2; _internalCallbackOnClick uses the
        // id to tell a start-date click from a birthday click.
        mCallback48 = new com.weldatra.advodroid.generated.callback.OnClickListener(this, 2);
        // Runs after both callbacks exist, because the first pass attaches them; it marks 0x20 and
        // requests that pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x20 instead of OR-ing it in. Since every mask in executeBindings
     * includes 0x20, the next pass refreshes all views and reattaches the text watchers, the check
     * listener and the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including 0x2 from setFm, even though no view
     * depends on that bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter. The cast throws ClassCastException if the value has the
     * wrong type, and an unknown id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // data
        if (BR.data == variableId) {
            setData((com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel) variable);
        }
        // fm
        else if (BR.fm == variableId) {
            setFm((android.support.v4.app.FragmentManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration(0, ...) moves the property listener from the old model to the new one
     * before the field is replaced, so later notifications from the new model reach onFieldChange
     * with local id 0. The 0x1 bit then refreshes hidden fields, profile data, start date,
     * birthday and avatar.
     */
    @Override
    public void setData(@Nullable UserEditProfileDataModel Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Only stores the manager and sets 0x2, which no mask in executeBindings includes, so no view
     * is refreshed. The manager is read from mFm each time a date field is clicked.
     */
    @Override
    public void setFm(@Nullable android.support.v4.app.FragmentManager Fm) {
        this.mFm = Fm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }

    /**
     * Local id 0 is the data model registered in setData; any other id returns false, so that
     * change causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to one dirty bit and returns true so the change is rebound. For
     * example, a startDate notification sets 0x8, which hits only the 0x29 mask, so only the
     * start-date text is rewritten. Other ids, including any for profile data, return false, so
     * profile fields refresh only through setData, invalidateAll or a whole-model notification.
     */
    private boolean onChangeData(UserEditProfileDataModel Data, int fieldId) {
        // whole model
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hidden fields
        else if (fieldId == BR.hiddenFields) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // start date
        else if (fieldId == BR.startDate) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // birthday
        else if (fieldId == BR.birthDay) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. Each block runs only when the dirty flags meet its
     * mask, so a value that no view needs is neither read nor pushed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter that runs during this pass therefore
        // sets fresh bits and requests another pass, and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at its default (null, false, or 0, which equals View.VISIBLE). A
        // skipped block leaves values that the write blocks below, guarded by the same masks,
        // never use.
        java.lang.String dataProfileDataName = null;
        int emailVisibility = 0;
        java.lang.String dataProfileDataEmail = null;
        java.lang.String dataProfileDataPhone = null;
        java.lang.String dataBirthDay = null;
        boolean dataProfileDataPrivateProfile = false;
        boolean hideStartDate = false;
        boolean hidePhoneNumber = false;
        boolean hideBirthdate = false;
        // Reads mData and mFm once; the whole pass works on these snapshots.
        UserEditProfileDataModel data = mData;
        android.support.v4.app.FragmentManager fm = mFm;
        boolean hideJobTitle = false;
        int jobTitleVisibility = 0;
        java.lang.String dataDisplayDateProfileDataStartDate = null;
        java.lang.String dataProfileDataDisplayName = null;
        java.lang.String dataProfileDataPostalCode = null;
        int startDateVisibility = 0;
        int zipVisibility = 0;
        int birthdateVisibility = 0;
        java.lang.String dataProfileDataLastName = null;
        boolean hideEmailAddress = false;
        java.lang.String dataProfileDataJobTitle = null;
        boolean hideZip = false;
        java.util.Set<java.lang.String> hiddenFields = null;
        int phoneNumberVisibility = 0;
        int zipAndBirthdateVisibility = 0;
        int startDateAndJobTitleVisibility = 0;

        // 0x25 means the model was replaced (0x1), hiddenFields changed (0x4), or everything was
        // invalidated (0x20).
        long hiddenFieldsDirty = dirtyFlags & 0x25L;
        if (hiddenFieldsDirty != 0) {
            // read hiddenFields
            hiddenFields = data != null ? data.getHiddenFields() : null;

            // With no model or no set, every hide flag stays false and all six layouts are shown.
            // Otherwise each flag is a contains test on a fixed key; for example, a set holding
            // only "zip" hides inputLayoutZip and leaves the other five visible.
            if (hiddenFields != null) {
                // read hiddenFields.contains("email")
                hideEmailAddress = hiddenFields.contains("email");
                // read hiddenFields.contains("job_title")
                hideJobTitle = hiddenFields.contains("job_title");
                // read hiddenFields.contains("birthdate")
                hideBirthdate = hiddenFields.contains("birthdate");
                // read hiddenFields.contains("phone_number")
                hidePhoneNumber = hiddenFields.contains("phone_number");
                // read hiddenFields.contains("start_date")
                hideStartDate = hiddenFields.contains("start_date");
                // read hiddenFields.contains("zip")
                hideZip = hiddenFields.contains("zip");
            }
            if(hiddenFieldsDirty != 0) {
                if(hideEmailAddress) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if(hideJobTitle) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000000L;
            }
            if(hideBirthdate) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x10000L;
            }
            if(hidePhoneNumber) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            if(hideStartDate) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
            if(hideZip) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }

                // read hiddenFields.contains("email") ? View.GONE : View.VISIBLE
                emailVisibility = hideEmailAddress ? android.view.View.GONE : android.view.View.VISIBLE;

                // read hiddenFields.contains("job_title") ? View.GONE : View.VISIBLE
                jobTitleVisibility = hideJobTitle ? android.view.View.GONE : android.view.View.VISIBLE;

                // read hiddenFields.contains("birthdate") ? View.GONE : View.VISIBLE
                birthdateVisibility = hideBirthdate ? android.view.View.GONE : android.view.View.VISIBLE;

                // read hiddenFields.contains("phone_number") ? View.GONE : View.VISIBLE
                phoneNumberVisibility = hidePhoneNumber ? android.view.View.GONE : android.view.View.VISIBLE;

                // read hiddenFields.contains("start_date") ? View.GONE : View.VISIBLE
                startDateVisibility = hideStartDate ? android.view.View.GONE : android.view.View.VISIBLE;

                // read hiddenFields.contains("zip") ? View.GONE : View.VISIBLE
                zipVisibility = hideZip ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x21 means the model was replaced or everything was invalidated. When profileData is
        // null, every text stays null and the checkbox stays false.
        long profileDataDirty = dirtyFlags & 0x21L;
        if (profileDataDirty != 0) {
            // read data.profileData
            com.weldatra.advodroid.userprofile.ProfileData dataProfileData;
            dataProfileData = data != null ? data.getProfileData() : null;

            if (dataProfileData != null) {
                // read data.profileData.name
                dataProfileDataName = dataProfileData.getName();
                // read data.profileData.email
                dataProfileDataEmail = dataProfileData.getEmail();
                // read data.profileData.phone
                dataProfileDataPhone = dataProfileData.getPhone();
                // read data.profileData.displayName
                dataProfileDataDisplayName = dataProfileData.getDisplayName();
                // read data.profileData.lastName
                dataProfileDataLastName = dataProfileData.getLastName();
                // read data.profileData.privateProfile
                dataProfileDataPrivateProfile = dataProfileData.isPrivateProfile();
                // read data.profileData.postalCode
                dataProfileDataPostalCode = dataProfileData.getPostalCode();
                // read data.profileData.jobTitle
                dataProfileDataJobTitle = dataProfileData.getJobTitle();
            }
        }
        // 0x29 adds the startDate bit 0x8, so a startDate notification rereads only this value.
        long startDateDirty = dirtyFlags & 0x29L;
        if (startDateDirty != 0) {
            // read data != null ? data.getStartDate() : null
            dataDisplayDateProfileDataStartDate = data != null ? data.getStartDate() : null;
        }
        // 0x31 adds the birthDay bit 0x10, so a birthDay notification rereads only the birthday
        // text.
        long birthDayDirty = dirtyFlags & 0x31L;
        if (birthDayDirty != 0) {
            // read data != null ? data.getBirthDay() : null
            dataBirthDay = data != null ? data.getBirthDay() : null;
        }

        // Uses the same 0x25 mask and the hide flags computed above. For example, hiddenFields
        // {"zip"} gives hideZipAndBirthdate false, so mboundView14 stays visible, while
        // {"zip","birthdate"} hides it.
        if ((dirtyFlags & 0x25L) != 0) {
            // the shared labels are hidden only when both of their fields are hidden
            boolean hideZipAndBirthdate = hideBirthdate && hideZip;
            boolean hideStartDateAndJobTitle = hideJobTitle && hideStartDate;
            if(hideZipAndBirthdate) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
            if(hideStartDateAndJobTitle) {
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }

                zipAndBirthdateVisibility = hideZipAndBirthdate ? android.view.View.GONE : android.view.View.VISIBLE;

                startDateAndJobTitleVisibility = hideStartDateAndJobTitle ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Writes all eight visibilities together; inputLayoutBd takes the birthdate result and
        // mboundView9 the start-date-and-job-title result.
        if ((dirtyFlags & 0x25L) != 0) {
            this.inputLayoutBd.setVisibility(birthdateVisibility);
            this.inputLayoutEmail.setVisibility(emailVisibility);
            this.inputLayoutJobTitle.setVisibility(jobTitleVisibility);
            this.inputLayoutPhone.setVisibility(phoneNumberVisibility);
            this.inputLayoutStartDate.setVisibility(startDateVisibility);
            this.inputLayoutZip.setVisibility(zipVisibility);
            this.mboundView14.setVisibility(zipAndBirthdateVisibility);
            this.mboundView9.setVisibility(startDateAndJobTitleVisibility);
        }
        // The birthday text comes from data.getBirthDay(), not from profile data, so it changes on
        // setData, invalidateAll or a birthDay notification.
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputBirthday, dataBirthDay);
        }
        // Only invalidateAll sets 0x20, so the text watchers, checkbox listener and two click
        // listeners are attached on the first pass and on later full invalidations, not on every
        // data change. The inverse listeners are fields of this object, so each reads mData at the
        // moment of the edit.
        if ((dirtyFlags & 0x20L) != 0) {

            this.inputBirthday.setOnClickListener(mCallback48);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputDisplayName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputDisplayNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEmailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputFirstName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputFirstNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputJobTitle, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputJobTitleandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputLastName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputLastNameandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputPhone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputPhoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputZip, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputZipandroidTextAttrChanged);
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privateCheckbox, (android.widget.CompoundButton.OnCheckedChangeListener)null, privateCheckboxandroidCheckedAttrChanged);
            this.startDate.setOnClickListener(mCallback47);
        }
        // The start-date field shows data.getStartDate(); a click on it reaches the picker through
        // mCallback47.
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, dataDisplayDateProfileDataStartDate);
        }
        // This block runs after the 0x20 block. When the new text differs from what a field shows,
        // setting it fires the watcher attached above, and the inverse listener writes the value
        // back into the same profile data.
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputDisplayName, dataProfileDataDisplayName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputEmail, dataProfileDataEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputFirstName, dataProfileDataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputJobTitle, dataProfileDataJobTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputLastName, dataProfileDataLastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputPhone, dataProfileDataPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inputZip, dataProfileDataPostalCode);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privateCheckbox, dataProfileDataPrivateProfile);
            // The avatar is set by a static method on the model class, which receives the
            // ImageView and the current model; the model may be null.
            com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel.setAvatarImage(this.userAvatar, data);
        }
    }
    /**
     * Receives clicks from the two wrappers. Source id 1 is the start-date field and 2 is the
     * birthday field; each passes the clicked view, a fixed code (1000 or 1001) and the current
     * mFm to launchDatePicker.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Data != null ? Data.launchDatePicker(callbackArg_0, 1000, Fm) : null
                // Fm
                android.support.v4.app.FragmentManager fm = mFm;
                // Data
                com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;
                // Data != null
                boolean dataJavaLangObjectNull = false;


                // With no model the click does nothing; mFm is passed as it stands, even when
                // null.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.launchDatePicker(callbackArg_0, 1000, fm);
                }
                break;
            }
            case 2: {
                // Data != null ? Data.launchDatePicker(callbackArg_0, 1001, Fm) : null
                // Fm
                android.support.v4.app.FragmentManager fm = mFm;
                // Data
                com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel data = mData;
                // Data != null
                boolean dataJavaLangObjectNull = false;


                // Same as case 1, but for the birthday field with code 1001.
                dataJavaLangObjectNull = (data) != (null);
                if (dataJavaLangObjectNull) {




                    data.launchDatePicker(callbackArg_0, 1001, fm);
                }
                break;
            }
        }
    }
    // callbacks
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Both callbacks are final and assigned in the constructor before invalidateAll, so
     * executeBindings never attaches a null click listener.
     */
    private final android.view.View.OnClickListener mCallback48;
}
