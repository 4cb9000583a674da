/*
 * Maps a login view type to a new fragment instance that shows it, with register and login sharing
 * one fragment class.
 */
package com.weldatra.advodroid.login.authentication.viewcontroller;

import android.support.v4.app.Fragment;

import com.weldatra.advodroid.fragment.BaseFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginNotificationFragment;
import com.weldatra.advodroid.login.authentication.fragments.LoginRegistrationFragment;
import com.weldatra.advodroid.login.authentication.fragments.SSORegistrationFragment;
import com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment;

public class LoginFragmentManager {



    public Fragment getLoginFragment(LoginViewController.LoginViewType loginViewType){
        BaseFragment loginFragment=null;
        // TEMPLATE_LANDING matches no case, so like TEMPLATE_ERROR it returns null. Callers get no
        // fragment for either type.
        switch (loginViewType){
            case TEMPLATE_REGISTER:
            case TEMPLATE_LOGIN:
                loginFragment= new LoginRegistrationFragment();
                break;
            case TEMPLATE_NOTIFICATION:
                loginFragment= new LoginNotificationFragment();
                break;
            case TEMPLATE_SSO:
                loginFragment= new SSORegistrationFragment();
                break;
            case TEMPLATE_MULTITENANT_LANDING:
                loginFragment= new MultitenantLoginRegistrationFragment();
                break;
            case TEMPLATE_ERROR:
                loginFragment=null;
                break;
        }
        return loginFragment;
    }
}
