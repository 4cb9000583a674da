/*
 * Reports a trim's outcome: start, resulting Uri, cancellation, error, or exceeding a duration or
 * size limit.
 */
package com.weldatra.advodroid.videotrimmer.interfaces;

import android.net.Uri;

public interface OnTrimVideoListener {

    void getResult(Uri uri);

    void cancelAction();

    void onTrimStarted();

    void onError(String message);

    void onGraterThenMaxDuration(long maxDurationInSec);

    void onGraterThenMaxSize(long maxSize);
}
