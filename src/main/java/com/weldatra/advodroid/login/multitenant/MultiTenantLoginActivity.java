/*
 * Runs team discovery for a multi-tenant app. It fetches the discovery flows, shows the flow named
 * by the intent's flow_code extra or the default flow, and stacks a new fragment for each screen
 * code the fragments post. A submission takes the shown fragment's flow and sends its first
 * input's key, with the submitted value, to the admin service's program lookup. A non-empty result
 * is saved as JSON in StateManager before the program list opens. Lookup errors and empty results
 * go back to the fragment as SubmissionErrorEvent, and failed fetches are handled as in
 * LoginActivity.
 */
package com.weldatra.advodroid.login.multitenant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.api.services.AdminService;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.databinding.LoginMultitenantViewModel;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.viewcontroller.FlowManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginFragmentManager;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.util.JsonUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * Team discovery of a multi-tenant app: looks up the user's programs by email or organization.
 */
public class MultiTenantLoginActivity extends AppCompatActivity implements BaseFragment.FragmentBackHandlerInterface {

    /**
     * Injected in onCreate before fetchDiscovery first uses it.
     */
    @Inject
    AuthenticationService mAuthenticationService;

    @Inject
    AdminService mAdminService;

    private LoginMultitenantViewModel mViewBinder;
    private LoginViewController mLoginViewController;
    private LoginFragmentManager mLoginFragmentManager = new LoginFragmentManager();
    private ProgressDialog mProgressDialog;
    private BaseFragment mSelectedFragment;

    /**
     * Both extras are read in fetchDiscovery once the flows arrive. A blank code falls back to
     * CODE_DEFAULT, and the input text is handed to the first fragment as email_data.
     */
    public static Intent makeIntent(Context context, String code, String inputText) {
        Intent intent = new Intent(context, MultiTenantLoginActivity.class);
        intent.putExtra("flow_code", code);
        intent.putExtra("email_data", inputText);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeldaTraApplication.get(this).component().inject(this);

        mViewBinder = DataBindingUtil.setContentView(this, R.layout.login_multitenant_view);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getString(R.string.awaiting_awesomeness));

        fetchDiscovery();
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

    @Override
    protected void onDestroy() {
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * A timeout retries this method, and no network shows the offline dialog. A server error
     * toasts and finishes, because no screen can be shown without the flows.
     */
    private void fetchDiscovery() {
        mProgressDialog.show();
        mAuthenticationService.getMultitenantDiscovery(this, response -> {
            mProgressDialog.dismiss();
            mLoginViewController = new LoginViewController(new FlowManager(response.getFlows(), response.getCanvas()));
            String code = getIntent().getStringExtra("flow_code");
            // The first screen is never put on the back stack, so back from it leaves the
            // activity.
            showFlow(StringUtils.isNotBlank(code) ? code : LoginViewController.CODE_DEFAULT,
                    getIntent().getStringExtra("email_data"), false);
        }, new ApiErrorListener() {
            @Override
            protected void handleNoNetwork(ApiErrorResponse error) {
                super.handleNoNetwork(error);
                mProgressDialog.dismiss();
                UIUtil.showOfflineDialog(MultiTenantLoginActivity.this, true);
            }

            @Override
            protected void handleTimeOut(ApiErrorResponse error) {
                super.handleTimeOut(error);
                mProgressDialog.dismiss();
                SnackBarUtils.showTimeoutSnackBar(MultiTenantLoginActivity.this, () -> fetchDiscovery());
            }

            @Override
            protected void handleServerError(ApiErrorResponse error) {
                super.handleServerError(error);
                mProgressDialog.dismiss();
                ToastUtil.show(MultiTenantLoginActivity.this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
                finish();
            }
        });
    }

    /**
     * Works like LoginActivity's showFragment but without pills or animations. The back stack
     * entry is named by the code, and a code with no fragment leaves the current screen unchanged.
     */
    private void showFlow(String code, String inputText, boolean addToBackStack) {
        Fragment fragment = mLoginFragmentManager.getLoginFragment(mLoginViewController.getCodeViewTemplate(code));
        if (fragment == null) {
            ToastUtil.show(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("flow_data", mLoginViewController.getFlowObjectForCode(code));
        bundle.putString("email_data", inputText);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.root_container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(code);
        }
        transaction.commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlowNavigationEvent event) {
        String code = event.mDestinationCode;
        // Every screen code is pushed on the back stack, so back walks through the visited screens
        // in reverse order. Codes arriving before the flows load are dropped.
        if (StringUtils.isNotBlank(code) && !StringUtils.startsWith(code, "flow_") && mLoginViewController != null) {
            showFlow(code, event.mInputText, true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final SubmissionEvent event) {
        // The flow comes from the fragment registered through setSelectedFragment. If that
        // fragment lacks the data interface, or its flow has no inputs, the submission is dropped
        // before any dialog or request.
        AuthenticationFlowResponse.Flow flow = mSelectedFragment instanceof LoginActivity.LoginActivityDataInterface
                ? ((LoginActivity.LoginActivityDataInterface) mSelectedFragment).getFlowData() : null;
        if (flow == null || flow.getInputs() == null || flow.getInputs().isEmpty()) {
            return;
        }
        mProgressDialog.show();
        // Only the first input's key is sent, paired with event.mUserName; any further inputs of
        // the flow are not used.
        mAdminService.getProgramsMultitenant(event.mEndpoint, flow.getInputs().get(0).getKey(), event.mUserName, this,
                response -> {
                    mProgressDialog.dismiss();
                    onProgramsFound(response);
                }, new ApiErrorListener() {
                    @Override
                    protected void handleNoNetwork(ApiErrorResponse error) {
                        super.handleNoNetwork(error);
                        mProgressDialog.dismiss();
                        SnackBarUtils.showOfflineSnackBar(MultiTenantLoginActivity.this, false, true);
                    }

                    @Override
                    protected void handleTimeOut(ApiErrorResponse error) {
                        super.handleTimeOut(error);
                        mProgressDialog.dismiss();
                        // The retry resubmits the same event, which reads the selected fragment's
                        // flow again at that moment.
                        SnackBarUtils.showTimeoutSnackBar(MultiTenantLoginActivity.this, () -> onEvent(event));
                    }

                    @Override
                    protected void handleServerError(ApiErrorResponse error) {
                        super.handleServerError(error);
                        mProgressDialog.dismiss();
                        // The first error's title, or common_error when the response has no
                        // errors, goes back to the fragment instead of being shown here.
                        String message = error.hasErrors() ? error.getErrors().get(0).getTitle() : getString(R.string.common_error);
                        EventBus.getDefault().post(new SubmissionErrorEvent(message));
                    }
                });
    }

    private void onProgramsFound(ProgramResponse response) {
        // An empty program list is reported to the fragment as no_team_found, and the user stays
        // on this screen.
        if (response.getPrograms().isEmpty()) {
            EventBus.getDefault().post(new SubmissionErrorEvent(getString(R.string.no_team_found)));
            return;
        }
        // The whole response is serialized into StateManager before the list screen starts. This
        // activity is not finished, so back from the list returns to the search.
        StateManager.setProgramJson(this, JsonUtil.objToString(response));
        startActivity(new Intent(this, MultitenantProgamListActivity.class));
    }

    @Override
    public void setSelectedFragment(BaseFragment selectedFragment) {
        mSelectedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // The selected fragment returns true when it consumed back; otherwise default handling
        // pops the stacked screens or finishes the activity.
        if (mSelectedFragment == null || !mSelectedFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
