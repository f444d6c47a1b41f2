/*
 * Handles the eraser option of a SquareEffectFragment. It shows a progress dialog stored on the
 * fragment and tints the eraser label red. It then posts a DelayedStepRunnable with step 16,
 * holding this listener, on the fragment's main handler with a 500 ms delay.
 */
package app.effects;

import android.app.ProgressDialog;
import android.view.View;

import com.dalladex.myprofilepic.R;

public final class ImageProcessingClickListener implements View.OnClickListener {
    public final SquareEffectFragment owner;

    public ImageProcessingClickListener(SquareEffectFragment squareEffectFragment) {
        owner = squareEffectFragment;
    }

    @Override
    public void onClick(View view) {
        owner.progressDialog = ProgressDialog.show(owner.getActivity(), "Please Wait", "Image is processing");
        owner.binding.eraserText.setTextColor(owner.getResources().getColor(R.color.red_color));
        owner.mainHandler.postDelayed(new androidx.activity.DelayedStepRunnable(16, this), 500L);
    }
}
