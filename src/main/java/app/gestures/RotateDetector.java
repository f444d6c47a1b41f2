package app.gestures;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Move detector. It follows the focus point (the mean of all fingers down) and, on each move, puts
 * how far it went since the previous event in focusDelta before calling the listener.
 */
public final class RotateDetector {
    public final RotateDetectorListener listener;
    public final PointF focusDelta = new PointF();
    public final PointF focus = new PointF();
    public boolean active;

    public RotateDetector(RotateDetectorListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // The finger count changes, so the focus jumps: start again from the new one.
                focus(event, event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1, this.focus);
                this.active = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.active) {
                    float x = this.focus.x;
                    float y = this.focus.y;
                    focus(event, -1, this.focus);
                    this.focusDelta.set(this.focus.x - x, this.focus.y - y);
                    this.listener.onMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.active = false;
                this.focusDelta.set(0.0f, 0.0f);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Mean position of the fingers down, leaving out the one at index skip (the finger going up).
     */
    private static void focus(MotionEvent event, int skip, PointF out) {
        float x = 0.0f;
        float y = 0.0f;
        int count = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                x += event.getX(i);
                y += event.getY(i);
                count++;
            }
        }
        if (count > 0) {
            out.set(x / count, y / count);
        }
    }
}
