/*
 * Reads an effect's display name, stored under a per-index key in the app's private shared
 * preferences; the View subclass mainly holds the activity as its Context.
 */
package app.imageeditor;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalladex.myprofilepic.R;

public final class EffectNameView extends View {
    public final Context context;
    public EffectNameView(FragmentActivity c) {
        super(c);
        context = c;
    }
    public String getEffectName(int index) {
        String effectName = "";
        SharedPreferences sharedpreferences = context.getSharedPreferences(context.getResources().getString(R.string.EffectStoreCheck), Context.MODE_PRIVATE);
        try {
            // The key is "effect" plus the index, so index 3 reads "effect3"; a missing key gives
            // "No name defined", and a failed read leaves the empty string.
            effectName = sharedpreferences.getString("effect" + index, "No name defined");
            System.out.println("@@@@@@@ effectName " + effectName);
        } catch (Exception e) {
            System.out.println("@@@@@@@ effectName  e " + e.getMessage());
        }

        return effectName;

    }
}
