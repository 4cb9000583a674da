// Stand-in for com.google.android.youtube.player.YouTubeInitializationResult (YouTube Android Player API, not on Maven
// Central): the failure reasons this stand-in reports; as in the original, a missing YouTube app is user-recoverable
// and its dialog sends the user to the store.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Only two reasons exist here. The library's enum also has SUCCESS and many other failure reasons.
 */
public enum YouTubeInitializationResult {
    SERVICE_MISSING,
    ERROR_CONNECTING_TO_SERVICE;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING;
    }

    public Dialog getErrorDialog(final Activity activity, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (this == SERVICE_MISSING) {
            return builder.setMessage("Get the YouTube app to play videos.")
                    .setPositiveButton("Get YouTube", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + YouTubeIntents.YOUTUBE_PACKAGE)), requestCode);
                        }
                    })
                    .create();
        }
        return builder.setMessage("An error occurred while initializing the YouTube player.")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
