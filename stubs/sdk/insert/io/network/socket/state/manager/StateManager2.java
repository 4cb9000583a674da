// Stand-in for sdk.insert.io.network.socket.state.manager.StateManager2 of the Insert.io SDK: the state machine of
// the dashboard pairing (paired, capture, identify and test modes), driven by the socket listeners. In identify mode
// a received screen payload starts an IdentificationCapture of the current activity.
package sdk.insert.io.network.socket.state.manager;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

import org.jose4j.jwt.consumer.InvalidJwtException;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.events.ConditionData;
import sdk.insert.io.identification.IdentificationCapture;
import sdk.insert.io.identification.Listener;
import sdk.insert.io.listeners.InsertDrawerList;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.model.ScreenPayload;

public final class StateManager2 {

    public enum ManagerState {
        STATE_DISCONNECTED,
        STATE_PAIRED,
        STATE_CAPTURE_MODE,
        STATE_IDENTIFY_MODE,
        STATE_TEST_MODE
    }

    public enum StateEvent {
        EVENT_SOCKET_CONNECTED,
        EVENT_SOCKET_DISCONNECTED,
        EVENT_PAIR_MODE_UPDATE,
        EVENT_CAPTURE_MODE_ENTER,
        EVENT_CAPTURE_MODE_EXIT,
        EVENT_CAPTURE_MODE_SCREEN_CAPTURED,
        EVENT_CAPTURE_MODE_SCREEN_RECEIVED,
        EVENT_IDENTIFY_MODE_ENTER,
        EVENT_IDENTIFY_MODE_EXIT,
        EVENT_TEST_MODE_ENTER,
        EVENT_TEST_MODE_EXIT,
        EVENT_PREVIEW_ON_DEVICE,
        EVENT_RESET_STATE
    }

    private static final StateManager2 sInstance = new StateManager2();

    private volatile ManagerState mState = ManagerState.STATE_DISCONNECTED;
    private volatile boolean mConnected;
    private volatile ScreenPayload mScreenPayload;

    public static StateManager2 getInstance() {
        return sInstance;
    }

    /**
     * Reads the claims of the JWT in the payload's "token". The dashboard's signing key can't be had, so the signature
     * is not verified.
     */
    public static JSONObject decodeToken(JSONObject payload) throws InvalidJwtException {
        String token = payload.optString("token", null);
        if (token == null) {
            return null;
        }
        String claims = new JwtConsumerBuilder()
                .setSkipAllValidators()
                .setDisableRequireSignature()
                .setSkipSignatureVerification()
                .build()
                .processToClaims(token)
                .getRawJson();
        try {
            return new JSONObject(claims);
        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
            return null;
        }
    }

    public ManagerState getState() {
        return mState;
    }

    public void setConnected(boolean connected) {
        mConnected = connected;
    }

    public boolean isInCaptureMode() {
        return mState == ManagerState.STATE_CAPTURE_MODE;
    }

    public boolean isInIdentifyMode() {
        return mState == ManagerState.STATE_IDENTIFY_MODE;
    }

    public boolean isInTestMode() {
        return mState == ManagerState.STATE_TEST_MODE;
    }

    public synchronized void handleEvent(StateEvent event, Object... data) {
        ManagerState paired = mConnected ? ManagerState.STATE_PAIRED : ManagerState.STATE_DISCONNECTED;
        switch (event) {
            case EVENT_SOCKET_CONNECTED:
            case EVENT_PAIR_MODE_UPDATE:
            case EVENT_RESET_STATE:
            case EVENT_CAPTURE_MODE_EXIT:
            case EVENT_IDENTIFY_MODE_EXIT:
            case EVENT_TEST_MODE_EXIT:
                mState = paired;
                break;
            case EVENT_SOCKET_DISCONNECTED:
                mState = ManagerState.STATE_DISCONNECTED;
                break;
            case EVENT_CAPTURE_MODE_ENTER:
                mState = mConnected ? ManagerState.STATE_CAPTURE_MODE : mState;
                break;
            case EVENT_IDENTIFY_MODE_ENTER:
                mState = mConnected ? ManagerState.STATE_IDENTIFY_MODE : mState;
                break;
            case EVENT_TEST_MODE_ENTER:
                mState = mConnected ? ManagerState.STATE_TEST_MODE : mState;
                break;
            default:
                break;
        }
        InsertLogger.d("Dashboard state " + mState + " after " + event);
    }

    public void setScreenPayload(final ScreenPayload payload) {
        mScreenPayload = payload;
        final Activity activity = InsertDrawerList.getInstance().getCurrentActivity();
        if (payload == null || payload.screenIdentificationData == null || !isInIdentifyMode() || activity == null) {
            return;
        }
        final List<ConditionData> conditions = payload.conditions != null && payload.conditions.list != null
                ? payload.conditions.list : Collections.<ConditionData>emptyList();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new IdentificationCapture(activity, conditions, payload.screenIdentificationData, new Listener() {
                    @Override
                    public void onIdentificationDone(boolean sent) {
                        InsertLogger.d("Screen identification " + (sent ? "sent" : "failed"));
                    }
                }).identify();
            }
        });
    }
}
