/*
 * On connection, emits an empty JSON object under the name dummySocketEvent, marks StateManager2
 * as connected, and forwards the callback arguments with EVENT_SOCKET_CONNECTED.
 */
package sdk.insert.io.network.socket;

import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.network.socket.state.manager.StateManager2;

public final class ConnectedListener implements a.a.a.a.g.c.a_2.a_3 {

    @Override
    public void a(Object... data) {
        InsertLogger.d("SocketIO device got Connected");
        SocketHelper.emit("dummySocketEvent", new JSONObject());

        // Set before handleEvent runs, so the flag is already true while the event is handled.
        StateManager2.getInstance().setConnected(true);

        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_SOCKET_CONNECTED, data);
    }
}
