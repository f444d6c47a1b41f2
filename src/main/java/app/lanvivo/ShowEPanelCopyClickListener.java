package app.lanvivo;

import android.view.View;

public final class ShowEPanelCopyClickListener implements View.OnClickListener {
    public final LanviVoFragment ringEd;
    public ShowEPanelCopyClickListener(LanviVoFragment p){ringEd = p;}
    /**
     * Same effect as ShowEPanelClickListener: second sub-panel shown, second tab panel hidden.
     */
    @Override
    public void onClick(View v) {
        ringEd.binding.bgColorsLayout.setVisibility(View.VISIBLE);
        ringEd.binding.bgSelectionLayout.setVisibility(View.INVISIBLE);
    }
}
