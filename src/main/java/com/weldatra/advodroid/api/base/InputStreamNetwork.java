/*
 * Runs one Volley request through the OkHttpStack and turns the result into a NetworkResponse. A
 * cached etag becomes an If-None-Match header. A socket timeout becomes TimeoutError and any other
 * I/O failure NoConnectionError. A 304 that has a cache entry returns the cached bytes marked not
 * modified. Otherwise the whole body is read into memory, and a status outside 200–299 is thrown
 * as ServerError carrying that response.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.Cache;
import com.android.volley.Header;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpResponse;
import com.weldatra.advodroid.api.network.OkHttpStack;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * A {@link Network} that reads the whole response stream of the {@link OkHttpStack} without retries.
 */
public class InputStreamNetwork implements Network {

    /**
     * Chunk size per read; it does not limit the total body size.
     */
    private static final int BUFFER_SIZE = 8192;

    private final OkHttpStack mHttpStack;

    public InputStreamNetwork(OkHttpStack httpStack) {
        mHttpStack = httpStack;
    }

    @Override
    public NetworkResponse performRequest(Request<?> request) throws VolleyError {
        long requestStart = System.currentTimeMillis();
        Cache.Entry entry = request.getCacheEntry();
        // Left empty without a cache entry or etag, so the stack sends no conditional header.
        Map<String, String> cacheHeaders = new HashMap<>();
        if (entry != null && entry.etag != null) {
            cacheHeaders.put("If-None-Match", entry.etag);
        }
        HttpResponse httpResponse;
        try {
            httpResponse = mHttpStack.executeRequest(request, cacheHeaders);
        } catch (SocketTimeoutException e) {
            throw new TimeoutError();
        } catch (IOException e) {
            throw new NoConnectionError(e);
        }
        int statusCode = httpResponse.getStatusCode();
        // Null headers become an empty list, so NetworkResponse always gets a list.
        List<Header> headers = httpResponse.getHeaders() != null
                ? httpResponse.getHeaders() : Collections.<Header>emptyList();
        // Taken before the body is read, so it covers only the time to status and headers.
        long networkTimeMs = System.currentTimeMillis() - requestStart;

        // A 304 with no cache entry falls through: its body is read, and since 304 is above 299 it
        // is thrown as ServerError.
        if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED && entry != null) {
            return new NetworkResponse(statusCode, entry.data, true, networkTimeMs, new ArrayList<>(headers));
        }

        byte[] data;
        try {
            data = readStream(httpResponse.getContent());
        } catch (IOException e) {
            Timber.e(e, "Failed reading response of %s", request.getUrl());
            throw new NoConnectionError(e);
        }
        // Built before the status check, so the ServerError holds the body and headers.
        NetworkResponse networkResponse = new NetworkResponse(statusCode, data, false, networkTimeMs, headers);
        if (statusCode < 200 || statusCode > 299) {
            throw new ServerError(networkResponse);
        }
        return networkResponse;
    }

    /**
     * A null stream gives a zero-length array. The stream is closed in finally even when read
     * throws.
     */
    private static byte[] readStream(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return new byte[0];
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int count;
            while ((count = inputStream.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            inputStream.close();
        }
    }
}
