package app.effects;

import android.graphics.PointF;

import androidx.fragment.app.Fragment;

import app.gestures.RotateDetector;
import app.gestures.RotateDetectorListener;
import app.lanvivo.LanviVoFragment;

/**
 * Move listener for SquareEffectFragment (mode 0) or LanviVoFragment (mode 1). It adds the
 * focus delta to the fragment's translation, then clamps it to the image layout.
 */
public final class TouchMoveListener extends RotateDetectorListener {
    public int mode;
    public final Fragment fragment;

    public TouchMoveListener(Fragment fragment2, int i) {
        this.mode = i;
        this.fragment = fragment2;
    }

    public TouchMoveListener(SquareEffectFragment squareEffectFragment) {
        this(squareEffectFragment, 0);
    }

    public TouchMoveListener(LanviVoFragment lanviVoFragment) {
        this(lanviVoFragment, 1);
    }

    @Override
    public final void onMove(RotateDetector rotateDetector) {
        int i = this.mode;
        Fragment fragment2 = this.fragment;
        // Any mode other than 0 casts to LanviVoFragment, so the mode must match the fragment
        // or the cast throws ClassCastException.
        switch (i) {
            case 0:
                PointF pointF = rotateDetector.focusDelta;
                SquareEffectFragment squareEffectFragment = (SquareEffectFragment) fragment2;
                squareEffectFragment.translateX += pointF.x;
                squareEffectFragment.translateY += pointF.y;
                // Each axis is kept inside the layout. For example, translateX 1070 plus delta 20
                // gives 1090, which is clamped to 1080 on a 1080-wide layout.
                if (squareEffectFragment.translateX <= 0.0f) {
                    squareEffectFragment.translateX = 0.0f;
                } else if (squareEffectFragment.translateX > ((float) squareEffectFragment.binding.rootLayoutSquare.getWidth())) {
                    squareEffectFragment.translateX = (float) squareEffectFragment.binding.rootLayoutSquare.getWidth();
                }
                if (squareEffectFragment.translateY <= 0.0f) {
                    squareEffectFragment.translateY = 0.0f;
                } else if (squareEffectFragment.translateY > ((float) squareEffectFragment.binding.rootLayoutSquare.getHeight())) {
                    squareEffectFragment.translateY = (float) squareEffectFragment.binding.rootLayoutSquare.getHeight();
                }
                return;
            default:
                PointF pointF2 = rotateDetector.focusDelta;
                LanviVoFragment lanviVoFragment = (LanviVoFragment) fragment2;
                lanviVoFragment.translateX += pointF2.x;
                lanviVoFragment.translateY += pointF2.y;
                // Same clamping as mode 0.
                if (lanviVoFragment.translateX <= 0.0f) {
                    lanviVoFragment.translateX = 0.0f;
                } else if (lanviVoFragment.translateX > ((float) lanviVoFragment.binding.imageLayout.getWidth())) {
                    lanviVoFragment.translateX = (float) lanviVoFragment.binding.imageLayout.getWidth();
                }
                if (lanviVoFragment.translateY <= 0.0f) {
                    lanviVoFragment.translateY = 0.0f;
                } else if (lanviVoFragment.translateY > ((float) lanviVoFragment.binding.imageLayout.getHeight())) {
                    lanviVoFragment.translateY = (float) lanviVoFragment.binding.imageLayout.getHeight();
                }
                return;
        }
    }
}
