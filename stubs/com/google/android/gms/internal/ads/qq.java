package com.google.android.gms.internal.ads;

import app.reward.CustomDataOptions;

/**
 * Stand-in for the parcel of com.google.android.gms.ads.rewarded.ServerSideVerificationOptions (Google
 * Mobile Ads internal, minified name).
 */
public final class qq {
    public final CustomDataOptions options;

    public qq(CustomDataOptions options) {
        this.options = options;
    }
}
