/*
 * Forwards an earned ad reward to LanviVoFragment.onRewardEarned. Every adType reaches the same
 * default branch, so the stored type does not change the outcome.
 */
package app.lanvivo;

import com.google.android.gms.internal.ads.zj0;
import rewards.AdLoadCallback;

public final class RewardCallback implements AdLoadCallback {

    public final LanviVoFragment editor;
    public final int adType;

    public RewardCallback(LanviVoFragment editor, int adType) {


        this.adType = adType;
        this.editor = editor;
    }

    @Override
    public final void onRewardEarned(zj0 p0) {
        switch(adType) {
            default:
                editor.onRewardEarned(p0);
                return;
        }
    }
}
