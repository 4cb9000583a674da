/*
 * Logs the terminate arguments, or a fixed note when they are null, then disconnects the
 * SocketClient singleton without sending any state event.
 */
package sdk.insert.io.network.socket;

import java.util.Arrays;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.SocketClient;

public final class TerminateListener implements a.a.a.a.g.c.a_2.a_3 {

    @Override
    public void a(Object... data) {
        InsertLogger.d("SocketIO device got terminate: "
                + (data != null ? Arrays.toString(data) : "args is null"));

        SocketClient.getInstance().disconnect();
    }
}
