package sdk.insert.io.network.socket;

import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.socket.state.manager.StateManager2;

/**
 * Listener for TestMode Enter from the dashboard.
 * Passes the event to the state manager and, once in test mode, sends an ack back to the dashboard.
 *
 */
public final class TestModeEnterListener implements a.a.a.a.g.c.a_2.a_3 {

    /**
     * Sends an ack back to the dashboard that test mode has been entered.
     */
    private void sendTestModeEntered() {

        JSONObject payloadTestModeEntered = new JSONObject();

        SocketHelper.preparePayload(payloadTestModeEntered, true);

        SocketHelper.emit(SocketEvent.EVENT_TEST_MODE_ENTERED.getName(), payloadTestModeEntered);
    }

    @Override
    public void a(Object... objects) {
        InsertLogger.d("SocketIO device got testModeEnter");

        // The raw arguments are passed on to the state manager.
        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_TEST_MODE_ENTER, objects);

        // The ack is sent only once the manager reports test mode, so a rejected enter gets no
        // reply.
        if (StateManager2.getInstance().isInTestMode()) {

            sendTestModeEntered();
        }
    }
}
