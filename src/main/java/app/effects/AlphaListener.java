package app.effects;

import androidx.fragment.app.Fragment;

import app.gestures.TiltDetector;
import app.gestures.TiltDetectorListener;
import app.lanvivo.LanviVoFragment;

/**
 * Shove callback for the two editor fragments. Mode 0 writes SquareEffectFragment.opacity, and any
 * other mode writes LanviVoFragment.alpha: a shove down fades the layer, a shove up restores it,
 * and the value stays within 0 to 255.
 */
public final class AlphaListener extends TiltDetectorListener {
    public int mode;
    public final Fragment fragment;

    public AlphaListener(Fragment fragment2, int i) {
        this.mode = i;
        this.fragment = fragment2;
    }

    public AlphaListener(SquareEffectFragment squareEffectFragment) {
        this(squareEffectFragment, 0);
    }

    public AlphaListener(LanviVoFragment lanviVoFragment) {
        this(lanviVoFragment, 1);
    }

    @Override
    public final void onTilt(TiltDetector tiltDetector) {
        int i = this.mode;
        Fragment fragment2 = this.fragment;
        // The mode must match the fragment type, or the cast throws ClassCastException.
        switch (i) {
            case 0: {
                SquareEffectFragment squareEffectFragment = (SquareEffectFragment) fragment2;
                int currentOpacity = squareEffectFragment.opacity;
                float scale = tiltDetector.scaleFactor;
                squareEffectFragment.opacity = Math.max(0, Math.min(255, (int) (currentOpacity - scale)));
                return;
            }
            default: {
                LanviVoFragment lanviVoFragment = (LanviVoFragment) fragment2;
                int currentAlpha = lanviVoFragment.alpha;
                float scale = tiltDetector.scaleFactor;
                lanviVoFragment.alpha = Math.max(0, Math.min(255, (int) (currentAlpha - scale)));
                return;
            }
        }
    }
}
