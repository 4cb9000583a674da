package sdk.insert.io.network.socket;

import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.socket.state.manager.StateManager2;

/**
 * The Listener for the Test Mode Exit Socket Event.
 *
 */
public final class TestModeExitListener implements a.a.a.a.g.c.a_2.a_3 {

    /**
     * Post an ack back to the server that test mode has been exited.
     */
    private void sendTestModeExited() {
        JSONObject payloadTestModeExited = new JSONObject();

        SocketHelper.preparePayload(payloadTestModeExited, true);

        SocketHelper.emit(SocketEvent.EVENT_TEST_MODE_EXITED.getName(), payloadTestModeExited);
    }

    @Override
    public void a(Object... objects) {

        InsertLogger.d("SocketIO device got testModeExit");

        // Unlike TestModeEnterListener, no arguments are forwarded.
        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_TEST_MODE_EXIT);

        // The ack is sent only if test mode was actually left.
        if (!StateManager2.getInstance().isInTestMode()) {

            sendTestModeExited();
        }
    }
}
