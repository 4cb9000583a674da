/*
 * Collects a user name and password for the login or registration stage of the authentication
 * flow, built from the "flow_data" and "email_data" arguments. Button clicks and the keyboard's
 * Done action check both fields and post a FlowNavigationEvent or SubmissionEvent on the default
 * EventBus. While resumed it also listens for submission errors, keyboard visibility and
 * SubmissionEvents, its own included. Focus on the password field fades a password-rules view in
 * and out; touches on the container and button clicks hide the keyboard and, while that view is
 * showing, move focus back to the email field.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginRegistrationBinding;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datavalidators.EmailValidator;
import com.weldatra.advodroid.util.UIUtil;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginRegistrationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {
    private AuthenticationFlowResponse.Flow mFlowModel;
    private LoginRegistrationDataModel mDataModel;

    private LoginRegistrationBinding mViewBinder;

    private ProgressDialog mProgressDialog;

    /**
     * Shows the error, then cancels delivery so subscribers that have not yet received this error
     * do not handle it.
     */
    @Subscribe
    public void onEvent(SubmissionErrorEvent event) {
        mDataModel.setErrorText(event.getErrorString());
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event) {
        // The sign-in button shows only while the keyboard is open. The null checks cover a
        // fragment created without arguments.
        if (event.isOpened) {
            if (mDataModel != null) {
                mDataModel.setDisplaySigninButton(true);
            }
        } else {
            if (mDataModel != null) {
                mDataModel.setDisplaySigninButton(false);
            }
        }
    }

    @Subscribe
    public void onEvent(SubmissionEvent event) {
        // This also receives the SubmissionEvent this fragment posts itself. On a registration
        // stage, for example, the event is built with the password first and the field is cleared
        // here afterwards, while the login stage keeps the typed password.
        if (!StringUtils.equals("login", event.mStage) && mDataModel != null) {
            mDataModel.setPasswordText("");
        }
    }
    @Override
    public AuthenticationFlowResponse.Flow getFlowData() {
        return mFlowModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WeldaTraApplication.get(WeldaTraApplication.getInstance()).component().inject(this);
        mProgressDialog = new ProgressDialog(getActivity());
        // Not cancelable, so the user cannot dismiss the dialog with back or an outside touch.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.login_input_collector_fragment, container, false);
        if (getArguments() != null) {
            mFlowModel = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            if(mFlowModel.getStage() == null){
                // A missing stage defaults to "login", which also selects initializeLogin; any
                // other stage builds the registration model.
                mFlowModel.setStage("login");
            }
            if(mFlowModel.getStage().equals("login")){
                mDataModel = LoginRegistrationModelInitializer.initializeLogin(mFlowModel, getArguments().getString("email_data"));
            }else{
                mDataModel = LoginRegistrationModelInitializer.initializeRegistration(mFlowModel, getArguments().getString("email_data"));
            }
            mViewBinder.setData(mDataModel);
            mViewBinder.setLoginButtonHandler(this);
        }
        initializeListeners();
        initializeTemplate();
        return mViewBinder.getRoot();
    }

    /**
     * Showing always moves the selection into the password field, even when no rules text exists.
     * With blank rules text nothing fades. Otherwise the rules view goes from alpha 0 to 1 over
     * 400 ms when shown, or from 1 to 0 when hidden; hiding leaves the view VISIBLE at alpha 0.
     */
    public void animatePasswordScreen(boolean show) {
        if (show) {
            UIUtil.setSelection(mViewBinder.password);
        }
        if (StringUtils.isBlank(mDataModel.getPasswordRulesText())) {
            return;
        }
        float alphaFrom = 1;
        float alphaTo = 0;
        if (show) {
            mViewBinder.passwordRules.setVisibility(View.VISIBLE);
            mViewBinder.passwordRules.setAlpha(0);
            alphaFrom = 0;
            alphaTo = 1;
        }
        ObjectAnimator animation;
        animation = ObjectAnimator.ofFloat(mViewBinder.passwordRules, "alpha", alphaFrom, alphaTo);
        animation.setDuration(400);
        animation.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        // Focus goes to the email field when the user name is blank, otherwise to the password
        // field, which also fires the focus listener and fades the rules in.
        if (mViewBinder != null) {
            if (StringUtils.isBlank(mDataModel.getUserNameText())) {
                mViewBinder.password.clearFocus();
                mViewBinder.email.requestFocus();
            } else {
                mViewBinder.email.clearFocus();
                mViewBinder.password.requestFocus();
            }
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    private void initializeListeners() {
        // Gaining and losing password focus drives the rules fade in and out.
        mViewBinder.password.setOnFocusChangeListener((v, hasFocus) -> animatePasswordScreen(hasFocus));
        // Returning false leaves the touch unconsumed after the keyboard is hidden.
        mViewBinder.layoutContainer.setOnTouchListener((view, motionEvent) -> {
            togglePasswordRequirementsView(false, true);
            return false;
        });
    }

    public void onButtonClicked(ApiButtonModel buttonModel) {
        if (buttonModel == null) {
            return;
        }
        mDataModel.setErrorText(null);
        if (buttonModel.getType().equals("navigation")) {
            togglePasswordRequirementsView(false, true);
            EventBus.getDefault().post(new FlowNavigationEvent(buttonModel.getDestinationCode(), mDataModel.getUserNameText()));
        } else if (buttonModel.getType().equals("submission")) {
            togglePasswordRequirementsView(false, true);
            if (StringUtils.isBlank(mDataModel.getUserNameText())) {
                mDataModel.setErrorText(getResources().getString(R.string.invalid_email));
            } else if (StringUtils.isBlank(mDataModel.getPasswordText())) {
                mDataModel.setErrorText(getResources().getString(R.string.invalid_password));
            } else if (!EmailValidator.isValidEmail(mDataModel.getUserNameText())) {
                mDataModel.setErrorText(getResources().getString(R.string.invalid_email_format));
            } else {
                EventBus.getDefault().post(new SubmissionEvent(mDataModel.getUserNameText(), mDataModel.getPasswordText(), mFlowModel.getStage(),buttonModel.getEndpoint()));
            }
        }
    }

    private void initializeTemplate() {
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.alert_circle);
        UIUtil.tintDrawable(drawable, AssetManager.getLoginFlowPrimaryColor(getActivity()));
        mViewBinder.errorText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        mViewBinder.password.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mViewBinder.email.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    /**
     * On Done with both fields non-blank, the first of button1, button2 and button3 whose type is
     * "submission" is clicked, so at most one submission is sent. A non-null button must have a
     * non-null type here.
     */
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            togglePasswordRequirementsView(false, true);
            if (StringUtils.isNotBlank(mViewBinder.getData().getPasswordText()) && StringUtils.isNotBlank(mViewBinder.getData().getUserNameText())) {
                if (mViewBinder.getData().getButton1() != null && mViewBinder.getData().getButton1().getType().equals("submission")) {
                    onButtonClicked(mViewBinder.getData().getButton1());
                } else if (mViewBinder.getData().getButton2() != null && mViewBinder.getData().getButton2().getType().equals("submission")) {
                    onButtonClicked(mViewBinder.getData().getButton2());
                } else if (mViewBinder.getData().getButton3() != null && mViewBinder.getData().getButton3().getType().equals("submission")) {
                    onButtonClicked(mViewBinder.getData().getButton3());
                }

            }
        }
        return false;
    }

    /**
     * Both callers pass visible false and dismissKeyboard true. Focus moves to email only when the
     * password field is focused and the rules view is VISIBLE. Clearing password focus also fires
     * its focus listener with false, so animatePasswordScreen(false) runs a second time.
     */
    private void togglePasswordRequirementsView(boolean visible, boolean dismissKeyboard) {
        if (dismissKeyboard) {
            UIUtil.hideKeyboard(getActivity());
        }

        if (mViewBinder.password.hasFocus()) {
            if (mViewBinder.passwordRules.getVisibility() == View.VISIBLE) {
                animatePasswordScreen(visible);
                mViewBinder.password.clearFocus();
                mViewBinder.email.requestFocus();
            }
        }
    }

    @Override
    public boolean onBackPressed(){
        return false;
    }
}
