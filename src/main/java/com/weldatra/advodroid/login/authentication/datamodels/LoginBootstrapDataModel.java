/*
 * Observable model for the login bootstrap screen that holds tap-to-continue and progress bar
 * state, plus an optional deep link. When tapped, it opens the deep link if one is set. Otherwise
 * it opens multitenant login or the program list, depending on StateManager, and then closes the
 * current activity.
 */
package com.weldatra.advodroid.login.authentication.datamodels;

import android.app.Activity;
import android.content.Intent;
import android.databinding.BaseObservable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.weldatra.advodroid.BR;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.login.authentication.viewcontroller.LoginViewController;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.login.programlist.ProgramListActivity;
import com.weldatra.advodroid.util.Util;
import com.weldatra.advodroid.util.color.UtilColor;

import org.apache.commons.lang3.StringUtils;

public class LoginBootstrapDataModel extends BaseObservable {
    public boolean mEnableTapToContinue;
    public boolean mHideProgressBar;
    public String mLinkData;

    public boolean getEnableTapToContinue() {
        return mEnableTapToContinue;
    }

    public void setEnableTapToContinue(boolean enable) {
        // notifyPropertyChanged lets data binding refresh views bound to enableTapToContinue;
        // setting the field directly would not.
        mEnableTapToContinue = enable;
        notifyPropertyChanged(BR.enableTapToContinue);
    }

    public boolean getHideProgressBar() { return mHideProgressBar; }

    public void setHideProgressBar(boolean hideProgressBar) {
        mHideProgressBar = hideProgressBar;
        notifyPropertyChanged(BR.hideProgressBar);
    }

    /**
     * Returns this so link data can be set in a chain at construction. No change is notified, so
     * it is only read on click.
     */
    public LoginBootstrapDataModel setLinkData(String linkData){
        mLinkData = linkData;
        return this;
    }

    /**
     * Shows the tap-to-continue text fully opaque when enabled, faded otherwise.
     */
    public static void initTapButton(TextView buttonTapToContinue, boolean enable){
        // When disabled, the same login color is drawn at 0.2 alpha, which is 20 percent opacity.
        if(enable){
            buttonTapToContinue.setTextColor(ContextCompat.getColor(buttonTapToContinue
                            .getContext(), R.color.color_login_primary));
        }else{
            buttonTapToContinue.setTextColor(UtilColor.getColorWithAlpha(
                    ContextCompat.getColor(buttonTapToContinue.getContext(),
                            R.color.color_login_primary),
                    0.2F));
        }
    }

    /**
     * The model argument is not read; the method uses its own mLinkData.
     */
    public void onButtonClicked(View view, LoginBootstrapDataModel loginBootstrapDataModel) {
        Activity activity = Util.getActivityFromView(view);
        // A link is followed only when it is non-blank and an activity can be found from the view.
        // It is handled by DeeplinkHandler with the link as intent data.
        if (StringUtils.isNotBlank(mLinkData) && activity != null) {
            Intent intent = new Intent(Util.getActivityFromView(view), DeeplinkHandler.class);
            intent.setData(Uri.parse(mLinkData));
            view.getContext().startActivity(intent);
        } else {
                // With no link, multitenant mode opens MultiTenantLoginActivity with the default
                // code and an empty string. Otherwise it opens ProgramListActivity.
                if(StateManager.getIsMultitenant(view.getContext())) {
                    view.getContext().startActivity(MultiTenantLoginActivity.makeIntent(view.getContext(), LoginViewController.CODE_DEFAULT, ""));
                } else {
                    view.getContext().startActivity(new Intent(view.getContext(), ProgramListActivity.class));
                }
        }
        // When no activity was found, activity is null, so the NullPointerException is caught and
        // nothing is finished.
        try {
            activity.finish();
        } catch (NullPointerException e) {
            //Do nothing
        }

    }
}
