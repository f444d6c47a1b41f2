package com.google.android.gms.ads.initialization;

/**
 * Stand-in for com.google.android.gms.ads.initialization.OnInitializationCompleteListener (Google Mobile Ads,
 * not served here). The stand-in SDK passes no initialization status: nothing reads it.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
