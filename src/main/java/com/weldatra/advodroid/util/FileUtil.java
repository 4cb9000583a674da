/*
 * File helpers for captured and shared media. They cover media folder paths, copying streams into
 * UUID-named files, recursive deletion, and deleting temporary files that lie under a cache
 * directory. They also resolve uris to paths, detect MIME types from extensions or the content
 * resolver, and report file sizes. Several methods take their context from
 * WeldaTraApplication.getInstance(), so the application must exist first.
 */
package com.weldatra.advodroid.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.weldatra.advodroid.WeldaTraApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class FileUtil {

    /**
     * 1024 × 1024 = 1,048,576 bytes per MB.
     */
    private static final float BYTES_IN_MB = 1024f * 1024f;

    public static String getImagesContentDir() {
        return getMediaContentDir(Environment.DIRECTORY_PICTURES);
    }

    public static String getVideoContentDir() {
        return getMediaContentDir(Environment.DIRECTORY_MOVIES);
    }

    private static String getMediaContentDir(String type) {
        Context context = WeldaTraApplication.getInstance();
        // getExternalFilesDir returns null when external storage is unavailable, and the fallback
        // is files/<type> in internal storage. Neither directory is created here.
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        return dir.getAbsolutePath();
    }

    // folders the camera writes new photos and videos to
    public static void createMediaContentFolder() {
        for (String path : new String[]{getImagesContentDir(), getVideoContentDir()}) {
            File dir = new File(path);
            // The exists check comes first, so a folder that is already there is not logged as a
            // failure; mkdirs also creates missing parents.
            if (!dir.exists() && !dir.mkdirs()) {
                Timber.w("Could not create media folder %s", path);
            }
        }
    }

    /**
     * Writes the stream to a new file in the directory and closes the stream.
     *
     * @return the file, or null when it could not be written
     */
    public static File storeContent(InputStream inputStream, String directory, String extension) {
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // ".jpg" and "jpg" both give the suffix ".jpg"; a null or blank extension gives no suffix
        // at all.
        String bareExtension = StringUtils.removeStart(extension, ".");
        String suffix = StringUtils.isBlank(bareExtension) ? "" : "." + bareExtension;
        // A random UUID name keeps repeated stores into the same directory from overwriting each
        // other.
        File file = new File(dir, UUID.randomUUID().toString() + suffix);
        // The caller's stream is closed by try-with-resources as well, as the method contract
        // says.
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return file;
        } catch (IOException e) {
            Timber.e(e, "Could not store content to %s", file);
            // The partly written file is removed, so a failed copy leaves nothing behind.
            file.delete();
            return null;
        }
    }

    public static void copyFile(File source, File destination) throws IOException {
        // FileOutputStream truncates an existing destination before writing.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(destination)) {
            copy(in, out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8 KB chunks and writes only `read` bytes, since a chunk, and above all the
        // last one, can be short.
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static byte[] toByteArray(File file) {
        // The array is sized from the file length before reading. On a read error it is still
        // returned, with any unread tail left as zeros.
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            // A single read can return fewer bytes than requested, so the offset advances until
            // the array is full or the stream ends.
            while (offset < bytes.length && (read = in.read(bytes, offset, bytes.length - offset)) != -1) {
                offset += read;
            }
        } catch (IOException e) {
            Timber.e(e, "Could not read %s", file);
        }
        return bytes;
    }

    public static void deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null || !fileOrDirectory.exists()) {
            return;
        }
        // Children are deleted first because File.delete only removes empty directories; listFiles
        // returns null on an I/O error, which is skipped.
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Deletes the file when it is one of the app's temporary files (in the cache directory);
     * files picked from the gallery are kept.
     */
    public static void deleteIfTempFile(String path) {
        if (StringUtils.isBlank(path)) {
            return;
        }
        // A "file:" uri string is turned into a plain path before the location check.
        File file = new File(resolveFilePath(path));
        Context context = WeldaTraApplication.getInstance();
        // Both the preferred cache (external, or internal as fallback) and the internal cache are
        // checked. Files anywhere else, such as gallery picks, are kept.
        if (isUnder(file, CacheUtil.getCacheDirFile(context)) || isUnder(file, context.getCacheDir())) {
            if (file.exists() && !file.delete()) {
                Timber.w("Could not delete temp file %s", file);
            }
        }
    }

    private static boolean isUnder(File file, File dir) {
        try {
            // Canonical paths resolve ".." and symlinks. The trailing separator keeps
            // "/data/cache2/x" from counting as under "/data/cache".
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    // turns a "file:" uri string into a plain path
    public static String resolveFilePath(String path) {
        if (path != null && path.startsWith("file:")) {
            String resolved = Uri.parse(path).getPath();
            return resolved != null ? resolved : path;
        }
        return path;
    }

    /**
     * @return a file uri for content from the media store, or the uri itself when it has no file path
     */
    public static Uri getUriFromPath(Uri uri, Context context) {
        // Only content uris are queried for the DATA column; any other scheme is returned as is.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index >= 0 && StringUtils.isNotBlank(cursor.getString(index))) {
                        return Uri.fromFile(new File(cursor.getString(index)));
                    }
                }
            } catch (Exception e) {
                Timber.w(e, "Could not resolve file path of %s", uri);
            }
        }
        return uri;
    }

    public static String getMimeType(String path) {
        String mimeType = null;
        // getFileExtensionFromUrl can return an empty string for some names, so the text after the
        // last dot is used instead; "my photo.JPG" gives "JPG", which is lower-cased to "jpg".
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        if (StringUtils.isBlank(extension) && path != null && path.lastIndexOf('.') >= 0) {
            extension = path.substring(path.lastIndexOf('.') + 1);
        }
        if (StringUtils.isNotBlank(extension)) {
            extension = extension.toLowerCase(Locale.US);
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (mimeType == null) {
                // When Android's map has no entry, the JDK's name-based guess is tried; null is
                // returned if both fail.
                mimeType = URLConnection.guessContentTypeFromName("file." + extension);
            }
        }
        return mimeType;
    }

    private static String getMimeType(Uri uri) {
        // Content uris use the type their provider reports; other uris derive it from the path's
        // extension.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return WeldaTraApplication.getInstance().getContentResolver().getType(uri);
        }
        return getMimeType(uri.getPath() != null ? uri.getPath() : uri.toString());
    }

    public static boolean isImageContent(Uri uri) {
        String mimeType = uri != null ? getMimeType(uri) : null;
        // Matches on the top-level type prefix, for example "image/png"; an unknown type counts as
        // neither image nor video.
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isVideoContent(Uri uri) {
        String mimeType = uri != null ? getMimeType(uri) : null;
        return mimeType != null && mimeType.startsWith("video");
    }

    public static float getFileSize(File file) {
        // A null or missing file counts as 0 bytes.
        return file != null && file.exists() ? file.length() : 0f;
    }

    public static float getFileSizeInMB(File file) {
        return getFileSize(file) / BYTES_IN_MB;
    }

    public static String getFileSizeWithUnits(long size) {
        if (size <= 0) {
            return "0 B";
        }
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        // digitGroups is floor(log base 1024 of size): 1536 gives about 1.058, so 1, and 1536 /
        // 1024 = 1.5 prints "1.5 KB". Sizes of 0 or below return early because log10 is undefined
        // there.
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }
}
