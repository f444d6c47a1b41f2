package app.ads;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.ump.FormError;

import app.base.ConsentManager;
import callbacks.StatusListener;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentUpdater implements StatusListener {

    public final ConsentManager settings;

    public ConsentUpdater(ConsentManager settings) {
        this.settings = settings;
    }

    @Override
    public final void onStatus(FormError error) {
        ConsentManager obj = this.settings;
        obj.getClass();
        // An error is only logged. The stored value still comes from the static consent state
        // below.
        if (error != null) {
            Log.w("ContentValues", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        // consentGiven is only ever set to true here and is never reset on refusal.
        if (ConsentManager.consentInfo.canRequestAds()) {
            // set the AtomicBoolean to true
            ((AtomicBoolean) obj.consentGiven).getAndSet(true);
            ((SharedPreferences.Editor) obj.editor).putBoolean("consent", true);
        } else {
            // save false
            ((SharedPreferences.Editor) obj.editor).putBoolean("consent", false);
        }
        ((SharedPreferences.Editor) obj.editor).commit();

        // commit() writes synchronously, so this read sees the value just stored.
        System.out.println("#### consent value:- " + ConsentManager.preferences.getBoolean("consent", false));
    }
}
