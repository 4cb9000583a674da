/*
 * Turns one step of an authentication flow response into a LoginNotificationDataModel for a
 * notification-style screen. Header and description become title and description, and the continue
 * button always starts enabled. Up to two buttons are copied into the model's fields. One input is
 * chosen by stage: the second input for "set_new_password", or the only input otherwise.
 */
package com.weldatra.advodroid.login.authentication.datamodelInitializers;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginNotificationDataModel;

import org.apache.commons.lang3.StringUtils;

public class LoginNotificationModelInitializer {
    private static String LOG_TAG = LoginNotificationModelInitializer.class.getSimpleName();


    /**
     * Builds the notification data model from the flow; returns null when there is no flow.
     */
    public static LoginNotificationDataModel initialize(AuthenticationFlowResponse.Flow flow, String inputText) {
        LoginNotificationDataModel dataModel = null;
        if (flow != null) {
            dataModel=new LoginNotificationDataModel();
            dataModel.setTitle(flow.getHeader());
            dataModel.setDescription(flow.getDescription());
            dataModel.setButtonEnable(true);
            dataModel.getStage();
            // Only lists of exactly one or two buttons are copied; for any other size both button
            // fields stay null.
            if (flow.getButtons() != null && flow.getButtons().size() == 2) {
                dataModel.mButton1 = flow.getButtons().get(0);
                dataModel.mButton2 = flow.getButtons().get(1);
                dataModel.mButton1Text = dataModel.mButton1.getButtonText();
                dataModel.mButton2Text = dataModel.mButton2.getButtonText();
            } else if (flow.getButtons() != null && flow.getButtons().size() == 1) {
                dataModel.mButton1 = flow.getButtons().get(0);
                dataModel.mButton1Text = dataModel.mButton1.getButtonText();
            }
            // On the new-password stage the input at index 1 is used and flagged as a password.
            // With a list size other than two, no input is set.
            if (StringUtils.equals(flow.getStage(), "set_new_password")) {
                if (flow.getInputs() != null && flow.getInputs().size() == 2) {
                    dataModel.mInput = flow.getInputs().get(1);
                    dataModel.mHelpText = dataModel.mInput.getHelpText();
                    dataModel.mIsInputPassword = true;
                }
            } else {
                // On other stages there must be exactly one input. Its text is then prefilled from
                // inputText, which is not used on the password stage.
                if (flow.getInputs() != null && flow.getInputs().size() == 1) {
                    dataModel.mInput = flow.getInputs().get(0);
                    dataModel.mHelpText = dataModel.mInput.getHelpText();
                    // getHidden returns a Boolean, so null is read as not hidden.
                    dataModel.mIsInputHidden = dataModel.mInput.getHidden()!=null && dataModel.mInput.getHidden();
                    dataModel.mInputText = inputText;
                }
            }
        }
        return dataModel;
    }


}
