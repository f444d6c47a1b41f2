package ump;

/**
 * Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform), under the name the
 * program uses. The stand-in consent service reads nothing from it.
 */
public final class RequestOptions {
    public final boolean tagForUnderAgeOfConsent;

    public RequestOptions(boolean tagForUnderAgeOfConsent) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
    }
}
