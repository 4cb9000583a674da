/*
 * Turns the flow and canvas data held by a FlowManager into view decisions: which template a flow
 * code maps to, and which header, description, pills and button fill a LoginViewDataModel. Most
 * public methods forward straight to the FlowManager. The template choice runs from code to flow
 * object to stage string to LoginViewType. initCanvasDataModel copies only the canvas parts that
 * the flow's own canvas element list names.
 */
package com.weldatra.advodroid.login.authentication.viewcontroller;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.login.authentication.datamodels.LoginViewDataModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class LoginViewController {
    /**
     * Code looked up by getDefaultViewTemplate, and the value FlowManager.getCodeForStage returns
     * when no flow has the asked stage.
     */
    public static String CODE_DEFAULT="default";
    private FlowManager mFlowManager;

    public LoginViewController(FlowManager flowManager){
        mFlowManager=flowManager;
    }

    public LoginViewController.LoginViewType getDefaultViewTemplate() {
        return getCodeViewTemplate(CODE_DEFAULT);
    }

    public LoginViewController.LoginViewType getCodeViewTemplate(String code) {
        return getViewTemplateForFlowObject (mFlowManager.getFlowObjectForCode(code));
    }

    public AuthenticationFlowResponse.Flow getFlowObjectForCode(String code){
        return mFlowManager.getFlowObjectForCode(code);
    }

    public String getCodeForStage(String stage){
        return mFlowManager.getCodeForStage(stage);
    }

    private LoginViewType getViewTemplateForFlowObject(AuthenticationFlowResponse.Flow flowObject) {
        // A null flow and a stage outside every list below both give TEMPLATE_ERROR.
        // StringUtils.equals is null-safe, so a null stage also ends here.
        LoginViewType viewType = LoginViewType.TEMPLATE_ERROR;
        if(flowObject==null){
            return viewType ;
        }
        if (StringUtils.equals(flowObject.getStage(), "register")) {
            viewType=  LoginViewType.TEMPLATE_REGISTER;
        } else if (StringUtils.equals(flowObject.getStage(), "login")) {
            viewType=  LoginViewType.TEMPLATE_LOGIN;
        }else if (StringUtils.equals(flowObject.getStage(), "landing")) {
            viewType=  LoginViewType.TEMPLATE_LANDING;
        }else if (StringUtils.equals(flowObject.getStage(), "sso_login")) {
            viewType=  LoginViewType.TEMPLATE_SSO;
        }else if (StringUtils.equals(flowObject.getStage(), "multitenant_landing")||StringUtils.equals(flowObject.getStage(), "org_lookup")) {
            viewType=  LoginViewType.TEMPLATE_MULTITENANT_LANDING;
        }else if (StringUtils.equals(flowObject.getStage(), "confirmation")|| StringUtils.equals(flowObject.getStage(), "locked")
                ||StringUtils.equals(flowObject.getStage(), "blocked")|| StringUtils.equals(flowObject.getStage(), "under_review")
                ||StringUtils.equals(flowObject.getStage(), "reset_password")|| StringUtils.equals(flowObject.getStage(), "reset_password_sent")
                ||StringUtils.equals(flowObject.getStage(), "verify_email")
                ||StringUtils.equals(flowObject.getStage(), "set_new_password")) {
            viewType=  LoginViewType.TEMPLATE_NOTIFICATION;

        }
        return viewType;

    }


    public String getCanvasHeader() {
        return mFlowManager.getCanvasHeader();
    }

    public String getCanvasDescription() {
        return mFlowManager.getCanvasDescription();
    }

    public List<AuthenticationFlowResponse.Pill> getCanvasPills() {
        return mFlowManager.getCanvasPills();
    }

    /**
     * Returns the index of the first pill marked default-selected, or 0 when no pill is marked or
     * there are no pills. For pills flagged false, true, true the result is 1, because the loop
     * stops at the first match.
     */
    public int getCanvasDefaultPillsPosition() {
        int position=0;
        List<AuthenticationFlowResponse.Pill> pills = mFlowManager.getCanvasPills();
        if(pills!=null) {
            for (int index = 0; index < pills.size(); index++) {
                if (pills.get(index).getDefaultSelected()) {
                    position=index;
                    break;
                }
            }
        }
        return position;
    }

    public ApiButtonModel getCanvasButton(String buttonKey) {
        return mFlowManager.getCanvasButton(buttonKey);
    }

    public enum LoginViewType {
        TEMPLATE_LANDING, TEMPLATE_REGISTER, TEMPLATE_LOGIN,
        TEMPLATE_NOTIFICATION, TEMPLATE_SSO, TEMPLATE_ERROR, TEMPLATE_MULTITENANT_LANDING
    }

    /**
     * Fills the given model in place and returns it. The flow's canvas elements choose which
     * canvas fields are copied, the flow itself is stored on the model, and a selectedPillPosition
     * of -1 means the canvas default pill index is used.
     */
    public LoginViewDataModel initCanvasDataModel(LoginViewDataModel loginViewDataModel, AuthenticationFlowResponse.Flow flowObject, int selectedPillPosition) {
        if(loginViewDataModel!=null){
           if(flowObject!=null) {
               if(flowObject.getCanvasElements()!=null) {
                   for (String element : flowObject.getCanvasElements()) {
                       switch (element) {
                           case "header":
                               loginViewDataModel.setTitle(getCanvasHeader());
                               break;
                           case "description":
                               loginViewDataModel.setDescription(getCanvasDescription());
                               break;
                           case "pills":
                               loginViewDataModel.setPills(getCanvasPills());
                               break;
                           default:
                               // elements like "buttons.<identifier>" name a canvas button
                               if(StringUtils.contains(element,"buttons")) {
                                   // StringUtils.split drops empty tokens, so "buttons.guest"
                                   // gives ["buttons", "guest"] and looks up identifier "guest",
                                   // while "buttons." gives one token and is skipped. Each button
                                   // element overwrites the model's button, even with null for an
                                   // unknown identifier, but the text is set only when a button is
                                   // found.
                                   String[] buttonItems = StringUtils.split(element, '.');
                                   if (buttonItems != null && buttonItems.length > 1) {
                                       loginViewDataModel.mGuestLoginButton = getCanvasButton(buttonItems[1]);
                                       if (loginViewDataModel.mGuestLoginButton != null) {
                                           loginViewDataModel.setGuestLoginText(loginViewDataModel.mGuestLoginButton.getButtonText());
                                       }
                                   }
                               }
                               break;
                       }

                   }
               }
           }
        }
        loginViewDataModel.mFlowModel = flowObject;
        // -1 marks that no position was chosen. Any other value, including one past the end of the
        // pill list, is stored as given.
        if (selectedPillPosition == -1) {
            loginViewDataModel.setUserSelectedPillPosition(getCanvasDefaultPillsPosition());
        } else {
            loginViewDataModel.setUserSelectedPillPosition(selectedPillPosition);
        }
        return loginViewDataModel;
    }
}
