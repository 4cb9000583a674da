/*
 * Logs a connection error, showing the argument array or an empty string when it is null, and
 * passes the arguments to SocketHelper.handleError.
 */
package sdk.insert.io.network.socket;

import java.util.Arrays;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;

public final class ConnectionErrorListener implements a.a.a.a.g.c.a_2.a_3 {

    @Override
    public void a(Object... data) {
        InsertLogger.d("SocketIO device got connection error: " + (data != null ? Arrays.toString(data) : ""));
        SocketHelper.handleError(data);
    }
}
