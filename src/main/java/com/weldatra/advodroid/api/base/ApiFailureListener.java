package com.weldatra.advodroid.api.base;

/**
 * Error listener for requests whose every failure undoes the same thing: a lost connection and a timeout go to
 * {@link #handleServerError(ApiErrorResponse)} like a server error.
 */
public class ApiFailureListener extends ApiErrorListener {
    @Override
    protected void handleNoNetwork(ApiErrorResponse error) {
        handleServerError(error);
    }

    @Override
    protected void handleTimeOut(ApiErrorResponse error) {
        handleServerError(error);
    }
}
