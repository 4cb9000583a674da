/*
 * Builds a titleless dialog in code with three stacked buttons. Two of them disconnect and shut
 * down the shared SocketClient, show a short toast and close the dialog. The permanent one also
 * clears the saved connection through SocketHelper before it does this. The third button only
 * closes the dialog.
 */
package sdk.insert.io.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import sdk.insert.io.R;
import sdk.insert.io.network.socket.SocketClient;
import sdk.insert.io.network.socket.helpers.SocketHelper;

/**
 * Asks whether to disconnect from the Insert dashboard for this session or permanently.
 */
public class DisconnectDialog extends DialogFragment {

    /**
     * The whole dialog is built in code with no layout resource, so any change to its look is made
     * here.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // The title feature must be requested before setContentView at the end of this method,
        // because Android rejects feature requests once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        // The padding is a quarter of the platform's launcher icon size in pixels, so it scales
        // with density: a 48 px icon gives 12 px on each side.
        int padding = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 4;
        layout.setPadding(padding, padding, padding, padding);

        Button disconnectSession = new Button(getActivity());
        // A fixed resource id lets the button be looked up by id. The cancel button gets none.
        disconnectSession.setId(R.id.btnDisconnectSession);
        disconnectSession.setText("Disconnect for this session");
        disconnectSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The client is disconnected first and then shut down, both through the one shared
                // instance.
                SocketClient.getInstance().disconnect();
                SocketClient.getInstance().shutdown();
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(getActivity(), getResources().getString(R.string.insert_disconnected_for_current_session), 0).show();
                dismiss();
            }
        });
        layout.addView(disconnectSession);

        Button disconnectPermanently = new Button(getActivity());
        disconnectPermanently.setId(R.id.btnDisconnectPermanently);
        disconnectPermanently.setText("Disconnect permanently");
        disconnectPermanently.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the saved connection is the only step this button adds to the
                // session-only path.
                SocketHelper.clearSavedConnection();
                SocketClient.getInstance().disconnect();
                SocketClient.getInstance().shutdown();
                Toast.makeText(getActivity(), getResources().getString(R.string.insert_disconnected_permanently), 0).show();
                dismiss();
            }
        });
        layout.addView(disconnectPermanently);

        Button cancel = new Button(getActivity());
        // This is the platform's localized Cancel string. Unlike the two labels above, it is not
        // hard-coded English.
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layout.addView(cancel);

        dialog.setContentView(layout);
        return dialog;
    }
}
