/*
 * Deferred work for SquareEffectFragment, chosen by action. Action 0 passes copyBitmap to the
 * image processor's segment. Action 1 removes the full-screen ad layout, hands the activity to
 * AdManager.interstitialAd and sets MainActivity.sRunning. Any other action redraws the current
 * effect and saves temporary bitmaps. Actions 1 and up touch views, so the runnable must run on
 * the main thread.
 */
package app.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import ads.AdManager;

import com.dalladex.myprofilepic.MainActivity;
import com.dalladex.myprofilepic.R;

public final class DelayedActionRunnable implements Runnable {
    public final int action;
    public final SquareEffectFragment fragment;

    public DelayedActionRunnable(SquareEffectFragment squareEffectFragment, int i) {
        this.action = i;
        this.fragment = squareEffectFragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        int i2 = 0;
        SquareEffectFragment squareEffectFragment = this.fragment;
        switch (i) {
            case 0:
                Bitmap bitmap = squareEffectFragment.copyBitmap;
                // When there is no copyBitmap yet, action 0 does nothing.
                if (bitmap != null) {
                    squareEffectFragment.imageProcessor.segment(bitmap);
                    return;
                }
                return;
            case 1:
                squareEffectFragment.binding.fullscreenAdLayout.setVisibility(View.GONE);
                AdManager.interstitialAd.c(squareEffectFragment.getActivity());
                MainActivity.sRunning = true;
                return;
            default:
                int i3 = squareEffectFragment.effectIndex;
                // effectIndex picks the redraw: 1 and 5 both call showBlend1 with effectBitmap, 3
                // uses showMaskEffect, and 4 uses showBlurBackground with tempOriBitmap as the
                // second bitmap. Any other value redraws nothing but still saves.
                if (i3 == 1) {
                    squareEffectFragment.showBlend1(squareEffectFragment.effectBitmap);
                    System.out.println("###### effect_po switch1-  " + i3);
                } else if (i3 == 2) {
                    // i2 becomes 1 when an original bitmap exists, and copyBitmap is then blended
                    // instead of tempOriBitmap; for example, a null originalBitmap keeps
                    // tempOriBitmap.
                    if (squareEffectFragment.originalBitmap != null) {
                        i2 = 1;
                    }
                    Bitmap bitmap2 = squareEffectFragment.tempOriBitmap;
                    if (i2 != 0) {
                        bitmap2 = squareEffectFragment.copyBitmap;
                    }
                    squareEffectFragment.showTopBlend1(bitmap2);
                } else if (i3 == 3) {
                    squareEffectFragment.showMaskEffect(squareEffectFragment.effectBitmap);
                    System.out.println("###### effect_po switch3- " + i3);
                } else if (i3 == 4) {
                    squareEffectFragment.showBlurBackground(squareEffectFragment.effectBitmap, squareEffectFragment.tempOriBitmap);
                    System.out.println("###### effect_po switch4- " + i3);
                } else if (i3 == 5) {
                    squareEffectFragment.showBlend1(squareEffectFragment.effectBitmap);
                    System.out.println("###### effect_po switch3- " + i3);
                }
                // Saving runs for every effectIndex, after any redraw. tempOriImagePath comes from
                // the temp_ori drawable scaled to the screen size, not from the user's image.
                squareEffectFragment.tempImagePath = squareEffectFragment.saveTempBitmap(squareEffectFragment.effectBitmap);
                squareEffectFragment.tempOriImagePath = squareEffectFragment.saveTempOriBitmap(squareEffectFragment.bitmapScaler.scaleBitmap(BitmapFactory.decodeResource(squareEffectFragment.getResources(), R.drawable.temp_ori), squareEffectFragment.screenWidth, squareEffectFragment.screenHeight));
                return;
        }
    }
}
