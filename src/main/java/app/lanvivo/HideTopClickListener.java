/*
 * Hides the editor's watch-ad overlay when tapped; INVISIBLE keeps the overlay's layout space
 * rather than removing it.
 */
package app.lanvivo;

import android.view.View;

public final class HideTopClickListener implements View.OnClickListener {

    public final LanviVoFragment editor;


    public HideTopClickListener(LanviVoFragment editor) {


        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        editor.binding.watchAdLayout.setVisibility(View.INVISIBLE);
    }
}
