package com.weldatra.advodroid.receivers;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.JobIntentService;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.weldatra.advodroid.AssetManager;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.api.model.BootStrapResponse;
import com.weldatra.advodroid.service.RegistrationIntentService;
import com.weldatra.advodroid.util.JsonUtil;

import org.apache.commons.lang3.StringUtils;

/**
 * Receiver that is notified when the current application has been
 * updated.
 */
public class PackageReplacedReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the package-replaced broadcast is acted on; any other intent ends here with no
        // effect.
        if (intent != null && intent.getAction().equals(Intent.ACTION_MY_PACKAGE_REPLACED)) {
            // Cleared before the registration job is queued, so the stored token from the previous
            // install is gone when that job runs.
            resetDeviceToken(context);
            // Start RegistrationIntentService to register the device token again.
            JobIntentService.enqueueWork(context, RegistrationIntentService.class, 1, intent);


            // Bootstrap data and program images are restored only for a signed-in user, meaning a
            // non-blank session id.
            if (StringUtils.isNotBlank(StateManager.getSessionId(context))) {

                if (StringUtils.isBlank(StateManager.getBootstrapJson(context))) {
                    // Persist empty Bootstrap response when none is stored
                    StateManager.setBootstrapJson(context, JsonUtil.objToString(new BootStrapResponse(false)));
                }

                // Copy Program background images if missing
                if (AssetManager.getProgramBackGroundDrawable(context) == null) {
                    AssetManager.copyProgramDrawables(context);
                }
            }
        }
    }


    /**
     * Stores null here, while the token-refresh path stores an empty string.
     */
    private void resetDeviceToken(Context context) {
        StateManager.setDeviceToken(context, null);
    }



}
