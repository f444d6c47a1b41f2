/*
 * Builds the image preview screen: it inflates its layout, requires every listed view to exist,
 * and keeps them in a PreviewBinding that the tab and exit listeners in this package read through
 * the public binding field. When stored consent is true, it renders the cached native ad into the
 * back-press container or starts a native ad load, and shows a full-screen overlay when an
 * interstitial is ready. It then decodes temp_img.png from the directory passed under
 * "imageToShare-uri", scales it into previewBitmap, shows it on the first tab and attaches the
 * tab, back, exit and key listeners. The third-tab listener reuses previewBitmap, and the exit
 * listeners toggle exitLayout, one of them also popping the back stack.
 */
package app.effects;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.dalladex.myprofilepic.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.sn;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ads.AdDisplayCallback;
import app.base.ConsentManager;
import bindings.PreviewBinding;
import imaging.BitmapScaler;
import ads.AdManager;
import nativead.NativeAdData;
import views.ViewFinder;
import adcache.AdHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Listeners are attached only inside onCreateView, after binding is assigned, so when they run
 * they can dereference binding and previewBitmap without the view tree having to be searched
 * again.
 */
public class ImagePreviewFragment extends Fragment {
    /**
     * Holds the decoded and scaled image shown on the first tab and reused by the third-tab
     * listener; it stays null, or keeps an earlier value, when reading the file throws an
     * IOException.
     */
    public Bitmap previewBitmap;
    /**
     * Same object as the binding's root; it is returned from onCreateView, searched for the native
     * ad container and given focus for key handling.
     */
    public RelativeLayout rootLayout;
    public final BitmapScaler bitmapUtils = new BitmapScaler(22);
    /**
     * Assigned only once every required view has been found; the exit and tab listeners
     * dereference it on each click.
     */
    public PreviewBinding binding;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the fragment; it carries the delayed step scheduled when an interstitial is
     * ready.
     */
    public final Handler handler = new Handler();

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RelativeLayout relativeLayout;
        Bitmap decodeStream;
        // Inflated with no parent and attachToRoot false, so the tree comes back detached and the
        // fragment framework attaches it after this method returns.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_preview, null, false);
        // viewId is set before every lookup, so when one returns null and the nested ifs fall
        // through, it still holds the id of the view that was missing. For example, if exit_text
        // is absent, the checks for animation_view, back, exit_activity and exit_buttons pass,
        // viewId is left at R.id.exit_text, and the final exception reports that resource name.
        int viewId = R.id.animation_view;
        // The lookups run in a fixed order and stop at the first null result; views later in the
        // chain are not searched at all.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(inflate, R.id.animation_view);
        if (lottieAnimationView != null) {
            viewId = R.id.back;
            ImageButton imageButton = (ImageButton) ViewFinder.findChildViewById(inflate, R.id.back);
            if (imageButton != null) {
                viewId = R.id.exit_activity;
                RelativeLayout relativeLayout2 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.exit_activity);
                if (relativeLayout2 != null) {
                    viewId = R.id.exit_buttons;
                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.exit_buttons);
                    if (relativeLayout3 != null) {
                        viewId = R.id.exit_text;
                        TextView textView = (TextView) ViewFinder.findChildViewById(inflate, R.id.exit_text);
                        if (textView != null) {
                            viewId = R.id.facebook;
                            TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, R.id.facebook);
                            if (textView2 != null) {
                                viewId = R.id.facebook_layout;
                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.facebook_layout);
                                if (linearLayout != null) {
                                    viewId = R.id.fullscreen_ad_button;
                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(inflate, R.id.fullscreen_ad_button);
                                    if (textView3 != null) {
                                        viewId = R.id.fullscreenAd_layout;
                                        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.fullscreenAd_layout);
                                        if (frameLayout != null) {
                                            viewId = R.id.instagram;
                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(inflate, R.id.instagram);
                                            if (textView4 != null) {
                                                viewId = R.id.instagram_layout;
                                                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.instagram_layout);
                                                if (linearLayout2 != null) {
                                                    viewId = R.id.nativeAd_backPress;
                                                    FrameLayout frameLayout2 = (FrameLayout) ViewFinder.findChildViewById(inflate, R.id.nativeAd_backPress);
                                                    if (frameLayout2 != null) {
                                                        viewId = R.id.no;
                                                        Button button = (Button) ViewFinder.findChildViewById(inflate, R.id.no);
                                                        if (button != null) {
                                                            viewId = R.id.profile_image_facebook;
                                                            CircleImageView circleImageView = (CircleImageView) ViewFinder.findChildViewById(inflate, R.id.profile_image_facebook);
                                                            if (circleImageView != null) {
                                                                viewId = R.id.profile_image_instagram;
                                                                CircleImageView circleImageView2 = (CircleImageView) ViewFinder.findChildViewById(inflate, R.id.profile_image_instagram);
                                                                if (circleImageView2 != null) {
                                                                    viewId = R.id.profile_image_whatsapp;
                                                                    CircleImageView circleImageView3 = (CircleImageView) ViewFinder.findChildViewById(inflate, R.id.profile_image_whatsapp);
                                                                    if (circleImageView3 != null) {
                                                                        viewId = R.id.screen_exit_ad;
                                                                        RelativeLayout relativeLayout4 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.screen_exit_ad);
                                                                        if (relativeLayout4 != null) {
                                                                            viewId = R.id.social_media_parent_layout;
                                                                            RelativeLayout relativeLayout5 = (RelativeLayout) ViewFinder.findChildViewById(inflate, R.id.social_media_parent_layout);
                                                                            if (relativeLayout5 != null) {
                                                                                viewId = R.id.whatsapp;
                                                                                TextView textView5 = (TextView) ViewFinder.findChildViewById(inflate, R.id.whatsapp);
                                                                                if (textView5 != null) {
                                                                                    viewId = R.id.whatsapp_layout;
                                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.whatsapp_layout);
                                                                                    if (linearLayout3 != null) {
                                                                                        // yes is the last lookup; only when it succeeds are
                                                                                        // the binding built and the rest of the method run.
                                                                                        viewId = R.id.yes;
                                                                                        Button button2 = (Button) ViewFinder.findChildViewById(inflate, R.id.yes);
                                                                                        if (button2 != null) {
                                                                                            // The root of fragment_preview is cast to
                                                                                            // RelativeLayout; a root of another type throws
                                                                                            // ClassCastException here, not the missing-view
                                                                                            // exception.
                                                                                            relativeLayout = (RelativeLayout) inflate;
                                                                                            // The binding gets the root followed by twenty found
                                                                                            // views in the order they were looked up; since many
                                                                                            // arguments share a view type, a reordering would
                                                                                            // still compile, so the order must match the
                                                                                            // PreviewBinding constructor.
                                                                                            this.binding = new PreviewBinding(relativeLayout, lottieAnimationView, imageButton, relativeLayout2, relativeLayout3, textView, textView2, linearLayout, textView3, frameLayout, textView4, linearLayout2, frameLayout2, button, circleImageView, circleImageView2, circleImageView3, relativeLayout5, textView5, linearLayout3, button2);
                                                                                            this.rootLayout = relativeLayout;
                                                                                            // Ad setup depends on the static preferences held by
                                                                                            // ConsentManager: when they are null, only a new
                                                                                            // ConsentManager is constructed below and no ad view
                                                                                            // or overlay is touched in this call.
                                                                                            SharedPreferences sharedPreferences = ConsentManager.preferences;
                                                                                            if (sharedPreferences != null) {
                                                                                                // A missing "consent" key reads as false, so until
                                                                                                // it is stored as true no native or interstitial
                                                                                                // work happens and fullscreenAdLayout keeps the
                                                                                                // visibility set in the layout.
                                                                                                if (sharedPreferences.getBoolean("consent", false)) {
                                                                                                    System.out.println("!!!!!!!!!!! ------------------------ ");
                                                                                                    // The cached native ad is rendered only when both
                                                                                                    // static AdHolder fields are non-null; otherwise the
                                                                                                    // container stays as inflated and a load is started
                                                                                                    // instead.
                                                                                                    if (AdHolder.nativeAdLoader != null && AdHolder.nativeAd != null) {
                                                                                                        // Every failure while rendering is swallowed;
                                                                                                        // because the container is cleared and filled only
                                                                                                        // at the very end, an exception before that leaves
                                                                                                        // it exactly as inflated.
                                                                                                        try {
                                                                                                            // Looked up through rootLayout, this is the same
                                                                                                            // nativeAd_backPress container already required
                                                                                                            // above.
                                                                                                            FrameLayout frameLayout3 = (FrameLayout) this.rootLayout.findViewById(R.id.nativeAd_backPress);
                                                                                                            // Inflated detached; the root of ad_unified_layout
                                                                                                            // must be a NativeAdView or the cast throws, which
                                                                                                            // the surrounding catch absorbs.
                                                                                                            NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout, (ViewGroup) null);
                                                                                                            // The static field is read once into a local, so
                                                                                                            // every later step uses the same ad object even if
                                                                                                            // AdHolder.nativeAd is reassigned.
                                                                                                            NativeAdData nativeAdData = AdHolder.nativeAd;
                                                                                                            if (nativeAdData != null) {
                                                                                                                // Each asset view is registered with the
                                                                                                                // NativeAdView first and then fetched back through
                                                                                                                // its getter below; if an id is missing from
                                                                                                                // ad_unified_layout, findViewById returns null, the
                                                                                                                // later getter call throws, and the catch drops the
                                                                                                                // whole ad.
                                                                                                                nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));
                                                                                                                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                                                                                                                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                                                                                                                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                                                                                                                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                                                                                                                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                                                                                                                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                                                                                                                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                                                                                                                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
                                                                                                                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAdData.getHeadline());
                                                                                                                // Missing text assets are hidden with INVISIBLE, so
                                                                                                                // they keep their space and the rest of the ad
                                                                                                                // layout does not shift.
                                                                                                                if (nativeAdData.getBody() == null) {
                                                                                                                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                                                                                                                } else {
                                                                                                                    nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                                                                                                                    ((TextView) nativeAdView.getBodyView()).setText(nativeAdData.getBody());
                                                                                                                }
                                                                                                                // The call-to-action view is cast to Button, so
                                                                                                                // ad_call_to_action must be a Button in the ad
                                                                                                                // layout.
                                                                                                                if (nativeAdData.getCallToAction() == null) {
                                                                                                                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                                                                                                                } else {
                                                                                                                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                                                                                                                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAdData.getCallToAction());
                                                                                                                }
                                                                                                                // The icon is read from a field of the ad after a
                                                                                                                // cast to sn; a failing cast throws into the catch,
                                                                                                                // so no ad view is added.
                                                                                                                rn nativeAdImage = ((sn) nativeAdData).c;
                                                                                                                if (nativeAdImage == null) {
                                                                                                                    // Unlike the text assets, a missing icon uses GONE,
                                                                                                                    // so its space collapses.
                                                                                                                    nativeAdView.getIconView().setVisibility(View.GONE);
                                                                                                                } else {
                                                                                                                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAdImage.b);
                                                                                                                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                                                                                                                }
                                                                                                                // Price and store follow the same rule as the body:
                                                                                                                // null hides the view with INVISIBLE, otherwise its
                                                                                                                // text is set and shown.
                                                                                                                if (nativeAdData.getPrice() == null) {
                                                                                                                    nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                                                                                                                } else {
                                                                                                                    nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                                                                                                                    ((TextView) nativeAdView.getPriceView()).setText(nativeAdData.getPrice());
                                                                                                                }
                                                                                                                if (nativeAdData.getStore() == null) {
                                                                                                                    nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                                                                                                                } else {
                                                                                                                    nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                                                                                                                    ((TextView) nativeAdView.getStoreView()).setText(nativeAdData.getStore());
                                                                                                                }
                                                                                                                // The rating is converted with floatValue() for the
                                                                                                                // RatingBar; a rating of 4.5 is set as 4.5f.
                                                                                                                if (nativeAdData.getStarRating() == null) {
                                                                                                                    nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                                                                                                                } else {
                                                                                                                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAdData.getStarRating().floatValue());
                                                                                                                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                                                                                                                }
                                                                                                                // The advertiser follows the INVISIBLE rule; when
                                                                                                                // present its text is set before it is made visible.
                                                                                                                if (nativeAdData.getAdvertiser() == null) {
                                                                                                                    nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                                                                                                } else {
                                                                                                                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAdData.getAdvertiser());
                                                                                                                    nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                                                                                                                }
                                                                                                                // The ad object is attached only after every asset
                                                                                                                // view has been registered and filled.
                                                                                                                nativeAdView.setNativeAd(nativeAdData);
                                                                                                                // Clearing first leaves exactly one child, the new
                                                                                                                // ad view, whatever the layout placed in the
                                                                                                                // container.
                                                                                                                frameLayout3.removeAllViews();
                                                                                                                frameLayout3.addView(nativeAdView);
                                                                                                            }
                                                                                                        } catch (Exception ignored) {
                                                                                                        }
                                                                                                    } else {
                                                                                                        // Reached when either static AdHolder field is null;
                                                                                                        // no native ad is shown in this call.
                                                                                                        System.out.println("!!!!!!!!!!! Admob Ad NOT   loded in imageselection ");
                                                                                                        // A fresh AdManager built with the activity and 0 is
                                                                                                        // asked to load a native ad; onCreateView does not
                                                                                                        // wait for the result.
                                                                                                        new AdManager(getActivity(), 0).loadNativeAd(getActivity());
                                                                                                    }
                                                                                                    // The interstitial check runs in its own try after
                                                                                                    // the native-ad branch, whatever that branch did or
                                                                                                    // swallowed.
                                                                                                    try {
                                                                                                        if (AdManager.interstitialAd != null) {
                                                                                                            this.binding.fullscreenAdLayout.setVisibility(View.VISIBLE);
                                                                                                            // With an interstitial ready, the overlay is shown
                                                                                                            // and DelayedStepRunnable runs on the handler 1500 ms (1.5 s) later.
                                                                                                            // The display callback is attached to the shared
                                                                                                            // static interstitialAd.
                                                                                                            this.handler.postDelayed(new androidx.activity.DelayedStepRunnable(18, this), 1500L);
                                                                                                            // The delayed runnable is posted before this call,
                                                                                                            // so if setting the callback throws, the catch below
                                                                                                            // hides the overlay while the runnable stays queued
                                                                                                            // on handler.
                                                                                                            AdManager.interstitialAd.setFullScreenContentCallback(new AdDisplayCallback(2, this));
                                                                                                        } else {
                                                                                                            // With no interstitial, the overlay is hidden with
                                                                                                            // GONE, collapsing its space, and an AdManager is
                                                                                                            // constructed with the activity and 1.
                                                                                                            this.binding.fullscreenAdLayout.setVisibility(View.GONE);
                                                                                                            new AdManager(getActivity(), 1);
                                                                                                        }
                                                                                                    } catch (Exception ignored) {
                                                                                                        // Any exception in either branch ends with the
                                                                                                        // overlay GONE.
                                                                                                        this.binding.fullscreenAdLayout.setVisibility(View.GONE);
                                                                                                    }
                                                                                                }
                                                                                            } else {
                                                                                                // With no preferences yet, a ConsentManager is built
                                                                                                // from the activity; the image and listeners below
                                                                                                // are still set up.
                                                                                                new ConsentManager((Context) getActivity());
                                                                                            }
                                                                                            int widthPixels = getResources().getDisplayMetrics().widthPixels;
                                                                                            float density = getResources().getDisplayMetrics().density;
                                                                                            // getArguments() must be non-null or this line
                                                                                            // throws. The value is the parent directory of
                                                                                            // temp_img.png; if the key is absent the string is
                                                                                            // null, and new File(null, child) resolves
                                                                                            // temp_img.png against the process working
                                                                                            // directory.
                                                                                            String string = getArguments().getString("imageToShare-uri");
                                                                                            // Only an I/O failure is caught. Its stack
                                                                                            // trace is printed and previewBitmap keeps its
                                                                                            // earlier value.
                                                                                            try {
                                                                                                File file = new File(string, "temp_img.png");
                                                                                                // A missing file makes FileInputStream throw
                                                                                                // FileNotFoundException, an IOException, so
                                                                                                // previewBitmap is left unchanged.
                                                                                                FileInputStream fileInputStream = new FileInputStream(file);
                                                                                                // decodeStream returns null rather than throwing
                                                                                                // when the bytes are not a decodable image, so that
                                                                                                // null is what gets stored and passed to
                                                                                                // scaleBitmap.
                                                                                                decodeStream = BitmapFactory.decodeStream(fileInputStream);
                                                                                                fileInputStream.close();
                                                                                                // previewBitmap briefly holds the unscaled decode
                                                                                                // and is then replaced by scaleBitmap's result for
                                                                                                // 300 and 300; an unchecked exception from
                                                                                                // scaleBitmap is not caught here and leaves
                                                                                                // onCreateView.
                                                                                                this.previewBitmap = decodeStream;
                                                                                                this.previewBitmap = BitmapScaler.scaleBitmap(decodeStream, 300, 300);
                                                                                            } catch (IOException e) {
                                                                                                e.printStackTrace();
                                                                                            }
                                                                                            ((CircleImageView) this.binding.firstTabImage).setImageBitmap(this.previewBitmap);
                                                                                            ((LinearLayout) this.binding.firstTabLayout).setVisibility(View.VISIBLE);
                                                                                            ((LinearLayout) this.binding.secondTabLayout).setVisibility(View.INVISIBLE);
                                                                                            ((LinearLayout) this.binding.thirdTabLayout).setVisibility(View.INVISIBLE);
                                                                                            ((TextView) this.binding.firstTabText).setTextColor(Color.parseColor("#000E32"));
                                                                                            ((TextView) this.binding.firstTabText).setOnClickListener(new FirstTabClickListener(this));
                                                                                            ((TextView) this.binding.secondTabText).setOnClickListener(new SecondTabClickListener(this));
                                                                                            ((TextView) this.binding.thirdTabText).setOnClickListener(new ThirdTabClickListener(this));
                                                                                            ((ImageButton) this.binding.backButton).setOnClickListener(new ExitAdShowListener(this));
                                                                                            ((RelativeLayout) this.binding.exitLayout).setVisibility(View.INVISIBLE);
                                                                                            ((Button) this.binding.cancelExitButton).setOnClickListener(new ExitDismissListener(this));
                                                                                            ((Button) this.binding.confirmExitButton).setOnClickListener(new ExitDismissAndPopListener(this));
                                                                                            // A View.OnKeyListener receives key events only
                                                                                            // while its view has focus, so the root is made
                                                                                            // focusable in touch mode and focused; without this,
                                                                                            // key presses would not reach the listener set
                                                                                            // below.
                                                                                            this.rootLayout.setFocusableInTouchMode(true);
                                                                                            this.rootLayout.requestFocus();
                                                                                            this.rootLayout.setOnKeyListener(new BackKeyListener(this, 2));
                                                                                            // The returned view is the same RelativeLayout held
                                                                                            // as the binding's root and as rootLayout.
                                                                                            return this.rootLayout;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns viewId into its
        // full resource name, so the message names the missing view instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
