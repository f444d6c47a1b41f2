package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads feature flag (internal, minified name): a named flag.
 */
public final class xe {
    public final String name;

    public xe(String name) {
        this.name = name;
    }
}
