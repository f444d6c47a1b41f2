package app.effects;

import android.app.ProgressDialog;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import com.dalladex.myprofilepic.R;

/**
 * Shows a saving dialog and tints the save icon and label red. Step 17 is posted 500 ms later on
 * the main handler.
 */
public final class SaveClickListener implements View.OnClickListener {
    public final SquareEffectFragment fragment;

    public SaveClickListener(SquareEffectFragment squareEffectFragment) {
        this.fragment = squareEffectFragment;
    }

    @Override
    public final void onClick(View view) {
        SquareEffectFragment squareEffectFragment = this.fragment;
        squareEffectFragment.progressDialog = ProgressDialog.show(squareEffectFragment.getActivity(), "Please Wait", "Image is saving");
        ImageView imageView = squareEffectFragment.binding.saveIcon;
        Resources resources = squareEffectFragment.getResources();
        int i2 = R.color.red_color;
        imageView.setColorFilter(resources.getColor(i2));
        squareEffectFragment.binding.saveText.setTextColor(squareEffectFragment.getResources().getColor(i2));
        squareEffectFragment.mainHandler.postDelayed(new androidx.activity.i_2(17, this), 500);
    }
}
