/*
 * Handles a capture-mode exit signal by first giving EVENT_CAPTURE_MODE_EXIT to the StateManager2
 * singleton, then emitting an EVENT_CAPTURE_MODE_EXITED acknowledgement only if the manager
 * reports it has left capture mode.
 */
package sdk.insert.io.network.socket;

import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.socket.state.manager.StateManager2;

/**
 * Listener for CaptureMode Exit from the dashboard.
 *
 */
public final class CaptureModeExitListener implements a.a.a.a.g.c.a_2.a_3 {

    /**
     * Acknowledge to the server that Capture Mode has been exited.
     */
    private void sendCaptureModeExited() {

        JSONObject payloadCaptureModeExited = new JSONObject();

        SocketHelper.preparePayload(payloadCaptureModeExited, true);

        SocketHelper.emit(SocketEvent.EVENT_CAPTURE_MODE_EXITED.getName(), payloadCaptureModeExited);
    }

    @Override
    public void a(Object... objects) {
        InsertLogger.d("SocketIO device got: captureModeExit");

        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_CAPTURE_MODE_EXIT);

        // The check runs after handleEvent, so the ack reflects the resulting state; if capture
        // mode persists, nothing is sent.
        if (!StateManager2.getInstance().isInCaptureMode()) {

            sendCaptureModeExited();
        }
    }
}
