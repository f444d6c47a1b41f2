/*
 * Keeps a fragment's rotation following a pan detector's rotation gesture. The detector calls
 * onRotate for each update and the delta is subtracted, not added, so a delta of 5 turns a
 * rotation of 30 into 25. Nothing wraps or clamps the value, so repeated turns can run past 360 or
 * below 0.
 */
package app.effects;

import androidx.fragment.app.Fragment;

import app.gestures.PanDetector;
import app.gestures.PanDetectorListener;
import app.lanvivo.LanviVoFragment;

/**
 * Subtracts the detector's rotation delta from the fragment's rotation. Mode 0 targets
 * SquareEffectFragment, and any other mode LanviVoFragment; a mismatch makes the cast throw.
 */
public final class ScrollOffsetListener extends PanDetectorListener {
    public int mode;
    public final Fragment fragment;

    /**
     * The general constructor accepts any Fragment; the typed constructors below pick the matching
     * mode.
     */
    public ScrollOffsetListener(Fragment fragment2, int i) {
        this.mode = i;
        this.fragment = fragment2;
    }

    public ScrollOffsetListener(SquareEffectFragment squareEffectFragment) {
        this(squareEffectFragment, 0);
    }

    public ScrollOffsetListener(LanviVoFragment lanviVoFragment) {
        this(lanviVoFragment, 1);
    }

    @Override
    public final void onRotate(PanDetector panDetector) {
        int i = this.mode;
        Fragment fragment2 = this.fragment;
        switch (i) {
            case 0:
                ((SquareEffectFragment) fragment2).rotation -= panDetector.getRotationDelta();
                return;
            default:
                ((LanviVoFragment) fragment2).rotation -= panDetector.getRotationDelta();
                return;
        }
    }
}
