/*
 * Requests Android runtime permissions for an Activity or a support Fragment, optionally after an
 * explanatory dialog. Each entry point first narrows the requested permissions to those not yet
 * granted, using addPermission. If none remain, it calls the callback's takeAction at once.
 * Otherwise it either shows a dialog whose positive button triggers requestPermission and whose
 * negative button calls takeCancelAction, or it requests straight away. requestPermission sets
 * skipKeyguardLogin on the application before asking the system. The grant result then comes back
 * through the Activity's or Fragment's own permission-result handler, not through this class.
 */
package com.weldatra.advodroid;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;

import com.weldatra.advodroid.ui.common.permission.PermissionDialogFragment;
import com.weldatra.advodroid.util.UIUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 *
 * This class handles permissions for fragment/Activity
 *
 */
public class PermissionManager {


    /*
    *
    * @param permissions Map of permissions to their display names
    * @param fragment Fragment (pass null if Activity)
    * @param activity  Activity
    * @param permissionRequestId    A PermissionRequestId to identify which set of permissions to request for
    */
    public static void askPermissionCustomDialog(Map<String, String> permissions, String titleMsg, String posButtonText, int posIcon, Fragment fragment, int permissionRequestId, PermissionGrantedCallback permissionsGrantedCallback, Activity activity) {


        final List<String> permissionsList = new ArrayList<>();
        final int mPermissionId = permissionRequestId;
        final Activity mActivity = activity;
        final Fragment mFragment = fragment;
        PermissionGrantedCallback callback = null;

        if (permissionsGrantedCallback != null) {
            callback = permissionsGrantedCallback;
        }

        // Only the map's keys are read here, not the display names; every ungranted permission is
        // collected, whatever addPermission returns.
        for (String permission : permissions.keySet()) {
            addPermission(permissionsList, permission, mActivity);


        }

        //Serve custom Mesg
        if (permissionsList.size() > 0) {
            // A non-empty title shows PermissionDialogFragment instead of requesting directly; the
            // return below keeps the request from also running at once.
            if (StringUtils.isNotEmpty(titleMsg)) {
                UIUtil.hideKeyboard(activity);

                showCustomMessageDialog(titleMsg, posButtonText, posIcon, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermission(permissionsList, mPermissionId, mActivity, mFragment);
                    }
                }, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads the parameter directly; it is effectively final, so the anonymous
                        // class may capture it.
                        if (permissionsGrantedCallback != null) {
                            permissionsGrantedCallback.takeCancelAction(mPermissionId);
                        }
                    }
                }, mActivity);
                return;
            }

            requestPermission(permissionsList, mPermissionId, mActivity, mFragment);

        } else {

            // Nothing is missing, so the action goes ahead with no system prompt.
            if (callback != null)
                callback.takeAction(permissionRequestId);
        }
    }

    /**
     * Handles Permissions for Fragment
     *
     * @param permissions
     * @param fragment
     * @param activity
     */
    public static void askMultiplePermissions(Map<String, String> permissions, Fragment fragment, int permissionRequestId, PermissionGrantedCallback permissionsGrantedCallback, Activity activity, boolean isCustomMsgRequired) {
        // Without an activity, permissions can be neither checked nor requested, so it returns
        // quietly and no callback runs.
        if (null == activity) {
            return;
        }


        final Activity mActivity = activity;
        final Fragment mFragment = fragment;
        PermissionGrantedCallback callback = null;
        final int mPermissionRequestId = permissionRequestId;
        if (permissionsGrantedCallback != null) {
            callback = permissionsGrantedCallback;
        }

        final List<String> permissionsList = new ArrayList<>();
        String mesg = null;
        StringBuilder sbPermissionNaming = new StringBuilder();
        // addPermission returns false for a missing permission whose rationale the system would
        // not show (such as on a first request); only those display names go into the message.
        for (final String permission : permissions.keySet()) {
            // Check if the Permission is granted
            if (!addPermission(permissionsList, permission, activity)) {
                sbPermissionNaming.append(permissions.get(permission)).append(",");
            }
        }

        if (sbPermissionNaming.length() > 0) {
            // Removes the trailing comma: the names Camera and Storage give "Camera,Storage".
            sbPermissionNaming.setLength(sbPermissionNaming.length() - 1);
            // With isCustomMsgRequired set, an empty string replaces the helper prefix, so the
            // message is just the joined names.
            mesg = (isCustomMsgRequired ? "" : activity.getString(R.string.permission_helper)) + sbPermissionNaming.toString();
        }

        // Show Dialog explaining
        if (permissionsList.size() > 0) {
            // The dialog appears only if some missing permission had no rationale flag; if every
            // missing one has it, the request goes straight to the system.
            if (StringUtils.isNotEmpty(mesg)) {

                UIUtil.hideKeyboard(activity);
                showMessageOKCancel(mesg, (dialog, which) -> requestPermission(permissionsList, mPermissionRequestId, mActivity, mFragment)
                , (dialog, which) -> {
                        if (permissionsGrantedCallback != null) {
                            permissionsGrantedCallback.takeCancelAction(mPermissionRequestId);
                        }
                },
                mActivity);
                return;
            }

            requestPermission(permissionsList, permissionRequestId, activity, fragment);
        } else {
            if (callback != null)
                callback.takeAction(permissionRequestId);
        }
    }

    /**
     * Wraps one permission with helperCode as its display name; it targets the activity only (null
     * fragment) and keeps the helper prefix.
     */
    public static void askPermission(String permission, String helperCode, Activity activity, int permissionRequestId, PermissionGrantedCallback permissionsGrantedCallback) {

        HashMap<String, String> permissions = new HashMap<String, String>();
        permissions.put(permission, helperCode);

        askMultiplePermissions(permissions, null, permissionRequestId, permissionsGrantedCallback, activity, false);
    }

    /**
     * Adds the permission to the list when it is not granted. Returns true when it is granted or
     * when the system would show a rationale, and false only for an ungranted permission with no
     * rationale.
     */
    private static boolean addPermission(List<String> permissionsList, String permission, Activity activity) {

        if (!checkIfPermissionGranted(permission, activity)) {
            permissionsList.add(permission);
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission))
                return false;
        }

        return true;
    }

    private static void requestPermission(List<String> permissionsList, int mPermissionId, Activity mActivity, Fragment mFragment) {


        // Set on every request path, before the system prompt appears.
        WeldaTraApplication.getInstance().skipKeyguardLogin = true;

        // Converts the list to the array form that both request APIs take.
        final String[] arrayPermissions = permissionsList.toArray(new String[permissionsList.size()]);
        // A fragment takes priority, so its own result handler receives the outcome; with neither
        // a fragment nor an activity, nothing is requested, though the flag above stays set.
        if (null != mFragment) {
            mFragment.requestPermissions(arrayPermissions, mPermissionId);
        } else if (null != mActivity) {
            ActivityCompat.requestPermissions(mActivity, arrayPermissions, mPermissionId);
        }

    }

    public static boolean checkIfPermissionGranted(String permission, Activity mActivity) {
        return ActivityCompat.checkSelfPermission(mActivity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This method displays a simple OK/Cancel dialog with a message to the user
     *
     * @param mesg
     * @param okListener
     * @param cancelListener
     * @param activity
     */
    private static void showMessageOKCancel(String mesg, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener, Activity activity) {

       // Not cancelable, so the dialog can only be closed through OK or Cancel, each of which runs
       // its listener.
       new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                .setMessage(mesg)
                .setCancelable(false)
                .setPositiveButton(activity.getString(R.string.ok), okListener)
                .setNegativeButton(activity.getString(R.string.cancel), cancelListener)
                .create()
                .show();
    }

    private static void showCustomMessageDialog(String message, String posNegButtonText, int icon, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener, Activity activity) {


        PermissionDialogFragment fragment = PermissionDialogFragment.createInstance(message, posNegButtonText, icon, positiveListener, negativeListener);
        // Requires a FragmentActivity; a plain Activity would throw ClassCastException here.
        FragmentActivity fActivity = (FragmentActivity) activity;
        fragment.show(fActivity.getSupportFragmentManager(), "PermissionDialogFragment");

    }

    /**
     * takeAction runs only when every requested permission is already granted; takeCancelAction
     * runs when the user declines the explanatory dialog; both receive the caller's request id.
     */
    public interface PermissionGrantedCallback {
        void takeAction(int permissionId);

        void takeCancelAction(int permissionId);
    }
}
