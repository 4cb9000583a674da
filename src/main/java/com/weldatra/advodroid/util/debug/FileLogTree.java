/*
 * Formats each Timber log call as one timestamped line and appends it to a fixed-name file inside
 * the directory given at construction. Each call opens the file in append mode, writes the line
 * and closes it again. The method is synchronized, so concurrent calls write whole lines one after
 * another and share the single SimpleDateFormat, which is not thread-safe on its own.
 */
package com.weldatra.advodroid.util.debug;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * A Timber tree that appends every log line to a file in the given directory.
 */
public class FileLogTree extends Timber.DebugTree {

    private static final String LOG_FILE_NAME = "weldatra_log.txt";

    private final File mLogFile;
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public FileLogTree(File directory) {
        mLogFile = new File(directory, LOG_FILE_NAME);
    }

    @Override
    protected synchronized void log(int priority, String tag, String message, Throwable t) {
        // Append mode keeps earlier lines. A write failure goes to android Log instead of Timber,
        // because Timber would route the report back into this tree.
        try (FileWriter writer = new FileWriter(mLogFile, true)) {
            writer.append(mDateFormat.format(new Date()))
                    .append(' ')
                    .append(priorityLetter(priority))
                    .append('/')
                    .append(tag)
                    .append(": ")
                    .append(message)
                    .append('\n');
        } catch (IOException e) {
            Log.e("FileLogTree", "Could not write log file", e);
        }
    }

    /**
     * Any priority outside the five listed constants, including Log.ASSERT, is written as 'A'.
     */
    private static char priorityLetter(int priority) {
        switch (priority) {
            case Log.VERBOSE: return 'V';
            case Log.DEBUG: return 'D';
            case Log.INFO: return 'I';
            case Log.WARN: return 'W';
            case Log.ERROR: return 'E';
            default: return 'A';
        }
    }
}
