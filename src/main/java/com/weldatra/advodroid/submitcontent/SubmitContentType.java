/*
 * Lists the kinds of content that can be submitted, each with a lowercase type string, and gives
 * default file extensions for the media kinds.
 */
package com.weldatra.advodroid.submitcontent;

public enum SubmitContentType {
    UNKNOWN("unknown"),
    IMAGE("image"),
    LINK("link"),
    VIDEO("video"),
    NOTE("note");

    SubmitContentType(String type) {
        this.type = type;
    }

    String type;

    public String getType() {
        return type;
    }

    public String getDefaultExtension() {
        switch(this){
            case IMAGE:
                return "jpg";
            case VIDEO:
                return "mp4";
            default:
                // LINK, NOTE and UNKNOWN have no default extension and return an empty string.
                return "";
        }
    }
}
