/*
 * Starts the editor's preview. It shows a blocking progress dialog and tints the preview button
 * and its label red. It then posts DelayedStepRunnable, with step 20 and this listener, to the
 * editor's handler to run after 500 ms.
 */
package app.lanvivo;

import android.app.ProgressDialog;
import android.view.View;

import com.dalladex.myprofilepic.R;
import ui.ColorUtils;

public final class PreviewClickListener implements View.OnClickListener {
    public final LanviVoFragment editor;

    public PreviewClickListener(LanviVoFragment editor) {
        this.editor = editor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanviVoFragment myLanviVoFragment = this.editor;
        myLanviVoFragment.progressDialog = ProgressDialog.show(myLanviVoFragment.getActivity(), "Please Wait", "preview is processing");
        myLanviVoFragment.binding.preview.setColorFilter(myLanviVoFragment.getResources().getColor(R.color.red_color));
        ColorUtils.applyColor(myLanviVoFragment, R.color.red_color, myLanviVoFragment.binding.previewText);

        myLanviVoFragment.handler.postDelayed(new androidx.activity.DelayedStepRunnable(20, this), 500);
    }
}
