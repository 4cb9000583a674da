/*
 * Handles re-authentication by password. It injects the authentication service, inflates a bound
 * form, and submits the typed password either from the bound button handler or from the keyboard's
 * Done action. A non-cancelable progress dialog covers each request, and every response path
 * dismisses it. Success is announced with a bus event; offline and timeout failures show
 * snackbars, with the timeout one offering a retry. Selected server error codes either show an
 * inline message or force a logout. Keyboard visibility events, received only while the fragment
 * is resumed, toggle whether the button is displayed.
 */
package com.weldatra.advodroid.devicesessionguardmanager.fragments;

import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.base.ApiErrorListener;
import com.weldatra.advodroid.api.base.ApiErrorResponse;
import com.weldatra.advodroid.api.services.AuthenticationService;
import com.weldatra.advodroid.databinding.PasswordLoginViewModel;
import com.weldatra.advodroid.devicesessionguardmanager.datamodel.PasswordIdentityModel;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.LoginSuccessfulEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.ToastUtil;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PasswordLoginIdentityFragment  extends BaseFragment {
    private PasswordLoginViewModel mViewBinder;
    private PasswordIdentityModel mData;
    private ProgressDialog mProgressDialog;

    /**
     * Set during onCreateView and null before then, so onButtonClicked must not run earlier.
     */
    @Inject
    transient AuthenticationService mAuthenticationService;

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event){
        // The button shows only while the keyboard is open; the null checks cover events that
        // arrive before the model exists.
        if(event.isOpened){
            if(mData != null) {
                mData.setDisplayButton(true);
            }
        } else{
            if(mData != null){
                mData.setDisplayButton(false);
            }
        }
    }

    public PasswordLoginIdentityFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection runs first so the service is in place before any submit can happen.
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.session_guard_password_fragment, container, false);
        mData = new PasswordIdentityModel();
        mData.setHelpText(getString(R.string.continue_with_password));
        mData.setDisplayButton(false);
        mProgressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot dismiss it mid-request; each callback below dismisses
        // it instead.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        mViewBinder.setData(mData);
        // Hands this fragment to the binding as the login button handler, which lets the layout
        // reach onButtonClicked.
        mViewBinder.setLoginButtonHandler(this);

        initializeListeners();

        return mViewBinder.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so keyboard events are received only while the
        // fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    private void initializeListeners() {
        mViewBinder.body.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtil.hideKeyboard(getActivity());
                // Returning false lets the touch continue to the view after the keyboard is
                // hidden.
                return false;
            }
        });
    }

    public void onButtonClicked(PasswordIdentityModel data){
        // Blank input (null, empty or whitespace only) sends nothing and shows no error.
        if (StringUtils.isNotBlank(data.getPasswordText())) {
            mProgressDialog.show();
            // Clears any error left from a previous attempt before the new request.
            mData.setErrorText("");
            // Sends the stored session and program ids along with the password; the success body
            // is ignored.
            mAuthenticationService.authenticateAdvoWithPassword(StateManager.getSessionId(getActivity()),
                    StateManager.getCurrentProgramId(getActivity()),
                    data.getPasswordText(),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            mProgressDialog.dismiss();
                            EventBus.getDefault().post(new LoginSuccessfulEvent());
                        }
                    }, new ApiErrorListener() {
                        @Override
                        protected void handleNoNetwork(ApiErrorResponse errorResponse) {
                            super.handleNoNetwork(errorResponse);
                            mProgressDialog.dismiss();
                            SnackBarUtils.showOfflineSnackBar(getActivity(), false, true);
                        }

                        @Override
                        protected void handleTimeOut(ApiErrorResponse errorResponse) {
                            super.handleTimeOut(errorResponse);
                            mProgressDialog.dismiss();
                            // The retry resubmits the fragment's current model, so any edit made
                            // since the first attempt is what gets sent.
                            SnackBarUtils.showTimeoutSnackBar(getActivity(), new Runnable() {
                                @Override
                                public void run() {
                                    onButtonClicked(mData);
                                }
                            });
                        }

                        @Override
                        protected void handleServerError(ApiErrorResponse errorResponse) {
                            super.handleServerError(errorResponse);
                            mProgressDialog.dismiss();

                            // Only 401, 403 and 404 responses that carry an error list are
                            // inspected, and only their first error; any other failure just closes
                            // the dialog. Code "1" becomes the inline error text, code "5" toasts
                            // the title and clears local data, and other codes do nothing further.
                            if ((errorResponse.errorCode == 401 || errorResponse.errorCode == 403 || errorResponse.errorCode == 404)
                                            && errorResponse.hasErrors()){
                                ApiErrorResponse.Error error = errorResponse.getErrors().get(0);
                                String errorCode = error.getCode();
                                if (StringUtils.equals(errorCode, "1")) {
                                    mData.setErrorText(error.getTitle());
                                } else if (StringUtils.equals(errorCode, "5")) {
                                    ToastUtil.show(getActivity(), error.getTitle(), Toast.LENGTH_LONG);
                                    Util.clearLocalDataLogout(getActivity());
                                }
                            }

                        }
                    });
        }
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtil.hideKeyboard(getActivity());
            // Uses the same blank check as onButtonClicked; the keyboard is hidden either way.
            if(StringUtils.isNotBlank(mViewBinder.getData().getPasswordText())) {
                onButtonClicked(mViewBinder.getData());
            }
        }
        // Returns false so the Done action is not consumed.
        return false;
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }
}
