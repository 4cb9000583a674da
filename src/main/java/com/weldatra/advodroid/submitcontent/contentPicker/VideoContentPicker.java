/*
 * Video picker that mirrors the image picker. launchPicker opens either a gallery chooser (request
 * 8765) or a capture into a timestamped mp4 (8766). Selected uris pass through the base validation
 * into processContent. processContent requires video content with a non-zero file size, then
 * starts CropFragmentActivity in video mode with request 8767. The trimmed result goes to the
 * processor's processContent. Errors reach the message handler and are tracked as analytics
 * events.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.crop.CropFragmentActivity;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;
import com.weldatra.advodroid.submitcontent.process.DownloadContentTask;
import com.weldatra.advodroid.util.FileUtil;
import com.weldatra.advodroid.util.Util;

import java.io.File;

public class VideoContentPicker extends BaseContentPicker {

    public VideoContentPicker(MessageHandler messageHandler, ContentPickerProcessor contentPickerProcessor, Context context) {
        super(messageHandler, contentPickerProcessor, context);
    }

    @Override
    public void handleResult(int requestCode, Intent data) {
        if (requestCode == 8765) {
            // A null intent is reported directly. A null getData() goes through the base, which
            // reports it as a failed retrieval.
            if (data != null) {
                setSelectedContentUri(data.getData());
            } else {
                showError(R.string.could_not_retrieve_video);
            }
        } else if (requestCode == 8767) {
            if (data != null) {
                Bundle extras = data.getExtras();
                // extras is assumed non-null. The "videoUri" value is handed to the processor as
                // is, even when it is null.
                Uri trimmedVideoUri = extras.getParcelable("videoUri");
                mContentPickerProcessor.processContent(trimmedVideoUri);
            } else {
                showError(R.string.could_not_trim_video);
            }
        } else if (requestCode == 8766) {
            // mOutputFileUri was set by the camera branch of launchPicker.
            if (mOutputFileUri != null) {
                galleryAddMediaContent(mOutputFileUri);
                setSelectedContentUri(mOutputFileUri);
            } else {
                showError(R.string.could_not_retrieve_video);
            }
        }
    }

    @Override
    public void setSelectedContentUri(Uri selectedUri) {
        BehaviorAnalytics.trackEvent("ADV:Submit:SelectVideo:ExistingVideo:tap");
        super.handleSelectedContentUri(selectedUri, SubmitContentType.VIDEO);
    }

    @Override
    public void processContent(Uri videoUri) {
        if(videoUri != null) {
            Uri fileUri = FileUtil.getUriFromPath(videoUri, mContext);
            // When the resolved uri contains this package string, the path is rebuilt from the
            // video content dir and the uri's last segment. For example, a uri ending in clip.mp4
            // becomes videoDir/clip.mp4. The parsed value has no scheme, so getPath returns that
            // plain path.
            if (fileUri.toString().contains("com.weldatra.ebic.android.googleplay")) {
                fileUri = Uri.parse(FileUtil.getVideoContentDir() + "/"
                        + videoUri.getLastPathSegment());
            }
            File videoFile = new File(fileUri.getPath());
            // Requiring a size above 0.0 rejects files that are empty or cannot be sized, along
            // with non-video content.
            float videoFileSize = FileUtil.getFileSize(videoFile);

            if (FileUtil.isVideoContent(fileUri) && videoFileSize > 0.0f) {
                // The trim screen receives the resolved fileUri under "videoUri", and its result
                // is read back under the same key in the 8767 branch.
                Intent trimIntent = new Intent(mContext, CropFragmentActivity.class);
                trimIntent.putExtra("submit_content_type", SubmitContentType.VIDEO);
                trimIntent.putExtra("videoUri", fileUri);
                mContentPickerProcessor.processRequestIntent(trimIntent,
                        8767);
            } else {
                showError(R.string.wrong_content_type);
            }
        }else{
            showError(R.string.could_not_retrieve_video);
        }
    }

    public void showSuccess(int success) {
        messageHandler.onSucessMessage(success);
    }

    public void showError(int error) {
        messageHandler.onErrorMessage(error);
        trackEvent("ADV:Submit:AddVideo:SelectVideo:error");
    }

    @Override
    public DownloadContentTask getDownloadContentTask() {
            // Builds a new task on every call. Its handler forwards download messages to showError
            // and showSuccess.
            mDownloadContentTask = new DownloadContentTask(mContext, new MessageHandler() {
                @Override
                public void onErrorMessage(int msgId) {
                    super.onErrorMessage(msgId);
                    showError(msgId);
                }

                @Override
                public void onSucessMessage(int msgId) {
                    super.onSucessMessage(msgId);
                    showSuccess(msgId);
                }
            }, mContext.getString(R.string.downloading_video), false, SubmitContentType.VIDEO);
        return mDownloadContentTask;
    }

    @Override
    public void launchPicker(boolean isGallery) {
        Intent intent = new Intent();
        if (isGallery) {
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            mContentPickerProcessor.processRequestIntent(intent, 8765);

        } else {

            // Nougat and higher get the output uri from Util.getUriFromFile instead of a file uri
            if(Util.isNougatOrHigher()){
                // Both branches name the file user_video_ plus the current milliseconds in the
                // video content dir; they differ only in how the uri is made.
                mOutputFileUri = Util.getUriFromFile( new File(FileUtil.getVideoContentDir()
                        + "/user_video_" + System.currentTimeMillis() + ".mp4"));
            }else{
                mOutputFileUri = Uri.fromFile(new File(FileUtil.getVideoContentDir()
                        + "/user_video_" + System.currentTimeMillis() + ".mp4"));
            }

            intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputFileUri);
            // Below Lollipop the output uri is also placed in ClipData so that the read and write
            // grant flags apply to it.
            if (!Util.isLollipopOrHigher()) {
                intent.setClipData(ClipData.newRawUri("", mOutputFileUri));
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mContentPickerProcessor.processRequestIntent(intent, 8766);
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        }


    }

    @Override
    public void onContentDownloaded(Uri downloadedUri) {
        if (downloadedUri != null) {
            showSuccess(R.string.video_downloaded);
            processContent(downloadedUri);
        } else {
            showError(R.string.unable_to_download_video);
        }
    }
}
