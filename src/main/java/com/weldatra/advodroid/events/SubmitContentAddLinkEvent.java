/*
 * Carries a link URL for submitted content, returned by getAddLinkUrl.
 */
package com.weldatra.advodroid.events;

public class SubmitContentAddLinkEvent {
    private String mUrl;


    public SubmitContentAddLinkEvent(final String url) {
        mUrl = url;
    }

    public String getAddLinkUrl() {
        return mUrl;
    }
}
