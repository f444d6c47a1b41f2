/*
 * Passes the reward item from a rewarded ad to the owning ShareImageFragment's onRewardEarned;
 * RewardedAdClickListener creates it with position 0 or 1, depending on which ad it showed.
 */
package app.effects;

import rewards.AdLoadCallback;

import com.google.android.gms.internal.ads.zj0;

public final class AdCallback implements AdLoadCallback {
    public final ShareImageFragment fragment;
    public final int position;

    public AdCallback(ShareImageFragment shareImageFragment, int i) {
        this.position = i;
        this.fragment = shareImageFragment;
    }

    @Override
    public final void onRewardEarned(zj0 rewardItem) {
        this.fragment.onRewardEarned(rewardItem);
    }
}
