package sdk.insert.io.network.socket;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.state.manager.StateManager2;

/**
 * Socket event listener for resetState.  Passes the event on to the {@link StateManager2}.
 */
public final class ResetStateListener extends AbstractSocketListener {

    @Override
    public void a(Object... data) {
        InsertLogger.d("SocketIO device got: resetState");
        // Nothing is acked. The raw arguments go to the state manager unchanged.
        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_RESET_STATE, data);
    }
}
