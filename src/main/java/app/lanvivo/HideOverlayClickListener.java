/*
 * Closes the watch-ad prompt of a RingViewFragment when tapped, without showing an ad or changing
 * anything else.
 */
package app.lanvivo;

import android.view.View;

public final class HideOverlayClickListener implements View.OnClickListener {
    public final RingViewFragment target;
    public HideOverlayClickListener(RingViewFragment p){
        target = p;
    }
    @Override public void onClick(View v) {
        target.binding.watchAdLayout.setVisibility(View.INVISIBLE);
    }
}
