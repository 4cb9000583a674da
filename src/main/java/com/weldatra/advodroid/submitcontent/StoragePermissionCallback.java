/*
 * Reacts to a storage permission result for a SubmissionHandler. When the permission is granted,
 * it opens the image picker sheet for IMAGE and the video picker sheet for every other type fixed
 * at construction. When it is refused, it shows a snack bar on the handler's activity.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.PermissionManager;
import com.weldatra.advodroid.R;
import com.weldatra.advodroid.util.SnackBarUtils;

class StoragePermissionCallback implements PermissionManager.PermissionGrantedCallback {

    final SubmissionHandler handler;
    final SubmitContentType type;

    StoragePermissionCallback(SubmissionHandler handler, SubmitContentType type) {
        this.handler = handler;
        this.type = type;
    }

    @Override
    public void takeAction(int requestCode) {
        if (type == SubmitContentType.IMAGE) {
            handler.showImagePickerSheetView();
        } else {
            handler.showVideoPickerSheetView();
        }
    }

    @Override
    public void takeCancelAction(int requestCode) {
        SnackBarUtils.showSnackBar(handler.activity, R.string.write_to_external_storage_denied, true);
    }
}
