/*
 * Handles an identify-mode enter signal by forwarding EVENT_IDENTIFY_MODE_ENTER with its arguments
 * to StateManager2. Only if the manager then reports identify mode does it decode the first
 * argument as a token, store the parsed screen payload on the manager, and emit an
 * EVENT_IDENTIFY_MODE_ENTERED ack.
 */
package sdk.insert.io.network.socket;

import org.jose4j.jwt.consumer.InvalidJwtException;
import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.socket.state.manager.StateManager2;

public class IdentifyModeEnterListener implements a.a.a.a.g.c.a_2.a_3 {

    private void sendIdentifyModeEntered() {

        JSONObject payloadIdentifyModeEntered = new JSONObject();

        SocketHelper.preparePayload(payloadIdentifyModeEntered, true);

        SocketHelper.emit(SocketEvent.EVENT_IDENTIFY_MODE_ENTERED.getName(), payloadIdentifyModeEntered);
    }

    @Override
    public void a(Object... objects) {
        InsertLogger.d("SocketIO device got identifyModeEnter");

        StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_IDENTIFY_MODE_ENTER, objects);

        if (StateManager2.getInstance().isInIdentifyMode()) {

            JSONObject identifyPayload = null;

            try {
                // The first argument is cast to JSONObject for decodeToken; an InvalidJwtException
                // is logged and leaves identifyPayload null.
                identifyPayload = StateManager2.decodeToken((JSONObject) objects[0]);
            } catch (InvalidJwtException e) {
                InsertLogger.e(e, e.getMessage());
            }

            // Without a decoded payload, the stored screen payload stays unchanged and no ack is
            // sent, even though the manager is in identify mode.
            if (identifyPayload != null) {

                // The decoded JSON is turned back into a string because parseScreenPayload is
                // given text.
                String screenId = identifyPayload.toString();

                StateManager2.getInstance().setScreenPayload(SocketHelper.parseScreenPayload(screenId));

                sendIdentifyModeEntered();
            }
        }
    }
}
