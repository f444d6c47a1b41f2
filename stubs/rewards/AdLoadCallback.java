package rewards;

import com.google.android.gms.internal.ads.zj0;

/**
 * Stand-in for com.google.android.gms.ads.OnUserEarnedRewardListener (Google Mobile Ads), under the name the
 * program uses; onRewardEarned = onUserEarnedReward.
 */
public interface AdLoadCallback {
    void onRewardEarned(zj0 rewardItem);
}
