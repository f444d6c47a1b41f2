package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the Google Mobile Ads implementation of NativeAd.Image (minified name): field b = getDrawable().
 */
public class rn {
    public Drawable b;
}
