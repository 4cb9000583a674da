/*
 * Runs sign-in for the current program. It fetches the program's authentication flows and canvas,
 * wraps them in a LoginViewController, and then sends every navigation code through showFlow.
 * showFlow either rebuilds the pill landing canvas or swaps the fragment in the root container.
 * Fragments reach the activity only through EventBus events delivered while it is resumed: flow
 * codes, pill taps, external links and credential submissions. A successful submission stores the
 * session, posts a sticky LoginSuccessfulEvent and hands off to BaseAuthorizationManager; the
 * session guard, keyguard and fingerprint steps then end either in a handshake or directly in
 * MainActivity.
 */
package com.weldatra.advodroid.login.authentication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.analytics.tracking.BiometricAnalytics;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.model.AuthenticationResponse;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.databinding.LoginViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.DeviceSessionGuardManager;
import com.weldatra.advodroid.events.DeviceSessionGuardEvent;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FingerprintVerificationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.events.PillNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginFragmentManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.authorization.authorizationManager.baseManager.BaseAuthorizationManager;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.text.KeyboardObserver;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import javax.inject.Inject;

/**
 * Login, registration and SSO of one program. The server's flows ("stages") decide which fragment is shown.
 */
public class LoginActivity extends AppCompatActivity implements BaseFragment.FragmentBackHandlerInterface,
        BaseAuthorizationManager.AuthorizationNotificationUIInterface {

    /**
     * Request code for the keyguard confirmation screen; onActivityResult matches it to pick that
     * result out from any other.
     */
    private static final int REQUEST_CODE_KEYGUARD = 1201;

    /**
     * Filled by the component injection in onCreate, which must run before fetchAuthenticationFlow
     * uses this service.
     */
    @Inject
    AuthenticationService mAuthenticationService;

    private LoginViewModel mViewBinder;
    /**
     * Bound to the layout in onCreate. It holds the pills and the selected pill position that
     * showFlow, getPillPosition and selectPill read and write, so the landing canvas state lives
     * here rather than in any fragment.
     */
    private LoginViewDataModel mDataModel = new LoginViewDataModel();
    /**
     * Null until the flow fetch or showPasswordReset supplies a response. showFlow and
     * showFragment both dereference it, which is why the flow navigation handler checks it first.
     */
    private LoginViewController mLoginViewController;
    private LoginFragmentManager mLoginFragmentManager = new LoginFragmentManager();
    /**
     * Created once in onCreate and passed to BaseAuthorizationManager after login, so the same
     * instance later runs the handshake in enableSessionGuard.
     */
    private DeviceSessionGuardManager mDeviceSessionGuardManager;
    private ProgressDialog mProgressDialog;
    /**
     * Set through setSelectedFragment by the fragment currently shown; onBackPressed gives it the
     * first chance to handle back.
     */
    private BaseFragment mSelectedFragment;
    /**
     * Set only in enableSessionGuard; a handshake success or cancel code opens MainActivity only
     * when this flag is true.
     */
    private boolean mAwaitingHandshake;
    /**
     * Set when a fragment sends the device-settings code. The next onResume clears it and shows
     * the session guard options again, so the prompt comes back once the activity returns to the
     * front.
     */
    private boolean mAwaitingDeviceSettings;

    /**
     * Plain explicit intent with no extras; the program is read from StateManager, not from the
     * intent.
     */
    public static Intent makeIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    /**
     * Implemented by the fragments of the flow: the flow object they show.
     */
    public interface LoginActivityDataInterface {
        AuthenticationFlowResponse.Flow getFlowData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before anything else because fetchAuthenticationFlow, called at the end
        // of onCreate, needs mAuthenticationService.
        WeldaTraApplication.get(this).component().inject(this);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.login_multi_state_view);
        mViewBinder.setData(mDataModel);
        new KeyboardObserver(mViewBinder.getRoot(), mViewBinder.getRoot().getViewTreeObserver(), this).registerKeyboardEvents();

        mProgressDialog = new ProgressDialog(this);
        // Not cancelable, so the screen cannot be used while the flow or login request is in
        // flight; each response and error path dismisses the dialog itself.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.awaiting_awesomeness));

        mDeviceSessionGuardManager = new DeviceSessionGuardManager(this);
        fetchAuthenticationFlow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause limits event delivery to the foreground.
        // On register, the sticky FlowNavigationEvent subscriber also receives any sticky
        // navigation event still pending.
        EventBus.getDefault().register(this);
        if (mAwaitingDeviceSettings) {
            mAwaitingDeviceSettings = false;
            mDeviceSessionGuardManager.displaySessionGuardOptions();
        }
    }

    @Override
    protected void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity if it is destroyed
        // while a request is running.
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Loads the flows for the current program id. A timeout offers a retry that calls this method
     * again, and no network shows the offline dialog. A server error shows a toast and finishes
     * the activity, so the login screen never stays open without flow data.
     */
    private void fetchAuthenticationFlow() {
        mProgressDialog.show();
        mAuthenticationService.getAuthenticationFlow(this, StateManager.getCurrentProgramId(this), response -> {
            mProgressDialog.dismiss();
            // A new controller replaces any earlier one, so after a retry or a reload navigation
            // starts over from CODE_DEFAULT.
            mLoginViewController = new LoginViewController(new FlowManager(response.getFlows(), response.getCanvas()));
            showFlow(LoginViewController.CODE_DEFAULT, null);
        }, new ApiErrorListener() {
            @Override
            protected void handleNoNetwork(ApiErrorResponse error) {
                super.handleNoNetwork(error);
                mProgressDialog.dismiss();
                UIUtil.showOfflineDialog(LoginActivity.this, true);
            }

            @Override
            protected void handleTimeOut(ApiErrorResponse error) {
                super.handleTimeOut(error);
                mProgressDialog.dismiss();
                SnackBarUtils.showTimeoutSnackBar(LoginActivity.this, () -> fetchAuthenticationFlow());
            }

            @Override
            protected void handleServerError(ApiErrorResponse error) {
                super.handleServerError(error);
                mProgressDialog.dismiss();
                ToastUtil.show(LoginActivity.this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
                finish();
            }
        });
    }

    /**
     * Shows the flow of a code: the landing canvas with its selected pill, or the flow's own fragment.
     */
    private void showFlow(String code, String inputText) {
        LoginViewController.LoginViewType viewType = mLoginViewController.getCodeViewTemplate(code);
        if (viewType == LoginViewController.LoginViewType.TEMPLATE_LANDING) {
            // Returning to the landing canvas pops every stacked flow, so back cannot lead to a
            // screen from before.
            clearBackStack();
            mLoginViewController.initCanvasDataModel(mDataModel, mLoginViewController.getFlowObjectForCode(code), -1);
            // Refreshes the bound canvas with the pills just set before the pill's fragment is
            // shown below it.
            mDataModel.notifyChange();
            List<AuthenticationFlowResponse.Pill> pills = mDataModel.getPills();
            if (pills != null && !pills.isEmpty()) {
                // The landing template has no fragment of its own; the content under the canvas is
                // the selected pill's destination, added without back stack. For example, with
                // pills [A, B] and position 1 selected, B's destination is shown. With no pills,
                // only the canvas is shown.
                showFragment(pills.get(mDataModel.getUserSelectedPillPosition()).getDestinationCode(), inputText, false);
            }
        } else {
            // A code that is some pill's destination switches pills instead of stacking a
            // fragment, which keeps the pill bar and the content in step.
            int pillPosition = getPillPosition(code);
            if (pillPosition != -1) {
                selectPill(pillPosition, inputText);
            } else {
                // The back stack is used only when the container already holds a fragment, so the
                // first fragment is never pushed and back cannot pop to an empty container.
                showFragment(code, inputText, getSupportFragmentManager().findFragmentById(R.id.root_container) != null);
            }
        }
    }

    /**
     * Linear search by destination code, returning the first match. StringUtils.equals tolerates
     * null codes. The result is -1 when there are no pills or no pill matches.
     */
    private int getPillPosition(String code) {
        List<AuthenticationFlowResponse.Pill> pills = mDataModel.getPills();
        if (pills != null) {
            for (int i = 0; i < pills.size(); i++) {
                if (StringUtils.equals(pills.get(i).getDestinationCode(), code)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The position must be a valid index into the current pills. The stack is cleared first so the
     * pill's fragment replaces whatever flow was stacked on top.
     */
    private void selectPill(int position, String inputText) {
        clearBackStack();
        mDataModel.setUserSelectedPillPosition(position);
        mDataModel.notifyChange();
        showFragment(mDataModel.getPills().get(position).getDestinationCode(), inputText, false);
    }

    private void clearBackStack() {
        // popBackStackImmediate with a null name and POP_BACK_STACK_INCLUSIVE pops every entry
        // synchronously, so the replace that follows starts from an empty stack. The count check
        // skips the call when there is nothing to pop.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private void showFragment(String code, String inputText, boolean addToBackStack) {
        AuthenticationFlowResponse.Flow flow = mLoginViewController.getFlowObjectForCode(code);
        // The fragment is picked by the code's view template. A null result means no fragment
        // exists for that template, so only the error toast is shown and the current screen stays.
        Fragment fragment = mLoginFragmentManager.getLoginFragment(mLoginViewController.getCodeViewTemplate(code));
        if (fragment == null) {
            ToastUtil.show(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
            return;
        }
        // The flow object and the carried input text go to the new fragment as arguments under
        // flow_data and email_data.
        Bundle bundle = new Bundle();
        bundle.putSerializable("flow_data", flow);
        bundle.putString("email_data", inputText);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            // a popped flow stays attached while it fades out: LoginNotificationFragment pops again after its own pop
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
                    .addToBackStack(code);
        }
        // commitAllowingStateLoss lets a transaction triggered by a late network callback go
        // through after state has been saved, at the cost of it not being restored.
        transaction.replace(R.id.root_container, fragment).commitAllowingStateLoss();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FlowNavigationEvent event) {
        // Sticky delivery lets a navigation posted while the activity was paused arrive on resume.
        // Removing it at once stops the same event from replaying on every later register.
        EventBus.getDefault().removeStickyEvent(event);
        String code = event.mDestinationCode;
        if (StringUtils.equals(code, "flow_handshake_success") || StringUtils.equals(code, "flow_handshake_cancel")) {
            // Handshake codes are ignored unless enableSessionGuard started the handshake from
            // this screen.
            if (mAwaitingHandshake) {
                openMainActivity();
            }
        } else if (StringUtils.equals(code, "flow_device_settings")) {
            // Sets the same application flag that is set before the keyguard screen launches, then
            // waits for onResume to show the guard options again.
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
            mAwaitingDeviceSettings = true;
        } else if (StringUtils.isNotBlank(code) && !StringUtils.startsWith(code, "flow_") && mLoginViewController != null) {
            showFlow(code, event.mInputText);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PillNavigationEvent event) {
        // A tap on the pill that is already selected does nothing, so its fragment is not
        // recreated and the stack is not cleared.
        if (event.mPosition != mDataModel.getUserSelectedPillPosition()) {
            selectPill(event.mPosition, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExternalNavigationEvent event) {
        if (StringUtils.isNotBlank(event.endPoint)) {
            // Opens the endpoint with whatever app handles ACTION_VIEW for that URI; a blank
            // endpoint is ignored.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.endPoint)));
        }
    }

    /**
     * Sends the submitted credentials for the current program. A timeout retry re-runs this
     * handler with the same event. A server error is passed back to the fragment as a
     * SubmissionErrorEvent that carries the first error's title, or common_error when the response
     * has no errors.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SubmissionEvent event) {
        UIUtil.hideKeyboard(this);
        mProgressDialog.show();
        mAuthenticationService.authenticateAdvocate(StateManager.getCurrentProgramId(this), event.mUserName, event.mPassword,
                true, event.mEndpoint, response -> {
                    mProgressDialog.dismiss();
                    onAuthenticationResponse(response, event);
                }, new ApiErrorListener() {
                    @Override
                    protected void handleNoNetwork(ApiErrorResponse error) {
                        super.handleNoNetwork(error);
                        mProgressDialog.dismiss();
                        SnackBarUtils.showOfflineSnackBar(LoginActivity.this, false, true);
                    }

                    @Override
                    protected void handleTimeOut(ApiErrorResponse error) {
                        super.handleTimeOut(error);
                        mProgressDialog.dismiss();
                        SnackBarUtils.showTimeoutSnackBar(LoginActivity.this, () -> onEvent(event));
                    }

                    @Override
                    protected void handleServerError(ApiErrorResponse error) {
                        super.handleServerError(error);
                        mProgressDialog.dismiss();
                        String message = error.hasErrors() ? error.getErrors().get(0).getTitle() : getString(R.string.common_error);
                        EventBus.getDefault().post(new SubmissionErrorEvent(message));
                    }
                });
    }

    private void onAuthenticationResponse(AuthenticationResponse response, SubmissionEvent event) {
        // A non-blank code means the server wants another step: that flow is shown with the user
        // name carried as its input text. If there is neither a code nor data, nothing further
        // happens.
        if (StringUtils.isNotBlank(response.getCode())) {
            showFlow(response.getCode(), event.mUserName);
        } else if (response.getData() != null) {
            StateManager.setSessionId(this, response.getData().getSessionId());
            // A stage of sso_login is stored as the session type sso; any other stage is stored
            // unchanged, null included.
            StateManager.setSessionType(this, StringUtils.equals(event.mStage, "sso_login") ? "sso" : event.mStage);
            StateManager.onLogin(this);
            // Posted sticky so subscribers that register later still receive the login.
            EventBus.getDefault().postSticky(new LoginSuccessfulEvent());
            // This activity is passed as the UI callback and the shared guard manager as the
            // session guard; the guard and fingerprint event handlers below move the screen on
            // from here.
            new BaseAuthorizationManager(this, null, mDeviceSessionGuardManager).authorize();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceSessionGuardEvent event) {
        BiometricAnalytics.track(event, "login");
        // Stages not listed here are only tracked and cause no navigation.
        switch (event.mCurrentStage) {
            case KEYGUARD_LOGIN_SETUP:
                Intent keyguardIntent = mDeviceSessionGuardManager.getKeyguardIntent(getString(R.string.device_auth_message));
                // A null intent means no keyguard screen can be offered, so login ends straight in
                // MainActivity. Otherwise the application flag is set before the screen is
                // launched.
                if (keyguardIntent != null) {
                    WeldaTraApplication.getInstance().skipKeyguardLogin = true;
                    startActivityForResult(keyguardIntent, REQUEST_CODE_KEYGUARD);
                } else {
                    openMainActivity();
                }
                break;
            case SESSION_GUARD_NO_THANKS:
            case SESSION_GUARD_REMIND_LATER:
                openMainActivity();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FingerprintVerificationEvent event) {
        BiometricAnalytics.track(event, "login");
        // A successful fingerprint enables the guard the same way a confirmed keyguard does,
        // cancel skips to MainActivity, and any other state does nothing here.
        if (event.mCurrentStage == ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_SUCCESS) {
            enableSessionGuard();
        } else if (event.mCurrentStage == ApplicationConstants.FingerprintRegistrationState.FINGERPRINT_CANCEL) {
            openMainActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_KEYGUARD) {
            // Any result other than RESULT_OK, cancel included, goes to MainActivity without
            // turning the session guard on.
            if (resultCode == RESULT_OK) {
                enableSessionGuard();
            } else {
                openMainActivity();
            }
        }
    }

    private void enableSessionGuard() {
        // Turns the guard on and clears remind-later. mAwaitingHandshake is set before the
        // request, so a handshake result arriving afterwards finds it already true.
        StateManager.setSessionGuardState(this, true);
        StateManager.setRemindMeLaterSessionGuard(this, false);
        mAwaitingHandshake = true;
        mDeviceSessionGuardManager.doHandshakeRequest(true);
    }

    private void openMainActivity() {
        // NEW_TASK with CLEAR_TASK removes this activity and everything under it from the task, so
        // back from MainActivity cannot return to login.
        startActivity(MainActivity.makeIntent(this, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /**
     * Replaces the controller with the flows of the given response and restarts from the default
     * code, in the same way as the initial fetch.
     */
    @Override
    public void showPasswordReset(AuthenticationFlowResponse authenticationFlowResponse) {
        mLoginViewController = new LoginViewController(new FlowManager(authenticationFlowResponse.getFlows(),
                authenticationFlowResponse.getCanvas()));
        showFlow(LoginViewController.CODE_DEFAULT, null);
    }

    @Override
    public void handleAuthDeepLinkError(ApiErrorResponse errorResponse) {
        // Shows the first error's title when there is one, otherwise the generic login error.
        // Unlike the link-handling screen, it does not leave the activity.
        String message = errorResponse != null && errorResponse.hasErrors() ? errorResponse.getErrors().get(0).getTitle()
                : getString(R.string.login_error_screen);
        ToastUtil.show(this, message, Toast.LENGTH_LONG);
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        mSelectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // The selected fragment returns true when it consumed back; otherwise default handling
        // pops the fragment stack or finishes the activity.
        if (mSelectedFragment == null || !mSelectedFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
