/*
 * Toggles or reloads the EraserFragment's native ad panel on click. The choice depends on network
 * state, on whether a native ad has loaded, and on the stored consent flag. It reads the
 * fragment's nativeAdLoaded flag, which NativeAdListener sets, and calls back into the fragment's
 * loadNativeAd. When no branch acts, one short toast explains which condition blocked it.
 */
package app.effects;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.base.ConsentManager;

public final class AdConsentClickListener implements View.OnClickListener {
    public final EraserFragment owner;

    public AdConsentClickListener(EraserFragment eraserFragment) {
        owner = eraserFragment;
    }

    @Override
    public void onClick(View view) {
        FragmentActivity activity;
        String message;
        if (owner.isNetworkConnected()) {
            // nativeAdLoaded is set true by NativeAdListener kind 0 on ad load and false on
            // failure. Without a loaded ad, the panel is hidden and a new load is tried only with
            // consent.
            if (!owner.nativeAdLoaded) {
                owner.adLayout.setVisibility(View.INVISIBLE);
                if (ConsentManager.prefs != null && ConsentManager.prefs.getBoolean("consent", false)) {
                    owner.loadNativeAd();
                    return;
                }
                return;
            }
            // With an ad loaded but no consent store yet, a ConsentManager is built from the
            // activity and the click ends there, with no toast.
            if (ConsentManager.prefs == null) {
                new ConsentManager((Context) owner.getActivity());
                return;
            }
            // With consent, a visible panel is hidden and reloaded, while a hidden one is only
            // shown again. Repeated clicks therefore alternate between showing the panel and
            // refreshing it.
            if (ConsentManager.prefs != null && ConsentManager.prefs.getBoolean("consent", false)) {
                if (owner.adLayout.getVisibility() == View.INVISIBLE) {
                    owner.adLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    owner.adLayout.setVisibility(View.INVISIBLE);
                    owner.loadNativeAd();
                    return;
                }
            }
            // Reached only with a loaded ad and prefs present, but with the consent flag false or
            // unset.
            activity = owner.getActivity();
            message = "Please allow consent to shaow ad ";
        } else {
            activity = owner.getActivity();
            message = "Please connect to internet";
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

}
