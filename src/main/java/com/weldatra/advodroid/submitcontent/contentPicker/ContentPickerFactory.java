/*
 * Singleton, injectable factory that builds a new picker for the given content type, handing it
 * the caller's handler, processor and context. IMAGE and VIDEO get their own picker classes.
 */
package com.weldatra.advodroid.submitcontent.contentPicker;

import android.content.Context;

import com.weldatra.advodroid.submitcontent.SubmitContentType;
import com.weldatra.advodroid.submitcontent.process.ContentPickerProcessor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ContentPickerFactory {

    @Inject
    public ContentPickerFactory() {
    }

    public ContentPicker getPicker(SubmitContentType contentType, ContentPickerProcessor contentPickerProcessor, Context context, MessageHandler messageHandler) {
        switch (contentType) {
            case IMAGE:
                return new ImageContentPicker(messageHandler, contentPickerProcessor, context);
            case VIDEO:
                return new VideoContentPicker(messageHandler, contentPickerProcessor, context);
            default:
                // Any other content type yields null, so callers must check the result before
                // using it.
                return null;
        }
    }
}
