/*
 * Runs the same three steps as GalleryPickListener in another order: it hides the photo-selection
 * panel, sets MainActivity.sRunning, then opens the image picker with request code 2.
 */
package app.lanvivo;

import android.content.Intent;
import android.view.View;

import com.dalladex.myprofilepic.MainActivity;

public final class HideAndPickListener implements View.OnClickListener {
    public final LanviVoFragment owner;
    public HideAndPickListener(LanviVoFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        owner.binding.photoSelectionLayout.setVisibility(View.GONE);
        MainActivity.sRunning = true;
        owner.startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }
}
