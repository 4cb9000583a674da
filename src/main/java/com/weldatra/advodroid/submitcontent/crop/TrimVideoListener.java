/*
 * Turns the video trimmer's callbacks for one TrimVideoFragment into progress, snackbar and
 * activity-result changes. It reads the fragment's view binder and source URI directly, so the
 * fragment must still have its view and activity when callbacks arrive. A trimmed file of at most
 * 300 MB finishes the activity with RESULT_OK and the URI under "videoUri". A larger file shows an
 * error and is deleted unless it is the source video itself.
 */
package com.weldatra.advodroid.submitcontent.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.SnackBarUtils;
import com.weldatra.advodroid.videotrimmer.interfaces.OnTrimVideoListener;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

class TrimVideoListener implements OnTrimVideoListener {
    final TrimVideoFragment fragment;

    TrimVideoListener(TrimVideoFragment trimVideoFragment) {
        fragment = trimVideoFragment;
    }

    @Override
    public void onTrimStarted() {
        fragment.mViewBinder.progress.setVisibility(View.VISIBLE);
        Timber.d("Video trimming started");
    }

    @Override
    public void getResult(final Uri uri) {
        File file = new File(uri.getPath());
        // Trimmed videos above 300 MB are rejected
        if (FileUtil.getFileSizeInMB(file) > 300.0F) {
            // Posted to the fragment's view so the snackbar and progress changes run on the UI
            // thread, whatever thread delivers the result.
            fragment.getView().post(() -> {
                SnackBarUtils.showSnackBar(fragment.getActivity(), R.string.trimming_size_error, true);
                fragment.mViewBinder.progress.setVisibility(View.GONE);
            });
            // Compared case-insensitively with the source URI so the user's original video is
            // never deleted when the trimmer returns it unchanged.
            if (!StringUtils.equalsIgnoreCase(fragment.mVideoUri.toString(), uri.toString())) {
                FileUtil.deleteRecursive(file);
            }
        } else {
            // Unlike the oversize branch, the result is set and the activity finished directly,
            // without posting to the view.
            fragment.getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra(
                    "videoUri", uri));
            fragment.getActivity().finish();
        }

        Timber.d("Video trimming result : %s", uri.toString());
    }

    @Override
    public void cancelAction() {
        fragment.getActivity().setResult(Activity.RESULT_CANCELED);
        fragment.getActivity().finish();
    }

    @Override
    public void onError(final String message) {
        SnackBarUtils.showSnackBar(fragment.getActivity(), message, true);
        fragment.mViewBinder.progress.setVisibility(View.GONE);

        Timber.e("Video trimming error : %s", message);
    }

    @Override
    public void onGraterThenMaxSize(long maxSizeInMB) {
        // The message is formatted with the fixed 300 used in getResult; the maxSizeInMB argument
        // is not read.
        SnackBarUtils.showSnackBar(fragment.getActivity(), String.format(fragment.getContext().getString(R.string.trimming_size_error),
                300), true);
        fragment.mViewBinder.progress.setVisibility(View.GONE);
    }

    @Override
    public void onGraterThenMaxDuration(long maxDurationInSeconds) {
        // The message is formatted with the fixed 200; the maxDurationInSeconds argument is not
        // read.
        SnackBarUtils.showSnackBar(fragment.getActivity(), String.format(fragment.getContext().getString(R.string.trimming_duration_error),
                200), true);
        fragment.mViewBinder.progress.setVisibility(View.GONE);
    }
}
