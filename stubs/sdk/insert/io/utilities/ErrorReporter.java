// Stand-in for sdk.insert.io.utilities.ErrorReporter of the Insert.io SDK: its crash-report server can't be had, so
// errors are logged.
package sdk.insert.io.utilities;

import sdk.insert.io.logging.InsertLogger;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(Throwable t) {
        InsertLogger.e(t, "Insert SDK error: " + t.getMessage());
    }

    public static void reportError(String error) {
        InsertLogger.e("Insert SDK error: " + error);
    }
}
