package app.effects;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

/**
 * Install button of the boom panel (grid position 20): closes the panel and opens the developer's
 * store page when online; offline, the user gets a toast instead.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final SquareEffectFragment owner;

    public CancelClickListener(SquareEffectFragment squareEffectFragment) {
        owner = squareEffectFragment;
    }

    @Override
    public void onClick(View view) {
        owner.binding.boomLayout.setVisibility(View.INVISIBLE);
        if (!owner.isNetworkConnected()) {
            Toast.makeText(owner.getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example+Studio")));
        } catch (ActivityNotFoundException unused) {
            owner.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio&hl=en")));
        }
    }
}
