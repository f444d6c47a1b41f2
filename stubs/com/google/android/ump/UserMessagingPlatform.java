package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation.ConsentStatus;

import callbacks.StatusListener;
import consent.ConsentComponent;
import consent.FormLoader;
import tasks.TaskRunnable;

/**
 * Stand-in for com.google.android.ump.UserMessagingPlatform (User Messaging Platform, not served here). The
 * consent information and the forms are the app's one set (consent.ConsentComponent). A form, when asked, is
 * dismissed at once with consent given (ConsentForm); then the loader loads the next form.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return (ConsentInformation) ConsentComponent.from(context).consentInfo.get();
    }

    /**
     * Shows the consent form when the status is REQUIRED; otherwise the listener hears at once that the form
     * was not needed.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, StatusListener listener) {
        if (getConsentInformation(activity).getConsentStatus() == ConsentStatus.REQUIRED) {
            FormLoader formLoader = (FormLoader) ConsentComponent.from(activity).formLoader.get();
            ((ConsentForm) formLoader.formRef.get()).show(activity, listener);
            formLoader.executor.execute(new TaskRunnable(4, formLoader));
        } else if (listener != null) {
            listener.onStatus(null);
        }
    }
}
