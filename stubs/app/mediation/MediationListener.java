package app.mediation;

/**
 * Stand-in for com.google.android.gms.ads.mediation.MediationNativeListener (Google Mobile Ads), under the name
 * the program uses; its implementation is hw.
 */
public interface MediationListener {
}
