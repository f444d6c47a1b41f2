package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads overlay event (internal, minified name): a = the event code, b = the
 * session id.
 */
public final class cx0 {
    public final int a;
    public final String b;

    public cx0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
