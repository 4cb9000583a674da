/*
 * Volley POST that sends text parameters and at most one file as a multipart/form-data body,
 * authenticated with a session header. execute has to run first: it records the start time, builds
 * analytics properties from the URL, cancels pending requests sharing the tag, sets a one-minute
 * retry policy and queues the request. getBody writes the text parts, then the file part, then the
 * closing delimiter, all separated by a random boundary fixed per instance. On failure,
 * parseNetworkError tracks a failed-request event with the elapsed time and tries to turn a JSON
 * error body into an ApiErrorResponse.
 */
package com.weldatra.advodroid.api.base;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.weldatra.advodroid.ApplicationConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.api.network.RequestQueueManager;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.JsonUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class VolleyMultipartRequest extends Request<NetworkResponse> {

    /**
     * The 64 characters that the random boundary is drawn from.
     */
    private static final char[] MULTIPART_CHARS = "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            .toCharArray();

    /**
     * The field initializer runs before the constructor body, so each request gets one boundary
     * that both the Content-Type header and the body use.
     */
    private final String boundary = generateBoundary();

    private Response.Listener<NetworkResponse> mListener;
    private Response.ErrorListener mErrorListener;

    /**
     * Params HashMap
     */
    private Map<String, String> params;

    /**
     * FileName to be uploaded.
     */
    private String filename;

    /**
     * Field name for the file to be uploaded.
     */
    private String fileFieldName;

    /**
     * File to be uploaded.
     */
    private File file;

    private String url;

    private BehaviorAnalytics.Builder mBehaviorAnalyticsProperties;

    /**
     * Prefix removed from url to form the analytics paths; url is expected to start with it, since
     * its length is used as a substring offset.
     */
    private String apiV1Url;

    /**
     * Set by execute and read by parseNetworkError to compute the elapsed time.
     */
    private long mRequestStartTime;

    private String sessionId;

    /**
     * When non-blank, it is the queue tag and the key for cancelling earlier requests; when blank,
     * url is used as the tag instead.
     */
    private String tag;

    /**
     * Creates a new request.
     * @param filename the new file name
     * @param filefieldName the file field name
     * @param file the file
     * @param listener the listener
     * @param errorListener the error listener
     */
    public VolleyMultipartRequest(String endpointUrl, String v1ApiUrl, String filename, String filefieldName,
                                  String sessionId, String requestTag, File file, Map<String, String> params,
                                  Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(Request.Method.POST, endpointUrl, errorListener);
        this.url = endpointUrl;
        this.tag = requestTag;
        this.apiV1Url = v1ApiUrl;
        this.sessionId = sessionId;
        this.filename = filename;
        this.fileFieldName = filefieldName;
        this.file = file;
        this.mListener = listener;
        this.mErrorListener = errorListener;
        this.params = params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = new HashMap<>();
        // The session ID is wrapped in quotes inside a custom auth scheme, e.g. sessionId abc
        // gives WeldaTraAuth sessionId="abc".
        headers.put("Authorization", "WeldaTraAuth sessionId=\"" + sessionId + "\"");
        headers.put("X-SC-Locale", Locale.getDefault().toString());
        headers.put("X-SC-Unique-ID", WeldaTraApplication.mUniqueId);
        return headers;
    }

    @Override
    public String getBodyContentType() {
        // There is no space before the parameter, giving "multipart/form-data;boundary=" followed
        // by this instance's boundary.
        return "multipart/form-data;" + BODY_PARAM_BOUNDARY + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        try {
            // populate text payload.
            Map<String, String> params = getParams();
            if (params != null && params.size() > 0) {
                textParse(dos, params, getParamsEncoding());
            }

            // populate data byte payload.
            Map<String, DataPart> data = getByteData();
            if (data != null && data.size() > 0) {
                dataParse(dos, data);
            }

            // close multipart form data after text and file data
            dos.writeBytes(PARAM_PREFIX + boundary + PARAM_PREFIX + NEW_LINE);

            return bos.toByteArray();

        } catch (IOException e) {
            // On an IOException the stack trace is printed and the method falls through to return
            // null instead of a body.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            return Response.success(
                    response,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {

        // Example: a start time of 1000 ms and a failure at 3500 ms give 2.5 seconds.
        double elapsedSeconds = (System.currentTimeMillis() - mRequestStartTime) / 1000d;
        // Depends on execute having built mBehaviorAnalyticsProperties and set mRequestStartTime
        // before the request failed.
        mBehaviorAnalyticsProperties.put("elapsed", elapsedSeconds);
        mBehaviorAnalyticsProperties.build().track("ADV:APIRequest:fail");

        ApiErrorResponse errorResponse = null;
        NetworkResponse response = volleyError.networkResponse;
        // Only error responses with a body are parsed, decoded with the charset named in the
        // response headers.
        if (response != null && response.data != null) {
            try {

                String jsonString = new String(response.data,
                        HttpHeaderParser.parseCharset(response.headers));
                errorResponse = JsonUtil.parseJSON(jsonString, ApiErrorResponse.class);
                // The HTTP status and endpoint are copied into the parsed error, which is then
                // returned as the error delivered to the listener.
                errorResponse.errorCode = response.statusCode;
                errorResponse.endpointUrl = url;
                if (errorResponse != null) {
                    return errorResponse;
                } else {
                    return volleyError;
                }

            } catch (JsonSyntaxException e) {
            } catch (Exception e) {
            }

        }
        // Reached when there is no response body or when parsing threw, leaving the original error
        // unchanged.
        return volleyError;
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    @Override
    public void deliverError(VolleyError error) {
        mErrorListener.onErrorResponse(error);
    }


    @Override
    public Map<String, String> getParams() {
        // Returns the constructor's map itself, which getBody reads to build the text parts.
        return params;
    }

    /**
     * Custom method handle data payload.
     * @return Map data part label with data byte
     * @throws AuthFailureError
     */
    private Map<String, DataPart> getByteData() throws AuthFailureError {
        // The file becomes one part, keyed by fileFieldName, only if it is set and exists. Its
        // bytes are read fully into memory and always labelled with the jpg content type.
        Map<String, VolleyMultipartRequest.DataPart> params = new HashMap<>();
        if (file != null && file.exists()) {
            params.put(fileFieldName,
                       new VolleyMultipartRequest.DataPart(filename,
                                                           FileUtil.toByteArray(file),
                                                           ApplicationConstants.MimeType.jpg.getContentType()));
        }
        return params;
    }

    public void execute() {
        mRequestStartTime = System.currentTimeMillis();

        // Built before queueing so that a failure can report the method and path.
        mBehaviorAnalyticsProperties = getBehaviorAnalyticsProperties("POST", url);

        RequestQueueManager instance = RequestQueueManager.getInstance(WeldaTraApplication.getInstance());
        if (!StringUtils.isBlank(tag)) {
            // A newer request with the same tag replaces any still pending.
            instance.cancelPendingRequests(tag);
        }
        // Sets a 60000 ms timeout with one retry; with a backoff multiplier of 1.0, Volley doubles
        // the timeout to 120000 ms for the retry.
        this.setRetryPolicy(new DefaultRetryPolicy(UPLOAD_SOCKET_TIMEOUT_MS,
                        1,
                        1.0f));
        // Add the request to the RequestQueue.
        instance.addToRequestQueue(this, StringUtils.isBlank(tag) ? url : tag);
    }

    private BehaviorAnalytics.Builder getBehaviorAnalyticsProperties(String method, String url) {
        BehaviorAnalytics.Builder behaviorAnalyticsBuilder = BehaviorAnalytics.builder();
        behaviorAnalyticsBuilder.put("method", method);
        // Example: url = apiV1Url + "jobs/42/photos?x=1" gives "jobs/42/photos?x=1", then
        // "jobs/42/photos" once the query is removed, then "jobs/:number/photos".
        String shortPath = url.substring(apiV1Url.length(), url.length());

        // remove query parameters for short paths
        if (url.contains("?")) {
            shortPath = shortPath.substring(0, shortPath.indexOf("?"));
        }

        // replace all numeric ids in short path with :number
        shortPath = shortPath.replaceAll("/\\d+", "/:number");
        behaviorAnalyticsBuilder.put("short_path", shortPath);

        // Unlike short_path, this keeps the numeric IDs and the query string.
        String path = url.substring(apiV1Url.length(), url.length());
        behaviorAnalyticsBuilder.put("path", path);
        return behaviorAnalyticsBuilder;
    }

    /**
     * Breaking files into chunks
     */
    private static final int MAX_BUFFER_SIZE = 1024 * 1024;

    /**
     * Content type parameter naming the multipart boundary
     */
    private static final String BODY_PARAM_BOUNDARY = "boundary=";

    private static final String PARAM_PREFIX = "--";

    private static final String NEW_LINE = "\r\n";

    /**
     * The timeout for the upload in milliseconds - 1 minute
     */
    public static final int UPLOAD_SOCKET_TIMEOUT_MS = 60000;

    /**
     * Generate boundary for request
     */
    private String generateBoundary() {
        StringBuilder buf = new StringBuilder();
        Random rng = new Random();
        // nextInt(11) returns 0 to 10, so boundaries are 30 to 40 characters long.
        int count = 30 + rng.nextInt(11);
        for (int i = 0; i < count; i++) {
            buf.append(MULTIPART_CHARS[rng.nextInt(MULTIPART_CHARS.length)]);
        }
        return buf.toString();
    }


    /**
     * Parse text data to write it to {@link DataOutputStream}.
     * @param dataOutputStream Destination for writing text data.
     * @param params Text data.
     * @param encoding Encoding reported if it is not supported.
     * @throws IOException If {@link DataOutputStream} is broken.
     */
    private void textParse(DataOutputStream dataOutputStream, Map<String, String> params, String encoding)
            throws IOException {
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();

                // Parameters with null, empty or whitespace-only values are left out of the body
                // entirely.
                if (StringUtils.isNotBlank(value)) {
                    buildTextPart(dataOutputStream, key, value);
                }
            }
        } catch (UnsupportedEncodingException exc) {
            throw new RuntimeException("Encoding not supported: " + encoding, exc);
        }
    }

    /**
     * Parse data to write it to {@link DataOutputStream}.
     * @param dataOutputStream Destination for writing data.
     * @param data Data that is to be written to the output stream.
     * @throws IOException If {@link DataOutputStream} is broken.
     */
    private void dataParse(DataOutputStream dataOutputStream, Map<String, DataPart> data) throws IOException {
        // Writes one part per entry, in the map's iteration order.
        for (Map.Entry<String, DataPart> entry : data.entrySet()) {
            buildDataPart(dataOutputStream, entry.getValue(), entry.getKey());
        }
    }

    /**
     * Write text data to {@link DataOutputStream}
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String paramName, String paramValue)
            throws IOException {
        // Each text part has a boundary line, a Content-Disposition line, a blank line, then the
        // value followed by CRLF.
        dataOutputStream.writeBytes(PARAM_PREFIX + boundary + NEW_LINE);
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" +
                paramName + "\"" + NEW_LINE);
        dataOutputStream.writeBytes(NEW_LINE);
        dataOutputStream.writeBytes(paramValue + NEW_LINE);
    }

    /**
     * Write data to {@link DataOutputStream}
     */
    private void buildDataPart(DataOutputStream dataOutputStream, DataPart dataFile, String paramName) throws IOException {
        dataOutputStream.writeBytes(PARAM_PREFIX + boundary + NEW_LINE);
        dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" +
                paramName + "\"; filename=\"" + dataFile.getFileName() + "\"" + NEW_LINE);
        // A Content-Type line is added only for a non-blank type.
        if (dataFile.getType() != null && !dataFile.getType().trim().isEmpty()) {
            dataOutputStream.writeBytes("Content-Type: " + dataFile.getType() + NEW_LINE);
        }
        dataOutputStream.writeBytes(NEW_LINE);

        ByteArrayInputStream fileInputStream = new ByteArrayInputStream(dataFile.getContent());
        int bytesAvailable = fileInputStream.available();

        // Example: 2.5 MiB of content is written as chunks of 1 MiB, 1 MiB and 0.5 MiB. Empty
        // content gives a zero-length buffer, a read of 0 and no loop pass.
        int maxBufferSize = Math.min(bytesAvailable, MAX_BUFFER_SIZE);
        byte[] buffer = new byte[maxBufferSize];

        // read file and write it into form...
        int bytesRead = fileInputStream.read(buffer, 0, maxBufferSize);

        while (bytesRead > 0) {
            // For a byte-array stream, read fills exactly maxBufferSize bytes, so writing that
            // count matches bytesRead.
            dataOutputStream.write(buffer, 0, maxBufferSize);
            bytesAvailable = fileInputStream.available();
            maxBufferSize = Math.min(bytesAvailable, MAX_BUFFER_SIZE);
            bytesRead = fileInputStream.read(buffer, 0, maxBufferSize);
        }
        // The CRLF after the content separates it from the next boundary line.
        dataOutputStream.writeBytes(NEW_LINE);
    }

    /**
     * Holds the file name, bytes and MIME type of one file part. It is an inner class, so it is
     * created from within a request instance, as getByteData does.
     */
    public class DataPart {
        private String fileName;
        private byte[] content;
        private String type;

        public DataPart(String name, byte[] data, String mimeType) {
            this.fileName = name;
            this.content = data;
            this.type = mimeType;
        }

        public String getFileName() {
            return fileName;
        }

        public byte[] getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

    }

}
