package sdk.insert.io.dialogs;

import android.view.View;
import android.widget.Toast;

import sdk.insert.io.R;
import sdk.insert.io.network.socket.SocketClient;
import sdk.insert.io.network.socket.util.SocketHelper;

class DisconnectDialog$2
implements View.OnClickListener {

    final DisconnectDialog dialog;

    DisconnectDialog$2(DisconnectDialog disconnectDialog) {
        this.dialog = disconnectDialog;
    }

    @Override
    public void onClick(View view) {
        SocketHelper.clearSavedConnection();
        SocketClient.getInstance().disconnect();
        SocketClient.getInstance().shutdown();
        Toast.makeText(this.dialog.getActivity(), this.dialog.getResources().getString(R.string.insert_disconnected_permanently), 0).show();
        this.dialog.dismiss();
    }
}
