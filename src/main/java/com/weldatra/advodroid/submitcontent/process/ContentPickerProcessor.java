package com.weldatra.advodroid.submitcontent.process;

import android.content.Intent;
import android.net.Uri;

/***
 * Is a call back for when content has been found via
 * {@link ContentPickerManager}
 */
public interface ContentPickerProcessor {

    /**
     * Process a new piece of content.
     */
    void processContent(Uri fileUri);

    /**
     * Process a new piece of content as an activity result: start {@code intent}
     * for a result with {@code requestCode}.
     */
    void processRequestIntent(Intent intent, int requestCode);
}
