/*
 * Data-binding model for the session guard login flow. Setters push the stage and login type to
 * bound views, and static binding adapters colour or hide views from program assets and session
 * state. Two click handlers act on the current state: sign-out queues a logout job and clears
 * local data, and the switch button posts a navigation event whose qualifier depends on the key
 * guard stage. setApiJobManager must be called for sign-out to queue the logout job.
 */
package com.weldatra.advodroid.devicesessionguardmanager.datamodel;

import android.annotation.SuppressLint;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.analytics.tracking.FeedTrackEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.job.ApiJobManager;
import com.weldatra.advodroid.job.adminactions.LogoutJob;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * DevicesessionGuard DataBinding Model
 */
public class SessionGuardModel extends BaseObservable {


    /**
     * Has only a setter; onSwitchFragmentButtonClicked reads it to pick the navigation qualifier.
     */
    protected boolean mIsKeyGuardAuthStage;

    @SuppressWarnings("unused")
    protected boolean mIsRegisterStage;

    @SuppressWarnings("unused")
    protected String mLoginType;


    /**
     * Bound to the main looper so the delayed button re-enable runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Use for signout job
     */
    private ApiJobManager mApiJobManager;


    /**
     * Setters and getters
     */

    public void setIsKeyGuardAuthStage(boolean isKeyGuardAuthStage) {
        this.mIsKeyGuardAuthStage = isKeyGuardAuthStage;
        notifyPropertyChanged(BR.isKeyGuardAuthStage);
    }

    public boolean getIsRegisterStage() {
        return mIsRegisterStage;
    }

    public void setIsRegisterStage(boolean isRegisterStage) {
        this.mIsRegisterStage = isRegisterStage;
        notifyPropertyChanged(BR.isRegisterStage);
    }


    public String getLoginType() {
        return mLoginType;
    }

    public void setLoginType(String loginType) {
        this.mLoginType = loginType;
        notifyPropertyChanged(BR.loginType);
    }

    public void setApiJobManager(ApiJobManager applicationJobManager) {
        this.mApiJobManager = applicationJobManager;
    }


    /**
     * Binding Adapters and their helper logic
     */

    @BindingAdapter({"loginFlowBackgroundColor"})
    public static void initBackgroundDrawable(View loginFlowParentContainer, SessionGuardModel model) {
        // The model is not read; the background depends only on program assets.
        Drawable programBackgroundDrawable = AssetManager.getProgramBackGroundDrawable(loginFlowParentContainer.getContext());
        // set program specific background if not null
        if (programBackgroundDrawable != null) {
            loginFlowParentContainer.setBackground(programBackgroundDrawable);
        } else {
            // Without a program drawable the container falls back to a colour computed from the
            // login flow primary colour with a factor of 0.3.
            loginFlowParentContainer.setBackgroundColor(UtilColor.inverseColor(AssetManager.getLoginFlowPrimaryColor(loginFlowParentContainer.getContext()),0.3f));
        }
    }

    @BindingAdapter({"buttonTextColor"})
    public static void initButtonTextColor(Button button, SessionGuardModel model){
        // A null model hides the button and turns off clicks; otherwise the button text takes the
        // program primary colour.
        if(model != null) {
            button.setTextColor(AssetManager.getProgramPrimaryColor(button.getContext()));
        } else {
            button.setVisibility(View.GONE);
            button.setClickable(false);
        }
    }

    @BindingAdapter({"textColor"})
    public static void initTextColor(TextView textView, SessionGuardModel model){
            textView.setTextColor(AssetManager.getProgramPrimaryColor(textView.getContext()));
    }

    @BindingAdapter({"loginTypeTextViewVisibility"})
    public static void initViewVisibility(View loginTypeTextViewVisibility, SessionGuardModel model){
        // Only ever sets GONE and never VISIBLE, so once hidden the view stays hidden even if the
        // stage or the setting later changes.
        if((model != null && model.getIsRegisterStage()) || StateManager.getHideProgramNameOnLogin(loginTypeTextViewVisibility.getContext())) {
            loginTypeTextViewVisibility.setVisibility(View.GONE);
        }
    }
    @BindingAdapter({"buttonVisibility"})
    public static void initLoginTypeButton(Button button, SessionGuardModel model){
        // Hidden in the registration stage or when the session type is "sso"; StringUtils.equals
        // is null-safe, so a missing session type leaves the button as the layout set it.
        if((model != null && model.getIsRegisterStage()) ||
           StringUtils.equals(StateManager.getSessionType(button.getContext()),"sso")) {
            button.setVisibility(View.GONE);
        }
    }


    /**
     * DataBinding button handling
     */

    public void onSignoutButtonClicked(View signoutButton) {
        // With no job manager, nothing is cancelled and no logout job is queued, but the tracking
        // and local clearing below still run.
        if (mApiJobManager != null) {
            // The cancel is requested before the logout job is added, so the new logout job is not
            // among the jobs this call targets.
            mApiJobManager.cancelJobsInBackground(null, TagConstraint.ALL);
            // The session id is read here, before local data is cleared at the end of this method.
            mApiJobManager.addJobInBackground(new LogoutJob(StateManager.getSessionId(signoutButton.getContext())));
        }
        // An offline sign-out still completes locally; a tracking event with error code "-1" only
        // records that the network was unavailable.
        if (!Util.isNetworkConnected(WeldaTraApplication.getInstance())) {
            FeedTrackEvent event = new FeedTrackEvent("personal_profile",
                    "ADV:Profile:Settings:SignOut:error",
                    StateManager.getProfileId(WeldaTraApplication.getInstance()));
            event.setErrorCode("-1");
            event.setStatusCode("No Network Error");
            CommonTrackingUtil.personalProfileTracking(event);
        }
        Util.clearLocalDataLogout(signoutButton.getContext());
    }

    public void onSwitchFragmentButtonClicked(@SuppressLint("UnknownNullness") final View button) {
        // briefly disable the button to ignore repeated clicks
        button.setEnabled(false);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                button.setEnabled(true);
            }
        }, 300);

        // In the key guard stage the qualifier is "flow_launch_keyguard"; otherwise an empty
        // qualifier is posted.
        String switchQualifier =  mIsKeyGuardAuthStage? "flow_launch_keyguard" : "";
        EventBus.getDefault().post(new FlowNavigationEvent(switchQualifier));
    }

}
