// Stand-in for sdk.insert.io.utilities.MiscUtils of the Insert.io SDK: text truncation for captured view texts.
package sdk.insert.io.utilities;

public final class MiscUtils {

    private static final int MAX_TEXT_LENGTH = 100;

    private MiscUtils() {
    }

    public static CharSequence truncate(CharSequence text) {
        return text == null || text.length() <= MAX_TEXT_LENGTH ? text : text.subSequence(0, MAX_TEXT_LENGTH);
    }
}
