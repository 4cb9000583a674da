/*
 * Lets the user pick an image from the gallery or take a new photo, then routes each activity
 * result by its request code toward a crop step and final processing. launchPicker starts one of
 * two requests: gallery (8761) or camera (8762). Camera captures are written to mOutputFileUri, so
 * launchPicker must set it before the 8762 result, or a failed crop result (8763), can use it.
 * processContent checks that a URI is an image, then starts the crop activity, and the cropped URI
 * goes to the ContentPickerProcessor. Downloaded content comes back through onContentDownloaded
 * and re-enters processContent.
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

public class ImageContentPicker extends BaseContentPicker {

    public ImageContentPicker(MessageHandler messageHandler, ContentPickerProcessor picker, Context context) {
        super(messageHandler, picker, context);
    }

    @Override
    public void handleResult(int requestCode, Intent data) {

        if (requestCode == 8761) {
            // Gallery result: when getData is null, the intent's action string is parsed as the
            // URI instead.
            Uri selectedImageUri = data.getData();
            if(selectedImageUri == null && data.getAction() != null){
                selectedImageUri = Uri.parse(data.getAction());
            }

            setSelectedContentUri(selectedImageUri);

        } else if (requestCode == 8762) {
            // Camera result: the photo was written to the URI chosen in launchPicker, so a null
            // field means there is no capture to use.
            if (mOutputFileUri != null) {
                // add the image to the media gallery
                galleryAddMediaContent(mOutputFileUri);
                setSelectedContentUri(mOutputFileUri);
            } else {
                showError(R.string.could_not_retrieve_photo);
            }
        } else if (requestCode == 8763) {
            Bundle extras = data.getExtras();
            Uri croppedUri = (Uri) extras.getParcelable("croppedimageuri");
            // A missing cropped URI still lets submission continue, by processing the stored
            // output URI uncropped after the error is shown.
            if (croppedUri == null) {
                showError(R.string.could_not_crop_picture);
                mContentPickerProcessor.processContent(mOutputFileUri);
                return;
            }

            mContentPickerProcessor.processContent(croppedUri);
        } else if (requestCode == 8764) {

            Bundle extras = data.getExtras();
            Object streamExtra = extras.get("android.intent.extra.STREAM");

            // Shared stream result: file-scheme URIs go through the base class's selection
            // handling, and any other scheme goes straight to the image check and crop.
            if (streamExtra != null) {
                Uri uri = (Uri) streamExtra;
                if ("file".equals(uri.getScheme())) {
                    handleSelectedContentUri(uri, SubmitContentType.IMAGE);
                } else {
                    processContent(uri);
                }
            } else {
                showError(R.string.could_not_retrieve_photo);
            }
        }
    }

    @Override
    public void setSelectedContentUri(Uri selectedUri) {
        BehaviorAnalytics.trackEvent("ADV:Submit:SelectPhoto:ExistingPhoto:tap");
        super.handleSelectedContentUri(selectedUri, SubmitContentType.IMAGE);
    }

    @Override
    public void processContent(Uri uri) {
        // The type check runs on the URI that FileUtil resolves, but the crop intent receives the
        // original URI.
        if(uri != null) {
            Uri fileUri = FileUtil.getUriFromPath(uri, mContext);
            if (FileUtil.isImageContent(fileUri)){
                Intent cropIntent = CropFragmentActivity.createIntent(mContext,uri);
                mContentPickerProcessor.processRequestIntent(cropIntent, 8763);
            }else{
                showError(R.string.wrong_content_type);
            }
        }else{
            showError(R.string.could_not_retrieve_photo);
        }
    }

    public void showSuccess(int success) {
        messageHandler.onSucessMessage(success);
    }

    public void showError(int error) {
        messageHandler.onErrorMessage(error);
        // Every error message records the same analytics event, whatever the message id is.
        trackEvent("ADV:Submit:AddVideo:SelectVideo:error");
    }

    @Override
    public DownloadContentTask getDownloadContentTask() {
        // A new task is built on each call and replaces the stored one. Its handler routes
        // messages through this picker's showSuccess and showError, so download failures are
        // tracked like any other error.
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
        }, mContext.getString(R.string.downloading_image_), false,
                SubmitContentType.IMAGE);

        return mDownloadContentTask;
    }

    @Override
    public void launchPicker(boolean isGallery) {
        Intent intent = new Intent();
        if (isGallery) {
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            mContentPickerProcessor.processRequestIntent(intent, 8761);
        } else {
            // The timestamp keeps each capture's file name distinct, for example
            // user_photo_1700000000000.jpg in the images content directory.
            mOutputFileUri = Util.getUriFromFile(new File(FileUtil.getImagesContentDir()
                    + "/user_photo_" + System.currentTimeMillis() + ".jpg"));
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputFileUri);
            // Before Lollipop, the output URI is also set as clip data so that the read and write
            // grant flags below apply to it.
            if (!Util.isLollipopOrHigher()) {
                intent.setClipData(ClipData.newRawUri("", mOutputFileUri));
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            mContentPickerProcessor.processRequestIntent(intent, 8762);
            WeldaTraApplication.getInstance().skipKeyguardLogin = true;
        }
    }

    @Override
    public void onContentDownloaded(Uri downloadedUri) {
        // A successful download shows a message and then goes through the same image check and
        // crop as a picked file.
        if (downloadedUri != null) {
            showSuccess(R.string.image_downloaded);
            processContent(downloadedUri);
        } else {
            showError(R.string.unable_to_download_image);
        }
    }
}
