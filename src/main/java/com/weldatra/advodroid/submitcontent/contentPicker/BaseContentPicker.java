/*
 * Shared base for the image and video pickers. It holds the context, the processor, the message
 * handler, the camera output uri and the current download task, and it routes a selected uri down
 * one of three paths. URIs from a fixed list of gallery, photos, documents and drive providers are
 * downloaded through the subclass's DownloadContentTask, and the result comes back through
 * onContentDownloaded. A file: uri is resolved to a local file and rejected if it is missing or
 * app-private. Any other uri is queried through the ContentResolver and passed on only if a row
 * comes back. The last two paths end in the subclass's processContent, which receives null on
 * failure.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;
import java.io.IOException;

public abstract class BaseContentPicker implements ContentPicker {

    protected Context mContext;
    protected ContentPickerProcessor mContentPickerProcessor;
    protected MessageHandler messageHandler;
    /**
     * Set by a subclass's camera launch and read back when that capture result arrives; it stays
     * null if no capture was launched on this instance.
     */
    protected Uri mOutputFileUri;
    /**
     * Holds whatever task the most recent getDownloadContentTask call built.
     */
    protected DownloadContentTask mDownloadContentTask;

    @Override
    public void handleResult(int requestCode, Intent data) {
        // Override in all respective pickers.
    }

    @Override
    public void launchPicker(boolean isGallery) {
        // Override in all respective pickers.
    }

    public BaseContentPicker(MessageHandler messageHandler, ContentPickerProcessor picker, Context context) {
        this.messageHandler = messageHandler;
        mContentPickerProcessor = picker;
        mContext = context;
    }

    /**
     * Sends a media scanner scan request through the application instance so that a captured file
     * can show up in the device gallery.
     */
    protected void galleryAddMediaContent(Uri contentUri) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(contentUri);
        WeldaTraApplication.getInstance().sendBroadcast(mediaScanIntent);
    }

    protected void trackEvent(String event) {
        BehaviorAnalytics.trackEvent(event);

    }

    /**
     * Returns true when the canonical path lies inside the app's data dir but not inside the
     * images or video content dirs. For example, a file under dataDir/cache counts as private
     * unless one of those content dirs contains it. If canonicalization throws, the file is
     * treated as private so that it gets rejected.
     */
    private boolean isAppPrivateFile(File file) {
        try {
            String path = file.getCanonicalPath();
            if (!isUnder(path, mContext.getApplicationInfo().dataDir)) {
                return false;
            }
            return !isUnder(path, FileUtil.getImagesContentDir())
                    && !isUnder(path, FileUtil.getVideoContentDir());
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Compares canonical paths, and a null dir is never a parent. The separator suffix means
     * "/data/app2/x" is not under "/data/app"; only an exact match or a real child counts.
     */
    private static boolean isUnder(String path, Object dir) throws IOException {
        if (dir == null) {
            return false;
        }
        String base = new File(String.valueOf(dir)).getCanonicalPath();
        return path.equals(base) || path.startsWith(base + File.separator);
    }

    public void handleSelectedContentUri(Uri selectedUri, SubmitContentType submitContentType) {
        if(selectedUri != null) {
            String[] filePathColumn = {MediaStore.MediaColumns.DATA, OpenableColumns.DISPLAY_NAME};
            // uriLink keeps the original text. A com.android.gallery3d uri is rewritten in
            // selectedUri but matches none of the download prefixes below, so the rewritten form
            // is only used by the final query branch.
            String uriLink = selectedUri.toString();
            // Rewrites the legacy gallery3d provider authority
            if (uriLink.startsWith("content://com.android.gallery3d.provider")) {
                selectedUri = Uri.parse(uriLink.replace("com.android.gallery3d", "com.google.android.gallery3d"));
            }
            // Content from these providers is downloaded to a local file first
            if (uriLink.startsWith("content://com.sec.android.gallery3d.provider")
                    || uriLink.startsWith("content://com.google.android.gallery3d")
                    || uriLink.startsWith("content://com.google.android.apps.photos.content")
                    || uriLink.startsWith("content://com.android.providers.media.documents")
                    || uriLink.startsWith("content://com.android.providers.downloads.documents")
                    || uriLink.startsWith("content://com.google.android.apps.docs.storage")) {

                // getDownloadContentTask builds a new task and stores it in mDownloadContentTask,
                // so the field used next is that same fresh task. A null task is reported as a
                // failed download.
                if (getDownloadContentTask() != null) {
                    mDownloadContentTask.setContentDownloadedCallback(this::onContentDownloaded);
                    mDownloadContentTask.execute(uriLink);
                } else {
                    onContentDownloaded(null);
                }
            } else if (uriLink.startsWith("file:")) {
                String filePath = FileUtil.resolveFilePath(uriLink);
                File file = new File(filePath);

                // A missing file or an app-private file is passed on as null, and the subclass
                // turns that into an error message.
                if(!file.exists() || isAppPrivateFile(file)){
                    processContent(null);
                    return;
                }

                processContent(Uri.fromFile(file));
            }
            // otherwise assume the path is in .provider
            else {
                // DATA and DISPLAY_NAME are requested but never read; only whether a first row
                // exists decides the outcome. The cursor is closed on both branches.
                Cursor cursor = mContext.getContentResolver()
                        .query(selectedUri, filePathColumn, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.close();
                    processContent(selectedUri);
                } else {
                    if (cursor != null) {
                        cursor.close();
                    }
                    processContent(null);
                }

            }
        }else{
            // A null selection is handled the same way as a failed lookup.
            processContent(null);
        }
    }
}
