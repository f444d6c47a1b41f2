/*
 * Forwards an earned reward from the ad library callback to the owning RingViewFragment.
 */
package app.lanvivo;

import com.google.android.gms.internal.ads.zj0;
import rewards.AdLoadCallback;

// anonymous classes
public final class AdResultCallback implements AdLoadCallback {
    public final RingViewFragment owner;
    /**
     * AdWatchClickListener passes 0 for the rewarded interstitial and 1 for the plain rewarded ad.
     */
    public final int mode;
    public AdResultCallback(RingViewFragment p, int n){
        owner = p;
        mode = n;
    }
    @Override
    public void onRewardEarned(zj0 rewardItem) {
        owner.onRewardEarned(rewardItem);
    }
}
