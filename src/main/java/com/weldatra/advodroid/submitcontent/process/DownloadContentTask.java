package com.weldatra.advodroid.submitcontent.process;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import com.newrelic.agent.android.instrumentation.HttpInstrumentation;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.contentPicker.MessageHandler;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.HttpUtils;
import com.weldatra.advodroid.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import timber.log.Timber;

/**
 * Downloads content from an http(s) or content:// address into a local file
 */
public class DownloadContentTask extends AsyncTasker<File> {
    private Context mContext;
    private MessageHandler mMessageHandler;
    private ContentDownloadedCallback mContentDownloadedCallback;
    private SubmitContentType contentType;
    /**
     * The true default is always replaced by the constructor argument; it also chooses the storage
     * directory in doTask.
     */
    private boolean mViewInGallery = true;
    /**
     * Written by the download helpers and read in doTask; it keeps whatever value the most recent
     * download set.
     */
    private String fileExtention;

    public DownloadContentTask(Context context, MessageHandler messageHandler, String progressMessage,
                               boolean viewInGallery, SubmitContentType contentType) {
        super(context, progressMessage);
        this.mContext = context;
        this.mViewInGallery = viewInGallery;
        this.contentType = contentType;
        this.mMessageHandler = messageHandler;
    }

    public void setContentDownloadedCallback(ContentDownloadedCallback callback) {
        mContentDownloadedCallback = callback;
    }

    @Override
    public void onAsynTaskComplete(File result) {
        if (result != null) {
            // The media scan registers the file and yields a content Uri for it; only that Uri is
            // used to open the viewer.
            MediaScannerConnection.scanFile(mContext, new String[]{result.getAbsolutePath()}, null,
                    (path, uri) -> {
                        if (mViewInGallery) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(uri);
                            mContext.startActivity(intent);
                        } else if (mContentDownloadedCallback != null) {
                            mContentDownloadedCallback.contentDownloaded(Uri.fromFile(result));
                        }
                    });
        } else if (mContentDownloadedCallback != null) {
            // A failed download still reaches the callback, with null, so a caller waiting on it
            // is told of the failure.
            mContentDownloadedCallback.contentDownloaded(null);
        }
    }

    @Override
    public File doTask(String... params) {
        // Only params[0] is read, as the address; a null stream makes doTask return null.
        InputStream is = downloadContent(params[0]);
        if (is == null) {
            return null;
        }
        // Gallery mode writes to an SCNow folder on external storage so the media scanner and
        // viewer can reach it; otherwise the file goes to the app cache directory.
        String contentDirectory = mViewInGallery ? Environment.getExternalStorageDirectory().toString() + "/SCNow"
                : Util.getCacheDir(mContext).getAbsolutePath();

        // If fileExtention was not determined in downloadContent*, use default extension for this
        // content type
        if (StringUtils.isEmpty(fileExtention)) {
            fileExtention = contentType.getDefaultExtension();
        }

        return FileUtil.storeContent(is, contentDirectory, fileExtention);
    }

    /**
     * Download content from the given url, returning an InputStream to the content
     */
    private InputStream downloadContent(String url) {
        InputStream result = null;
        if (url.startsWith("content://")) {
            result = downloadContentUri(url);
        } else {
            result = downloadContentHttp(url);
        }
        return result;
    }

    private InputStream downloadContentHttp(String url) {
        InputStream result = null;
        HttpEntity entity = null;

        try {
            HttpGet httpget = new HttpGet(url);
            HttpClient client = new DefaultHttpClient();
            fileExtention = String.format(".%s", MimeTypeMap.getFileExtensionFromUrl(url));
            HttpResponse response = HttpInstrumentation.execute(client, httpget);
            int statusCode = response.getStatusLine().getStatusCode();

            // Only status 200 yields a stream; any other code is logged and null is returned, so
            // doTask stores nothing.
            if (statusCode == HttpURLConnection.HTTP_OK) {
                entity = response.getEntity();
                result = entity.getContent();
            } else {
                Timber.e("Error downloading file. Status code: " + statusCode + ", URL: " + url);
            }
        } catch (IllegalStateException | IOException | NullPointerException e) {
            Timber.e(e, "Error downloading file from url: %s", url);
            // entity is still null unless the failure came after the response entity was read, so
            // releasing it is conditional.
            HttpUtils.consumeQuietly(entity);
        }
        return result;
    }

    private InputStream downloadContentUri(String uri) {
        InputStream result = null;

        if (uri != null) {
            Uri shareUri = Uri.parse(uri);

            try {
                ContentResolver contentResolver = mContext.getContentResolver();
                String mimeType = contentResolver.getType(shareUri);

                // A URI whose type the resolver cannot report yields null.
                if (mimeType != null) {
                    // Make sure the file type is allowed
                    if (mimeType.startsWith(contentType.getType())) {
                        // The extension is the MIME subtype, e.g. "image/png" becomes ".png".
                        String extension = mimeType.split("/")[1];
                        fileExtention = String.format(".%s", extension);
                        result = contentResolver.openInputStream(shareUri);
                    }
                }
            } catch (FileNotFoundException e) {
                Timber.e(e, "Error downloading content from URI: %s", uri);
            }
        }

        return result;
    }
}
