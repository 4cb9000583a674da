/*
 * Handles an incoming link. It classifies the link's URI with LoginDeepLinkHelper and passes the
 * extracted token to an email-confirmation manager or a password-reset manager, with this activity
 * as the UI callback. A password-reset response is shown as the default flow's fragment in the
 * same layout LoginActivity uses. Errors, unrecognized links and any screen code posted by the
 * shown fragment end in openSignInStart, which opens the right entry screen and finishes this
 * activity.
 */
package com.weldatra.advodroid.login.authorization;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginViewModel;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginFragmentManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.authorizationManager.EmailAuthenticationManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.ResetPasswordManager;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.login.deeplink.LoginDeepLinkHelper;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.userprofile.SessionManager;
import com.weldatra.advodroid.util.ToastUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles the email-confirmation and password-reset links sent by the sign-in flow.
 */
public class AuthorizationActivity extends AppCompatActivity implements BaseAuthorizationManager.AuthorizationNotificationUIInterface,
        BaseFragment.FragmentBackHandlerInterface {

    private LoginViewModel mViewBinder;
    /**
     * Only one of these two managers is created per launch, depending on the link target; the
     * other stays null.
     */
    private EmailAuthenticationManager mEmailAuthenticationManager;
    private ResetPasswordManager mResetPasswordManager;
    private BaseFragment mSelectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinder = DataBindingUtil.setContentView(this, R.layout.login_multi_state_view);
        mViewBinder.setData(new LoginViewDataModel());

        Uri deepLinkData = getIntent().getData();
        // An intent without data gives a null link string, which is passed to the helper as is.
        String deepLink = deepLinkData != null ? deepLinkData.toString() : null;
        switch (LoginDeepLinkHelper.getDeepLinkTarget(deepLink)) {
            case EMAIL_CONFIRMATION:
                mEmailAuthenticationManager = new EmailAuthenticationManager(this, deepLinkData, null);
                mEmailAuthenticationManager.validateEmail(LoginDeepLinkHelper.getEmailAuthToken(deepLink));
                break;
            case PASSWORD_RESET:
                mResetPasswordManager = new ResetPasswordManager(this, this, deepLinkData, null);
                mResetPasswordManager.initializePasswordRest(LoginDeepLinkHelper.getPasswordResetAuthToken(deepLink));
                break;
            default:
                // Any other target is reported as an invalid link, and the activity leaves for the
                // sign-in start.
                handleAuthDeepLinkError(null);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    /**
     * Unlike LoginActivity, the controller is not kept. Only the default template's fragment is
     * shown, without email_data or back stack, and a missing fragment is treated as a bad link.
     */
    @Override
    public void showPasswordReset(AuthenticationFlowResponse authenticationFlowResponse) {
        LoginViewController loginViewController = new LoginViewController(new FlowManager(authenticationFlowResponse.getFlows(),
                authenticationFlowResponse.getCanvas()));
        Fragment fragment = new LoginFragmentManager().getLoginFragment(loginViewController.getDefaultViewTemplate());
        if (fragment == null) {
            handleAuthDeepLinkError(null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("flow_data", loginViewController.getFlowObjectForCode(LoginViewController.CODE_DEFAULT));
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.root_container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void handleAuthDeepLinkError(ApiErrorResponse errorResponse) {
        // Skips a second error once the activity is already finishing, so it does not toast again
        // or start another entry screen.
        if (isFinishing()) {
            return;
        }
        String message = errorResponse != null && errorResponse.hasErrors() ? errorResponse.getErrors().get(0).getTitle()
                : getString(R.string.invalid_link);
        ToastUtil.show(this, message, Toast.LENGTH_LONG);
        openSignInStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlowNavigationEvent event) {
        // Not sticky, unlike the LoginActivity handler. Any screen code leaves for the sign-in
        // start instead of being shown here; blank and flow_ codes are ignored.
        if (StringUtils.isNotBlank(event.mDestinationCode) && !StringUtils.startsWith(event.mDestinationCode, "flow_")) {
            openSignInStart();
        }
    }

    private void openSignInStart() {
        // A logged-in user goes to MainActivity. Otherwise a multi-tenant app starts discovery at
        // CODE_DEFAULT with empty input, and any other app opens the program list. This activity
        // then finishes, so back does not return to the link screen.
        if (SessionManager.isUserLoggedIn(this)) {
            startActivity(MainActivity.makeIntent(this));
        } else if (StateManager.getIsMultitenant(this)) {
            startActivity(MultiTenantLoginActivity.makeIntent(this, LoginViewController.CODE_DEFAULT, ""));
        } else {
            startActivity(new Intent(this, ProgramListActivity.class));
        }
        finish();
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        mSelectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // The selected fragment returns true when it consumed back; otherwise default handling
        // applies.
        if (mSelectedFragment == null || !mSelectedFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
