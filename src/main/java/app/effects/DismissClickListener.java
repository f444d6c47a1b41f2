/*
 * Click handler that cancels the given dialog; unlike dismiss, cancel also calls any cancel
 * listener set on that dialog.
 */
package app.effects;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}
