/*
 * Builds its own view tree in code: a video view, a time label, a RangeSeekBarView and cancel/trim
 * buttons. Thumb values from 0 to 100 become millisecond start and end positions against the
 * duration reported on prepare. Tapping the video plays inside that range, kept in bounds by a
 * main-thread runnable that polls the position every 200 ms. Trimming checks the selected length
 * and estimated size, then copies the range on a background thread with MediaExtractor and
 * MediaMuxer, posting the outcome back to the main thread.
 */
package com.weldatra.advodroid.videotrimmer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.util.CacheUtil;
import com.weldatra.advodroid.videotrimmer.interfaces.OnK4LVideoListener;
import com.weldatra.advodroid.videotrimmer.interfaces.OnProgressVideoListener;
import com.weldatra.advodroid.videotrimmer.interfaces.OnRangeSeekBarListener;
import com.weldatra.advodroid.videotrimmer.interfaces.OnTrimVideoListener;
import com.weldatra.advodroid.videotrimmer.view.RangeSeekBarView;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Plays a video and lets the user pick the part to keep with a range bar; "trim" writes that part
 * to a new mp4 file (no re-encoding) and hands it to the {@link OnTrimVideoListener}.
 */
public class K4LVideoTrimmer extends FrameLayout {

    /**
     * Seconds. The mMaxDuration initializer multiplies it by 1000.
     */
    private static final int DEFAULT_MAX_DURATION_SEC = 200;
    /**
     * Megabytes. This is compared with the estimated size of the trimmed part before any copying
     * starts.
     */
    private static final long MAX_SIZE_MB = 300;
    private static final long PROGRESS_INTERVAL_MS = 200;

    private final VideoView mVideoView;
    private final RangeSeekBarView mRangeSeekBarView;
    private final TextView mTimeInfo;
    /**
     * Main-looper handler: the progress polling and the trim thread's result callbacks all run on
     * the UI thread through it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<OnProgressVideoListener> mProgressListeners = new ArrayList<>();

    private Uri mSrc;
    private String mFinalPath;
    /**
     * Milliseconds, like every position and duration field here; setMaxDuration takes seconds and
     * converts.
     */
    private int mMaxDuration = DEFAULT_MAX_DURATION_SEC * 1000;
    private int mDuration;
    private int mStartPosition;
    private int mEndPosition;
    /**
     * True until the first prepare after setVideoURI, so only a new source gets a fresh range.
     */
    private boolean mResetSeekBar = true;
    private OnTrimVideoListener mOnTrimVideoListener;
    private OnK4LVideoListener mOnK4LVideoListener;

    /**
     * Reschedules itself only while the video is playing, so pausing or the range-end pause ends
     * the loop. The percentage is 0 until a duration is known; for example, 5000 ms of 20000 ms
     * gives 25.
     */
    private final Runnable mProgressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mVideoView.isPlaying()) {
                int position = mVideoView.getCurrentPosition();
                for (OnProgressVideoListener listener : mProgressListeners) {
                    listener.updateProgress(position, mDuration, mDuration > 0 ? position * 100f / mDuration : 0f);
                }
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    public K4LVideoTrimmer(Context context) {
        this(context, null);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public K4LVideoTrimmer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout videoFrame = new FrameLayout(context);
        mVideoView = new VideoView(context);
        videoFrame.addView(mVideoView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Height 0 with weight 1 gives the video frame all the height left over after the label,
        // bar and buttons.
        content.addView(videoFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        mTimeInfo = new TextView(context);
        mTimeInfo.setTextColor(Color.WHITE);
        mTimeInfo.setGravity(Gravity.CENTER);
        int padding = dp(8);
        mTimeInfo.setPadding(padding, padding, padding, padding);
        content.addView(mTimeInfo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mRangeSeekBarView = new RangeSeekBarView(context);
        LinearLayout.LayoutParams rangeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        rangeParams.setMargins(padding, 0, padding, padding);
        content.addView(mRangeSeekBarView, rangeParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(v -> onCancelClicked());
        Button save = new Button(context);
        save.setText(R.string.trim);
        save.setOnClickListener(v -> onSaveClicked());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setUpListeners();
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private void setUpListeners() {
        mVideoView.setOnPreparedListener(mp -> onVideoPrepared(mp.getDuration()));
        // At the end of the file, playback jumps back to the range start so the next tap replays
        // the selection.
        mVideoView.setOnCompletionListener(mp -> mVideoView.seekTo(mStartPosition));
        mVideoView.setOnErrorListener((mp, what, extra) -> {
            if (mOnTrimVideoListener != null) {
                mOnTrimVideoListener.onError("Something went wrong reason : " + what);
            }
            // Returning false leaves the error unhandled as far as VideoView is concerned, so its
            // default error handling still runs.
            return false;
        });
        mVideoView.setOnClickListener(v -> togglePlayback());
        // Every touch is consumed and only ACTION_UP becomes a click, so a tap toggles playback
        // once, on release.
        mVideoView.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                v.performClick();
            }
            return true;
        });

        mRangeSeekBarView.addOnRangeSeekBarListener(new OnRangeSeekBarListener() {
            @Override
            public void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value) {
            }

            @Override
            public void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value) {
                onSeekThumbs(index, value);
            }

            @Override
            public void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value) {
                // A drag pauses playback and stops polling, so the range-end check cannot fire
                // while a thumb moves.
                mHandler.removeCallbacks(mProgressUpdater);
                mVideoView.pause();
            }

            @Override
            public void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value) {
                // After any drag, even of the end thumb, the preview returns to the range start.
                mVideoView.seekTo(mStartPosition);
            }
        });

        // stops playback at the end of the range
        mProgressListeners.add((time, max, scale) -> {
            // Because polling runs every 200 ms, playback can pass the end by up to about one
            // interval before it is caught.
            if (time >= mEndPosition) {
                mVideoView.pause();
                mVideoView.seekTo(mStartPosition);
            }
        });
    }

    public void setVideoURI(final Uri videoURI) {
        mSrc = videoURI;
        // Marks the next prepare as a new source, so the range resets to 0 and the capped end.
        mResetSeekBar = true;
        mVideoView.setVideoURI(mSrc);
        mVideoView.requestFocus();
    }

    public void setDestinationPath(final String finalPath) {
        mFinalPath = finalPath;
    }

    /**
     * @param maxDuration the longest part that may be kept, in seconds
     */
    public void setMaxDuration(int maxDuration) {
        // The end thumb picks this up only at the next reset on prepare. The save check always
        // uses the current value.
        mMaxDuration = maxDuration * 1000;
    }

    public void setOnTrimVideoListener(OnTrimVideoListener onTrimVideoListener) {
        mOnTrimVideoListener = onTrimVideoListener;
    }

    public void setOnK4LVideoListener(OnK4LVideoListener onK4LVideoListener) {
        mOnK4LVideoListener = onK4LVideoListener;
    }

    public void setVideoInformationVisibility(boolean visible) {
        mTimeInfo.setVisibility(visible ? VISIBLE : GONE);
    }

    public void destroy() {
        // A null token removes every pending callback on this handler, including the poll and any
        // trim results already queued.
        mHandler.removeCallbacksAndMessages(null);
        mVideoView.stopPlayback();
    }

    private void onVideoPrepared(int duration) {
        mDuration = duration;
        if (mResetSeekBar) {
            mResetSeekBar = false;
            mStartPosition = 0;
            // Example: a 300000 ms video with the default limit of 200000 ms gets an end of
            // 200000, shown at about 66.7 on the bar.
            mEndPosition = Math.min(mDuration, mMaxDuration);
            mRangeSeekBarView.setThumbValue(RangeSeekBarView.THUMB_START, 0f);
            // setThumbValue clamps each thumb against the other one's current value, so start is
            // set before end. A zero duration puts the end thumb at 100.
            mRangeSeekBarView.setThumbValue(RangeSeekBarView.THUMB_END, mDuration > 0 ? mEndPosition * 100f / mDuration : 100f);
        }
        // The seek happens even when the range is kept, so the preview always shows the range
        // start after a prepare.
        mVideoView.seekTo(mStartPosition);
        updateTimeInfo();
        if (mOnK4LVideoListener != null) {
            mOnK4LVideoListener.onVideoPrepared();
        }
    }

    private void onSeekThumbs(int index, float value) {
        // Converts a thumb value to ms; for example, 25 on a 20000 ms video gives 5000. Only the
        // start thumb moves the preview frame.
        int position = (int) (mDuration * value / 100f);
        if (index == RangeSeekBarView.THUMB_START) {
            mStartPosition = position;
            mVideoView.seekTo(mStartPosition);
        } else {
            mEndPosition = position;
        }
        updateTimeInfo();
    }

    private void togglePlayback() {
        if (mVideoView.isPlaying()) {
            mHandler.removeCallbacks(mProgressUpdater);
            mVideoView.pause();
        } else {
            // Playback from a point outside the range, or at or past its end, restarts at the
            // range start.
            if (mVideoView.getCurrentPosition() >= mEndPosition || mVideoView.getCurrentPosition() < mStartPosition) {
                mVideoView.seekTo(mStartPosition);
            }
            mVideoView.start();
            // Pausing removes the poll before each new post, so only one polling chain runs at a
            // time.
            mHandler.post(mProgressUpdater);
        }
    }

    private void updateTimeInfo() {
        mTimeInfo.setText(String.format(Locale.US, "%s - %s (%s)", formatTime(mStartPosition), formatTime(mEndPosition),
                formatTime(mEndPosition - mStartPosition)));
    }

    private static String formatTime(int timeMs) {
        // Negative times show as 0:00; 125000 ms becomes 2:05.
        int totalSeconds = Math.max(0, timeMs) / 1000;
        return String.format(Locale.US, "%d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    private void onCancelClicked() {
        mVideoView.stopPlayback();
        if (mOnTrimVideoListener != null) {
            mOnTrimVideoListener.cancelAction();
        }
    }

    private void onSaveClicked() {
        if (mOnTrimVideoListener == null || mSrc == null) {
            return;
        }
        // The checks run in order: length limit, then the whole-video shortcut, then the size
        // estimate.
        int selectedDuration = mEndPosition - mStartPosition;
        if (selectedDuration > mMaxDuration) {
            // The limit is reported back in seconds.
            mOnTrimVideoListener.onGraterThenMaxDuration(mMaxDuration / 1000);
            return;
        }
        // nothing to cut away: the original video is the result
        if (mStartPosition <= 0 && mEndPosition >= mDuration) {
            mOnTrimVideoListener.getResult(mSrc);
            return;
        }
        // The estimate scales the file length by the kept share of the duration, and it only
        // applies when the URI path names an existing local file. Example: a 600 MB file with half
        // its duration kept is estimated at exactly 300 MB, which is not over the limit.
        File source = mSrc.getPath() != null ? new File(mSrc.getPath()) : null;
        if (source != null && source.exists() && mDuration > 0
                && source.length() * selectedDuration / mDuration > MAX_SIZE_MB * 1024 * 1024) {
            mOnTrimVideoListener.onGraterThenMaxSize(MAX_SIZE_MB);
            return;
        }

        // Polling stops and playback pauses before the background copy begins.
        mHandler.removeCallbacks(mProgressUpdater);
        mVideoView.pause();
        mOnTrimVideoListener.onTrimStarted();

        // Everything the worker needs is captured in finals, so later changes to the fields do not
        // affect a running trim. The application context keeps the worker from holding the view's
        // own context.
        final File destination = getDestinationFile();
        final long startUs = mStartPosition * 1000L;
        final long endUs = mEndPosition * 1000L;
        final Context context = getContext().getApplicationContext();
        final Uri src = mSrc;
        final OnTrimVideoListener listener = mOnTrimVideoListener;
        new Thread(() -> {
            try {
                trim(context, src, destination, startUs, endUs);
                mHandler.post(() -> listener.getResult(Uri.fromFile(destination)));
            } catch (Exception e) {
                Timber.e(e, "Video trimming failed");
                // A failed run removes the partial output before reporting. The message falls back
                // to the exception's toString when it has no message.
                destination.delete();
                mHandler.post(() -> listener.onError(e.getMessage() != null ? e.getMessage() : e.toString()));
            }
        }, "video-trimmer").start();
    }

    private File getDestinationFile() {
        // Without a destination path, the app cache directory is used. The timestamp gives each
        // trim its own file name unless two trims happen in the same millisecond.
        String directory = mFinalPath != null ? mFinalPath : CacheUtil.getCacheDir(getContext());
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, "trimmed_video_" + System.currentTimeMillis() + ".mp4");
    }

    // copies the samples between the sync frame before startUs and endUs into a new mp4
    private static void trim(Context context, Uri src, File destination, long startUs, long endUs) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(context, src, null);
            muxer = new MediaMuxer(destination.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            int trackCount = extractor.getTrackCount();
            // Maps extractor track indexes to muxer track indexes. -1 marks tracks that are
            // neither audio nor video; they are never selected or written.
            int[] trackMap = new int[trackCount];
            // Starts at 1 MiB and grows to the largest KEY_MAX_INPUT_SIZE among the kept tracks,
            // so one buffer holds any sample.
            int bufferSize = 1024 * 1024;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                if (mime != null && (mime.startsWith("audio/") || mime.startsWith("video/"))) {
                    extractor.selectTrack(i);
                    trackMap[i] = muxer.addTrack(format);
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                        bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                    }
                } else {
                    trackMap[i] = -1;
                }
            }

            // The source's rotation tag is copied so the output plays with the same orientation.
            // It has to be set before muxer.start.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(context, src);
                String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                if (rotation != null) {
                    muxer.setOrientationHint(Integer.parseInt(rotation));
                }
            } finally {
                retriever.release();
            }

            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // Copying without re-encoding has to begin at a key frame, so the kept part can begin
            // somewhat earlier than the chosen start.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            muxer.start();
            while (true) {
                info.offset = 0;
                // readSampleData returns a negative size once the selected tracks are exhausted.
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.presentationTimeUs = extractor.getSampleTime();
                // The first sample of any track past endUs stops the copy for every track.
                if (info.presentationTimeUs > endUs) {
                    break;
                }
                info.flags = extractor.getSampleFlags();
                int track = trackMap[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            // stop finalizes the mp4 file. The finally block releases extractor and muxer on both
            // paths, and any exception reaches the worker, which deletes the file.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }
}
