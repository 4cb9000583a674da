// Stand-in for sdk.insert.io.network.socket.helpers.SocketHelper of the Insert.io SDK: builds the payloads sent to the
// dashboard socket and parses its screen payloads.
package sdk.insert.io.network.socket.helpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.insert.io.Insert;
import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.model.ScreenPayload;
import sdk.insert.io.network.model.SocketEvent;
import sdk.insert.io.network.socket.SocketClient;
import sdk.insert.io.network.socket.state.manager.StateManager2;
import sdk.insert.io.utilities.AppInfo;
import sdk.insert.io.utilities.DeviceInfo;

public final class SocketHelper {

    private static final String CONNECTION_PREFS = "insert_io_socket";

    private SocketHelper() {
    }

    public static void emit(String event, JSONObject payload) {
        SocketClient.getInstance().emit(event, payload);
    }

    public static void handleError(Object[] data) {
        InsertLogger.w("Dashboard socket error: " + (data != null ? Arrays.toString(data) : ""));
        StateManager2.getInstance().setConnected(false);
    }

    public static ScreenPayload parseScreenPayload(String json) {
        try {
            return Insert.GSON.fromJson(json, ScreenPayload.class);
        } catch (JsonSyntaxException e) {
            InsertLogger.e(e, e.getMessage());
            return null;
        }
    }

    public static void preparePayload(JSONObject payload, boolean withDevice) {
        try {
            payload.put("appKey", Insert.getAppKey());
            payload.put("visitorId", Insert.getVisitorId());
            if (withDevice) {
                payload.put("deviceId", DeviceInfo.getDeviceId());
                payload.put("sdkVersion", AppInfo.getSdkVersion());
                payload.put("appVersion", DeviceInfo.getAppVersionName());
            }
        } catch (JSONException e) {
            InsertLogger.e(e, e.getMessage());
        }
    }

    public static void sendScreen(SocketEvent event, JSONArray screenIdentificationData, JSONObject conditions,
                                  JSONObject keyboardEvents, Bitmap screenshot, JSONArray identifiedElements) throws JSONException {
        JSONObject payload = new JSONObject();
        preparePayload(payload, true);
        payload.put("screenIdentificationData", screenIdentificationData);
        payload.put("conditions", conditions);
        payload.put("keyboard", keyboardEvents);
        payload.put("identified", identifiedElements);
        payload.put("screenshot", encode(screenshot));
        emit(event.getName(), payload);
    }

    public static void sendEvent(SocketEvent event, JSONObject screenInfo, JSONArray viewProperties, JSONArray hierarchy,
                                 Bitmap screenshot, JSONArray identifiedElements) throws JSONException {
        JSONObject payload = new JSONObject();
        preparePayload(payload, true);
        payload.put("screenInfo", screenInfo);
        payload.put("viewProperties", viewProperties);
        payload.put("hierarchy", hierarchy);
        payload.put("identified", identifiedElements);
        payload.put("screenshot", encode(screenshot));
        emit(event.getName(), payload);
    }

    private static String encode(Bitmap screenshot) {
        if (screenshot == null) {
            return null;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        screenshot.compress(Bitmap.CompressFormat.PNG, 100, png);
        return Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Forgets the saved dashboard pairing, so the app does not reconnect on its next start.
     */
    public static void clearSavedConnection() {
        Context context = Insert.getApplicationContext();
        if (context != null) {
            context.getSharedPreferences(CONNECTION_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
}
