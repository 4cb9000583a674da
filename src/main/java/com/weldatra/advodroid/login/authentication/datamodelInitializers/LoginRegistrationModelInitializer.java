/*
 * Maps authentication flow steps to the data models for the login, registration, SSO registration
 * and multitenant registration screens. Each method returns null for a null flow. Otherwise it
 * reads buttons and inputs by fixed position, so it depends on the server sending them in a set
 * order and count.
 */
package com.weldatra.advodroid.login.authentication.datamodelInitializers;

import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginRegistrationDataModel;
import com.weldatra.advodroid.login.authentication.datamodels.SSORegistrationDataModel;
import com.weldatra.advodroid.login.multitenant.datamodels.MultitenantLoginRegistrationDataModel;
import com.weldatra.advodroid.util.UserUtils;

import org.apache.commons.lang3.StringUtils;

public class LoginRegistrationModelInitializer {
    /**
     * Needs at least three buttons and two inputs. A shorter list makes get throw
     * IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    public static LoginRegistrationDataModel initializeLogin(AuthenticationFlowResponse.Flow flow, String username) {
        LoginRegistrationDataModel dataModel = null;
        if (flow != null) {
            dataModel=new LoginRegistrationDataModel();
            dataModel.setTitle(flow.getHeader());
            dataModel.setDescription(flow.getDescription());
            // The username comes from the caller, not the flow, so it can be prefilled from an
            // earlier step.
            dataModel.setUserNameText(username);
            dataModel.setButton1Text(flow.getButtons().get(0).getButtonText());
            dataModel.setButton2Text(flow.getButtons().get(1).getButtonText());
            dataModel.setButton3Text(flow.getButtons().get(2).getButtonText());
            dataModel.setTextBlob(flow.getFooter());
            dataModel.setButton1(flow.getButtons().get(0));
            dataModel.setButton2(flow.getButtons().get(1));
            dataModel.setButton3(flow.getButtons().get(2));
            dataModel.setInput1(flow.getInputs().get(0));
            dataModel.setInput2(flow.getInputs().get(1));
            dataModel.setStage(flow.getStage());
        }
        return dataModel;
    }

    /**
     * Registration shows one button, but it is stored in the button2 slot, so layouts bound to
     * button2 show it. It needs at least one button and two inputs.
     */
    public static LoginRegistrationDataModel initializeRegistration(AuthenticationFlowResponse.Flow flow, String userName) {
        LoginRegistrationDataModel dataModel = null;
        if (flow != null) {
            dataModel=new LoginRegistrationDataModel();
            dataModel.setTitle(flow.getHeader());
            dataModel.setDescription(flow.getDescription());
            dataModel.setUserNameText(userName);
            dataModel.setButton2Text(flow.getButtons().get(0).getButtonText());
            dataModel.setButton2(flow.getButtons().get(0));
            dataModel.setInput1(flow.getInputs().get(0));
            dataModel.setInput2(flow.getInputs().get(1));
            dataModel.setTextBlob(flow.getFooter());
            // The password rules come from the requirements of the second input, which is expected
            // to be the password field.
            String passwordMessage = UserUtils.getPasswordRules(flow.getInputs().get(1).getRequirements());
            // A blank rules message leaves the model's passwordRulesText unset instead of setting
            // it to an empty string.
            if(!StringUtils.isBlank(passwordMessage)) {
                dataModel.setPasswordRulesText(passwordMessage);
            }
            dataModel.setStage(flow.getStage());
        }
        return dataModel;
    }

    /**
     * Sets only the first button, footer and stage; title and description are left unset.
     */
    public static SSORegistrationDataModel initializeSSORegistration(AuthenticationFlowResponse.Flow flow) {
        SSORegistrationDataModel dataModel = null;
        if (flow != null) {
            dataModel=new SSORegistrationDataModel();
            dataModel.setButton1Text(flow.getButtons().get(0).getButtonText());
            dataModel.setButton1(flow.getButtons().get(0));
            dataModel.setTextBlob(flow.getFooter());
            dataModel.setStage(flow.getStage());
        }
        return dataModel;
    }

    /**
     * Needs at least one button and one input. The second button is optional.
     */
    public static MultitenantLoginRegistrationDataModel initializeMultitenantRegistration(AuthenticationFlowResponse.Flow flow){
        MultitenantLoginRegistrationDataModel dataModel = null;
        if (flow != null){
            dataModel = new MultitenantLoginRegistrationDataModel();
            dataModel.setTitle(flow.getHeader());
            dataModel.setDescription(flow.getDescription());
            dataModel.setButton1Text(flow.getButtons().get(0).getButtonText());
            dataModel.setButton1(flow.getButtons().get(0));
            // With just one button the button2 fields stay unset, so the screen can hide it.
            if (flow.getButtons().size() > 1){
                dataModel.setButton2Text(flow.getButtons().get(1).getButtonText());
                dataModel.setButton2(flow.getButtons().get(1));
            }
            dataModel.setInput1(flow.getInputs().get(0));
            dataModel.setTextBlob(flow.getFooter());
            dataModel.setStage(flow.getStage());
        }
        return dataModel;
    }
}
