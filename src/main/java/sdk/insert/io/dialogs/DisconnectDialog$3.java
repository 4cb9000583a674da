package sdk.insert.io.dialogs;

import android.view.View;
import android.widget.Toast;

import sdk.insert.io.R;
import sdk.insert.io.network.socket.SocketClient;

class DisconnectDialog$3
implements View.OnClickListener {

    final DisconnectDialog dialog;

    DisconnectDialog$3(DisconnectDialog disconnectDialog) {
        this.dialog = disconnectDialog;
    }

    @Override
    public void onClick(View view) {
        SocketClient.getInstance().disconnect();
        SocketClient.getInstance().shutdown();
        Toast.makeText(this.dialog.getActivity(), this.dialog.getResources().getString(R.string.insert_disconnected_for_current_session), 0).show();
        this.dialog.dismiss();
    }
}
