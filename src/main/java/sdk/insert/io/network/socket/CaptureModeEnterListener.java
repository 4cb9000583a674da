package sdk.insert.io.network.socket;

import org.json.JSONObject;

import sdk.insert.io.Insert;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.socket.state.manager.StateManager2;

/**
 * Listener for CaptureMode Enter from the dashboard.
 * The event is passed to the state manager; once the manager is in
 * capture mode we send captureModeEntered back to the dashboard and
 * dismiss any visible inserts.
 *
 */
public final class CaptureModeEnterListener implements a.a.a.a.g.c.a_2.a_3 {

    /**
     * Send an acknowledgement that Capture Mode has been entered to the server.
     */
    private void sendCaptureModeEntered() {

        JSONObject payloadCaptureModeEntered = new JSONObject();

        SocketHelper.preparePayload(payloadCaptureModeEntered, true);

        SocketHelper.emit(SocketEvent.EVENT_CAPTURE_MODE_ENTERED.getName(), payloadCaptureModeEntered);
    }

    @Override
    public void a(Object... objects) {
        InsertLogger.d("SocketIO device got: captureModeEnter");

        // The state manager decides first. The ack and the dismissal happen only if it actually
        // moved into STATE_CAPTURE_MODE, so a rejected enter sends nothing.
        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_CAPTURE_MODE_ENTER);

        if (StateManager2.getInstance().getState().equals(StateManager2.ManagerState.STATE_CAPTURE_MODE)) {

            // The ack is emitted before the visible inserts are dismissed.
            sendCaptureModeEntered();

            // Take down any visible inserts
            Insert.dismissVisibleInserts();
        }

    }
}
