package app.lanvivo;

import android.widget.Toast;

import adcallbacks.AdFullScreenCallback;
import com.dalladex.myprofilepic.MainActivity;

/**
 * Keeps MainActivity.isAdShown in step with the full-screen ad. All adType values take the default
 * branch.
 */
public final class AdShowCallback extends AdFullScreenCallback {

    public final WatchAdClickListener editor;
    public final int adType;

    public AdShowCallback(WatchAdClickListener watchAdClickListener, int n) {


        adType = n;
        editor = watchAdClickListener;
    }

    @Override
    public final void onAdDismissed() {
        switch(adType) {
            default:
                MainActivity.isAdShown = false;
                return;
        }
    }


    @Override
    public final void onAdFailed() {
        switch(adType) {
            default:
                MainActivity.isAdShown = false;
                // The toast uses the activity of the editor behind the click listener. If the
                // editor is detached, that activity can be null.
                Toast.makeText(editor.editor.getActivity(), "Ad load failed, Please try again", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public final void onAdShown() {
        switch(adType) {
            default:
                MainActivity.isAdShown = true;
                return;
        }
    }
}
