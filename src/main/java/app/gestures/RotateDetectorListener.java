package app.gestures;

/**
 * Callback of RotateDetector: onMove runs on every move of the fingers' focus point.
 */
public abstract class RotateDetectorListener {
    public abstract void onMove(RotateDetector rotateDetector);
}
