package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.sn;

import nativead.NativeAdData;

/**
 * Stand-in for com.google.android.gms.ads.AdLoader (Google Mobile Ads, not served here); a and loadAd are one
 * method (loadAd(AdRequest)) under the two names the screens call. Loading succeeds at once with a plain
 * native ad: the native ad listener gets it, then the ad listener hears onAdLoaded.
 */
public class AdLoader {
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        sn ad = new sn("Ad");
        if (builder.nativeAdListener != null) {
            builder.nativeAdListener.onNativeAdLoaded(ad);
        }
        if (builder.adListener != null) {
            builder.adListener.onAdLoaded();
        }
    }

    public void a(AdRequest request) {
        loadAd(request);
    }

    /**
     * Stand-in for AdLoader.Builder. forNativeAd and withNativeAdCallback are one method under the two names
     * the screens call; delegate and internalLoader are the builder's remote side, which takes the native ad
     * options (q2 and setRequestConfig, one method).
     */
    public static class Builder {
        public final Context context;
        public final String adUnitId;
        public final Delegate delegate = new Delegate();
        public final Delegate internalLoader = delegate;
        public NativeAdData.OnNativeAdLoadedListener nativeAdListener;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAdData.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withNativeAdCallback(NativeAdData.OnNativeAdLoadedListener listener) {
            return forNativeAd(listener);
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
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
}
