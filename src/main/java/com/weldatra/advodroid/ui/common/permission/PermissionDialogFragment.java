package com.weldatra.advodroid.ui.common.permission;

import android.app.Dialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.databinding.PermissionDialogViewModel;
import com.weldatra.advodroid.ui.common.permission.datamodels.PermissionDialogDataModel;

/**
 * Explains why a permission is needed before the system prompt: "allow" goes on to the prompt, the close button cancels.
 */
public class PermissionDialogFragment extends DialogFragment {

    /**
     * Held only in fields, not in the arguments, so both are null after the system re-creates the
     * fragment.
     */
    private DialogInterface.OnClickListener mAllowClickListener;
    private DialogInterface.OnClickListener mCancelClickListener;

    public static PermissionDialogFragment createInstance(String title, String description, int iconResId,
                                                          DialogInterface.OnClickListener allowClickListener,
                                                          DialogInterface.OnClickListener cancelClickListener) {
        PermissionDialogFragment fragment = new PermissionDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putString("description", description);
        arguments.putInt("icon", iconResId);
        fragment.setArguments(arguments);
        fragment.mAllowClickListener = allowClickListener;
        fragment.mCancelClickListener = cancelClickListener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog supplies the container through
        // setView().
        PermissionDialogViewModel viewBinder = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.permission_dialog, null, false);

        PermissionDialogDataModel dataModel = new PermissionDialogDataModel();
        Bundle arguments = getArguments();
        if (arguments != null) {
            dataModel.setTitle(arguments.getString("title"));
            dataModel.setDescription(arguments.getString("description"));
            // getInt() gives 0 when no icon was stored.
            dataModel.setResourceId(arguments.getInt("icon"));
        }

        // The dialog is created before the click handler so the handler can be given the dialog it
        // controls.
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme)
                .setView(viewBinder.getRoot())
                .create();
        viewBinder.setData(dataModel);
        viewBinder.setClickHandler(new PermissionDialogClickHandler(dialog, mAllowClickListener, mCancelClickListener));

        // the listeners don't survive a re-creation: the dialog can then be closed with back
        setCancelable(mAllowClickListener == null);
        return dialog;
    }
}
