package com.google.android.gms.internal.ads;

import data.Payload;

/**
 * Stand-in for the R8-merged static helper class of the Google SDKs under this minified name, with
 * the one member the program still calls: I, ML Kit's conversion of detector options into the
 * options part of a telemetry session record. Nothing sends telemetry here, so there are no
 * options to convert and it returns null, which the record accepts.
 */
public final class pr0 {

    public static Object I(Payload options) {
        return null;
    }
}
