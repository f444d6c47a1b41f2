package app.lanvivo;

import android.view.View;

import ads.AdManager;

/**
 * Same as CloseAndLoadClickListener, but it also pops the back stack after hiding the dialog.
 */
public final class CloseAndPopClickListener implements View.OnClickListener {
    public final LanviVoFragment editor;

    public CloseAndPopClickListener(LanviVoFragment editor) {
        this.editor = editor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        editor.binding.exitActivity.setVisibility(View.INVISIBLE);
        new AdManager(editor.getActivity(), 0);
        editor.getFragmentManager().popBackStack();
    }
}
