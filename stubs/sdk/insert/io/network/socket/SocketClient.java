// Stand-in for sdk.insert.io.network.socket.SocketClient of the Insert.io SDK, the socket.io connection to the
// Insert.io dashboard. That dashboard can't be had, so the client never connects: listeners are registered, and
// what is emitted is logged and dropped.
package sdk.insert.io.network.socket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import a.a.a.a.g.c.a_2;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.state.manager.StateManager2;

public final class SocketClient {

    private static final SocketClient sInstance = new SocketClient();

    private final Map<String, a_2.a_3> mListeners = new ConcurrentHashMap<>();

    public static SocketClient getInstance() {
        return sInstance;
    }

    public void on(String event, a_2.a_3 listener) {
        mListeners.put(event, listener);
    }

    public void off(String event) {
        mListeners.remove(event);
    }

    /**
     * @return false: there is no dashboard connection
     */
    public boolean emit(String event, JSONObject payload) {
        InsertLogger.d("No dashboard connection, dropped socket event " + event);
        return false;
    }

    public void disconnect() {
        StateManager2.getInstance().setConnected(false);
        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_SOCKET_DISCONNECTED);
    }

    public void shutdown() {
        mListeners.clear();
    }
}
