package app.model;

import android.os.Looper;

/**
 * Stand-in for com.google.android.gms.common.internal.Preconditions.checkMainThread (play-services-basement as
 * shaded into Google Mobile Ads), under the name the program uses.
 */
public final class MainThreadChecker {
    private MainThreadChecker() {
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
