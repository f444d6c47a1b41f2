package v4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.internal.ads.bh;

import nativead.NativeAdData;

/**
 * Stand-in for com.google.android.gms.ads.AdLoader.Builder (Google Mobile Ads; v4 is the minified
 * com.google.android.gms.ads), under the name the program uses. forNativeAd and withNativeAdCallback are one
 * method under the two names the screens call; delegate and internalLoader are the builder's remote side,
 * which takes the native ad options (q2 and setRequestConfig, one method).
 */
public class AdLoaderBuilder {
    public final Context context;
    public final String adUnitId;
    public final Delegate delegate = new Delegate();
    public final Delegate internalLoader = delegate;
    public NativeAdData.OnNativeAdLoadedListener nativeAdListener;
    public AdListener adListener;

    public AdLoaderBuilder(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public AdLoaderBuilder forNativeAd(NativeAdData.OnNativeAdLoadedListener listener) {
        nativeAdListener = listener;
        return this;
    }

    public AdLoaderBuilder withNativeAdCallback(NativeAdData.OnNativeAdLoadedListener listener) {
        return forNativeAd(listener);
    }

    public AdLoaderBuilder withAdListener(AdListener listener) {
        adListener = listener;
        return this;
    }

    public e_2 build() {
        return new e_2(this);
    }

    /**
     * The builder's remote side (IAdLoaderBuilder); it keeps the native ad options.
     */
    public static class Delegate {
        public bh options;

        public void q2(bh options) throws RemoteException {
            this.options = options;
        }

        public void setRequestConfig(bh options) throws RemoteException {
            q2(options);
        }
    }
}
