package ui;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Colours a button label from a colour resource, as the editors tint their icons with
 * setColorFilter next to it: red while a panel or step is active, dark grey otherwise.
 */
public final class ColorUtils {

    public static void applyColor(Fragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(fragment.getResources().getColor(colorRes));
    }
}
