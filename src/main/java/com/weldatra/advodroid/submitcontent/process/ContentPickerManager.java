/*
 * Routes photo and video source choices to a ContentPicker that an injected factory builds for the
 * current content type, and logs an analytics event for each tap. setContentType must run before
 * any launch or result handling, since mContentPicker stays null until then. Activity results go
 * to the picker only on RESULT_OK; any other result shows an error toast. The factory also
 * receives the processor and a MessageHandler that turns picker error ids into short toasts.
 */
package com.weldatra.advodroid.submitcontent.process;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.weldatra.advodroid.R;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.analytics.BehaviorAnalytics;
import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPicker;
import com.weldatra.advodroid.submitcontent.contentPicker.ContentPickerFactory;
import com.weldatra.advodroid.submitcontent.contentPicker.MessageHandler;
import com.weldatra.advodroid.util.UIUtil;

import javax.inject.Inject;

/***
 * Contains all code around picking content from the content picker.
 * See {@link ContentPicker} and {@link ContentPickerFactory}
 */
public class ContentPickerManager {

    @Inject
    ContentPickerFactory mContentPickerFactory;

    private Context mContext = null;
    private ContentPickerProcessor mContentPickerProcessor;

    /**
     * Stays UNKNOWN until setContentType is called, and then selects the error message and the
     * video-only error event.
     */
    private SubmitContentType contentType = SubmitContentType.UNKNOWN;

    /**
     * Null until setContentType runs; every launch method and handleOnActivityResult dereference
     * it.
     */
    private ContentPicker mContentPicker;
    private AlertDialog mAlertDialog;

    public ContentPickerManager(Context context, ContentPickerProcessor contentPickerProcessor){
        // Fills the @Inject field before setContentType can use mContentPickerFactory.
        WeldaTraApplication.get(context).component().inject(this);
        mContext = context;
        mContentPickerProcessor = contentPickerProcessor;
    }

    public void setContentType(SubmitContentType contentType){
        this.contentType = contentType;
        // Each call replaces the previous picker, so the type can be switched; picker error ids
        // come back through this handler as toasts.
        mContentPicker = mContentPickerFactory.getPicker(contentType, mContentPickerProcessor, mContext, new MessageHandler() {
            @Override
            public void onErrorMessage(int messageId) {
                showErrorToast(messageId);
            }
        });
    }

    public ContentPicker getContentPicker(){
        return this.mContentPicker;
    }

    public void onSelectPhotoClicked(){
        trackExistingPhotoTapMetric();
        mContentPicker.launchPicker(true);
    }

    public void onTakePhotoClicked() {
        trackNewPhotoTapMetric();
        mContentPicker.launchPicker(false);
    }

    public void onSelectVideoClicked() {
        trackContentSourceTapMetric("ADV:Submit:SelectVideo:ExistingVideo:tap");
        mContentPicker.launchPicker(true);
    }

    public void onTakeVideoClicked() {
        trackContentSourceTapMetric("ADV:Submit:SelectVideo:NewVideo:tap");
        mContentPicker.launchPicker(false);
    }

    public void showSelectImageDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogTheme);
        builder.setTitle(R.string.image_select);

        builder.setItems(R.array.photo_dialog_items,
                (dialogInterface, i) -> {
                    UIUtil.hideKeyboard(mContext);
                    // Set for every tapped item before the switch, including one that launches
                    // nothing.
                    WeldaTraApplication.getInstance().skipKeyguardLogin = true;

                    switch (i){
                    case 0:
                        trackExistingPhotoTapMetric();
                        mContentPicker.launchPicker(true);
                        dialogInterface.dismiss();
                        break;
                    case 1:
                        trackNewPhotoTapMetric();
                        mContentPicker.launchPicker(false);
                        dialogInterface.dismiss();
                        break;
                    }
        });

        builder.setOnCancelListener((dlgInterface) -> {

        });

        mAlertDialog = builder.show();
    }

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data){
        // Any other code, RESULT_CANCELED included, is treated as a selection error and shows a
        // toast.
        if (resultCode == Activity.RESULT_OK) {
            mContentPicker.handleResult(requestCode, data);
        }
        else{
            onContentSelectError();
        }
    }

    private void showErrorToast(int messageId){
        Toast.makeText(mContext , messageId, Toast.LENGTH_SHORT).show();
    }

    private void onContentSelectError(){
        // Only video failures log an analytics event; image failures just show the toast.
        if(contentType == SubmitContentType.VIDEO){
            BehaviorAnalytics.trackEvent("ADV:Submit:AddVideo:SelectVideo:error");
        }

        showErrorToast(getLoadingContentErrorMessage());
    }

    private void trackExistingPhotoTapMetric() {
        trackContentSourceTapMetric("ADV:Submit:SelectPhoto:ExistingPhoto:tap");
    }

    private void trackNewPhotoTapMetric() {
        trackContentSourceTapMetric("ADV:Submit:SelectPhoto:NewPhoto:tap");
    }

    private void trackContentSourceTapMetric(String eventName) {
        BehaviorAnalytics.trackEvent(eventName);
    }

    /**
     * Returns -1 for any type other than IMAGE or VIDEO, including the default UNKNOWN before
     * setContentType.
     */
    public int getLoadingContentErrorMessage(){
        switch (contentType){
            case IMAGE:
                return  R.string.could_not_retrieve_photo;

            case VIDEO:
                return  R.string.could_not_retrieve_video;
        }

        return -1;
    }


}
