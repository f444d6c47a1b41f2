/*
 * Handles the watermark close button: it hides the watermark layout and then has the fragment show
 * its rate-us dialog.
 */
package app.effects;

import android.view.View;

/**
 * Hides the watermark layout and opens the rate-us dialog.
 */
public final class WatermarkDismissClickListener implements View.OnClickListener {
    public final ShareImageFragment owner;

    public WatermarkDismissClickListener(ShareImageFragment shareImageFragment) {
        this.owner = shareImageFragment;
    }

    @Override
    public final void onClick(View view) {
        // INVISIBLE rather than GONE, so the layout keeps its space.
        this.owner.binding.watermarkLayout.setVisibility(View.INVISIBLE);
        this.owner.showRateUsDialog();
    }
}
