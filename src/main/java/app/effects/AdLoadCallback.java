/*
 * Forwards each earned reward item to its SquareEffectFragment's onRewardEarned.
 * ShowAdClickListener creates it with index 0 for rewardedInterstitialAd and 1 for rewardedAd, and
 * both indexes take the same path.
 */
package app.effects;

import com.google.android.gms.internal.ads.zj0;

public final class AdLoadCallback implements rewards.AdLoadCallback {
    public final int fragmentIndex;
    public final SquareEffectFragment owner;

    public AdLoadCallback(SquareEffectFragment squareEffectFragment, int i) {
        this.fragmentIndex = i;
        this.owner = squareEffectFragment;
    }

    @Override
    public final void onRewardEarned(zj0 rewardItem) {
        int i = this.fragmentIndex;
        SquareEffectFragment squareEffectFragment = this.owner;
        switch (i) {
            case 0:
                squareEffectFragment.onRewardEarned(rewardItem);
                return;
            default:
                squareEffectFragment.onRewardEarned(rewardItem);
                return;
        }
    }
}
