/*
 * Runs after a consent status update. It logs any form error as "code: message", then saves under
 * the "consent" preference key whether ConsentManager.consentInfo allows ad requests. A true
 * result also sets the manager's consentGiven flag, while a false one leaves that flag as it was.
 */
package app.ads;

import android.util.Log;

import com.google.android.ump.FormError;

import app.base.ConsentManager;
import callbacks.StatusListener;

public final class ConsentUpdater implements StatusListener {

    public final ConsentManager settings;

    public ConsentUpdater(ConsentManager settings) {
        this.settings = settings;
    }

    @Override
    public final void onStatus(FormError error) {
        ConsentManager obj = this.settings;
        if (error != null) {
            Log.w("ContentValues", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
        }
        if (ConsentManager.consentInfo.canRequestAds()) {
            // set the AtomicBoolean to true
            obj.consentGiven.getAndSet(true);
            obj.editor.putBoolean("consent", true);
        } else {
            // save false
            obj.editor.putBoolean("consent", false);
        }
        // commit writes both cases synchronously before the value is printed below.
        obj.editor.commit();

        System.out.println("#### consent value:- " + ConsentManager.preferences.getBoolean("consent", false));
    }
}
