package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.AdRequest (Google Mobile Ads, not served here); {@link Builder}
 * stands in for AdRequest.Builder, the base of the program's merged class ads.AdRequestBuilder (its kind
 * 16). The stand-in request carries nothing: every request gets the same plain ad.
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
    }
}
