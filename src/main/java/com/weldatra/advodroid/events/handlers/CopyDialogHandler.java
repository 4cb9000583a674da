/*
 * Shows a dialog that copies a given text to the clipboard whenever a CopyDialogShowEvent arrives
 * on the default EventBus. The constructor attaches the handler to the activity's lifecycle.
 * Resume registers it on the bus, and pause unregisters it and dismisses any open dialog, so
 * events reach it only while the activity is resumed.
 */
package com.weldatra.advodroid.events.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.events.CopyDialogShowEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CopyDialogHandler implements LifecycleObserver{
    private final Activity activity;
    /**
     * The latest dialog shown, kept so that pause can dismiss it; each new event replaces it.
     */
    private Dialog dialog;

    public CopyDialogHandler(AppCompatActivity activity){
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        EventBus.getDefault().register(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        EventBus.getDefault().unregister(this);
        // The field is cleared only when the dialog was still showing at pause.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * No thread mode is given, so the event arrives on the posting thread and must be posted from
     * the main thread for the dialog to be built.
     */
    @Subscribe
    public void onEvent(CopyDialogShowEvent event){
        showCopyDialog(event.text);
    }

private void showCopyDialog(final String text) {
    dialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        .setTitle(activity.getString(R.string.copy_description))
        .setPositiveButton(activity.getString(R.string.copy), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(
                    Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("shareText", text);
                clipboard.setPrimaryClip(clip);
            }
        })
        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
    dialog.show();
}

}
