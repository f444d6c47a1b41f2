package app.gestures;

/**
 * Callback of TiltDetector: onTilt runs on every move of a two-finger vertical shove.
 */
public abstract class TiltDetectorListener {
    public abstract void onTilt(TiltDetector tiltDetector);
}
