/*
 * Indexes an authentication flow response for lookup. The constructor fills one map of flows keyed
 * by flow code and one map of canvas buttons keyed by button identifier. The getters then read
 * those maps or the canvas directly. Canvas text getters fall back to an empty string, while the
 * pills getter returns null when there is no canvas.
 */
package com.weldatra.advodroid.login.authentication.viewcontroller;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FlowManager {
    private List<AuthenticationFlowResponse.Flow> mFlowResponse;
    private AuthenticationFlowResponse.Canvas mCanvasResponse;
    private Map<String, AuthenticationFlowResponse.Flow>  mAuthorizationMap= new HashMap<>();
    private Map<String, ApiButtonModel>  mCanvasButtons= new HashMap<>();

    public FlowManager(List<AuthenticationFlowResponse.Flow> flowResponse, AuthenticationFlowResponse.Canvas canvasResponse){
           mFlowResponse=flowResponse;
           mCanvasResponse=canvasResponse;
           initMap();
    }

    private void initMap() {
        if(mFlowResponse!=null) {
            for (AuthenticationFlowResponse.Flow mFlow : mFlowResponse) {
                // A later flow with the same code replaces an earlier one. A null list leaves the
                // map empty, so every code lookup returns null.
                mAuthorizationMap.put(mFlow.getCode(), mFlow);
            }
        }
        if(mCanvasResponse!=null&& mCanvasResponse.getButtons()!=null){
            for (ApiButtonModel button:mCanvasResponse.getButtons()) {
                // Buttons sharing an identifier overwrite each other in the same way, and a
                // missing canvas or button list leaves every button lookup null.
                mCanvasButtons.put(button.getIdentifier(),button);
            }
        }

    }

    public AuthenticationFlowResponse.Flow getFlowObjectForCode(String code){
        return mAuthorizationMap.get(code);
    }

    public String getCodeForStage(String stage){
        String codeForStage= LoginViewController.CODE_DEFAULT;

        // Every flow is scanned, so when several flows share the stage, the one met last in the
        // map's unspecified iteration order wins. When no flow matches, the default code is kept.
        for (AuthenticationFlowResponse.Flow flow:mAuthorizationMap.values()){
            if(StringUtils.equals(stage,flow.getStage())) {
                codeForStage=flow.getCode();
           }
        }

        return codeForStage;
    }

    public String getCanvasDescription() {
        // A null, empty or whitespace-only description comes back as the empty string, as does a
        // missing canvas.
        String description = "";
        if(mCanvasResponse!=null && StringUtils.isNotBlank(mCanvasResponse.getDescription()))
            description= mCanvasResponse.getDescription();
        return description;
    }

    public List<AuthenticationFlowResponse.Pill> getCanvasPills() {
        List<AuthenticationFlowResponse.Pill> pills= null;
        if(mCanvasResponse!=null)
            pills= mCanvasResponse.getPills();
        return pills;
    }

    public String getCanvasHeader() {
        String title="";
        if(mCanvasResponse!=null && StringUtils.isNotBlank(mCanvasResponse.getHeader()))
            title= mCanvasResponse.getHeader();
        return title;
    }

    public ApiButtonModel getCanvasButton(String buttonKey) {
        return mCanvasButtons.get(buttonKey);
    }
}
