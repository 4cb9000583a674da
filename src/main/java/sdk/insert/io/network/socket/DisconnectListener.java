/*
 * Mirrors ConnectedListener: clears the StateManager2 connected flag, then forwards
 * EVENT_SOCKET_DISCONNECTED with the callback arguments, so the flag is already false during
 * handling.
 */
package sdk.insert.io.network.socket;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.state.manager.StateManager2;

public final class DisconnectListener implements a.a.a.a.g.c.a_2.a_3 {

    @Override
    public void a(Object... data) {
        InsertLogger.d("SocketIO device got Disconnect");

        StateManager2.getInstance().setConnected(false);

        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_SOCKET_DISCONNECTED, data);

    }
}
