/*
 * Handles a password reset reached by deep link. initializePasswordRest fetches the reset flow for
 * a token and hands it to the notification UI, and a later ResetPasswordEvent triggers
 * resetPassword, which submits the token, new password and endpoint. The manager is subscribed on
 * EventBus only while its lifecycle owner is resumed, so it receives ResetPasswordEvent only then.
 * A successful reset stores the session and authorizes just as email confirmation does. A failure
 * either shows a form error or closes the screen for a login or program list screen.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.events.ResetPasswordEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResetPasswordManager extends BaseAuthorizationManager implements LifecycleObserver{

    public ResetPasswordManager(AppCompatActivity activity, LifecycleOwner lifecycleOwner, Uri deepLinkIntentData, DeviceSessionGuardManager deviceSessionGuardManager){
        super(activity,deepLinkIntentData,deviceSessionGuardManager);
        // Observing the owner lets the resume and pause handlers below register and unregister
        // this manager with EventBus.
        lifecycleOwner.getLifecycle().addObserver(this);
        if(mProgramData==null){
            mNotificationUIInterface.handleAuthDeepLinkError(null);
        }
    }


    /**
     * No thread mode is given, so EventBus calls this on the posting thread.
     */
    @Subscribe
    public  void onEvent(ResetPasswordEvent resetPasswordEvent) {
        resetPassword(resetPasswordEvent);
    }

    public void initializePasswordRest(String resetToken){
        if(mProgramData!=null) {
            mAuthenticationService.advocateGetResetPasswordFlow(resetToken,mProgramData.getId(), new Response.Listener<AuthenticationFlowResponse>() {
                @Override
                public void onResponse(AuthenticationFlowResponse response) {
                    mNotificationUIInterface.showPasswordReset(response);
                }
            }, new ApiErrorListener() {
                @Override
                protected void handleNoNetwork(ApiErrorResponse response) {
                    super.handleNoNetwork(response);
                    UIUtil.showOfflineDialog(mActivity, true);
                }

                @Override
                protected void handleServerError(ApiErrorResponse response) {
                    super.handleServerError(response);
                    mNotificationUIInterface.handleAuthDeepLinkError(response);
                }
            });
        }else{
            mNotificationUIInterface.handleAuthDeepLinkError(null);
        }
    }

    private void resetPassword(ResetPasswordEvent resetPasswordEvent){
        // The dialog is shown before the request and dismissed at the start of each network
        // callback.
        mProgressDialog.show();
        if(mProgramData!=null) {
            mAuthenticationService.advocateResetPassword(mProgramData.getId(), resetPasswordEvent.mToken, resetPasswordEvent.mPassword, resetPasswordEvent.endPoint, new Response.Listener<AuthenticationResponse>() {
                @Override
                public void onResponse(AuthenticationResponse response) {
                    mProgressDialog.dismiss();
                    // A response carrying a code opens the program list and closes this screen. A
                    // response with neither code nor data only dismisses the dialog.
                    if (response.getCode() != null) {
                        mActivity.startActivity(new Intent(mActivity, ProgramListActivity.class));
                        mActivity.finish();
                    } else if (response.getData() != null) {
                        StateManager.setSessionId(mActivity, response.getData().getSessionId());
                        EventBus.getDefault().postSticky(new LoginSuccessfulEvent());
                        Util.setProgramInfoStateManager(mActivity, mProgramData);
                        authorize();
                    }

                }
            }, new ApiErrorListener() {
                @Override
                protected void handleNoNetwork(ApiErrorResponse response) {
                    super.handleNoNetwork(response);
                    mProgressDialog.dismiss();
                    UIUtil.showOfflineDialog(mActivity, true);
                }

                @Override
                protected void handleServerError(ApiErrorResponse response) {
                    super.handleServerError(response);
                    mProgressDialog.dismiss();
                    // Only the first error is checked. Code "1" keeps the user on this screen and
                    // shows the error title through SubmissionErrorEvent, while every other server
                    // error closes the screen.
                    if ((response.hasErrors())) {
                        ApiErrorResponse.Error error = response.getErrors().get(0);
                        // code "1" is a form error shown on the submission form
                        if (StringUtils.equals(error.getCode(), "1")) {
                            EventBus.getDefault().post(new SubmissionErrorEvent(error.getTitle()));
                            return;
                        }
                    }
                    // For a logged-in user the activity only finishes. Otherwise multitenant
                    // setups open the multitenant login with the default code and an empty string,
                    // and all others open the program list.
                    if (!SessionManager.isUserLoggedIn(mActivity)) {
                        if (StateManager.getIsMultitenant(mActivity)) {
                            mActivity.startActivity(MultiTenantLoginActivity.makeIntent(mActivity, LoginViewController.CODE_DEFAULT, ""));
                        } else {
                            mActivity.startActivity(new Intent(mActivity, ProgramListActivity.class));
                        }
                    }
                    mActivity.finish();
                }
            });
        }else{
            mNotificationUIInterface.handleAuthDeepLinkError(null);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onActivityResumed(){
        // Paired with unregister on pause, so each resume registers once. EventBus rejects
        // registering a subscriber that is already registered.
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onActivityPaused(){
        EventBus.getDefault().unregister(this);
    }
}
