package com.google.android.gms.internal.ads;

import app.mediation.MediationListener;
import com.google.ads.mediation.a_2;
import com.google.android.gms.ads.AdError;

/**
 * Stand-in for the Google Mobile Ads implementation of MediationNativeListener (internal, minified name):
 * p = the remote listener, q = the adapter's native ad mapper, r = the custom template ad,
 * i = onAdFailedToLoad, which the stand-in logs.
 */
public class hw implements MediationListener {
    public cm p;
    public a_2 q;
    public vh r;

    public void i(AdError error) {
        qs.b("Adapter called onAdFailedToLoad with error " + error);
    }
}
