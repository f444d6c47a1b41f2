package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads feature-flag table (internal, minified name); H9 is the flag the overlay
 * event handler reads.
 */
public final class cf {
    public static final xe H9 = new xe("gads:lmd_overlay:enabled");

    private cf() {
    }
}
