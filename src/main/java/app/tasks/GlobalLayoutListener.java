package app.tasks;

import android.view.ScaleGestureDetector;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import app.effects.AlphaListener;
import app.effects.ScaleListener;
import app.effects.ScrollOffsetListener;
import app.effects.SquareEffectFragment;
import app.effects.TouchMoveListener;
import app.gestures.PanDetector;
import app.gestures.RotateDetector;
import app.gestures.TiltDetector;
import app.lanvivo.LanviVoFragment;

/**
 * Wires an editor's gestures once its layout has real sizes, then removes itself. Kind 4 is the
 * square editor (owner SquareEffectFragment, on rootLayoutSquare), kind 5 the ring editor (owner
 * LanviVoFragment, on rootLayout). Each gets its four detectors (pinch to scale, turn to rotate,
 * drag to move, two-finger shove to fade), the photo's centre in the middle of the layout, and
 * its onTouch on the photo.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object owner;

    public GlobalLayoutListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        switch (kind) {
            case 4: {
                SquareEffectFragment fragment = (SquareEffectFragment) owner;
                fragment.binding.rootLayoutSquare.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // resetTransform registers one listener per new layer; a detached screen has no
                // context for the detectors.
                if (fragment.getActivity() == null || fragment.previewView == null) {
                    return;
                }
                fragment.scaleDetector = new ScaleGestureDetector(fragment.getActivity(), new ScaleListener(fragment));
                fragment.panHandler = new PanDetector(new ScrollOffsetListener(fragment));
                fragment.rotateHandler = new RotateDetector(new TouchMoveListener(fragment));
                fragment.tiltHandler = new TiltDetector(new AlphaListener(fragment));
                // onTouch puts the image's centre at (translateX, translateY).
                fragment.translateX = fragment.binding.rootLayoutSquare.getWidth() / 2.0f;
                fragment.translateY = fragment.binding.rootLayoutSquare.getHeight() / 2.0f;
                fragment.previewView.setOnTouchListener(fragment);
                return;
            }
            case 5: {
                LanviVoFragment fragment = (LanviVoFragment) owner;
                fragment.binding.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (fragment.getActivity() == null) {
                    return;
                }
                fragment.scaleDetector = new ScaleGestureDetector(fragment.getActivity(), new ScaleListener(fragment));
                fragment.panDetector = new PanDetector(new ScrollOffsetListener(fragment));
                fragment.rotateHandler = new RotateDetector(new TouchMoveListener(fragment));
                fragment.tiltHandler = new TiltDetector(new AlphaListener(fragment));
                // onTouch puts the photo's centre at (translateX, translateY); the photo area is
                // viewWidth by viewHeight.
                fragment.translateX = fragment.viewWidth / 2.0f;
                fragment.translateY = fragment.viewHeight / 2.0f;
                // onTouch draws the photo through setImageMatrix, which an ImageView only follows
                // with the MATRIX scale type.
                fragment.binding.bottomImageView.setScaleType(ImageView.ScaleType.MATRIX);
                fragment.binding.bottomImageView.setOnTouchListener(fragment);
                return;
            }
            default:
                return;
        }
    }
}
