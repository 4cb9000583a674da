package sdk.insert.io.network.screen;

import android.graphics.Bitmap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.SocketClient;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.network.socket.AbstractSocketListener;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.socket.state.manager.StateManager2;

/**
 * ScreenSender handles sending screens to the server
 *
 */
public final class ScreenSender {

    /**
     * Sends a screen capture once the server is ready to receive it.
     * @param screenIdentificationData data identifying the screen.
     * @param conditions conditions sent along with the screen.
     * @param keyboardEvents keyboard data sent along with the image.
     * @param screenshot Image that will be sent.
     */
    public static void sendScreenCapture(final JSONArray screenIdentificationData, final JSONObject conditions,
                                         final JSONObject keyboardEvents, final Bitmap screenshot) {

        // First payload requesting to send screen
        final JSONObject payloadPrepareToSendScreen = new JSONObject();

        // Remove any ready-to-receive listener left from an earlier call, so one ready signal
        // cannot also fire a stale screenshot.
        SocketClient.getInstance().off(SocketEvent.EVENT_READY_TO_RECEIVE_SCREEN.getName());

        // The server is asked first with an empty payload. The image goes only after it answers
        // with ready-to-receive.
        SocketHelper.emit(SocketEvent.EVENT_PREPARE_TO_RECEIVE_SCREEN.getName(), payloadPrepareToSendScreen);

        SocketClient.getInstance().on(SocketEvent.EVENT_READY_TO_RECEIVE_SCREEN.getName(), new AbstractSocketListener() {
            @Override
            public void a(Object... objects) {
                // The state manager is told only after sendScreen returns. On a JSONException it
                // gets no event, and the error is only logged.
                try {
                    SocketHelper.sendScreen(SocketEvent.EVENT_SCREEN_CAPTURED, screenIdentificationData, conditions,
                            keyboardEvents, screenshot, null);

                    // Tell the state manager that the screen has been captured
                    StateManager2.getInstance().handleEvent(StateManager2.StateEvent.EVENT_CAPTURE_MODE_SCREEN_CAPTURED);
                } catch (JSONException e) {
                    InsertLogger.e(e, e.getMessage());
                }
            }
        });
    }
}
