/*
 * Sets MainActivity.sRunning, opens the system picker for external images with request code 2,
 * then hides the photo-selection panel.
 */
package app.lanvivo;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.dalladex.myprofilepic.MainActivity;

public final class GalleryPickListener implements View.OnClickListener {

    public final LanviVoFragment owner;
    public GalleryPickListener(LanviVoFragment owner) { this.owner = owner; }

    @Override
    public void onClick(View view) {
        MainActivity.sRunning = true;
        // The chosen image comes back to the owner fragment's onActivityResult under request code
        // 2.
        owner.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
        owner.binding.photoSelectionLayout.setVisibility(View.GONE);
    }
}
