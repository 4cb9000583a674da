/*
 * Reports an avatar upload result: the photo URI, a status and the user id.
 */
package com.weldatra.advodroid.events;

public class UploadAvatarEvent {
    private String mPhotoUri;
    private Status mStatus;
    private String mUserId;

    public UploadAvatarEvent(final String photoUri, final Status status, final String userId) {
        // photoUri must not be null, since toString() is called on it and would throw
        // NullPointerException.
        mPhotoUri = photoUri.toString();
        mStatus = status;
        mUserId = userId;
    }

    public String getPhotoUri() {
        return mPhotoUri;
    }

    public Status getStatus() {
        return mStatus;
    }

    public String getUserId() {
        return mUserId;
    }

    public enum Status {SUCCESS, FAILURE, IMAGE_DELETED_ONDEVICE}
}
