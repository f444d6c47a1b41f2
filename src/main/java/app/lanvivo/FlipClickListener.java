/*
 * Switches the picture in bottomImageView between copyBitmap as is and its mirror image when the
 * flip button is pressed. The fragment's mirrored flag records which of the two is shown, and the
 * button icon changes to match.
 */
package app.lanvivo;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.dalladex.myprofilepic.R;

import ui.ColorUtils;

public final class FlipClickListener implements View.OnClickListener {

    public final LanviVoFragment owner;
    public FlipClickListener(LanviVoFragment owner) {  this.owner = owner; }

    @Override
    public void onClick(View v) {
        owner.binding.flip.setColorFilter(owner.getResources().getColor(R.color.red_color));
        ColorUtils.applyColor(owner, R.color.red_color, owner.binding.flipText);

        // The button is tinted red and step 21 is scheduled on the fragment's handler 500 ms
        // later; both happen even when no image is loaded.
        owner.handler.postDelayed(new androidx.activity.DelayedStepRunnable(21, this), 500);

        // bottomImageView must hold a BitmapDrawable or nothing, or the cast throws.
        if (owner.binding.bottomImageView.getDrawable() == null ||
                ((BitmapDrawable) owner.binding.bottomImageView.getDrawable()).getBitmap() == null) {

            Toast.makeText(owner.getActivity(), "Please select image, then apply ", Toast.LENGTH_SHORT).show();
            return;
        }

        ImageView comp;
        // True means copyBitmap is shown unmirrored, so this branch shows the mirror image and
        // clears the flag; each press starts from copyBitmap, not from the bitmap on screen.
        if (owner.mirrored) {
            owner.mirrored = false;
            owner.binding.bottomImageView.setImageBitmap(LanviVoFragment.mirrorBitmap(owner.copyBitmap));
            // The flip_2 icon goes with the mirrored picture, and flip with the plain one.
            comp = owner.binding.flip;
            comp.setImageResource(R.drawable.flip_2);
        } else {
            owner.mirrored = true;
            owner.binding.bottomImageView.setImageBitmap(owner.copyBitmap);
            comp = owner.binding.flip;
            comp.setImageResource(R.drawable.flip);
        }

    }
}
