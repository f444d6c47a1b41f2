package app.effects;

import com.google.android.ump.FormError;

import callbacks.StatusListener;

/**
 * The body is empty, so every reported status, including a failed one, has no effect.
 */
public final class ConsentFormDismissedListener implements StatusListener {
    // The reported status is not needed here.
    @Override
    public final void onStatus(FormError status) {
    }
}
