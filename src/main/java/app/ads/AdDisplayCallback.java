/*
 * Reacts to the three full-screen ad events for one owner object chosen by an integer type. A
 * screen owner hides its loading overlay and starts a fresh load through a new AdManager once its
 * ad is dismissed or fails to show. The app-open owner instead drops its spent ad and calls its
 * own loadAd. The static MainActivity.sRunning flag goes true when a screen owner's ad is shown
 * and false on dismissal or failure, while AppOpenManager.isShowingAd goes true on show and false
 * on dismissal.
 */
package app.ads;

import android.view.View;
import android.widget.FrameLayout;

import com.dalladex.myprofilepic.Ads.AppOpenManager;
import com.dalladex.myprofilepic.MainActivity;

import ads.AdManager;
import app.display.AdFullScreenCallback;
import app.effects.ImagePreviewFragment;
import app.effects.ShareImageFragment;
import app.effects.SquareEffectFragment;

import app.lanvivo.LanviVoFragment;

/**
 * type selects the owner. 0 is AppOpenManager, 1 SquareEffectFragment, 2 ImagePreviewFragment, 3
 * ShareImageFragment, and any other value LanviVoFragment. A wrong type fails the cast.
 */
public final class AdDisplayCallback extends AdFullScreenCallback {
    /**
     * Chooses the branch in each of the three callbacks and stays fixed for the object's life.
     */
    public final int type;
    /**
     * Cast in every branch to the class that type selects, so type and owner must be passed as a
     * matching pair.
     */
    public final Object owner;

    public AdDisplayCallback(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissed() {

        // The default label comes before case 0, but Java matches labels regardless of their
        // order, so type 0 still reaches the app-open branch; every branch ends in break, so none
        // falls into another.
        switch (type) {

            case 1:
                // Undoes the true that onAdShown set for the screen owners.
                MainActivity.sRunning = false;
                SquareEffectFragment squareEffectFragment = (SquareEffectFragment) owner;
                squareEffectFragment.binding.adLoadingLayout.setVisibility(View.GONE);
                // A new AdManager with mode 1 is built from the owner's activity and loadAd is
                // called on it; the same activity is passed to both.
                new AdManager(squareEffectFragment.getActivity(), 1).loadAd(squareEffectFragment.getActivity());
                break;


            case 2:
                MainActivity.sRunning = false;
                ImagePreviewFragment viewFragment = (ImagePreviewFragment) owner;
                ((FrameLayout) viewFragment.binding.adLoadingLayout).setVisibility(View.GONE);
                new AdManager(viewFragment.getActivity(), 1).loadAd(viewFragment.getActivity());
                break;

            case 3:
                MainActivity.sRunning = false;
                ShareImageFragment shareImageFragment = (ShareImageFragment) owner;
                shareImageFragment.binding.adLoadingLayout.setVisibility(View.GONE);
                new AdManager(shareImageFragment.getActivity(), 1).loadAd(shareImageFragment.getActivity());
                // Only the share screen also opens the rate-us dialog, after the overlay is hidden
                // and the next load has started.
                shareImageFragment.showRateUsDialog();
                break;


            default:
                MainActivity.sRunning = false;
                LanviVoFragment lanviVoFragment = (LanviVoFragment) owner;
                lanviVoFragment.binding.adLoadingLayout.setVisibility(View.GONE);
                new AdManager(lanviVoFragment.getActivity(), 1).loadAd(lanviVoFragment.getActivity());
                break;

            case 0:
                AppOpenManager obj = (AppOpenManager) owner;
                // The spent ad is dropped before loadAd so it is not kept, and isShowingAd returns
                // to false so another app-open ad may be shown.
                obj.appOpenAd = null;
                AppOpenManager.isShowingAd = false;
                obj.loadAd();
                break;
        }
    }

    @Override
    public final void onAdFailedToShow() {

        // Same cleanup as on dismissal, except that the screen branches clear sRunning after the
        // reload rather than before it.
        switch (type) {
            // The app-open owner leaves isShowingAd untouched, because onAdShown never ran, and
            // drops the failed ad so that a new one loads.
            case 0: {
                AppOpenManager obj = (AppOpenManager) owner;
                obj.appOpenAd = null;
                obj.loadAd();
                break;
            }
            case 1: {
                SquareEffectFragment squareEffectFragment = (SquareEffectFragment) owner;
                squareEffectFragment.binding.adLoadingLayout.setVisibility(View.GONE);

                new AdManager(squareEffectFragment.getActivity(), 1).loadAd(squareEffectFragment.getActivity());

                MainActivity.sRunning = false;

                return;
            }
            case 2: {
                ImagePreviewFragment viewFragment = (ImagePreviewFragment) owner;
                ((FrameLayout) viewFragment.binding.adLoadingLayout).setVisibility(View.GONE);
                new AdManager(viewFragment.getActivity(), 1).loadAd(viewFragment.getActivity());
                MainActivity.sRunning = false;
                return;
            }
            case 3: {
                ShareImageFragment shareImageFragment = (ShareImageFragment) owner;
                shareImageFragment.binding.adLoadingLayout.setVisibility(View.GONE);

                new AdManager(shareImageFragment.getActivity(), 1).loadAd(shareImageFragment.getActivity());

                MainActivity.sRunning = false;

                // The rate-us dialog opens even though the ad itself failed to show.
                shareImageFragment.showRateUsDialog();

                return;
            }
            default: {

                LanviVoFragment lanviVoFragment = (LanviVoFragment) owner;
                lanviVoFragment.binding.adLoadingLayout.setVisibility(View.GONE);

                new AdManager(lanviVoFragment.getActivity(), 1).loadAd(lanviVoFragment.getActivity());

                MainActivity.sRunning = false;

            }

        }
    }

    /**
     * The shown ad's static slot is cleared so it cannot be shown twice. Every screen owner shows the
     * interstitial, so each clears the interstitial slot.
     */
    @Override
    public final void onAdShown() {
        // The screen branches only construct an AdManager here without calling loadAd; loading the
        // next ad waits for dismissal or failure.
        switch (type) {
            case 1: {
                AdManager.interstitialAd = null;
                new AdManager(((SquareEffectFragment) owner).getActivity(), 1);
                MainActivity.sRunning = true;
                break;
            }

            case 2: {

                AdManager.interstitialAd = null;

                new AdManager(((ImagePreviewFragment) owner).getActivity(), 1);

                MainActivity.sRunning = true;

                break;
            }
            case 3: {

                AdManager.interstitialAd = null;

                new AdManager(((ShareImageFragment) owner).getActivity(), 1);

                MainActivity.sRunning = true;

                break;
            }
            default: {

                AdManager.interstitialAd = null;

                new AdManager(((LanviVoFragment) owner).getActivity(), 1);

                MainActivity.sRunning = true;

                break;

            }
            // Case 0 only marks the app-open ad as showing; it is the last label, so nothing runs
            // after it.
            case 0 : {
                AppOpenManager.isShowingAd = true;
            }

        }
    }

}
