/*
 * Records for kind 0 whether the last native ad load succeeded, in the owning EraserFragment's
 * nativeAdLoaded flag. AdConsentClickListener reads that flag to choose between toggling the panel
 * and asking for a new load. Any other kind ignores both events.
 */
package app.effects;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;

public final class NativeAdListener extends AdListener {
    /**
     * Kind 0 requires the owner to be an EraserFragment, since both callbacks cast to it.
     */
    public final int kind;
    public final Fragment owner;

    public NativeAdListener(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onAdLoaded() {
        EraserFragment eraserFragment;
        int i = this.kind;
        Fragment fragment = this.owner;
        switch (i) {
            case 0:
                eraserFragment = (EraserFragment) fragment;
                eraserFragment.nativeAdLoaded = true;
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        EraserFragment eraserFragment;
        int i = this.kind;
        Fragment fragment = this.owner;
        switch (i) {
            case 0:
                eraserFragment = (EraserFragment) fragment;
                eraserFragment.nativeAdLoaded = false;
                return;
            default:
                return;
        }
    }
}
