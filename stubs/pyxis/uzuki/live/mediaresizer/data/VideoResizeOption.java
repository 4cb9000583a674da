// Stand-in for pyxis.uzuki.live.mediaresizer.data.VideoResizeOption (MediaResizer, JitPack only): the transcoding
// settings (kept, though this stand-in can't transcode).
package pyxis.uzuki.live.mediaresizer.data;

import pyxis.uzuki.live.mediaresizer.model.ScanRequest;
import pyxis.uzuki.live.mediaresizer.model.VideoResolutionType;

public class VideoResizeOption {
    private final VideoResolutionType mVideoResolutionType;
    private final int mVideoBitrate;
    private final int mAudioBitrate;
    private final int mAudioChannel;
    private final ScanRequest mScanRequest;

    private VideoResizeOption(Builder builder) {
        mVideoResolutionType = builder.mVideoResolutionType;
        mVideoBitrate = builder.mVideoBitrate;
        mAudioBitrate = builder.mAudioBitrate;
        mAudioChannel = builder.mAudioChannel;
        mScanRequest = builder.mScanRequest;
    }

    public ScanRequest getScanRequest() {
        return mScanRequest;
    }

    public static class Builder {
        private VideoResolutionType mVideoResolutionType;
        private int mVideoBitrate;
        private int mAudioBitrate;
        private int mAudioChannel;
        private ScanRequest mScanRequest;

        public Builder setVideoResolutionType(VideoResolutionType videoResolutionType) {
            mVideoResolutionType = videoResolutionType;
            return this;
        }

        public Builder setVideoBitrate(int videoBitrate) {
            mVideoBitrate = videoBitrate;
            return this;
        }

        public Builder setAudioBitrate(int audioBitrate) {
            mAudioBitrate = audioBitrate;
            return this;
        }

        public Builder setAudioChannel(int audioChannel) {
            mAudioChannel = audioChannel;
            return this;
        }

        public Builder setScanRequest(ScanRequest scanRequest) {
            mScanRequest = scanRequest;
            return this;
        }

        public VideoResizeOption build() {
            return new VideoResizeOption(this);
        }
    }
}
