/*
 * Runs the post-login authorization sequence for a hosting activity. authorize() asks the admin
 * service for the current program membership. initProgramMembershipData applies that membership
 * and refreshes program assets on an RxJava io thread. getProfileData then fetches and caches the
 * profile, and either shows device session guard options or opens MainActivity as a fresh task and
 * finishes the host. Session, profile and program ids are read from StateManager using the
 * activity as context, so they must already be stored when authorize() is called.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager.baseManager;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.android.volley.Response;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.ProfileDataResponse;
import com.weldatra.advodroid.api.model.ProgramMembershipResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.api.services.UserActionService;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.login.ProgramsCacheUtil;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class BaseAuthorizationManager {

    @Inject
    protected AdminService mAdminService;

    @Inject
    protected AuthenticationService mAuthenticationService;

    @Inject
    protected UserActionService mUserActionService;

    @Inject
    CacheManager mCacheManager;

    /**
     * Always the hosting activity itself; the constructor throws before injection if the activity
     * does not implement the interface.
     */
    protected AuthorizationNotificationUIInterface mNotificationUIInterface;
    protected AppCompatActivity mActivity;
    private DeviceSessionGuardManager mDeviceSessionGuardManager;
    protected ProgressDialog mProgressDialog;
    protected Uri mDeepLinkData;
    /**
     * Program looked up from the cache with the deep-link Uri once, during construction.
     */
    protected Program mProgramData;

    /**
     * Callbacks the hosting activity must provide; the constructor casts the activity to this
     * type.
     */
    public interface AuthorizationNotificationUIInterface {
        void showPasswordReset(AuthenticationFlowResponse authenticationFlowResponse);
        void handleAuthDeepLinkError(ApiErrorResponse errorResponse);
    }

    /**
     * Order matters here: the progress dialog needs mActivity to be set, and the interface check
     * fails fast with a ClassCastException before any dependencies are injected.
     */
    public BaseAuthorizationManager(AppCompatActivity activity, Uri deeplinkData, DeviceSessionGuardManager deviceSessionGuardManager) {
        this.mDeepLinkData = deeplinkData;
        this.mActivity = activity;
        mDeviceSessionGuardManager = deviceSessionGuardManager;
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setCancelable(false);
        String message = mActivity.getResources().getString(R.string.awaiting_awesomeness);
        mProgressDialog.setMessage(message);
        if (mActivity instanceof AuthorizationNotificationUIInterface) {
            mNotificationUIInterface = (AuthorizationNotificationUIInterface) mActivity;
        } else {
            throw new ClassCastException(
                    "Hosting activity must implement AuthorizationNotificationUIInterface");
        }
        // Fills the @Inject fields from the application component; before this line the service
        // and cache fields are null, so authorize() must not run earlier.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mProgramData = ProgramsCacheUtil.getCachedProgramData(deeplinkData);
    }

    /**
     * Entry point of the sequence. A null response or one without a current membership ends the
     * flow silently, with no navigation. A timeout gets only the base listener behaviour.
     */
    public void authorize() {
        mAdminService.getProgramMembershipV2(StateManager.getSessionId(mActivity),
                StateManager.getCurrentProgramId(mActivity),
                new Response.Listener<ProgramMembershipResponse>() {
                    @Override
                    public void onResponse(final ProgramMembershipResponse response) {
                        if (response != null && response.getCurrentProgramMemberShip() != null) {
                            initProgramMembershipData(response);
                        }
                    }
                }, new ApiErrorListener() {

                    @Override
                    protected void handleNoNetwork(final ApiErrorResponse error) {
                        super.handleNoNetwork(error);
                        UIUtil.showOfflineDialog(mActivity, true);
                    }

                    @Override
                    protected void handleTimeOut(final ApiErrorResponse error) {
                        super.handleTimeOut(error);
                    }

                    @Override
                    protected void handleServerError(final ApiErrorResponse error) {
                        super.handleServerError(error);
                        // Clearing shared preferences drops the stored session and program ids
                        // before the program list starts; finishing the host means Back does not
                        // return to it.
                        StateManager.clearSharedPref(mActivity);
                        mActivity.startActivity(new Intent(mActivity, ProgramListActivity.class));
                        ToastUtil.show(mActivity, mActivity.getResources().getString(R.string.login_error_screen), Toast.LENGTH_LONG);
                        mActivity.finish();
                    }
                });
    }

    /**
     * Runs only after membership setup completes. Caches only the first entry of the returned
     * profile list and turns off onboarding before choosing where to go next.
     */
    private void getProfileData() {
        mUserActionService.getProfileInfo(StateManager.getSessionId(mActivity),
                StateManager.getProfileId(mActivity),
                StateManager.getCurrentProgramId(mActivity),
                new Response.Listener<ProfileDataResponse>() {
                    @Override
                    public void onResponse(final ProfileDataResponse response) {
                        mCacheManager.updateUserProfile(response.getProfileData().get(0));
                        StateManager.setShowOnBoarding(mActivity, false);

                        // Guard options appear only when the feature is available, a guard manager
                        // was supplied (the constructor accepts null), and the user earlier chose
                        // remind-me-later; in every other case the user goes straight to
                        // MainActivity.
                        if (DeviceSessionGuardManager.canEnableDeviceSessionGuard() &&
                                mDeviceSessionGuardManager != null && StateManager.getRemindMeLaterSessionGuard(mActivity)) {
                            mDeviceSessionGuardManager.displaySessionGuardOptions();
                        } else {
                            // NEW_TASK combined with CLEAR_TASK removes the login activities from
                            // the back stack, so MainActivity becomes the task root.
                            mActivity.startActivity(MainActivity.makeIntent(mActivity, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            mActivity.finish();
                        }
                    }
                }, new ApiErrorListener() {

                    @Override
                    protected void handleNoNetwork(final ApiErrorResponse error) {
                        super.handleNoNetwork(error);
                        UIUtil.showOfflineDialog(mActivity, true);
                    }

                    @Override
                    protected void handleTimeOut(final ApiErrorResponse error) {
                        super.handleTimeOut(error);
                    }

                    @Override
                    protected void handleServerError(final ApiErrorResponse error) {
                        super.handleServerError(error);
                    }
                });
    }

    /**
     * Membership setup, asset clearing and drawable copying run in that order on the io scheduler.
     * getProfileData starts only after all three finish, and with no observeOn it is invoked on
     * that io thread. An exception in the action skips getProfileData entirely.
     */
    private void initProgramMembershipData(final ProgramMembershipResponse response) {
        Completable.fromAction(() -> {
            Util.initProgramMembership(response.getCurrentProgramMemberShip());
            // Assets are cleared before copying, so drawables from a previously selected program
            // do not remain alongside the new ones.
            AssetManager.clearProgramAssetsDir(mActivity);
            AssetManager.copyProgramDrawables(mActivity);
        }).doOnComplete(() -> {
            getProfileData();
        }).subscribeOn(Schedulers.io()).subscribe();
    }
}
