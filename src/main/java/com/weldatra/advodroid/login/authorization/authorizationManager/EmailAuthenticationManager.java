/*
 * Confirms an advocate's email from a deep-link token. validateEmail sends the token with the
 * current program id; on success it stores the returned session id, posts a sticky
 * LoginSuccessfulEvent, saves the program info and continues into authorize() from the base
 * manager. Every failure path, including having no program data, goes to the notification UI's
 * deep-link error handler, except a lost network, which shows the offline dialog.
 */
package com.weldatra.advodroid.login.authorization.authorizationManager;

import android.net.Uri;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Response;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;

import org.greenrobot.eventbus.EventBus;

public class EmailAuthenticationManager extends BaseAuthorizationManager {
    public EmailAuthenticationManager(AppCompatActivity activity, Uri deepLinkIntentData, DeviceSessionGuardManager deviceSessionGuardManager){
        super(activity,deepLinkIntentData,deviceSessionGuardManager);
        // Missing program data is reported as soon as the manager is built. validateEmail checks
        // again and reports it again if it is called anyway.
        if(mProgramData==null){
            mNotificationUIInterface.handleAuthDeepLinkError(null);
        }
    }


    public void validateEmail(String emailToken){
        if(mProgramData!=null) {
            mAuthenticationService.advocateEmailConfirmation(mProgramData.getId(), emailToken, new Response.Listener<AuthenticationResponse>() {
                @Override
                public void onResponse(AuthenticationResponse response) {
                    // A non-null code in the response marks a failed confirmation. A response with
                    // neither code nor data does nothing at all.
                    if (response.getCode() != null) {
                        mNotificationUIInterface.handleAuthDeepLinkError(null);
                    } else if (response.getData() != null) {
                        // The session id is saved before the login event and authorize() run. The
                        // sticky post keeps the event for subscribers that register after this
                        // point.
                        StateManager.setSessionId(mActivity, response.getData().getSessionId());
                        EventBus.getDefault().postSticky(new LoginSuccessfulEvent());
                        Util.setProgramInfoStateManager(mActivity, mProgramData);
                        authorize();
                    }
                }
            }, new ApiErrorListener() {
                @Override
                protected void handleNoNetwork(ApiErrorResponse response) {
                    // Each override calls super first, so the base listener's own handling still
                    // runs before the UI reaction.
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


}
