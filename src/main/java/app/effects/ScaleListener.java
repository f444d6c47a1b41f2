/*
 * Turns pinch gestures into a zoom value on one of two editor fragments. The mode, set through the
 * constructors, picks which fragment class the owner is cast to on each scale event.
 */
package app.effects;

import android.view.ScaleGestureDetector;

import androidx.fragment.app.Fragment;

import app.lanvivo.LanviVoFragment;

/**
 * Pinch callback for the two editor fragments. Mode 0 multiplies SquareEffectFragment.scale and
 * any other mode LanviVoFragment.scaleValue by the pinch factor, kept between the fragment's
 * minScale and 10.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public int mode;
    public final Fragment fragment;

    /**
     * The mode must match the fragment's class: mode 0 with anything other than a
     * SquareEffectFragment, or another mode with anything other than a LanviVoFragment, fails the
     * cast in onScale.
     */
    public ScaleListener(Fragment fragment2, int i) {
        this.mode = i;
        this.fragment = fragment2;
    }

    public ScaleListener(SquareEffectFragment squareEffectFragment) {
        this(squareEffectFragment, 0);
    }

    public ScaleListener(LanviVoFragment lanviVoFragment) {
        this(lanviVoFragment, 1);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        int i = this.mode;
        Fragment fragment2 = this.fragment;
        switch (i) {
            case 0: {
                SquareEffectFragment squareEffectFragment = (SquareEffectFragment) fragment2;
                squareEffectFragment.scale *= scaleGestureDetector.getScaleFactor();
                // Worked example: a scale of 9 with a factor of 1.5 gives 13.5, which is capped at
                // 10. A scale of 1 with a factor of 0.5 gives 0.5, which is raised to minScale
                // when minScale is higher.
                squareEffectFragment.scale = Math.max(squareEffectFragment.minScale, Math.min(squareEffectFragment.scale, 10.0f));
                // Returning true marks the event as handled, so the detector measures the next
                // factor from this event and does not keep accumulating.
                return true;
            }
            default: {
                LanviVoFragment lanviVoFragment = (LanviVoFragment) fragment2;
                lanviVoFragment.scaleValue *= scaleGestureDetector.getScaleFactor();
                lanviVoFragment.scaleValue = Math.max(lanviVoFragment.minScale, Math.min(lanviVoFragment.scaleValue, 10.0f));
                return true;
            }
        }
    }
}
