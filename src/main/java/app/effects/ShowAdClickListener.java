/*
 * Handles the watch-ad button of a SquareEffectFragment. After network and consent checks, it uses
 * rewardedInterstitialAd if AdManager holds one, else rewardedAd. It attaches an AdLoadCallback
 * for the reward and an InterstitialAdCallback for screen events. With neither available, it
 * toasts and constructs an AdManager in mode 2.
 */
package app.effects;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import ads.AdManager;
import app.base.ConsentManager;

import com.dalladex.myprofilepic.MainActivity;

public final class ShowAdClickListener implements View.OnClickListener {
    public final SquareEffectFragment owner;

    public ShowAdClickListener(SquareEffectFragment squareEffectFragment) {
        owner = squareEffectFragment;
    }

    @Override
    public void onClick(View view) {
        // Hidden first on every path, including the offline and no-consent toasts.
        owner.binding.watchAdLayout.setVisibility(View.INVISIBLE);
        Context context;
        String message;
        if (owner.isNetworkConnected()) {
            // Without a consent store, a ConsentManager is built for the activity and nothing else
            // happens on this click.
            if (ConsentManager.prefs == null) {
                new ConsentManager((Context) owner.getActivity());
                return;
            }
            if (ConsentManager.prefs.getBoolean("consent", false)) {
                if (AdManager.rewardedInterstitialAd != null) {
                    AdManager.rewardedInterstitialAd.b(owner.getActivity(), new AdLoadCallback(owner, 0));
                    owner.effectAdapter.notifyDataSetChanged();
                    // Set before the callback is attached; InterstitialAdCallback later sets it
                    // true on show and false on dismissal or failure to show.
                    MainActivity.sRunning = true;
                    AdManager.rewardedInterstitialAd.c.o = new InterstitialAdCallback(this, 0);
                } else if (AdManager.rewardedAd != null) {
                    AdManager.rewardedAd.b(owner.getActivity(), new AdLoadCallback(owner, 1));
                    owner.effectAdapter.notifyDataSetChanged();
                    MainActivity.sRunning = true;
                    AdManager.rewardedAd.c.o = new InterstitialAdCallback(this, 1);
                } else {
                    Toast.makeText(owner.getActivity(), "Please try later", Toast.LENGTH_SHORT).show();
                    new AdManager(owner.getActivity(), 2);
                }
                return;
            }
            context = owner.getContext();
            message = "Please allow consent to show ad";
        } else {
            context = owner.getActivity();
            message = "Please connect to Internet";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
