package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Browser;
import android.widget.Toast;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.pushnotification.router.RouteHelper;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Static helpers that route URLs from web content to native handlers instead of letting the caller
 * load them.
 */
public class WebUtils {


    /**
     * Handles a Url natively, using default values for the remaining parameters.
     * Use handleUrlLoading(Activity activity, String url, String rootUrl, String profileId, String feedId, String sourceFlow) as default
     */
    public static boolean handleUrlLoading(final Activity activity, String url) {
        // Defaults for the other parameters: an empty root URL, feed id "0" and source flow
        // "home".
        return handleUrlLoading(activity, url, "",
                StateManager.getProfileId(activity),
                "0", "home");
    }

    /**
     * This method handles the various intent Urls
     *
     */
    public static boolean handleUrlLoading(final Activity activity, String url, String rootUrl, String profileId, String feedId, String sourceFlow) {
        boolean result = false;
        if(url.startsWith("intent://")) {
            // Perform generic parsing of the URI to turn it into an Intent.
            Intent intent;
            try {
                intent = Intent.parseUri(url,
                        Intent.URI_INTENT_SCHEME);
            } catch (Exception ex) {
                return false;
            }

            // Sanitize the Intent, ensuring web pages can not bypass browser
            // security (only access to BROWSABLE activities).
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // The selector is cleaned the same way, because startActivity resolves through the
            // selector when one is set.
            intent.setComponent(null);
            Intent selector = intent.getSelector();
            if (selector != null) {
                selector.addCategory(Intent.CATEGORY_BROWSABLE);
                selector.setComponent(null);
            }

            // Pass the package name as application ID.
            intent.putExtra(Browser.EXTRA_APPLICATION_ID, activity.getPackageName());
            // setFlags replaces any flags carried in the parsed URI. Only NEW_TASK survives.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // No activity found, send the user to the market to download the application.
                final int flags = Intent.FLAG_ACTIVITY_NEW_TASK;
                try {
                    Intent marketIntent =
                            Intent.parseUri("market://details?id=" +
                                    intent.getPackage(), 0);
                    marketIntent.setFlags(flags);
                    activity.startActivity(marketIntent);
                } catch (Exception e) {
                    return false;
                }
            }
            // Reached after the app was launched or the market page was opened.
            return true;
        } else
        if(url.startsWith("mailto:")
           || url.startsWith("tel:")
           || url.startsWith("geo:0,0?q=")
           || url.startsWith("market://details?id=")
           || url.startsWith("sms:")
           || url.startsWith("whatsapp://")
           || url.startsWith("wbx://")){
            // The geo prefix only matches URLs that start exactly with "geo:0,0?q=".
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (intent.resolveActivity(WeldaTraApplication.getInstance().getPackageManager()) != null) {
                activity.startActivity(intent);
            }else{
                // The application context is used for the toast, so it does not depend on this
                // activity's lifecycle.
                Toast.makeText(WeldaTraApplication.getInstance(), WeldaTraApplication.getInstance().getString(R.string.application_not_installed), Toast.LENGTH_SHORT).show();
            }
            // True even when no app resolved, because the toast already told the user and the
            // caller must not load the URL.
            result = true;
        } else {
//            This may be some other url thats not  tel:, email:, intent: or regular http.
//            Attempt to handle loading natively
//            Check if this can be handled by the advocacy app directly
            result = canHandleIntentNatively(activity, url);
            if(result){
                handleDeeplink(activity, url, rootUrl, profileId, feedId, sourceFlow);
            }
        }
        return result;
    }

    /**
     * checks that this url can be deep-linked via the advocacy app
     */
    private static boolean canHandleIntentNatively(Activity activity, String url){
        boolean result;
        if(!url.startsWith("sc://")){
//                check if deep linkable via deep link handler
            PackageManager pm = activity.getPackageManager();
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
            result = false;
            for (ResolveInfo resolveInfo: resolveInfos){
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                if (StringUtils.equals(activityInfo.packageName, activity.getPackageName())) {
                    result = true;
                    break;
                }
            }

        } else {
//                assume its handle-able
            result = true;
        }
        return result;
    }

    private static void handleDeeplink(Activity activity, String url, String rootUrl, String profileId, String feedId, String sourceFlow){

        // Only URLs that RouteHelper maps to a route are forwarded to DeeplinkHandler. Otherwise
        // nothing starts, although the caller has already reported success.
        if(RouteHelper.getRouteModelFromRoute(url) != null){
            Intent intent = new Intent(activity, DeeplinkHandler.class);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        }
    }
}
