/*
 * Makes the back key close layered panels in one of five fragments, chosen by mode: 0
 * EraserFragment, 1 SquareEffectFragment, 2 ImagePreviewFragment, 3 ShareImageFragment, and a
 * fifth type in the default branch. Each branch casts the stored owner to its own type, so the
 * mode passed in must match the fragment or the cast throws ClassCastException. Only a back
 * key-down is consumed; every other key and action returns false so normal handling runs. Mode 0
 * also fills a back-press native ad slot from the shared AdHolder cache.
 */
package app.effects;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import adcache.AdHolder;
import ads.AdManager;
import app.lanvivo.LanviVoFragment;

import com.dalladex.myprofilepic.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.sn;

public final class BackKeyListener implements View.OnKeyListener {
    /**
     * Selects the switch branch in onKey, and with it the fragment type the owner is cast to.
     */
    public final int mode;
    public final Fragment owner;

    public BackKeyListener(Fragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Starts true; each branch that handles a back key-down breaks before the line that sets
        // it false. Breaking early is therefore how a branch reports the key as consumed.
        boolean handled = true;
        ImageView imageView;
        int mode = this.mode;
        Fragment owner = this.owner;
        RatingBar ratingBar;
        switch (mode) {
            case 0:
                // Only ACTION_DOWN is acted on, so the matching ACTION_UP of the same press falls
                // through and returns false.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    System.out.println("########### onKey");
                    if (i == KeyEvent.KEYCODE_BACK) {
                        EraserFragment eraserFragment = (EraserFragment) owner;
                        // Back with the selection container hidden shows the container again and
                        // fills or requests an ad. If the container is already visible, the key is
                        // still consumed but nothing changes.
                        if (eraserFragment.eraserViews.container.getVisibility() == View.INVISIBLE) {
                            System.out.println("########### onKey photoSelectionLayout INVISIBLE ");
                            eraserFragment.eraserViews.container.setVisibility(View.VISIBLE);
                            System.out.println("!!!!!!!!!!! ------------------------ ");
                            // With no cached loader or ad, an AdManager in mode 0 is built and its
                            // showAd is called on the activity instead of filling the slot.
                            if (AdHolder.nativeAdLoader == null || AdHolder.nativeAd == null) {
                                System.out.println("!!!!!!!!!!! Admob Ad NOT   loded in imageselection ");
                                new AdManager(eraserFragment.getActivity(), 0).showAd(eraserFragment.getActivity());
                                break;
                            }
                            // Any exception while inflating or binding is swallowed, so a missing
                            // view or failed cast leaves the slot as it was and the key still
                            // counts as handled.
                            try {
                                FrameLayout frameLayout = (FrameLayout) eraserFragment.rootView.findViewById(R.id.nativeAd_backPress);
                                NativeAdView nativeAdView = (NativeAdView) eraserFragment.getLayoutInflater().inflate(R.layout.ad_unified_layout, null);
                                // Read again into a local, so the null check and every later use
                                // in this block see the same object.
                                nativead.NativeAdData nativeAd = AdHolder.nativeAd;
                                if (nativeAd != null) {
                                    // The asset views are registered on the NativeAdView first,
                                    // before setNativeAd at the end of the block, as the Google
                                    // Mobile Ads SDK expects.
                                    nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                                    nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                                    nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                                    nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                                    nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                                    nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                                    nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                                    nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                                    nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                                    ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.d());
                                    // Each optional asset follows one pattern: a null value hides
                                    // its view, otherwise the view is shown and filled. Body,
                                    // button, price, store, rating and advertiser use INVISIBLE,
                                    // which keeps their space, while the icon uses GONE.
                                    if (nativeAd.b() == null) {
                                        nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                                    } else {
                                        nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                                        ((TextView) nativeAdView.getBodyView()).setText(nativeAd.b());
                                    }
                                    if (nativeAd.c() == null) {
                                        nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                                    } else {
                                        nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                                        ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.c());
                                    }
                                    // The icon is read from a field after a cast; if the cached
                                    // object is another class the cast throws, and the catch
                                    // leaves the whole slot unfilled.
                                    rn icon = ((sn) nativeAd).c;
                                    if (icon == null) {
                                        nativeAdView.getIconView().setVisibility(View.GONE);
                                    } else {
                                        imageView = (ImageView) nativeAdView.getIconView();
                                        imageView.setImageDrawable(icon.b);
                                        nativeAdView.getIconView().setVisibility(View.VISIBLE);
                                    }
                                    if (nativeAd.e() == null) {
                                        nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                                    } else {
                                        nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                                        ((TextView) nativeAdView.getPriceView()).setText(nativeAd.e());
                                    }
                                    if (nativeAd.g() == null) {
                                        nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                                    } else {
                                        nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                                        ((TextView) nativeAdView.getStoreView()).setText(nativeAd.g());
                                    }
                                    if (nativeAd.f() == null) {
                                        nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                                    } else {
                                        ratingBar = (RatingBar) nativeAdView.getStarRatingView();
                                        float f = nativeAd.f().floatValue();
                                        ratingBar.setRating(f);
                                        nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                                    }
                                    if (nativeAd.a() == null) {
                                        nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                    } else {
                                        ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.a());
                                        nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                                    }
                                    // Binding happens only after every asset is set. The frame's
                                    // old content is then dropped, so it holds just this one ad
                                    // view.
                                    nativeAdView.setNativeAd(nativeAd);
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(nativeAdView);
                                }
                            } catch (Exception e) {
                            }
                        }
                        break;
                    }
                }
                // Reached by a non-down action or a key other than back; returning false lets the
                // key go on to normal handling.
                handled = false;
                break;
            case 1:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    System.out.println("########### onKey");
                    if (i == KeyEvent.KEYCODE_BACK) {
                        SquareEffectFragment squareEffectFragment = (SquareEffectFragment) owner;
                        // Back closes the topmost open panel in a fixed order: preview, then
                        // options, then watch-ad, and shows exit only once all three are hidden.
                        // One panel closes per press, so with all three open the exit layout
                        // appears on the fourth press.
                        if (squareEffectFragment.binding.previewLayout.getVisibility() == View.VISIBLE) {
                            System.out.println("########### onKey photoSelectionLayout INVISIBLE ");
                            squareEffectFragment.binding.previewLayout.setVisibility(View.INVISIBLE);
                            break;
                        } else if (squareEffectFragment.binding.optionsLayout.getVisibility() == View.VISIBLE) {
                            System.out.println("########### onKey photoSelectionLayout INVISIBLE ");
                            squareEffectFragment.binding.optionsLayout.setVisibility(View.INVISIBLE);
                            break;
                        } else if (squareEffectFragment.binding.watchAdLayout.getVisibility() == View.VISIBLE) {
                            System.out.println("########### onKey photoSelectionLayout INVISIBLE ");
                            squareEffectFragment.binding.watchAdLayout.setVisibility(View.INVISIBLE);
                            break;
                        } else {
                            // If exit already shows, the press is consumed and changes nothing, so
                            // back never dismisses the exit layout here.
                            if (squareEffectFragment.binding.exitLayout.getVisibility() == View.INVISIBLE) {
                                System.out.println("########### onKey exitActivity VISIBLE ");
                                squareEffectFragment.binding.exitLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                }
                handled = false;
                break;
            case 2:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    System.out.println("########### onKey");
                    if (i == KeyEvent.KEYCODE_BACK) {
                        ImagePreviewFragment imagePreviewFragment = (ImagePreviewFragment) owner;
                        // The preview screen has no panels to close; back only raises the exit
                        // layout, and a press while it already shows is swallowed.
                        if (((RelativeLayout) imagePreviewFragment.binding.exitLayout).getVisibility() == View.INVISIBLE) {
                            System.out.println("########### onKey exitActivity VISIBLE ");
                            ((RelativeLayout) imagePreviewFragment.binding.exitLayout).setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
                handled = false;
                break;
            case 3:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    System.out.println("########### onKey");
                    if (i == KeyEvent.KEYCODE_BACK) {
                        ShareImageFragment shareImageFragment = (ShareImageFragment) owner;
                        // Same as mode 2 for the share screen: back shows the exit layout and is
                        // consumed whether or not anything changed.
                        if (shareImageFragment.binding.exitLayout.getVisibility() == View.INVISIBLE) {
                            System.out.println("########### onKey exitActivity VISIBLE ");
                            shareImageFragment.binding.exitLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                }
                handled = false;
                break;
            // Any mode other than 0 to 3 assumes a LanviVoFragment. Back closes photo
            // selection, downloading, then options, before showing exit.
            default:
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    System.out.println("########### onKey");
                    if (i == KeyEvent.KEYCODE_BACK) {
                        LanviVoFragment lanviVoFragment = (LanviVoFragment) owner;
                        // Unlike mode 1 there is no watch-ad check, and again only one panel is
                        // hidden per press.
                        if (lanviVoFragment.binding.photoSelectionLayout.getVisibility() == View.VISIBLE) {
                            System.out.println("########### onKey photoSelectionLayout INVISIBLE ");
                            lanviVoFragment.binding.photoSelectionLayout.setVisibility(View.INVISIBLE);
                            break;
                        } else if (lanviVoFragment.binding.downloadingLayout.getVisibility() == View.VISIBLE) {
                            System.out.println("########### onKey downloadingLayout INVISIBLE ");
                            lanviVoFragment.binding.downloadingLayout.setVisibility(View.INVISIBLE);
                            break;
                        } else if (lanviVoFragment.binding.optionsLayout.getVisibility() == View.VISIBLE) {
                            lanviVoFragment.binding.optionsLayout.setVisibility(View.INVISIBLE);
                            break;
                        } else {
                            // As in the other modes, a back press while exit already shows is
                            // consumed without change.
                            if (lanviVoFragment.binding.exitLayout.getVisibility() == View.INVISIBLE) {
                                System.out.println("########### onKey exitActivity VISIBLE ");
                                lanviVoFragment.binding.exitLayout.setVisibility(View.VISIBLE);
                            }
                            break;
                        }
                    }
                }
                handled = false;
                break;
        }
        // Returning true consumes the event, so it is not dispatched on to the view or the
        // activity's own back handling.
        return handled;
    }
}
