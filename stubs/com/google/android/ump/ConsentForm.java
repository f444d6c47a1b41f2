package com.google.android.ump;

import android.app.Activity;

import com.google.android.ump.ConsentInformation.ConsentStatus;

import callbacks.StatusListener;
import consent.ConsentInformationImpl;

/**
 * Stand-in for com.google.android.ump.ConsentForm (User Messaging Platform, not served here); the consent
 * form and the privacy options form alike. Shown, the form is dismissed at once
 * with consent given: the consent status becomes OBTAINED and the listener hears the dismissal with no error.
 */
public final class ConsentForm {
    private final ConsentInformationImpl consentInformation;

    private static boolean openForTest;

    public ConsentForm(ConsentInformationImpl consentInformation) {
        this.consentInformation = consentInformation;
    }

    /**
     * For tests only: true leaves every form that is shown open and unanswered, as while the user has not
     * answered yet (the status stays as it is, the listener hears nothing); false answers again at once.
     */
    public static void setOpenForTest(boolean open) {
        openForTest = open;
    }

    public void show(Activity activity, StatusListener listener) {
        if (openForTest) {
            return;
        }
        consentInformation.setConsentStatus(ConsentStatus.OBTAINED);
        if (listener != null) {
            listener.onStatus(null);
        }
    }
}
