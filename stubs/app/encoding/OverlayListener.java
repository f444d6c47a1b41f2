package app.encoding;

import com.google.android.gms.internal.ads.cx0;

/**
 * Stand-in for the play-services-ads listener of overlay events under the name the program uses.
 */
public interface OverlayListener {
    void handleOverlayEvent(cx0 event);
}
