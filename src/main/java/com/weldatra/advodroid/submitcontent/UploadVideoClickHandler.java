package com.weldatra.advodroid.submitcontent;

import android.view.View;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;

public interface UploadVideoClickHandler {
    void onCancelUploadingClick(View view, UploadContentShortListCardDataModel model);
    void onRemoveFromUplodingListClick(View view, UploadContentShortListCardDataModel model);
    void onRetryUploadingClick(View view, UploadContentShortListCardDataModel model);
}
