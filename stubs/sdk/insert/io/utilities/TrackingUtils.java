// Stand-in for sdk.insert.io.utilities.TrackingUtils of the Insert.io SDK: the tracking session (id, screens left,
// inserts dismissed) and the ids added to every analytics event.
package sdk.insert.io.utilities;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import sdk.insert.io.Insert;

public final class TrackingUtils {

    private static String sSessionId;
    private static int sLastScreenLeft = -1;
    private static final Set<String> sDismissedInserts = Collections.synchronizedSet(new HashSet<String>());

    private TrackingUtils() {
    }

    /**
     * @return true if a new session was started, false if one is running
     */
    public static synchronized boolean startSession() {
        if (sSessionId != null) {
            return false;
        }
        sSessionId = UUID.randomUUID().toString();
        return true;
    }

    public static synchronized String getSessionId() {
        return sSessionId;
    }

    public static synchronized void endSession() {
        sSessionId = null;
        sLastScreenLeft = -1;
        sDismissedInserts.clear();
    }

    public static String getVisitorId() {
        return Insert.getVisitorId();
    }

    public static String getAccountId() {
        return Insert.getAccountId();
    }

    public static void markInsertDismissed(String insertId) {
        sDismissedInserts.add(insertId);
    }

    public static boolean isInsertDismissed(String insertId) {
        return sDismissedInserts.contains(insertId);
    }

    public static synchronized void markScreenLeft(int screenId) {
        sLastScreenLeft = screenId;
    }
}
