package app.lanvivo;

import android.view.View;

/**
 * Refreshes the frame strip before hiding the download overlay, as the ring grid's close button
 * does. INVISIBLE keeps the overlay's layout space.
 */
public final class CloseFrameDownloadClickListener implements View.OnClickListener {
    public final LanviVoFragment editor;

    public CloseFrameDownloadClickListener(LanviVoFragment editor) {
        this.editor = editor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        editor.frameAdapter.notifyDataSetChanged();
        editor.binding.downloadingLayout.setVisibility(View.INVISIBLE);
    }
}
