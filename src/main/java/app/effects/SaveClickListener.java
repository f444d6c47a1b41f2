/*
 * Both modes store the dialog in the fragment's progressDialog field, replacing any earlier
 * reference. Both post a DelayedStepRunnable that holds this listener on the fragment's main
 * handler with a 500 ms delay, and the click itself returns at once.
 */
package app.effects;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.dalladex.myprofilepic.R;

/**
 * Preview (mode 0) and save (mode 1) buttons of a SquareEffectFragment. Each shows a blocking
 * progress dialog, tints its icon and label red, then defers the work: step 15 opens the preview,
 * step 17 the save and share screen.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final SquareEffectFragment owner;
    /**
     * 0 selects preview; any other value, not only 1, takes the save path.
     */
    public final int mode;

    public SaveClickListener(SquareEffectFragment squareEffectFragment, int i) {
        owner = squareEffectFragment;
        mode = i;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                owner.progressDialog = ProgressDialog.show(owner.getActivity(), "Please Wait", "preview is processing");
                owner.binding.preview.setColorFilter(owner.getResources().getColor(R.color.red_color));
                owner.binding.previewText.setTextColor(owner.getResources().getColor(R.color.red_color));
                // The deferred step receives this listener and reaches the fragment through owner;
                // each click posts its own step.
                owner.mainHandler.postDelayed(new androidx.activity.DelayedStepRunnable(15, this), 500L);
                return;
            default:
                SquareEffectFragment squareEffectFragment = this.owner;
                squareEffectFragment.progressDialog = ProgressDialog.show(squareEffectFragment.getActivity(), "Please Wait", "Image is saving");
                ImageView imageView = squareEffectFragment.binding.save;
                Resources resources = squareEffectFragment.getResources();
                int i2 = R.color.red_color;
                imageView.setColorFilter(resources.getColor(i2));
                squareEffectFragment.binding.saveText.setTextColor(squareEffectFragment.getResources().getColor(i2));
                // The int 500 widens to the long delay, giving the same 500 ms as the preview
                // path.
                squareEffectFragment.mainHandler.postDelayed(new androidx.activity.DelayedStepRunnable(17, this), 500);
                return;
        }
    }
}
