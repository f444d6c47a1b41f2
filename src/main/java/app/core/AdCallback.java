package app.core;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import adcache.AdHolder;
import app.effects.EraserFragment;
import app.effects.ShareImageFragment;

import com.dalladex.myprofilepic.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import nativead.NativeAdData;

/**
 * R8-merged native-ad-loaded listener; kind picks the owner. 6: EraserFragment, the ad goes into its
 * fl_adplaceholder. 9: ShareImageFragment, the ad goes into its nativeAd_backPress. Either way the ad is
 * also cached in AdHolder for the next screen.
 */
public final class AdCallback implements NativeAdData.OnNativeAdLoadedListener {
    public final int kind;
    public final Object owner;

    public AdCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdData ad) {
        AdHolder.nativeAd = ad;
        switch (kind) {
            case 6: {
                EraserFragment eraserFragment = (EraserFragment) owner;
                showNativeAd(eraserFragment.getLayoutInflater(), (FrameLayout) eraserFragment.rootView.findViewById(R.id.fl_adplaceholder), ad);
                break;
            }
            case 9: {
                ShareImageFragment shareImageFragment = (ShareImageFragment) owner;
                showNativeAd(shareImageFragment.getLayoutInflater(), (FrameLayout) shareImageFragment.rootLayout.findViewById(R.id.nativeAd_backPress), ad);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Binds the ad into ad_unified_layout and puts that into the frame, replacing what the frame held.
     */
    public static void showNativeAd(LayoutInflater inflater, FrameLayout frame, NativeAdData ad) {
        NativeAdView adView = (NativeAdView) inflater.inflate(R.layout.ad_unified_layout, null);
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        adView.setNativeAd(ad);
        frame.removeAllViews();
        frame.addView(adView);
    }
}
