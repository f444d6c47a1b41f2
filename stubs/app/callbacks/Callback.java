package app.callbacks;

/**
 * Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (Google Mobile Ads),
 * under the name the program uses. The stand-in SDK passes no initialization status: nothing reads it.
 */
public interface Callback {
    void onInitializationComplete();
}
