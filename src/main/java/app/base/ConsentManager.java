package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import app.ads.ConsentUpdater;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.concurrent.atomic.AtomicBoolean;

import ump.RequestOptions;

/**
 * One class under one name for two jobs: the consent state (built with a Context) and the view
 * binding of activity_main (built with its views).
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

    // activity_main's binding: the root and the two views MainActivity looks up.
    public Object root;
    public Object frameLayout;
    public Object splashScreenButton;

    /**
     * activity_main's binding. MainActivity passes 15 as the last argument; the binding keeps no
     * use for it.
     */
    public ConsentManager(RelativeLayout root, FrameLayout frameLayout, ImageButton splashScreenButton, int kind) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.splashScreenButton = splashScreenButton;
    }

    /**
     * The consent role, built with an activity. The preferences and the consent information are set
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
