/*
 * Hosts one assistant screen and shows either a notifications fragment or a search fragment in
 * R.id.root_container, with a matching action bar title. The choice comes from a list type read
 * from the launch extras or from saved state. onCreate reads the bundle and resolves the type, and
 * it finishes the activity at once when no type is found. onSaveInstanceState writes the type back
 * in the same string-ordinal form, so a recreated activity resolves it the same way.
 */
package com.weldatra.advodroid.assistant;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.activity.BaseFragmentActivity;
import com.weldatra.advodroid.assistant.fragments.AssistantFragment;
import com.weldatra.advodroid.assistant.fragments.AssistantNotificationsFragment;
import com.weldatra.advodroid.assistant.fragments.BaseAssistantFragment;

import org.apache.commons.lang3.StringUtils;

public class AssistantContentActivity extends BaseFragmentActivity {
    private ApplicationConstants.AssistantListType assistantListType;
    private BaseAssistantFragment mAssistantFragment;
    private Bundle mBundle;


    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Saved state takes priority over intent extras, so after a recreation the values written
        // by onSaveInstanceState are used.
        mBundle = bundle == null ? getIntent().getExtras() : bundle;
        extractAssistantListType();
        if (assistantListType == null) {
            finish();
            return;
        }

        setupHomeEnabled();
        if (assistantListType.equals(ApplicationConstants.AssistantListType.NOTIFICATIONS)) {
            setActionBarTitle(R.string.notification_title);
        } else {
            setActionBarTitle(R.string.search);
        }
        launchAssistantFragment();
    }

    private void launchAssistantFragment() {
        // commitAllowingStateLoss lets the swap run even after state has been saved, but the
        // change is lost if the activity is then restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.root_container, getFragmentToLaunch()).commitAllowingStateLoss();
    }

    private ApplicationConstants.AssistantListType extractAssistantListType() {
        // The type is read only when the deep-link flag is true; otherwise the field stays null
        // and onCreate finishes the activity.
        if (mBundle.getBoolean("is_deep_link_flag")) {
            String listTypeOrdinal = mBundle.getString("assistant_list_type");
            for (ApplicationConstants.AssistantListType assistantListType : ApplicationConstants.AssistantListType.values()) {
                // The value is a constant's ordinal stored as a string, e.g. "0" selects the first
                // AssistantListType constant; a missing or non-numeric string makes parseInt
                // throw.
                if (assistantListType.ordinal() == Integer.parseInt(listTypeOrdinal)) {
                    this.assistantListType = assistantListType;
                    break;
                }
            }
        }
        return this.assistantListType;
    }

    private BaseAssistantFragment getFragmentToLaunch() {
        if (assistantListType.equals(ApplicationConstants.AssistantListType.NOTIFICATIONS)) {
            this.mAssistantFragment = new AssistantNotificationsFragment();
        } else{
            this.mAssistantFragment = new AssistantFragment();
            // The bundle is passed on as fragment arguments only when it carries a non-blank
            // search type.
            if(StringUtils.isNotBlank(mBundle.getString("assistant_search_type", "")))
                mAssistantFragment.setArguments(mBundle);
        }
        return this.mAssistantFragment;
    }

    public void onSaveInstanceState(Bundle bundle) {
        // The flag and the ordinal string are both copied, so a restored bundle passes the same
        // check in extractAssistantListType.
        bundle.putBoolean("is_deep_link_flag", mBundle.getBoolean("is_deep_link_flag"));
        if (assistantListType != null) {
            bundle.putString("assistant_list_type", String.valueOf(assistantListType.ordinal()));
        }
        super.onSaveInstanceState(bundle);
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent for the rebuilt activity.
        setIntent(intent);
        recreate();
    }

    protected int getLayoutToInflate() {
        return R.layout.assistant_content_activity;
    }
}
