package com.weldatra.advodroid.api.network;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Custom RequestBody for emitting progress while a file is written out.
 */
public class ProgressRequestBody extends RequestBody {
    private File file;
    private Source source;
    private ProgressListener listener;
    private MediaType contentType;
    private Buffer buffer;
    private long totalLength;
    private long totalRead = 0;
    private long currentTime;
    /**
     * Starts at 0, so the first chunk always reports progress.
     */
    private long lastProgressTime;

    public ProgressRequestBody(final File file, final MediaType contentType,
                               ProgressListener listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The counters reset on every call, so a repeated write starts its progress from zero.
        totalLength = contentLength();
        totalRead = 0;
        try {
            this.source = Okio.source(file);
            long read;
            buffer = new Buffer();
            // Reads at most 2048 bytes per pass, so a 10240-byte file takes five passes.
            while ((read = source.read(buffer, 2048)) != -1) {
                currentTime = System.currentTimeMillis();
                sink.write(buffer, read);
                totalRead += read;
                // Limits reports to one per 200 ms. Chunks written inside that window are counted
                // but not reported.
                if (currentTime - lastProgressTime > 200) {
                    lastProgressTime = currentTime;
                    notifyProgressChanged(totalRead, totalLength, false);
                }
            }
            //send 100 at the end
            notifyProgressChanged(totalLength, totalLength, true);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Rethrowing compiles because the try block can only throw IOException, which writeTo
            // declares.
            throw ex;
        } finally {
            // The source is closed whether or not writing failed, so the file handle is released
            // either way.
            if (source != null) {
                try {
                    source.close();
                } catch (Exception ignored) {
                }
            }
        }
    }


    /**
     * Used to notify the progress of writing the file
     * @param totalRead The total read from the file
     * @param totalLength The total file size
     * @param isComplete Is writing complete
     */
    public void notifyProgressChanged(long totalRead, long totalLength, boolean isComplete) {
        if (listener != null) {
            listener.update(totalRead, totalLength, isComplete);
        }
    }

    /**
     * Interface for listening to the write progress
     */
    public interface ProgressListener {
        /**
         * Updated by calling {@link ProgressRequestBody#notifyProgressChanged(long, long, boolean)}
         * @param totalReadBytes The total read from the file
         * @param totalSize The total file size
         * @param isComplete Has completed writing
         */
        void update(long totalReadBytes, long totalSize, boolean isComplete);
    }
}
