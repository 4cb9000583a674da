/*
 * Contract for a picker: launchPicker starts selection, handleResult takes activity results, and
 * the uri then flows through setSelectedContentUri, the optional download pair, and
 * processContent.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Intent;
import android.net.Uri;

import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;

public interface ContentPicker {
    void processContent(Uri uri);
    void launchPicker(boolean isGallery);
    void setSelectedContentUri(Uri uri);
    DownloadContentTask getDownloadContentTask();
    void onContentDownloaded(Uri downloadedUri);
    void handleResult(int requestCode, Intent data);
}
