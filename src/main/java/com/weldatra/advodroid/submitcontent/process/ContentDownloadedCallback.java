package com.weldatra.advodroid.submitcontent.process;

import android.net.Uri;

/**
 * Please implement this when downloading content.
 */
public interface ContentDownloadedCallback {

    /**
     * Called with the Uri where the downloaded content is stored.
     */
    void contentDownloaded(Uri fileStorageUri);
}
