package sdk.insert.io.dialogs;

import android.view.View;

class DisconnectDialog$1
implements View.OnClickListener {

    final DisconnectDialog dialog;

    DisconnectDialog$1(DisconnectDialog disconnectDialog) {
        this.dialog = disconnectDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
