/*
 * Application-wide constants: a platform-version flag, a fixed list of note-card color strings,
 * and enums that name dialog kinds, event kinds, list kinds, login and fingerprint stages, media
 * types and video-submission steps.
 */
package com.weldatra.advodroid;

import android.os.Build;

public class ApplicationConstants {

    /**
     * Evaluated once when the class loads, so it holds true on any device running API level 19 or
     * higher.
     */
    public static final boolean KITKAT_OR_MORE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * Seven color strings in six-digit '#' hex form; final fixes the array reference, not its
     * elements.
     */
    public static final String[] NOTE_CARD_DEFAULT_COLORS = {"#646692", "#655163", "#c29b72", "#4a93c6", "#494949", "#b95858", "#c4be7b"};

    public enum BottomSheetDialogType {
        OVERFLOW_MENU, SHARE_DRAWER, INVITE_FRIENDS
    }

    public enum ShareDialogEventType{
        CLOSE, OPEN, DISMISS
    }

    public enum UpdateEventType {
        LIKE, SHARE, CONTENT_VIEWED, BOOKMARK, LIKES_LIST, COMMENTS
    }

    public enum LikeType {
        LIKE, UNLIKE
    }

    public enum BookmarkType {
        BOOKMARKED, UNBOOKMARKED
    }

    public enum ContentListType {
        LIKE, BOOKMARK, SHARE, RECENT, SUBMISSION_SUMMARY,
        SEARCH_VIEW_ALL
    }

    public enum AssistantListType {
        NOTIFICATIONS,
        SEARCH
    }

    public enum ShortListType {
        DEFAULT, FEED_CAROUSEL, LIKE, BOOKMARK, RECENT, SUBMITTED, CONNECTIONS, FOLLOWING, USER_DETAILS, PUBLISHED, PENDING, ARCHIVED, SCHEDULED, UPLOAD_IN_PROGRESS, PRIVATE_PROFILE
    }

    public enum ContentListFilterType {
        ALL, UNREAD
    }

    public enum TabSelectionEvent {
        SELECTED, RESELECTED
    }

    public enum LocationCode {
        MY_FEED, LOGIN, UNKNOWN
    }

    public enum DeviceSessionManagerStage {
        FINGERPRINT_LOGIN_SETUP, FINGERPRINT_LOGIN, KEYGUARD_LOGIN_SETUP, KEYGUARD_LOGIN, SESSION_GUARD_PROMPT_DISPLAY, SESSION_GUARD_NO_THANKS, SESSION_GUARD_REMIND_LATER
    }

    public enum Status {
        SUCCESS, FAILURE
    }


    public enum FingerprintRegistrationState {
        FINGERPRINT_SUCCESS, FINGERPRINT_FAIL, FINGERPRINT_LOCKOUT, FINGERPRINT_TIMEOUT, FINGERPRINT_HELP, FINGERPRINT_CANCEL
    }


    /**
     * Constant names are lowercase, so name() yields "jpg" or "mp4", while getContentType gives
     * the matching MIME string.
     */
    public enum MimeType {
        jpg("image/jpeg"), mp4("video/mp4");

        public String getContentType() {
            return contentType;
        }
        /**
         * Public and not final, so it can be read directly as well as through getContentType.
         */
        public String contentType;
        MimeType(String contentType){
            this.contentType = contentType;

        }
    }

    public enum VideoSubmissionState{
        GETTING_LINK, COMPRESSION_VIDEO, UPLOADING_VIDEO, SUBMITTING
    }
}
