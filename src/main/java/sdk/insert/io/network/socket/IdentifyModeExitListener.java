/*
 * Forwards an identify-mode exit signal with its arguments to StateManager2. Once the manager is
 * out of identify mode, it clears the stored screen payload and emits EVENT_IDENTIFY_MODE_EXITED.
 */
package sdk.insert.io.network.socket;

import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.socket.state.manager.StateManager2;

public class IdentifyModeExitListener implements a.a.a.a.g.c.a_2.a_3 {

    private void sendIdentifyModeExited() {
        JSONObject payloadIdentifyModeExited = new JSONObject();

        SocketHelper.preparePayload(payloadIdentifyModeExited, true);

        SocketHelper.emit(SocketEvent.EVENT_IDENTIFY_MODE_EXITED.getName(), payloadIdentifyModeExited);
    }

    @Override
    public void a(Object... objects) {
        InsertLogger.d("SocketIO device got identifyModeExit");

        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_IDENTIFY_MODE_EXIT, objects);

        if (!StateManager2.getInstance().isInIdentifyMode()) {

            // Clearing here drops the payload that IdentifyModeEnterListener stored, before the
            // ack goes out.
            StateManager2.getInstance().setScreenPayload(null);

            sendIdentifyModeExited();
        }
    }
}
