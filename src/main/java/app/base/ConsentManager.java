package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.ads.ConsentUpdater;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import ump.RequestOptions;

/**
 * The consent state, built with a Context.
 */
public class ConsentManager implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    // The consent role. The stored "consent" flag gates every ad; the screens read these
    // preferences under four names, and the consent information under two.
    public static SharedPreferences preferences;
    public static SharedPreferences prefs;
    public static SharedPreferences sharedPreferences;
    public static SharedPreferences consentPreferences;
    public static ConsentInformation consentInfo;
    public static ConsentInformation consentInformation;

    public Activity activity;
    public AtomicBoolean consentGiven;
    public SharedPreferences.Editor editor;

    /**
     * Built with an activity. The preferences and the consent information are set
     * before the constructor returns; then the consent information is updated, and when consent is
     * required the form is shown, its dismissal going to ConsentUpdater, which stores "consent".
     */
    public ConsentManager(Context context) {
        SharedPreferences stored = context.getSharedPreferences("ConsentPreferences", Context.MODE_PRIVATE);
        preferences = stored;
        prefs = stored;
        sharedPreferences = stored;
        consentPreferences = stored;
        editor = stored.edit();
        consentGiven = new AtomicBoolean(false);
        consentInfo = UserMessagingPlatform.getConsentInformation(context);
        consentInformation = consentInfo;
        activity = (Activity) context;
        consentInfo.requestConsentInfoUpdate(activity, new RequestOptions(false), this, this);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentUpdater(this));
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Log.w("ContentValues", String.format("%s: %s", error.getErrorCode(), error.getMessage()));
    }
}
