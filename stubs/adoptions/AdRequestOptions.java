package adoptions;

/**
 * Stand-in for the builders of com.google.android.gms.ads.VideoOptions and NativeAdOptions (Google Mobile
 * Ads), under the name the program uses, with the fields the screens set.
 */
public final class AdRequestOptions {
    public boolean startMuted;
    public boolean customControlsRequested;
    public boolean clickToExpandRequested;
    public boolean shouldReturnUrlsForImages;
    public boolean requestMultipleImages;
}
