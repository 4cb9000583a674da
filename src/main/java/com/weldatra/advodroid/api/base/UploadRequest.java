/*
 * Volley request that uploads one file, with its body built outside Volley's byte-array path.
 * getBody always throws, so the upload body comes from createRequestBody, which wraps the file in
 * an OkHttp ProgressRequestBody typed by the file's MIME type and reporting to the progress
 * listener. A successful response is passed through unchanged along with a cache entry parsed from
 * its headers. execute adds the request to the application-wide queue.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.network.ProgressRequestBody;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.util.FileUtil;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadRequest extends Request<NetworkResponse> {
    private Response.Listener<NetworkResponse> mListener;
    private ProgressRequestBody.ProgressListener mProgressListener;
    private File mFile;

    private RequestBody requestBody;


    public UploadRequest(int method, String url, File file, ProgressRequestBody.ProgressListener pListener,
                         Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mListener = listener;
        mProgressListener = pListener;
        mFile = file;
    }

    /**
     * Each call creates a fresh ProgressRequestBody and replaces the one stored in requestBody, so
     * progress is reported for whichever body was created last.
     */
    public RequestBody createRequestBody() {
        String mimeType = FileUtil.getMimeType(mFile.getPath());
        requestBody = new ProgressRequestBody(mFile, MediaType.parse(mimeType), mProgressListener);
        return requestBody;
    }

    /**
     *  Overridden to return no params
     */
    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    public byte[] getBody() {
        // Reading the body as bytes is unsupported here; any caller that asks for it fails
        // immediately.
        throw new IllegalStateException("getBody() shouldn't be called on UploadRequest");
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The raw NetworkResponse is the result, so listeners receive status, headers and bytes
        // without any parsing.
        return Response.success(
                response,
                HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError error) {
        return super.parseNetworkError(error);
    }

    /**
     * No tag or retry policy is set, so Volley's default retry policy applies to this upload.
     */
    public void execute() {
        RequestQueueManager instance = RequestQueueManager.getInstance(WeldaTraApplication.getInstance());
        RequestQueue requestQueue = instance.getRequestQueue();
        requestQueue.add(this);
    }
}
