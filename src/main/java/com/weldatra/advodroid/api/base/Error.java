/*
 * Describes a failure by whether it can be retried and by the consumer to call for that retry. The
 * constructor enforces their pairing: a retryable error without a consumer throws
 * IllegalStateException, while a non-retryable error may have a null consumer.
 */
package com.weldatra.advodroid.api.base;

import com.weldatra.advodroid.api.network.PlainConsumer;
import com.weldatra.advodroid.assistant.datamodel.AssistantMessageModel;

public class Error {

    /**
     * Recoverable
     */
    public final boolean retryable;

    /**
     * Must not be a NULL, if Recoverable is TRUE
     */
    public final PlainConsumer<AssistantMessageModel> consumer;

    public Error(boolean retryable, PlainConsumer<AssistantMessageModel> consumer) {
        this.retryable = retryable;
        this.consumer = consumer;

        if (retryable && consumer == null) {
            throw new IllegalStateException("consumer can't be NULL");
        }
    }

}
