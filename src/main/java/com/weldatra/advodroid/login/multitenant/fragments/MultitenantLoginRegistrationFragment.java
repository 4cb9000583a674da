/*
 * Collects a user name or email for one step of a multi-tenant login flow, checks it locally and
 * passes it on to the rest of the flow through EventBus events. onCreateView injects dependencies,
 * reads the flow from the arguments, builds the bound data model and styles the error row.
 * onResume registers for events and adds a layout listener that shows or hides the sign-in button
 * as the keyboard appears; onPause undoes both. Clicks either post a navigation event, or pass
 * network and input checks before posting a submission and saving lookup state. Errors come back
 * as SubmissionErrorEvent and are shown through the data model.
 */
package com.weldatra.advodroid.login.multitenant.fragments;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.MultitenantRegistrationBinding;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datavalidators.EmailValidator;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.util.EventQueue;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.util.UIUtil;
import com.weldatra.advodroid.util.Util;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements LoginActivity.LoginActivityDataInterface, so the hosting activity can read the
 * current flow back through getFlowData.
 */
public class MultitenantLoginRegistrationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {

    private MultitenantRegistrationBinding mViewBinder;
    /**
     * Flow step read from the arguments; its stage goes into the submission event and the saved
     * lookup string.
     */
    private AuthenticationFlowResponse.Flow mFlowModel;
    /**
     * Bound to the layout and holds the typed text, stage, error text and sign-in button flag; it
     * stays null when no arguments were given.
     */
    private MultitenantLoginRegistrationDataModel mDataModel;
    /**
     * Gates button clicks in onButtonClicked; it is set by the inject call at the start of
     * onCreateView.
     */
    @Inject
    EventQueue mEventQueue;
    /**
     * Kept so onPause removes the same instance that onResume added; clearing it lets the next
     * resume build a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    @Subscribe
    public void onEvent(SubmissionErrorEvent pEvent) {
        mDataModel.setErrorText(pEvent.getErrorString());
        // Stops this error from reaching lower-priority subscribers, so only this fragment reacts
        // to it.
        EventBus.getDefault().cancelEventDelivery(pEvent);
    }

    @Override
    public AuthenticationFlowResponse.Flow getFlowData() {
        return mFlowModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run before anything reads mEventQueue.
        WeldaTraApplication.get(getActivity()).component().inject(this);
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.login_multitenant_input_collector_view, container, false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFlowModel = (AuthenticationFlowResponse.Flow) bundle.get("flow_data");
            // A flow with no stage defaults to "login", so the submission event and the lookup
            // string always carry a stage.
            if (mFlowModel.getStage() == null) {
                mFlowModel.setStage("login");
            }
            mDataModel = LoginRegistrationModelInitializer.initializeMultitenantRegistration(mFlowModel);
            mViewBinder.setData(mDataModel);
            // Hands this fragment to the layout as its button handler, whose public methods take
            // the view callbacks.
            mViewBinder.setLoginButtonHandler(this);
        }
        // Runs even without arguments, because it only styles views that always exist in the
        // binding.
        initializeTemplate();

        return mViewBinder.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so submission errors are received only while the fragment
        // is on screen.
        EventBus.getDefault().register(this);
        if (mViewBinder != null) {
            UIUtil.showKeyboard(getActivity(), mViewBinder.email);
            // Reuses an existing listener so a second resume does not add a duplicate.
            if (mGlobalLayoutListener == null)
                mGlobalLayoutListener = getLayoutListener();
            mViewBinder.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        if (mGlobalLayoutListener != null && mViewBinder != null) {
            UIUtil.hideKeyboard(mViewBinder.email);
            mViewBinder.getRoot().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(mGlobalLayoutListener);
            mGlobalLayoutListener = null;
        }
        super.onPause();
    }

    private ViewTreeObserver.OnGlobalLayoutListener getLayoutListener() {
        return new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compares the window's root view height with this fragment's root height; the gap
                // grows when the keyboard shrinks the layout. For example, 1920 px minus 1100 px
                // gives 820 px, above 100 dp (300 px at density 3), so the sign-in button shows
                // and the top spacer is removed.
                int heightDiff = mViewBinder.getRoot().getRootView().getHeight() - mViewBinder.getRoot().getHeight();
                if (heightDiff > UIUtil.convertDpToPixel(100, getActivity())) { // if more than 100dp, its probably a keyboard...
                    // Checked because the model is null when the fragment was created without
                    // arguments.
                    if (mDataModel != null) {
                        mDataModel.setDisplaySigninButton(true);
                        mViewBinder.topspace.setVisibility(View.GONE);
                    }
                } else {
                    if (mDataModel != null) {
                        mDataModel.setDisplaySigninButton(false);
                        mViewBinder.topspace.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
    }

    /**
     * Dispatches a server-defined button by its type. "navigation" posts a FlowNavigationEvent
     * with the destination code and the current text. "submission" validates the text and posts a
     * SubmissionEvent. Other types only clear the error text.
     */
    public void onButtonClicked(final ApiButtonModel buttonModel) {

        //Set error text null
        mDataModel.setErrorText(null);
        // When the event queue rejects the click, nothing happens beyond clearing the error.
        if (mEventQueue.trigger(EventQueue.CLICK)) {
            if (buttonModel.getType().equals("navigation")) {
                EventBus.getDefault().post(new FlowNavigationEvent(buttonModel.getDestinationCode(), mDataModel.getUserNameText()));
            } else if (buttonModel.getType().equals("submission")) {
                if (Util.isConnectedToNetwork(getActivity(), false, false)) {
                    // Blank text gets a message chosen by stage; any stage other than the two
                    // below leaves the error empty and posts nothing.
                    if (StringUtils.isBlank(mDataModel.getUserNameText())) {
                        if (StringUtils.equals(mDataModel.getStage(), "multitenant_landing")) {
                            mDataModel.setErrorText(getResources().getString(R.string.invalid_email));
                        } else if (StringUtils.equals(mDataModel.getStage(), "org_lookup")) {
                            mDataModel.setErrorText(getResources().getString(R.string.invalid_org_look_up));
                        }

                    } else if (!EmailValidator.isValidEmail(mDataModel.getUserNameText())
                            && StringUtils.equals(mDataModel.getStage(), "multitenant_landing")) {
                        mDataModel.setErrorText(getResources().getString(R.string.invalid_email_format));
                    } else {
                        EventBus.getDefault().post(new SubmissionEvent(mDataModel.getUserNameText(), "", mFlowModel.getStage(), buttonModel.getEndpoint()));
                        // Builds a comma-joined string of stage, endpoint and text. For example,
                        // stage "org_lookup", endpoint "/orgs" and text "acme" give
                        // "org_lookup,/orgs,acme".
                        StringBuilder programLookupString = new StringBuilder();
                        programLookupString.append(mFlowModel.getStage()).append(",")
                                .append(buttonModel.getEndpoint()).append(",").append(mDataModel.getUserNameText());
                        // The lookup email is saved only on the landing stage; every other stage
                        // stores an empty string.
                        if (StringUtils.equals(mDataModel.getStage(), "multitenant_landing")) {
                            StateManager.setLoginLookupEmail(getActivity(), mDataModel.getUserNameText());
                        } else {
                            StateManager.setLoginLookupEmail(getActivity(), "");
                        }
                        StateManager.setProgramLookupInfo(getActivity(), programLookupString.toString());
                        UIUtil.hideKeyboard(mViewBinder.email);
                    }
                } else {
                    SnackBarUtils.showOfflineSnackBar(getActivity(), false, true);
                }
            }
        }
    }

      /*Initialize any template changes*/

    private void initializeTemplate() {
        // Tints the alert icon black and places it at the start of the error text.
        Drawable warningSign = ContextCompat.getDrawable(getActivity(), R.drawable.alert_circle);
        UIUtil.tintDrawable(warningSign, ContextCompat.getColor(getActivity(), R.color.black));
        mViewBinder.errorText.setCompoundDrawablesWithIntrinsicBounds(warningSign, null, null, null);
        mViewBinder.email.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }

    /**
     * Submits when the keyboard's Done action fires and the first button exists with type
     * "submission". It always returns false, so the default editor handling still runs.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE && mViewBinder.getData().getButton1() != null
                && mViewBinder.getData().getButton1().getType().equals("submission")) {
            onButtonClicked(mViewBinder.getData().getButton1());
        }

        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Always returns false, so this fragment never claims the back press.
        return false;
    }
}
