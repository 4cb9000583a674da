/*
 * Routes the two buttons of a permission AlertDialog. Each handler cancels the dialog first and
 * then forwards the click to its listener with the positive or negative button id.
 */
package com.weldatra.advodroid.ui.common.permission;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import javax.inject.Inject;

public class PermissionDialogClickHandler {
    private final AlertDialog mAlertDialog;
    private DialogInterface.OnClickListener mAllowAccessClickListener;
    private DialogInterface.OnClickListener mCancelClickListener;

    @Inject
    public PermissionDialogClickHandler(AlertDialog mAlertDialog, DialogInterface.OnClickListener mAllowAccessClickListener, DialogInterface.OnClickListener mCancelClickListener) {
        this.mAlertDialog = mAlertDialog;
        this.mAllowAccessClickListener = mAllowAccessClickListener;
        this.mCancelClickListener = mCancelClickListener;
    }

    public void onAllowClicked() {
        // With no allow listener the click does nothing, and the dialog stays open.
        if (mAllowAccessClickListener != null) {
            mAlertDialog.cancel();
            mAllowAccessClickListener.onClick(mAlertDialog, AlertDialog.BUTTON_POSITIVE);
        }
    }

    public void onCancelClicked() {
        if (mCancelClickListener != null) {
            // The dialog is cancelled before the listener runs, so the listener receives a dialog
            // that has already been cancelled.
            mAlertDialog.cancel();
            mCancelClickListener.onClick(mAlertDialog, AlertDialog.BUTTON_NEGATIVE);
        }
    }
}
