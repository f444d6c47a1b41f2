package app.effects;

import android.app.ProgressDialog;
import android.view.View;

import com.dalladex.myprofilepic.R;

/**
 * Preview button of a SquareEffectFragment. It shows a blocking progress dialog, tints the preview
 * icon and label red, then defers the work.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final SquareEffectFragment owner;

    public SaveClickListener(SquareEffectFragment squareEffectFragment) {
        owner = squareEffectFragment;
    }

    @Override
    public void onClick(View view) {
        owner.progressDialog = ProgressDialog.show(owner.getActivity(), "Please Wait", "preview is processing");
        owner.binding.previewIcon.setColorFilter(owner.getResources().getColor(R.color.red_color));
        owner.binding.previewText.setTextColor(owner.getResources().getColor(R.color.red_color));
        // Posting returns control to the main thread first, so the dialog and tint can draw before
        // the task posted here runs 500 ms later.
        owner.mainHandler.postDelayed(new androidx.activity.i_2(15, this), 500L);
    }
}
