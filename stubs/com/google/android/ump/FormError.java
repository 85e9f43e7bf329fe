/*
 * Holds an error code and message.
 */
package com.google.android.ump;

/** Stand-in for the UMP form error (see UserMessagingPlatform). */
public final class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
