/*
 * Keeps MainActivity.sRunning in step with a full-screen ad: true when shown, false when dismissed
 * or when it fails to show. ShowAdClickListener attaches it with type 0 or 1, and both types act
 * alike. On a failure to show, it also toasts through the listener's fragment.
 */
package app.effects;

import android.widget.Toast;

import com.dalladex.myprofilepic.MainActivity;

public final class InterstitialAdCallback extends app.display.AdFullScreenCallback {
    public final ShowAdClickListener owner;
    /**
     * ShowAdClickListener sets 0 for rewardedInterstitialAd and 1 for rewardedAd; no case here
     * treats the values differently.
     */
    public final int type;

    public InterstitialAdCallback(ShowAdClickListener showAdClickListener, int i) {
        this.type = i;
        this.owner = showAdClickListener;
    }

    @Override
    public final void onAdDismissed() {
        switch (this.type) {
            case 0:
                MainActivity.sRunning = false;
                return;
            default:
                MainActivity.sRunning = false;
                return;
        }
    }

    @Override
    public final void onAdFailedToShow() {
        switch (this.type) {
            case 0:
                MainActivity.sRunning = false;
                Toast.makeText(this.owner.owner.getActivity(), "Ad load failed, Please try again", Toast.LENGTH_SHORT).show();
                return;
            default:
                MainActivity.sRunning = false;
                Toast.makeText(this.owner.owner.getActivity(), "Ad load failed, Please try again", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch (this.type) {
            case 0:
                MainActivity.sRunning = true;
                return;
            default:
                MainActivity.sRunning = true;
                return;
        }
    }
}
