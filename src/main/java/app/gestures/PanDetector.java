package app.gestures;

import android.view.MotionEvent;

/**
 * Two-finger turn detector. On each move with two fingers down it measures how far the line
 * between them has turned since the previous event and calls the listener.
 */
public final class PanDetector {
    public final PanDetectorListener listener;
    public boolean active;
    public float previousAngle, currentAngle;

    public PanDetector(PanDetectorListener listener) {
        this.listener = listener;
    }

    /**
     * Degrees the finger line turned since the previous event; positive when it turned
     * counter-clockwise on screen (y grows downwards).
     */
    public float getRotationDelta() {
        double degrees = Math.toDegrees(this.previousAngle - this.currentAngle);
        // atan2 jumps from +180 to -180 when the line passes the left horizontal.
        if (degrees > 180.0d) {
            degrees -= 360.0d;
        } else if (degrees < -180.0d) {
            degrees += 360.0d;
        }
        return (float) degrees;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() == 2) {
                    this.currentAngle = angle(event);
                    this.active = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.active && event.getPointerCount() >= 2) {
                    this.previousAngle = this.currentAngle;
                    this.currentAngle = angle(event);
                    this.listener.onRotate(this);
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

    private static float angle(MotionEvent event) {
        return (float) Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0));
    }
}
