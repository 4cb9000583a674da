/*
 * Forwards a paired-mode update with its arguments to StateManager2 and acknowledges with
 * EVENT_PAIRED_MODE_UPDATED only when the manager's state afterwards equals STATE_PAIRED.
 */
package sdk.insert.io.network.socket;

import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.socket.state.manager.StateManager2;

/**
 * Unlike most sibling listeners, it extends AbstractSocketListener instead of implementing the
 * interface directly.
 */
public final class PairedModeUpdateListener extends AbstractSocketListener {

    @Override
    public void a(Object... data) {
        InsertLogger.d("SocketIO device got: pairedModeUpdate");

        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_PAIR_MODE_UPDATE, data);

        // Any other resulting state skips the ack, so an update that leaves the manager unpaired
        // gets no reply.
        if (StateManager2.getInstance().getState().equals(StateManager2.ManagerState.STATE_PAIRED)) {

            JSONObject pairedModeUpdatePayload = new JSONObject();

            SocketHelper.preparePayload(pairedModeUpdatePayload, true);

            SocketHelper.emit(SocketEvent.EVENT_PAIRED_MODE_UPDATED.getName(), pairedModeUpdatePayload);
        }
    }
}
