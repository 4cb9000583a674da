/*
 * Callbacks for the cancel, retry and remove actions on an uploading-content card. Each one
 * receives that card's data model, which identifies the upload.
 */
package com.weldatra.advodroid.submitcontent;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

public interface UploadingContentCardClickHandler {
    void onCancelUploading(UploadContentShortListCardDataModel dataModel);
    void onRetryUploading(UploadContentShortListCardDataModel dataModel);
    void onRemoveFromUplodingList(UploadContentShortListCardDataModel dataModel);
}
