package com.google.android.ump;

/**
 * Stand-in for com.google.android.ump.FormError (User Messaging Platform, not served here). The consent
 * callbacks get it where the decompiled files name the minified fo0.
 */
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
