package app.gestures;

/**
 * Callback of PanDetector: onRotate runs on every move of a two-finger turn.
 */
public abstract class PanDetectorListener {
    public abstract void onRotate(PanDetector panDetector);
}
