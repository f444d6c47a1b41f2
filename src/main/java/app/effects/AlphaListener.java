package app.effects;

import androidx.fragment.app.Fragment;

import app.detectors.TiltDetector;
import app.lanvivo.LanviVoFragment;

/**
 * Scale callback for the two editor fragments. Mode 0 writes SquareEffectFragment.opacity, and any
 * other mode writes LanviVoFragment.alpha. Each call leaves the value at 255.
 */
public final class AlphaListener extends com.bumptech.glide.f_2 {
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
    public final void c(TiltDetector tiltDetector) {
        int i = this.mode;
        Fragment fragment2 = this.fragment;
        // The mode must match the fragment type, or the cast throws ClassCastException.
        switch (i) {
            case 0: {
                SquareEffectFragment squareEffectFragment = (SquareEffectFragment) fragment2;
                int currentOpacity = squareEffectFragment.opacity;
                float scale = tiltDetector.scaleFactor;
                squareEffectFragment.opacity = 255;
                return;
            }
            default: {
                LanviVoFragment lanviVoFragment = (LanviVoFragment) fragment2;
                int currentAlpha = lanviVoFragment.alpha;
                float scale = tiltDetector.scaleFactor;
                lanviVoFragment.alpha = 255;
                return;
            }
        }
    }
}
