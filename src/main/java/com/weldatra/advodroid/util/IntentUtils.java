/*
 * Builds and launches email chooser intents for two flows: a feedback message, and a request to
 * export or forget the user's data. Each flow reads program, profile and identity values from
 * StateManager, formats them into subject and body string resources, and hands the message to a
 * chooser. Every exception is caught, so none reaches the caller. Only the feedback flow reports
 * its outcome to tracking.
 */
package com.weldatra.advodroid.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.StateManager;
import com.weldatra.advodroid.analytics.tracking.CommonTrackingUtil;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.userprofile.ProfileData;

import java.util.Locale;

public class IntentUtils {

    public static void sendFeedbackIntent(Activity context){
        try {
            String programName = StateManager.getProgramName(context);
            String brandName = StateManager.getBrandName(context);
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            // The recipient is one address from resources, wrapped in the String array that
            // EXTRA_EMAIL expects.
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.feedback_email)});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_subject, Util.getAppVersion(context)));
            emailIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.feedback_body, brandName, programName,
                    Util.getAppVersion(context),
                    Build.MODEL,
                    StateManager.getProfileId(context), Locale.getDefault().toString()));
            //need this to prompts email client only
            emailIntent.setType("message/rfc822");
            context.startActivity(Intent.createChooser(emailIntent, context.getString(R.string.send_feedback)));
            // Recorded only once startActivity has returned without throwing; any earlier
            // exception skips it and records the error event instead.
            CommonTrackingUtil.trackSettings("ADV:Feedback:success");

        }catch (Exception e){
            CommonTrackingUtil.trackSettings("ADV:Feedback:error");

        }
    }

    public static void sendGdprIntent(Activity context, boolean isExportMyData){
        try {
            String programName = StateManager.getProgramName(context);
            String profileId = StateManager.getProfileId(context);
            String membershipId = StateManager.getCurrentProgramMembershipId(context);
            String altId = StateManager.getAlternateIdentifier();
            // Name and email stay empty when there is no cached profile, so the body is still
            // formatted, with blanks in those slots.
            String userName = "" ,userEmail = "";
            ProfileData profileData = CacheManager.getInstance().getProfileData();
            if(profileData != null){
                userName = UserUtils.getReadableUserName(profileData);
                userEmail = profileData.getEmail();
            }
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.putExtra(Intent.EXTRA_EMAIL,StateManager.getGDPRContactEmails());
            // isExportMyData chooses the subject, body and chooser title together: true gives the
            // export request and false the forget-me request.
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, isExportMyData ?
                    context.getString(R.string.export_data_subject, programName) : context.getString(R.string.forget_me_subject, programName));
            // Both bodies take the same seven arguments in the same order, with programName passed
            // twice.
            emailIntent.putExtra(Intent.EXTRA_TEXT, isExportMyData
                    ? context.getString(R.string.export_me_body,
                    programName,userName,userEmail,altId, programName, membershipId,profileId)
                    : context.getString(R.string.forgot_me_body,
                    programName,userName,userEmail,altId, programName, membershipId,profileId));
            //need this to prompts email client only
            emailIntent.setType("message/rfc822");
            context.startActivity(Intent.createChooser(emailIntent, isExportMyData ?
                    context.getString(R.string.export_my_data) : context.getString(R.string.forget_me)));
        }
        catch (Exception ignored){
        }
    }
}
