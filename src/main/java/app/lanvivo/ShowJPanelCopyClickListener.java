package app.lanvivo;

import android.view.View;

public final class ShowJPanelCopyClickListener implements View.OnClickListener {
    public final LanviVoFragment ringEd;
    public ShowJPanelCopyClickListener(LanviVoFragment p){ringEd = p;}
    /**
     * Same effect as ShowJPanelClickListener: first sub-panel shown, second tab panel hidden.
     */
    @Override
    public void onClick(View v) {
        ringEd.binding.bgImagesLayout.setVisibility(View.VISIBLE);
        ringEd.binding.bgSelectionLayout.setVisibility(View.INVISIBLE);
    }
}
