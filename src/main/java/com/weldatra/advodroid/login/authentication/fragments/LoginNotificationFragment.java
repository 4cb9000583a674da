/*
 * Shows a single-input notification screen of the authentication flow, built from the Flow under
 * "flow_data" and the optional "email_data" string in the fragment's arguments. onCreateView
 * builds a data model for the layout binding and registers this fragment as the binding's button
 * handler, so button clicks come back to onButtonClicked. A click either pops the fragment back
 * stack, sometimes also posting a FlowNavigationEvent, or validates the input and posts a
 * ResetPasswordEvent or SubmissionEvent on the default EventBus. Only while resumed is the
 * fragment registered on the bus, where it picks up submission errors and keyboard visibility
 * changes.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginNotificationBinding;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.KeyboardVisibilityEvent;
import com.weldatra.advodroid.events.ResetPasswordEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginNotificationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;
import com.weldatra.advodroid.login.authentication.datavalidators.EmailValidator;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.UserUtils;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

public class LoginNotificationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {
    private AuthenticationFlowResponse.Flow mFlowModel;
    private LoginNotificationDataModel mDataModel;
    private LoginNotificationBinding mViewBinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Priority 1 puts this subscriber ahead of default-priority ones, and cancelling delivery
     * after showing the error keeps later subscribers from also getting it. Re-enabling the button
     * undoes the disable done for a set_new_password submission.
     */
    @Subscribe (priority = 1)
    public void onEvent(SubmissionErrorEvent event) {
        mDataModel.setErrorText(event.getErrorString());
        mDataModel.setButtonEnable(true);
        EventBus.getDefault().cancelEventDelivery(event);
    }

    @Subscribe
    public void onEvent(KeyboardVisibilityEvent event) {
        // While the keyboard is open the overlay image is hidden and the scroll view jumps to its
        // bottom; when it closes the image returns and scrolling is left alone.
        mViewBinder.imageOverlay.setVisibility((event.isOpened) ? ImageView.INVISIBLE : ImageView.VISIBLE);
        if (event.isOpened) {
            mViewBinder.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }
    @Override
    public AuthenticationFlowResponse.Flow getFlowData() {
        return mFlowModel;
    }

    @Override
    public boolean onBackPressed(){
        // Only on the reset_password_sent stage, and only if button1 or button2 is a navigation
        // button, one back-stack entry is popped here; button1 is checked first, so at most one
        // pop happens. StringUtils.equals keeps a null type or stage from throwing. The result is
        // false in every case.
        if(StringUtils.equals(mFlowModel.getStage(), "reset_password_sent")){
            if(mDataModel.getButton1() !=null && StringUtils.equals(mDataModel.getButton1().getType(), "navigation")){
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            } else if(mDataModel.getButton2() !=null && StringUtils.equals(mDataModel.getButton2().getType(), "navigation")){
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Drawable passwordEditorDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.login_password_editor);
        UIUtil.tintDrawable(passwordEditorDrawable, ContextCompat.getColor(getActivity(), R.color.black));
        Drawable emailEditorDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.login_email_editor);
        // mutate() gives this drawable its own state, so tinting it does not change other
        // drawables loaded from the same resource.
        UIUtil.tintDrawable(emailEditorDrawable.mutate(), ContextCompat.getColor(getActivity(), R.color.black));
        Drawable alertCircleDrawable = getResources().getDrawable(R.drawable.alert_circle);
        UIUtil.tintDrawable(alertCircleDrawable, getResources().getColor(R.color.black));
        Drawable buttonDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.transparent_login_button);
        // The button background takes the login flow's primary colour instead of the black used
        // for the other icons.
        UIUtil.tintDrawable(buttonDrawable.mutate(), AssetManager.getLoginFlowPrimaryColor(getActivity()));
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.login_notification_fragment, container, false);
        mViewBinder.emailEditor.setCompoundDrawablesWithIntrinsicBounds(emailEditorDrawable, null, null, null);
        mViewBinder.notificationButton2.setBackground(buttonDrawable);
        // onEvent and onButtonClicked dereference mDataModel and mFlowModel, so they depend on the
        // arguments having been present here.
        if (getArguments() != null) {
            mFlowModel = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            if(mFlowModel.getStage() == null){
                // A missing stage is written back into the flow object itself, so later stage
                // comparisons and getFlowData see "landing".
                mFlowModel.setStage("landing");
            }
            mDataModel = LoginNotificationModelInitializer.initialize(mFlowModel, getArguments().getString("email_data"));
            String helpText = "";
            // The requirements of the input at index 1 become the help text; a flow with one or no
            // inputs leaves helpText empty, and then the initializer's help text is kept.
            if (mFlowModel.getInputs()!= null && mFlowModel.getInputs().size() > 1 ) {
                List<String> requirements_list = mFlowModel.getInputs().get(1).getRequirements();
                helpText = UserUtils.getPasswordRules(requirements_list);
            }
            if(!StringUtils.isBlank(helpText)){
                mDataModel.setHelpText(helpText);
            }
            mViewBinder.setData(mDataModel);
            mViewBinder.setButtonHandler(this);
        }
        initializeTemplate();
        initializeListeners();
        return mViewBinder.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause means events posted while the
        // fragment is paused never reach it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each click first hides the keyboard and clears the previous error. Navigation always pops
     * one entry; on the confirmation stage it pops a second one and posts a FlowNavigationEvent
     * carrying the typed input, and on reset_password_sent it only pops a second one. Submission
     * rejects blank input with invalid_input and, on reset_password, input failing EmailValidator
     * with invalid_email. The button type must be non-null, since equals is called on it.
     */
    public void onButtonClicked(ApiButtonModel buttonModel) {
        UIUtil.hideKeyboard(mViewBinder.emailEditor);
        mDataModel.setErrorText(null);
        if (buttonModel.getType().equals("navigation")) {
            getActivity().getSupportFragmentManager().popBackStackImmediate();
            if(StringUtils.equals(mFlowModel.getStage(), "confirmation")){
                getActivity().getSupportFragmentManager().popBackStackImmediate();
                EventBus.getDefault().post(new FlowNavigationEvent(buttonModel.getDestinationCode(), mDataModel.mInputText));
            } else if (StringUtils.equals(mFlowModel.getStage(), "reset_password_sent")) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        } else if (buttonModel.getType().equals("submission")) {
            if (StringUtils.isBlank(mDataModel.getInputText())) {
                mDataModel.setErrorText(getResources().getString(R.string.invalid_input));
            } else {
                if (StringUtils.equals(mFlowModel.getStage(), "reset_password") && !EmailValidator.isValidEmail(mDataModel.getInputText())) {
                    mDataModel.setErrorText(getResources().getString(R.string.invalid_email));
                } else if (StringUtils.equals(mFlowModel.getStage(), "set_new_password")) {
                    // The button stays disabled until a SubmissionErrorEvent re-enables it. The
                    // event carries the value of input 0, the typed text and the button's
                    // endpoint.
                    mDataModel.setButtonEnable(false);
                    EventBus.getDefault().post(new ResetPasswordEvent(mFlowModel.getInputs().get(0).getValue(),mDataModel.getInputText(), buttonModel.getEndpoint()));

                } else {
                    // Any other stage sends the typed text as both of the first two arguments,
                    // together with the stage and the button's endpoint.
                    EventBus.getDefault().post(new SubmissionEvent(mDataModel.getInputText(), mDataModel.getInputText(), mFlowModel.getStage(),buttonModel.getEndpoint()));
                }
            }
        }
    }

    private void initializeTemplate() {
        mViewBinder.emailEditor.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    private void initializeListeners() {
        // Touching the container anywhere hides the keyboard; returning false leaves the touch
        // unconsumed so normal touch handling still runs.
        mViewBinder.layoutContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UIUtil.hideKeyboard(getActivity());
                return false;
            }
        });
    }

    /**
     * Only the Done action hides the keyboard; the false result reports the action as unhandled.
     */
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            UIUtil.hideKeyboard(getActivity());
        }
        return false;
    }


}
