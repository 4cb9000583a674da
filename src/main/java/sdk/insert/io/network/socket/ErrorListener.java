/*
 * Logs a socket error, reports the text of the first argument through ErrorReporter when it is
 * present, then hands all arguments to SocketHelper.handleError.
 */
package sdk.insert.io.network.socket;

import java.util.Arrays;

import sdk.insert.io.logging.InsertLogger;
import sdk.insert.io.network.socket.helpers.SocketHelper;
import sdk.insert.io.utilities.ErrorReporter;

public final class ErrorListener implements a.a.a.a.g.c.a_2.a_3 {

    @Override
    public void a(Object... data) {
        InsertLogger.d("SocketIO device got error: " + (data != null ? Arrays.toString(data) : ""));
        if (data != null) {
            // A null array or a null first element skips reporting, but handleError below still
            // runs.
            Object o = data[0];
            if (o != null) {
                ErrorReporter.reportError(o.toString());
            }
        }

        SocketHelper.handleError(data);
    }
}
