package callbacks;

import com.google.android.ump.FormError;

/**
 * Stand-in for com.google.android.ump.ConsentForm.OnConsentFormDismissedListener (User Messaging Platform),
 * under the name the program uses; onStatus = onConsentFormDismissed, with a null error when the form closed
 * normally.
 */
public interface StatusListener {
    void onStatus(FormError error);
}
