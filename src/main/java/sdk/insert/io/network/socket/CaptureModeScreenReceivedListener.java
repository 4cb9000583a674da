package sdk.insert.io.network.socket;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.state.manager.StateManager2;

/**
 * Listens for the Capture Mode Screen Received signal and passes it to the state manager.
 */
public final class CaptureModeScreenReceivedListener implements a.a.a.a.g.c.a_2.a_3 {

    @Override
    public void a(Object... data) {
        InsertLogger.d("SocketIO device got: captureModeScreenRecieved");


        // This only forwards the event. The arguments are ignored and nothing is sent back.
        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_CAPTURE_MODE_SCREEN_RECEIVED);
    }
}
