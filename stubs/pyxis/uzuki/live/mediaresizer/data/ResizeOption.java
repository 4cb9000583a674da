// Stand-in for pyxis.uzuki.live.mediaresizer.data.ResizeOption (MediaResizer, JitPack only).
package pyxis.uzuki.live.mediaresizer.data;

import pyxis.uzuki.live.mediaresizer.model.MediaType;
import pyxis.uzuki.live.mediaresizer.model.ResultCallback;

/**
 * The media type is stored but has no getter, so nothing acts on it.
 */
public class ResizeOption {
    private final MediaType mMediaType;
    private final VideoResizeOption mVideoResizeOption;
    private final String mTargetPath;
    private final String mOutputPath;
    private final ResultCallback mCallback;

    private ResizeOption(Builder builder) {
        mMediaType = builder.mMediaType;
        mVideoResizeOption = builder.mVideoResizeOption;
        mTargetPath = builder.mTargetPath;
        mOutputPath = builder.mOutputPath;
        mCallback = builder.mCallback;
    }

    public VideoResizeOption getVideoResizeOption() {
        return mVideoResizeOption;
    }

    public String getTargetPath() {
        return mTargetPath;
    }

    public String getOutputPath() {
        return mOutputPath;
    }

    public ResultCallback getCallback() {
        return mCallback;
    }

    public static class Builder {
        private MediaType mMediaType;
        private VideoResizeOption mVideoResizeOption;
        private String mTargetPath;
        private String mOutputPath;
        private ResultCallback mCallback;

        public Builder setMediaType(MediaType mediaType) {
            mMediaType = mediaType;
            return this;
        }

        public Builder setVideoResizeOption(VideoResizeOption videoResizeOption) {
            mVideoResizeOption = videoResizeOption;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            mTargetPath = targetPath;
            return this;
        }

        public Builder setOutputPath(String outputPath) {
            mOutputPath = outputPath;
            return this;
        }

        public Builder setCallback(ResultCallback callback) {
            mCallback = callback;
            return this;
        }

        public ResizeOption build() {
            return new ResizeOption(this);
        }
    }
}
