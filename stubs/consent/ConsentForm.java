package consent;

import android.app.Activity;

import callbacks.StatusListener;

/**
 * Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform, not served here), under the name
 * the program uses; the consent form and the privacy options form alike. Shown, the form is dismissed at once
 * with consent given: the consent status becomes OBTAINED and the listener hears the dismissal with no error.
 */
public final class ConsentForm {
    private final InstagramShareListener consentInformation;

    public ConsentForm(InstagramShareListener consentInformation) {
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, StatusListener listener) {
        consentInformation.setConsentStatus(ConsentStatus.OBTAINED);
        if (listener != null) {
            listener.onStatus(null);
        }
    }
}
