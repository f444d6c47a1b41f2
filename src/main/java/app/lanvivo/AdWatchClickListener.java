/*
 * Runs the watch-ad tap. After hiding the prompt, it requires network and then stored consent, and
 * only then shows a loaded rewarded ad; each failed check ends the tap.
 */
package app.lanvivo;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import app.base.ConsentManager;

public final class AdWatchClickListener implements View.OnClickListener {
    public final RingViewFragment owner;
    public AdWatchClickListener(RingViewFragment p){
       owner = p;
    }

    @Override public void onClick(View v) {
        // The prompt is hidden first, so it closes even when a check below stops the ad.
        owner.binding.watchAdLayout.setVisibility(View.INVISIBLE);
        if (!owner.isNetworkAvailable()) {
            Toast.makeText(owner.getActivity(), "Please connect to Internet",  Toast.LENGTH_SHORT).show();
            return;
        }
        SharedPreferences consentemp = ConsentManager.preferences;
        if (consentemp == null) {
            // Consent preferences are not set up yet, so creating the manager starts that and this
            // tap shows no ad; the user must tap again.
            new ConsentManager(owner.getActivity());
            return;
        }
        if (!consentemp.getBoolean("consent", false)) {
            Toast.makeText(owner.getActivity(), "Please allow consent to show ad",  Toast.LENGTH_SHORT).show();
            return;
        }
        // The interstitial wins when both ads are loaded, and the mode tells the callback which
        // one was shown.
        if (AdManager.rewardedInterstitialAd != null) {
            AdManager.rewardedInterstitialAd.b(owner.getActivity(), new AdResultCallback(owner, 0));
        } else if (AdManager.rewardedAd != null) {
            AdManager.rewardedAd.b(owner.getActivity(), new AdResultCallback(owner, 1));
        } else {
            Toast.makeText(owner.getActivity(), "No Ad, Please try again or later ", Toast.LENGTH_SHORT).show();
            new AdManager(owner.getActivity(), 2);
        }
    }
}
