/*
 * Drives a LottieAnimationView by hand. Each frame's animated value, which must be a Float for the
 * cast, becomes the view's progress, so the animator should run from 0 to 1.
 */
package app.effects;

import android.animation.ValueAnimator;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Object tag;
    public final View view;

    public LottieUpdateListener(Object obj, LottieAnimationView lottieAnimationView) {
        this.tag = obj;
        this.view = lottieAnimationView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((LottieAnimationView) this.view).setProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }
}
