package app.lanvivo;

import android.view.View;

/**
 * Refreshes the frame strip before hiding the download overlay, as the ring grid's close button
 * does. INVISIBLE keeps the overlay's layout space.
 */
public final class CloseFrameDownloadClickListener implements View.OnClickListener {
    public final LanviVoFragment editor;

    public CloseFrameDownloadClickListener(LanviVoFragment myLanviVoFragment) {
        this.editor = myLanviVoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanviVoFragment myLanviVoFragment = this.editor;
        myLanviVoFragment.frameAdapter.notifyDataSetChanged();
        myLanviVoFragment.binding.downloadingLayout.setVisibility(View.INVISIBLE);
    }
}
