package com.weldatra.advodroid.userprofile;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.databinding.ConfirmIdentityViewModel;
import com.weldatra.advodroid.job.ApiJobManagerHandler;
import com.weldatra.advodroid.job.useractions.UploadProfileImageJob;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerManager;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.userprofile.datamodel.ConfirmIdentityDataModel;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Asks for the first and last name (and optionally an avatar) before the first submission; RESULT_OK once saved.
 */
public class ConfirmIdentityActivity extends AppCompatActivity {

    @Inject
    CacheManager mCacheManager;

    @Inject
    ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    UserActionService mUserActionService;

    private ConfirmIdentityViewModel mViewBinder;
    private ConfirmIdentityDataModel mDataModel;
    private ProfileData mProfileData;
    private ContentPickerManager mContentPickerManager;
    private Uri mImageUri;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(this).component().inject(this);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.activity_confirm_identity);
        setSupportActionBar(mViewBinder.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Without a cached profile, a blank one is built from the stored profile id.
        mProfileData = mCacheManager.getProfileData();
        if (mProfileData == null) {
            mProfileData = new ProfileData(StateManager.getProfileId(this));
        }
        mDataModel = new ConfirmIdentityDataModel();
        mDataModel.setFirstName(mProfileData.getName());
        mDataModel.setLastName(mProfileData.getLastName());
        AvatarInfo avatarInfo = mProfileData.getUserAvatarInfo();
        if (avatarInfo != null) {
            mDataModel.setDefaultColor(avatarInfo.getColor());
            // Only a valid URL is shown as the avatar. Otherwise the default colour stands in.
            if (Util.isValidUrl(avatarInfo.getUrl())) {
                mDataModel.setUserAvatarUri(Uri.parse(avatarInfo.getUrl()));
            }
        }
        mViewBinder.setData(mDataModel);

        mContentPickerManager = new ContentPickerManager(this, new ContentPickerProcessor() {
            @Override
            public void processContent(Uri fileUri) {
                if (fileUri != null) {
                    // The picked image is only previewed here. It is uploaded after the names are
                    // saved.
                    mImageUri = fileUri;
                    mDataModel.setUserAvatarUri(fileUri);
                } else {
                    ToastUtil.showShort(R.string.error_loading_image);
                }
            }

            @Override
            public void processRequestIntent(Intent intent, int requestCode) {
                Util.setDisableDeathOnFileUriExposure();
                startActivityForResult(intent, requestCode);
            }
        });
        mContentPickerManager.setContentType(SubmitContentType.IMAGE);

        mViewBinder.userAvatar.setOnClickListener(view -> addImage());
        mViewBinder.cameraIcon.setOnClickListener(view -> addImage());
        mViewBinder.next.setOnClickListener(view -> saveName());
    }

    private void addImage() {
        Map<String, String> permissions = new HashMap<>();
        permissions.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, getString(R.string.write_to_external_storage));
        PermissionManager.askPermissionCustomDialog(permissions,
                getString(R.string.file_access),
                getString(R.string.file_access_permission_description, getString(R.string.app_name)),
                R.drawable.permissions_file,
                null,
                0,
                new PermissionManager.PermissionGrantedCallback() {
                    @Override
                    public void takeAction(int permissionId) {
                        mContentPickerManager.showSelectImageDialog();
                    }

                    @Override
                    public void takeCancelAction(int permissionId) {
                        SnackBarUtils.showSnackBar(ConfirmIdentityActivity.this, R.string.write_to_external_storage_denied, false);
                    }
                }, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 0 matches the value passed to askPermissionCustomDialog() in addImage().
        if (requestCode == 0) {
            // An empty result, which happens when the request is interrupted, counts as a denial.
            // Only the first entry is checked because a single permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mContentPickerManager.showSelectImageDialog();
            } else {
                SnackBarUtils.showSnackBar(this, R.string.permission_not_granted, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these request codes go to the picker manager. Other results are left to the base
        // class.
        if (requestCode == 8761 || requestCode == 8762 || requestCode == 8763) {
            mContentPickerManager.handleOnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both fields are checked without stopping at the first failure, so both errors show at once
     * and stale errors are cleared.
     */
    private boolean validateNames() {
        boolean valid = true;
        if (StringUtils.isBlank(mDataModel.getFirstName())) {
            mViewBinder.inputLayoutFirstName.setError(getString(R.string.profile_first_name_required));
            valid = false;
        } else {
            mViewBinder.inputLayoutFirstName.setError(null);
        }
        if (StringUtils.isBlank(mDataModel.getLastName())) {
            mViewBinder.inputLayoutLastName.setError(getString(R.string.profile_last_name_required));
            valid = false;
        } else {
            mViewBinder.inputLayoutLastName.setError(null);
        }
        return valid;
    }

    private void saveName() {
        if (!validateNames()) {
            return;
        }
        UIUtil.hideKeyboard(this);
        showProgressDialog();

        String sessionId = StateManager.getSessionId(this);
        String programId = StateManager.getCurrentProgramId(this);
        String profileId = StateManager.getProfileId(this);
        // The names are already known to be non-blank, so trim() never leaves them empty.
        mProfileData.setName(mDataModel.getFirstName().trim());
        mProfileData.setLastName(mDataModel.getLastName().trim());

        mUserActionService.updateProfile(sessionId, mProfileData, profileId, programId,
                (ProfileDataResponse response) -> {
                    hideProgressDialog();
                    // The first profile in the response replaces the cached one.
                    mCacheManager.updateUserProfile(response.getProfileData().get(0));
                    // The upload is queued only after the names are saved. The activity finishes
                    // without waiting for it.
                    if (mImageUri != null) {
                        mApiJobManagerHandler.getApiJobManager().addJobInBackground(
                                new UploadProfileImageJob(mImageUri.toString(), programId, sessionId, profileId));
                    }
                    setResult(Activity.RESULT_OK);
                    finish();
                }, new ApiErrorListener() {
                    @Override
                    protected void handleServerError(ApiErrorResponse error) {
                        super.handleServerError(error);
                        hideProgressDialog();
                        // Shows the first error the server returned, or a generic message if there
                        // is none.
                        if (error.hasErrors()) {
                            SnackBarUtils.showSnackBar(ConfirmIdentityActivity.this, error.getErrors().get(0).getTitle(), false);
                        } else {
                            ToastUtil.showShort(R.string.api_404_error);
                        }
                    }

                    @Override
                    protected void handleTimeOut(ApiErrorResponse error) {
                        hideProgressDialog();
                        // Retry goes through saveName() again, so the names are revalidated and
                        // the progress dialog reappears.
                        SnackBarUtils.showTimeoutSnackBar(ConfirmIdentityActivity.this, () -> saveName());
                    }

                    @Override
                    protected void handleNoNetwork(ApiErrorResponse error) {
                        hideProgressDialog();
                        SnackBarUtils.showOfflineSnackBar(ConfirmIdentityActivity.this, false, false);
                    }
                });
    }

    private void showProgressDialog() {
        // Dismisses any dialog still showing, so repeated saves never leave an orphaned one.
        hideProgressDialog();
        mProgressDialog = new ProgressDialog(this);
        // Not cancelable, which blocks input until a response or an error arrives.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.awaiting_awesomeness));
        mProgressDialog.show();
    }

    private void hideProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button leaves without saving and reports a cancellation.
            setResult(Activity.RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so a request still pending does not leave a dialog attached to a
        // destroyed window.
        hideProgressDialog();
        super.onDestroy();
    }
}
