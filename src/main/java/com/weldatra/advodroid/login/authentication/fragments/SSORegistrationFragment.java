/*
 * Shows a single-sign-on registration screen built from the Flow under "flow_data" in its
 * arguments and turns its button clicks into EventBus posts. The layout binding calls
 * onButtonClicked. A navigation button posts a FlowNavigationEvent, a submission button posts a
 * SubmissionEvent with empty user name and password, and an external_navigation button posts an
 * ExternalNavigationEvent with the button's URL; any other type does nothing.
 */
package com.weldatra.advodroid.login.authentication.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.databinding.LoginSSOBinding;
import com.weldatra.advodroid.events.ExternalNavigationEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.login.authentication.datamodelInitializers.LoginRegistrationModelInitializer;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;

import org.greenrobot.eventbus.EventBus;

public class SSORegistrationFragment extends BaseFragment implements LoginActivity.LoginActivityDataInterface {
    private AuthenticationFlowResponse.Flow mFlowModel;
    private SSORegistrationDataModel mDataModel;
    private LoginSSOBinding mViewBinder;

    @Override
    public AuthenticationFlowResponse.Flow getFlowData() {
        return mFlowModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewBinder = DataBindingUtil.inflate(inflater, R.layout.login_sso_fragment, container, false);
        // Without arguments, mFlowModel stays null and the binding gets no data or handler.
        if (getArguments() != null) {
            mFlowModel = (AuthenticationFlowResponse.Flow) getArguments().get("flow_data");
            mDataModel = LoginRegistrationModelInitializer.initializeSSORegistration(mFlowModel);
            mViewBinder.setData(mDataModel);
            mViewBinder.setLoginButtonHandler(this);
        }

        return mViewBinder.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The button type must be non-null, since equals is called on it.
     */
    public void onButtonClicked(ApiButtonModel buttonModel) {
        if (buttonModel.getType().equals("navigation")) {
            EventBus.getDefault().post(new FlowNavigationEvent(buttonModel.getDestinationCode()));
        } else if (buttonModel.getType().equals("submission")) {
            // Unlike in the other login fragments, the endpoint comes from the flow, not from the
            // clicked button. The stage is passed exactly as stored, because no default is applied
            // here.
            EventBus.getDefault().post(new SubmissionEvent("","", mFlowModel.getStage(), mFlowModel.getEndpoint()));
        } else if (buttonModel.getType().equals("external_navigation")) {
            EventBus.getDefault().post(new ExternalNavigationEvent(buttonModel.getDestinationUrl()));
        }
    }

    @Override
    public boolean onBackPressed(){
        return false;
    }
}
