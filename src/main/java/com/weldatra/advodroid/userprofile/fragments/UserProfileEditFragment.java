/*
 * Lets the user edit their own profile. onCreateView loads the cached profile, or a blank one
 * built from the stored profile id, into a data model bound to the layout. Input filters,
 * date-picker events and the image picker then write changes into that model. Picking a photo
 * first asks for storage permission, then goes through ContentPickerManager, which stores the
 * result in mImageUri and shows it in the avatar. saveProfileChanges validates the model, sends
 * its ProfileData through UserActionService, and queues a separate upload job when a photo was
 * picked. The injected fields are only filled in onCreateView, so back-press checks and saving
 * depend on the view having been created.
 */
package com.weldatra.advodroid.userprofile.fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringListener;
import com.facebook.rebound.SpringSystem;
import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ProfileEditFragmentViewModel;
import com.weldatra.advodroid.events.DatePickerEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.imageloading.GlideLoader;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.userprofile.ProfileData;
import com.weldatra.advodroid.userprofile.datamodel.UserEditProfileDataModel;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class UserProfileEditFragment extends BaseFragment {

    /**
     * Spring stiffness and damping, read once in setUpSpringForView to build the SpringConfig for
     * the avatar press animation.
     */
    private static double TENSION = 200;
    private static double DAMPER = 30;
    private SpringSystem mSpringSystem;
    private Spring mSpring;

    @Inject
    UserActionService mUserActionService;
    @Inject
    CacheManager mCacheManager;
    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    private UserEditProfileDataModel mDataModel;
    private ContentPickerManager mContentPickerManager;
    /**
     * Always this fragment after onCreate; it is passed to PermissionManager so the permission
     * request is made for this fragment.
     */
    private UserProfileEditFragment mCurrentInstance = null;
    /**
     * Set by the picker callback; a non-null value marks the profile as changed in
     * isProfileUpdated and makes saveProfileChanges queue an upload job.
     */
    public Uri mImageUri;
    /**
     * Kept so onPause can dismiss the discard dialog opened by onBackPressed.
     */
    private AlertDialog mAlertBox = null;
    protected ProfileEditFragmentViewModel mViewBinder;
    private ProgressDialog mProgressDialog;

    public static UserProfileEditFragment newInstance() {
        return new UserProfileEditFragment();
    }

    /**
     * Returns true to consume the back press while the discard dialog is shown, or false to let
     * normal back handling run when nothing has changed.
     */
    @Override
    public boolean onBackPressed() {
        if (isProfileUpdated()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setTitle(R.string.discard_edit_profile);
            builder.setMessage(R.string.discard_edit_profile_text);

            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Closes the whole activity, so unsaved edits in the model are dropped.
                    getActivity().finish();
                }
            });

            builder.setNeutralButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            mAlertBox = builder.show();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inside the anonymous processor, the parameter named mImageUri hides the field, so the
        // field has to be set through this reference.
        final UserProfileEditFragment self = UserProfileEditFragment.this;
        mCurrentInstance = this;

        mContentPickerManager = new ContentPickerManager(getContext(), new ContentPickerProcessor() {
            @Override
            public void processContent(Uri mImageUri) {
                if (mImageUri != null) {
                    self.mImageUri = mImageUri;
                    // Passes only the URI's path, which updateImage treats as a local file.
                    updateImage(mImageUri.getPath());
                } else {
                    Toast.makeText(UserProfileEditFragment.this.getActivity(),
                            R.string.error_loading_image, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void processRequestIntent(Intent intent, int requestCode) {
                startActivityForResult(intent, requestCode);
            }
        });
        // Limits the picker to images before any dialog can be shown.
        mContentPickerManager.setContentType(SubmitContentType.IMAGE);

        // Runs before onCreateView, so mSpring exists by the time bindHandlers attaches the touch
        // listeners that drive it.
        setUpSpringForView();
    }

    @Override
    public void onPause() {
        super.onPause();
        UIUtil.hideKeyboard(getActivity());

        if (mAlertBox != null) {
            // Closes the discard dialog so it does not stay open after the screen leaves the
            // foreground.
            mAlertBox.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before mCacheManager is used below; the injected fields stay null until this
        // line.
        WeldaTraApplication.get(getActivity()).component().inject(this);
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_user_profile, container, false);
        mDataModel = new UserEditProfileDataModel();
        ProfileData profileData = mCacheManager.getProfileData();
        if (profileData == null) {
            // With no cached profile, editing starts from an empty profile that carries only the
            // current profile id.
            profileData = new ProfileData(StateManager.getProfileId(getActivity()));
        }
        mDataModel.setProfileData(profileData);
        // The data model holds display strings for the two dates, separate from the stored values
        // inside ProfileData.
        mDataModel.setStartDate(profileData.getFormattedStartDate());
        mDataModel.setBirthDay(profileData.getFormattedBirthDate());
        mDataModel.setHiddenFields(StateManager.getProfileHiddenFields(getContext()));

        // Track that the user opened profile editing
        final FeedTrackEvent editProfileTrackEvent = new FeedTrackEvent("personal_profile",
                "ADV:Profile:Edit:tap", mDataModel.getProfileData().getId());
        CommonTrackingUtil.personalProfileTracking(editProfileTrackEvent);

        mViewBinder.setData(mDataModel);
        mViewBinder.setFm(getActivity().getSupportFragmentManager());

        bindHandlers();
        return mViewBinder.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only these three request codes are forwarded to the picker manager; all other results
        // are ignored.
        if (requestCode == 8761 || requestCode == 8762 || requestCode == 8763) {
            mContentPickerManager.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            // Matches the request code 0 that addImage passes to PermissionManager.
            case 0:
                // Result of the storage permission request made in addImage()
                if ((grantResults.length == 1 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    mContentPickerManager.showSelectImageDialog();
                    Snackbar.make(mViewBinder.editProfileCoordinator, R.string.permission_granted,
                            Snackbar.LENGTH_SHORT)
                            .show();
                } else {
                    Snackbar snack = Snackbar
                            .make(mViewBinder.editProfileCoordinator, R.string.permission_not_granted,
                                    Snackbar.LENGTH_LONG);
                    // The action opens this app's system details page, where the user can grant
                    // the permission by hand.
                    snack.setAction("Launch", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            getActivity().startActivity(intent);
                        }
                    });
                    snack.show();
                }
                break;
        }

    }

    public void saveProfileChanges() {
        // validateAll also shows an error on the field and moves focus to it when it fails.
        if (validateAll()) {
            saveUserProfile();
            // The image upload is queued separately and does not wait for the result of the
            // profile update.
            if (mImageUri != null) {
                mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                        new UploadProfileImageJob(mImageUri.toString(),
                                StateManager.getCurrentProgramId(getActivity()),
                                StateManager.getSessionId(getActivity()),
                                StateManager.getProfileId(getActivity())));
            }
        } else {
            // A failed validation sends nothing to the server and only records a tracking event.
            FeedTrackEvent errorStatusEvent = new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:error",
                    StateManager.getProfileId(getActivity()));
            errorStatusEvent.setErrorCode("validateAll error");
            errorStatusEvent.setStatusCode("missing field or wrong format of input");
            CommonTrackingUtil.personalProfileTracking(errorStatusEvent);
        }

    }

    private void saveUserProfile() {
        // Shown before the request; every callback path below hides it again.
        showProgressDialog();
        String userSessionId = StateManager.getSessionId(getActivity());
        String programId = StateManager.getCurrentProgramId(getActivity());
        String profileId = StateManager.getProfileId(getActivity());
        UIUtil.hideKeyboard(this.getActivity());
        final UserProfileEditFragment self = this;

        mUserActionService.updateProfile(
                userSessionId,
                mDataModel.getProfileData(),
                profileId,
                programId,
                (ProfileDataResponse response) -> {
                    // Only the first profile in the response is written back to the cache.
                    self.mCacheManager.updateUserProfile(response.getProfileData().get(0));
                    CommonTrackingUtil.personalProfileTracking(
                            new FeedTrackEvent("personal_profile", "ADV:Profile:Edit:save", profileId));
                    self.hideProgressDialog();
                    // Closes the screen only after a successful save; the error paths keep the
                    // user on the form.
                    self.getActivity().finish();
                }, new ApiErrorListener() {
            @Override
            protected void handleServerError(ApiErrorResponse error) {
                hideProgressDialog();

                // Shows the first server error title when there is one, otherwise a generic short
                // toast.
                if (error.hasErrors()) {
                    SnackBarUtils.showSnackBar(getActivity(), error.getErrors().get(0).getTitle(), false);
                } else {
                    ToastUtil.showShort(R.string.api_404_error);
                }

                // this is tracking web err and analytics
                final FeedTrackEvent profTrackArticleEvent = new FeedTrackEvent("personal_profile",
                        "ADV:Profile:Edit:error", profileId);
                CommonTrackingUtil.personalProfileTracking(profTrackArticleEvent);
                CommonTrackingUtil.updateEventError(profTrackArticleEvent, error);
                super.handleServerError(error);
            }

            @Override protected void handleTimeOut(ApiErrorResponse error) {
                hideProgressDialog();

                // The snackbar's retry calls saveUserProfile again, which opens a fresh progress
                // dialog and resends the current model.
                SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        saveUserProfile();
                    }
                });
            }

            @Override
            protected void handleNoNetwork(ApiErrorResponse error) {
                hideProgressDialog();
                SnackBarUtils.showOfflineSnackBar(getActivity(), false, false);
            }

        });
    }

    /**
     * Runs on the main thread because it updates bound model values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatePicker(DatePickerEvent datePickerEvent) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so the event month is passed as it is; hour and minute
        // are set to zero, while seconds and milliseconds keep the current time's values.
        calendar.set(datePickerEvent.getYear(), datePickerEvent.getMonth(), datePickerEvent.getDay(), 0, 0);
        Date date = calendar.getTime();
        String formattedDate = Util.getFormattedDateString(date);
        String displayDate = "";
        // Code 1001 updates the birthday and 1000 the start date; any other code changes nothing.
        if (1001 == datePickerEvent.getPickerCode()) {
            // Clearing sets both the shown value and the stored value to empty strings.
            if (datePickerEvent.getClearDataState()) {
                formattedDate = "";
            } else {
                // The birthday is shown without a year, while the stored value keeps the full
                // formatted date.
                displayDate = DateUtils.formatDateTime(WeldaTraApplication.getInstance(), date.getTime(), DateUtils.FORMAT_NO_YEAR);
            }
            mDataModel.setBirthDay(displayDate);
            mDataModel.getProfileData().setBirthDay(formattedDate);

        } else if (1000 == datePickerEvent.getPickerCode()) {
            if (datePickerEvent.getClearDataState()) {
                formattedDate = "";
            } else {
                // The start date is shown as the year only.
                displayDate = DateUtils.formatDateTime(WeldaTraApplication.getInstance(), date.getTime(), DateUtils.FORMAT_NO_MONTH_DAY | DateUtils.FORMAT_SHOW_YEAR);
            }
            mDataModel.setStartDate(displayDate);
            mDataModel.getProfileData().setStartDate(formattedDate);
        }
    }

    //add photo method
    private void addImage() {
        Map<String, String> permissions = new HashMap<>();
        permissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getResources().getString(R.string.write_to_external_storage));
        // If the permission is already held, takeAction opens the image dialog straight away;
        // otherwise the result comes back through onRequestPermissionsResult with request code 0.
        PermissionManager.askMultiplePermissions(permissions,
                mCurrentInstance,
                0,
                new PermissionManager.PermissionGrantedCallback() {
                    @Override
                    public void takeAction(int requestCode) {
                        mContentPickerManager.showSelectImageDialog();
                    }

                    @Override
                    public void takeCancelAction(int requestCode) {
                        Snackbar.make(mViewBinder.editProfileCoordinator,
                                getResources().getString(R.string.write_to_external_storage_denied),
                                Snackbar.LENGTH_SHORT)
                                .show();
                    }
                }, getActivity(), false);
    }
    //checks for changes in profile in caches
    private boolean isProfileUpdated() {
        final ProfileData profileDataFromCacheManager = mCacheManager.getProfileData();
        final ProfileData profileDataFromModel = mDataModel.getProfileData();
        // True when a photo was picked, when there is no cached profile but the model is not
        // empty, or when a cached profile exists and compareProfile returns true.
        return mImageUri != null
                || (profileDataFromCacheManager == null && profileDataFromModel.isNotEmpty())
                || (profileDataFromCacheManager != null && profileDataFromCacheManager.compareProfile(profileDataFromModel));
    }

    //sets user avatar image
    private void updateImage(String imagePath) {
        if (imagePath != null) {
            try {
                // Loads the picked file into the avatar view; any exception during loading is
                // logged and shown as a toast.
                GlideLoader.load(mViewBinder.userAvatar.getContext(), new File(imagePath))
                        .into(mViewBinder.userAvatar);
            } catch (Exception e) {
                Timber.e(e);
                displayErrorToast();
            }
        } else {
            displayErrorToast();
        }
    }

    //error if photo couldn't be retrieved
    private void displayErrorToast() {
        Toast.makeText(getActivity(), R.string.could_not_retrieve_photo_, Toast.LENGTH_SHORT).show();
    }

    //binds buttons
    private void bindHandlers() {
        //allows for add photos to be clickable
        mViewBinder.addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both addPhoto listeners call addImage, so a tap starts the permission check and
                // then the picker.
                UserProfileEditFragment.this.addImage();
            }
        });
        mViewBinder.addPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserProfileEditFragment.this.addImage();
            }
        });


        mViewBinder.userAvatar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Pressing sets the spring target to 1, which shrinks the avatar through
                        // onSpringUpdate; releasing sets it back to 0.
                        mSpring.setEndValue(1);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        mSpring.setEndValue(0);
                        UIUtil.hideKeyboard(getActivity());
                        return true;
                    }
                }
                // Other actions, such as move or cancel, are not consumed and leave the spring
                // target unchanged.
                return false;
            }
        });

        mViewBinder.userAvatar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        mSpring.setEndValue(1);
                        return true;
                    }
                    case MotionEvent.ACTION_UP: {
                        mSpring.setEndValue(0);
                        UIUtil.hideKeyboard(getActivity());
                        return true;
                    }
                }
                return false;
            }

        });
        // Checks each typed or pasted chunk before it reaches the display name field.
        mViewBinder.inputDisplayName.setFilters(new InputFilter[]{displayNameFilter});
    }

    private void setUpSpringForView() {
        mSpringSystem = SpringSystem.create();
        mSpring = mSpringSystem.createSpring();
        mSpring.addListener(new SpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                float value = (float) spring.getCurrentValue();
                // Maps the spring value to a scale: 0 gives 1.0 (full size) and 1 gives 0.8, so a
                // press shrinks the avatar by up to 20 percent.
                float scale = 1f - (value * 0.2f);
                mViewBinder.userAvatar.setScaleX(scale);
                mViewBinder.userAvatar.setScaleY(scale);
            }

            @Override
            public void onSpringAtRest(Spring spring) {

            }

            @Override
            public void onSpringActivate(Spring spring) {
            }

            @Override
            public void onSpringEndStateChange(Spring spring) {

            }
        });

        SpringConfig config = new SpringConfig(TENSION, DAMPER);
        mSpring.setSpringConfig(config);
    }

    private boolean validateDisplayName() {
        // A name that is null, empty or only whitespace fails, and the error stays on the field
        // until a later check passes.
        if (StringUtils.isBlank(mDataModel.getProfileData().getDisplayName())) {
            mViewBinder.inputDisplayName.setError(getString(R.string.error_required_display_name));
            requestFocus(mViewBinder.inputDisplayName);
            return false;
        } else {
            mViewBinder.inputDisplayName.setError(null);
        }
        return true;
    }

    private void requestFocus(View view) {
        // Forces the soft keyboard open only if the view really took focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    private boolean validateAll() {
        // The display name is the only field checked here.
        return validateDisplayName();
    }

    private void showProgressDialog() {
        // Closes any earlier dialog first so only one is ever referenced; the new one cannot be
        // cancelled, so the user cannot dismiss it while the request is running.
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(getActivity());
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.awaiting_awesomeness));
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            // Cleared so a second hide call does nothing.
            mProgressDialog = null;
        }
    }


    /**
     * Accepts only letters, digits, underscore and dot; for example, pasting "ab-c" hits '-' and
     * rejects the whole chunk, with a toast.
     */
    InputFilter displayNameFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_")
                            && !Character.toString(source.charAt(i)).equals(".")) {
                        ToastUtil.showShort(R.string.error_filter_display_name);
                        // An empty result drops the entire inserted range, not just the bad
                        // character.
                        return "";
                    }

                }
                // Returning null tells the field to keep the input unchanged.
                return null;
            }
        };

}
