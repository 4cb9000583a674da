package sdk.insert.io.network.socket;

import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.socket.state.manager.StateManager2;

/**
 * Listener for PreviewOnDevice from the dashboard.
 * Passes the event to the state manager and sends previewDisplayed back to the dashboard.
 *
 */
public final class PreviewOnDeviceListener implements a.a.a.a.g.c.a_2.a_3 {

    /**
     * Sends a preview_displayed ack back to the dashboard.
     * @param success When successful for this stage we send true
     */
    private void sendPreviewDisplayed(final boolean success) {

        // Only success emits anything. A call with false is a no-op.
        if (success) {
            JSONObject previewSuccessPayload = new JSONObject();

            SocketHelper.preparePayload(previewSuccessPayload, true);

            SocketHelper.emit(SocketEvent.EVENT_PREVIEW_DISPLAYED.getName(), previewSuccessPayload);
        }
    }

    @Override
    public void a(Object... objects) {
        InsertLogger.d("SocketIO device got previewOnDevice");

        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_PREVIEW_ON_DEVICE, objects);
        // This is always true here, so the ack is sent whatever state the manager ends in, unlike
        // the mode listeners that check state first.
        sendPreviewDisplayed(true);
    }
}
