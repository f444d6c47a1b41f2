/*
 * Starts the editor's save. It shows a blocking progress dialog and tints the save button and its
 * label red. After 500 ms it runs DelayedStepRunnable on the editor's handler with step 19 and
 * this listener.
 */
package app.lanvivo;

import android.app.ProgressDialog;
import android.view.View;

import com.dalladex.myprofilepic.R;
import ui.ColorUtils;

public final class SaveClickListener implements View.OnClickListener {
    public final LanviVoFragment editor;

    public SaveClickListener(LanviVoFragment editor) {
        this.editor = editor;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LanviVoFragment myLanviVoFragment = this.editor;
        myLanviVoFragment.progressDialog = ProgressDialog.show(myLanviVoFragment.getActivity(), "Please Wait", "Image is saving");
        // The red tint on the button and label is set here, and nothing in this listener restores
        // it.
        myLanviVoFragment.binding.save.setColorFilter(myLanviVoFragment.getResources().getColor(R.color.red_color));
        ColorUtils.applyColor(myLanviVoFragment, R.color.red_color, myLanviVoFragment.binding.saveText);
        // DelayedStepRunnable receives 19 and this listener. PreviewClickListener passes 20 to the same class.
        myLanviVoFragment.handler.postDelayed(new androidx.activity.DelayedStepRunnable(19, this), 500);
    }
}
