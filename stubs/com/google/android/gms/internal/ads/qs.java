package com.google.android.gms.internal.ads;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads client logger (internal, minified name): i and h log a warning, b a debug
 * line.
 */
public final class qs {
    private qs() {
    }

    public static void i(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }
}
