/*
 * Full-screen ad callback that keeps MainActivity.sRunning in step with the ad on screen: it
 * becomes true when the ad shows and false when the ad is dismissed or fails to show. A show
 * failure also toasts a retry message, using the activity of the ShareImageFragment reached
 * through the owning RewardedAdClickListener. Every branch does the same for position 0 as for any
 * other position, so position changes no behavior here.
 */
package app.effects;

import android.widget.Toast;

import app.display.AdFullScreenCallback;

import com.dalladex.myprofilepic.MainActivity;

public final class AdLoadListener extends AdFullScreenCallback {
    public final int position;
    public final RewardedAdClickListener owner;

    public AdLoadListener(RewardedAdClickListener rewardedAdClickListener, int i) {
        this.position = i;
        this.owner = rewardedAdClickListener;
    }

    @Override
    public final void onAdDismissed() {
        switch (this.position) {
            case 0:
                // Cleared on dismissal so that the flag set in onAdShown and by
                // RewardedAdClickListener no longer reports an ad as running.
                MainActivity.sRunning = false;
                return;
            default:
                MainActivity.sRunning = false;
                return;
        }
    }

    @Override
    public final void onAdFailedToShow() {
        switch (this.position) {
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
        switch (this.position) {
            case 0:
                MainActivity.sRunning = true;
                return;
            default:
                MainActivity.sRunning = true;
                return;
        }
    }
}
