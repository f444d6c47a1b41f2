/*
 * Hides the editor's exit dialog and constructs an AdManager of type 0 for the editor's activity,
 * without keeping a reference to it.
 */
package app.lanvivo;

import android.view.View;

import ads.AdManager;

public final class CloseAndLoadClickListener implements View.OnClickListener {
    public final LanviVoFragment editor;

    public CloseAndLoadClickListener(LanviVoFragment editor) {
        this.editor = editor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        editor.binding.exitActivity.setVisibility(View.INVISIBLE);
        new AdManager(editor.getActivity(), 0);
    }
}
