/*
 * Caches image bytes in a process-wide LRU cache sized in bytes, and fetches images over HTTP.
 * getInstance builds the single cache lazily from the app's memory class. loadImage hands a URL
 * and a callback to an asynchronous download task. download decodes the URL, fetches it with a
 * shared OkHttp client, reads the body through readStream, and returns null on failure.
 */
package sdk.insert.io.data;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.app.ActivityManager;
import android.content.Context;
import android.util.LruCache;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.squareup.picasso.Callback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;

import sdk.insert.io.Insert;
import sdk.insert.io.logging.InsertLogger;

public class ImageCache extends LruCache<String, byte[]> {
    private ImageCache(int maxSize) {
        super(maxSize);
    }

    /**
     * volatile so that the double-checked locking in getInstance never sees a half-built cache
     * from another thread.
     */
    private static volatile ImageCache instance;

    public static ImageCache getInstance() {
        if (instance == null) {
            synchronized (ImageCache.class) {
                if (instance == null) {
                    ActivityManager am = (ActivityManager) Insert.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                    int memoryClass = am.getMemoryClass();
                    // The limit is one fifteenth of the per-app heap class, in bytes; a 64 MB
                    // memory class gives 67108864 / 15 = 4473924 bytes.
                    int maxSize = memoryClass * 1024 * 1024 / 15;
                    instance = new ImageCache(maxSize);
                }
            }
        }
        return instance;
    }

    public static void loadImage(String url, Callback callback) {
        ImageDownloadTask imageDownloadTask = new ImageDownloadTask(callback, url);
        AsyncTaskInstrumentation.execute(imageDownloadTask, url);
    }

    /**
     * Entries are weighed in bytes so that they match the byte-based maxSize; subclasses can
     * override this to change how entries are weighed.
     */
    protected int entrySize(String key, byte[] value) {
        return value.length;
    }

    @Override
    protected int sizeOf(String key, byte[] value) {
        return entrySize(key, value);
    }

    /**
     * Http client for requests
     */
    private static OkHttpClient httpClient;

    /**
     * Helper method to read client's stream into byte array
     */
    public static byte[] readStream(InputStream inputStream) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        try {
            // Reads up to 4096 bytes per pass until end of stream; the stream is not closed here,
            // because the caller owns it.
            while (-1 != (len = inputStream.read(buffer))) {
                baos.write(buffer, 0, len);
            }
        } catch (IOException io) {
            // After a read error the bytes gathered so far are still returned, so the result may
            // be partial rather than null.
            InsertLogger.d("IO exception", io);
        }
        return baos.toByteArray();
    }

    /**
     * Download image by url
     */
    public static byte[] download(String imgUrl) {
        InputStream inputStream = null;
        try {
            // Decoding runs before parsing, so an encoded address such as one containing %20 is
            // turned back into plain characters first.
            String decodedUrl = URLDecoder.decode(imgUrl, "UTF-8");
            URL url = new URL(decodedUrl);
            Request request = new Request.Builder().url(url).build();
            if (httpClient == null) {
                httpClient = new OkHttpClient();
            }
            inputStream = httpClient.newCall(request).execute().body().byteStream();
            return readStream(inputStream);
        } catch (MalformedURLException e) {
            InsertLogger.d("Malformed URL", e);
            return null;
        } catch (OutOfMemoryError error) {
            InsertLogger.d("Out of memory", error);
            return null;
        } catch (UnsupportedEncodingException e) {
            InsertLogger.d("Unsupported encoding", e);
            return null;
        }
        catch (IOException e) {
            InsertLogger.d("IO exception", e);
            return null;
        } catch (Exception e) {
            // Any other exception, such as a null response body, also yields null, but without
            // logging.
            return null;
        } finally {
            // The body stream is closed whether the download succeeded or failed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
