package view;

import android.app.Activity;

import consent.ConsentInfoRequester;

import com.google.android.ump.ConsentInformation;

import ump.RequestOptions;

/**
 * Stand-in for the User Messaging Platform's consent info request task (internal), under the name the program
 * uses: it applies the stand-in service's answer to the requester's consent information, then calls the
 * success listener. The stand-in service never fails. The two ints are the SDK's request kind and attempt and
 * are kept only.
 */
public final class BackgroundTask implements Runnable {
    public final ConsentInfoRequester requester;
    public final Activity activity;
    public final RequestOptions options;
    public final ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess;
    public final ConsentInformation.OnConsentInfoUpdateFailureListener onFailure;
    public final int kind;
    public final int attempt;

    public BackgroundTask(ConsentInfoRequester requester, Activity activity, RequestOptions options,
            ConsentInformation.OnConsentInfoUpdateSuccessListener onSuccess,
            ConsentInformation.OnConsentInfoUpdateFailureListener onFailure, int kind, int attempt) {
        this.requester = requester;
        this.activity = activity;
        this.options = options;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.kind = kind;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        requester.consentInformation.applyUpdate();
        onSuccess.onConsentInfoUpdateSuccess();
    }
}
