package app.gestures;

import android.view.MotionEvent;

/**
 * Two-finger shove detector. While two fingers held side by side move up or down together, it
 * puts the pixels their mean height moved since the previous event in scaleFactor (negative when
 * they move up) and calls the listener.
 */
public final class TiltDetector {
    /** A finger pair counts as side by side when their line is within this many degrees of flat. */
    public static final float MAX_SLOPE_DEGREES = 35.0f;
    public final TiltDetectorListener listener;
    public float scaleFactor;
    public float meanY;
    public boolean active;

    public TiltDetector(TiltDetectorListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    this.meanY = meanY(event);
                    this.active = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.active && event.getPointerCount() >= 2) {
                    float y = meanY(event);
                    this.scaleFactor = y - this.meanY;
                    this.meanY = y;
                    if (sideBySide(event) && this.scaleFactor != 0.0f) {
                        this.listener.onTilt(this);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.active = false;
                break;
            default:
                break;
        }
        return true;
    }

    private static float meanY(MotionEvent event) {
        return (event.getY(0) + event.getY(1)) / 2.0f;
    }

    private static boolean sideBySide(MotionEvent event) {
        double slope = Math.toDegrees(Math.atan2(Math.abs(event.getY(1) - event.getY(0)), Math.abs(event.getX(1) - event.getX(0))));
        return slope <= MAX_SLOPE_DEGREES;
    }
}
