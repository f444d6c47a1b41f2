/*
 * Switches the editor from its background-kind chooser to the colour list: the colours panel is
 * shown and the chooser hidden.
 */
package app.lanvivo;

import android.view.View;

public final class ShowBgColorsClickListener implements View.OnClickListener {
    public final LanviVoFragment ringEd;
    public ShowBgColorsClickListener(LanviVoFragment p){ringEd = p;}
    @Override
    public void onClick(View v) {
        ringEd.binding.bgColorsLayout.setVisibility(View.VISIBLE);
        ringEd.binding.bgSelectionLayout.setVisibility(View.INVISIBLE);
    }
}
