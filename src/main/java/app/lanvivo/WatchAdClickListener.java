/*
 * Shows a rewarded ad when the editor's watch-ad button is tapped. After hiding the overlay, it
 * checks the network, then stored consent, then prefers the cached rewarded interstitial over the
 * plain rewarded ad. Each show call gets a RewardCallback that forwards the reward to the editor
 * and an AdShowCallback that keeps MainActivity.sRunning in step. Failures end in a toast, a
 * consent prompt or a new ad load.
 */
package app.lanvivo;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import com.dalladex.myprofilepic.MainActivity;
import com.google.android.gms.internal.ads.oq;
import com.google.android.gms.internal.ads.uq;
import app.base.ConsentManager;

public final class WatchAdClickListener implements View.OnClickListener {

    public final LanviVoFragment editor;

    public WatchAdClickListener(LanviVoFragment editor) {


        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The overlay is hidden first, so it stays hidden even when no ad can be shown.
        editor.binding.watchAdLayout.setVisibility(View.INVISIBLE);
        if (editor.isNetworkConnected()) {
            SharedPreferences preferences = ConsentManager.preferences;
            if (preferences != null) {
                if (preferences.getBoolean("consent", false)) {
                    oq interstitialAd = AdManager.rewardedInterstitialAd;
                    if (interstitialAd != null) {
                        // Type 0 marks the interstitial path and type 1 the rewarded path, but
                        // both callbacks treat every type the same way.
                        interstitialAd.b(editor.getActivity(), new RewardCallback(editor, 0));
                        MainActivity.sRunning = true;
                        AdShowCallback callback = new AdShowCallback(this, 0);

                        // sRunning is set, and the callback attached, right after the show call.
                        AdManager.rewardedInterstitialAd.c.o = callback;
                        return;
                    } else {
                        uq rewardedAd = AdManager.rewardedAd;
                        if (rewardedAd != null) {
                            rewardedAd.b(editor.getActivity(), new RewardCallback(editor, 1));
                            MainActivity.sRunning = true;
                            AdShowCallback callback = new AdShowCallback(this, 1);

                            AdManager.rewardedAd.c.o = callback;
                            return;
                        } else {
                            // With neither ad cached, the user is asked to retry later and a new
                            // load of type 2 starts, the same type RingViewFragment requests.
                            Toast.makeText(editor.getActivity(), "Please try later", Toast.LENGTH_SHORT).show();
                            new AdManager(editor.getActivity(), 2);
                            return;
                        }
                    }
                } else {
                    Toast.makeText(editor.getActivity(), "Please allow consent to show ad", Toast.LENGTH_SHORT).show();
                    return;
                }
            } else {
                // Without stored preferences, a ConsentManager is created to collect them and no
                // ad is shown on this tap.
                new ConsentManager(editor.getActivity());
                return;
            }
        } else {
            Toast.makeText(editor.getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
        }
    }
}
