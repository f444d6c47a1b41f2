package adcache;

import nativead.NativeAdData;
import com.google.android.gms.ads.AdLoader;

/**
 * The native ad cache the screens read: the loader of the last native ad request (AdManager kind 0) and the
 * last native ad loaded. Screens show the cached ad and start a new load when either is missing.
 */
public final class AdHolder {
    public static AdLoader nativeAdLoader;
    public static NativeAdData nativeAd;
}
