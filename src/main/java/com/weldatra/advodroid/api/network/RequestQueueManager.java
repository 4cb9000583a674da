/*
 * Process-wide holder for two lazily built Volley queues over an OkHttpStack. Each queue has a 20
 * MB disk cache in the "volley" folder of the app cache directory. The general queue uses
 * BasicNetwork with 10 network threads; the other uses InputStreamNetwork with 2. getInstance
 * creates the singleton once under a class lock and keeps only the application context, which both
 * builders need for getCacheDir. Requests enter through addToRequestQueue and can be cancelled by
 * tag.
 */
package com.weldatra.advodroid.api.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.base.InputStreamNetwork;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class RequestQueueManager {
    private static final String TAG = WeldaTraApplication.class.getSimpleName();
    private static RequestQueueManager mInstance;
    private static Context mApplicationContext;
    private RequestQueue mRequestQueue;
    private RequestQueue mInputStreamRequestQueue;

    private RequestQueueManager(Context context) {
        // This must be assigned before getRequestQueue runs, because that builder reads it to find
        // the cache directory.
        mApplicationContext = context.getApplicationContext();
        this.mRequestQueue = getRequestQueue();
    }
    public static synchronized RequestQueueManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestQueueManager(context);
        }
        return mInstance;
    }
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            OkHttpStack stack = new OkHttpStack();
            File cacheDir = new File(mApplicationContext.getCacheDir(), "volley");
            final int DISK_CACHE_SIZE = 1024 * 1024 * 20; //20MB
            DiskBasedCache cache = new DiskBasedCache(cacheDir, DISK_CACHE_SIZE);
            BasicNetwork network = new BasicNetwork(stack);
            // The third argument sets the network thread pool size. start() launches the
            // dispatcher threads; without it, added requests would never run.
            mRequestQueue = new RequestQueue(cache, network, 10);
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    public RequestQueue getInputStreamRequestQueue() {
        if(mInputStreamRequestQueue == null){
            OkHttpStack stack = new OkHttpStack();
            File cacheDir = new File(mApplicationContext.getCacheDir(), "volley");
            final int DISK_CACHE_SIZE = 1024 * 1024 * 20; //20MB
            DiskBasedCache cache = new DiskBasedCache(cacheDir, DISK_CACHE_SIZE);
            InputStreamNetwork network = new InputStreamNetwork(stack);
            mInputStreamRequestQueue = new RequestQueue(cache, network, 2);
            mInputStreamRequestQueue.start();
        }
        return mInputStreamRequestQueue;
    }
    public <T> void addToRequestQueue(Request<?> req, String tag) {
        // A null or empty tag falls back to TAG, the simple name of the application class. As a
        // result, cancelPendingRequests(TAG) cancels every request that was added without a tag.
        req.setTag(StringUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }
    public void cancelPendingRequests(Object tag) {
        // Only the general queue is searched for the tag; the input-stream queue is not touched.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}
