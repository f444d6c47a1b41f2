/*
 * Keeps the shared MainActivity.sRunning flag in step with a full-screen ad. The flag is set to
 * true when the ad appears and cleared when the ad is dismissed or fails to show. A failure also
 * shows a short toast on the editor's activity, which is reached through the listener.
 */
package app.lanvivo;

import android.widget.Toast;

import app.display.AdFullScreenCallback;
import com.dalladex.myprofilepic.MainActivity;

/**
 * Keeps MainActivity.sRunning in step with the full-screen ad. All adType values take the default
 * branch.
 */
public final class AdShowCallback extends AdFullScreenCallback {

    /**
     * Kept so that onAdFailedToShow can reach the editor's activity for its toast.
     */
    public final WatchAdClickListener listener;
    public final int adType;

    /**
     * The int is stored as adType. WatchAdClickListener passes 0 on the interstitial path and 1 on
     * the rewarded path.
     */
    public AdShowCallback(WatchAdClickListener watchAdClickListener, int n) {


        adType = n;
        listener = watchAdClickListener;
    }

    @Override
    public final void onAdDismissed() {
        switch(adType) {
            default:
                MainActivity.sRunning = false;
                return;
        }
    }


    @Override
    public final void onAdFailedToShow() {
        switch(adType) {
            default:
                MainActivity.sRunning = false;
                Toast.makeText(listener.editor.getActivity(), "Ad load failed, Please try again", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch(adType) {
            default:
                MainActivity.sRunning = true;
                return;
        }
    }
}
