/*
 * Builds the share screen in onCreateView: it reads temp_img.png from the directory named by the
 * imageToShare-uri argument, fits it to the display size and hands every button, panel and the
 * back key to small listener classes. Ad work there runs only when a network is connected and
 * consent is stored as true. In that case a cached native ad is rendered if one exists, and a new
 * share-screen native ad is requested. Then either the interstitial is shown behind its overlay or
 * the rate dialog opens. sourceBitmap, savedImageUri and isAdShown are the state shared with
 * onRewardEarned, which rewrites the picture at savedImageUri from sourceBitmap. It also relabels
 * the watermark button, so onCreateView must have run first.
 */
package app.effects;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.AdDisplayCallback;
import app.ads.ValueHolder;

import adclient.NativeAdOptionsWrapper;

import com.airbnb.lottie.LottieAnimationView;
import com.dalladex.myprofilepic.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.zj0;

import app.base.ConsentManager;
import databinding.ShareLayoutBinding;
import ads.AdManager;
import nativead.NativeAdData;
import adoptions.AdRequestOptions;
import ads.AdRequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import rewards.AdLoadCallback;
import viewtree.PreDrawListener;
import adcache.AdHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;
import java.util.Random;

/**
 * Share screen: loads the edited image from temp_img.png, shows it scaled to the screen, and wires
 * the share buttons, ad slots, the watermark-reward flow, the rate dialog and the exit panel.
 * onRewardEarned(...) is the reward listener's callback.
 */
public class ShareImageFragment extends Fragment implements AdLoadCallback {

    /****************** Vars *************/
    public Bitmap sourceBitmap, previewBitmap;
    public Uri savedImageUri;

    public RelativeLayout rootLayout;

    /**
     * Assigned at the start of onCreateView; onRewardEarned also writes to these views, so it
     * assumes the view has been created.
     */
    public ShareLayoutBinding binding;
    /**
     * Display size in pixels from onCreateView; it is the box that sourceBitmap is scaled to fit.
     */
    public int screenWidth;
    public int screenHeight;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * both delayed ViewSetupRunnable posts run on that thread.
     */
    public final Handler handler = new Handler();

    /**
     * True when the top activity of the most recent running task belongs to another package; an
     * empty task list or any exception gives false.
     */
    public static boolean isAppInBackground(FragmentActivity context) {
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);
            if (!taskInfo.isEmpty()) {
                ComponentName componentInfo = taskInfo.get(0).topActivity;
                return !componentInfo.getPackageName().equals(context.getPackageName());
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Compared with the string stored under key isFirstTime in the FirstTime preferences;
     * showRateUsDialog opens only while the stored value differs, including when nothing is
     * stored.
     */
    public final String isFirstTime = "IsFirstTimeclicked";
    /**
     * Set only in onRewardEarned; while false, onCreateView labels the button Watermark Remover.
     */
    public boolean isAdShown;

    /**
     * Reward callback: marks the reward, relabels the button, clears the appName label and saves
     * sourceBitmap over the shared image. sourceBitmap is the screen-fitted copy by now, so a
     * 2000x1000 source on a 1080x1920 screen is saved at 1080x540.
     */
    @Override
    public final void onRewardEarned(@NonNull zj0 rewardItem) {
        Log.i("ShareImage", "onUserEarnedReward");

        isAdShown = true;

        Toast.makeText(getActivity(), "Removed Watermark", Toast.LENGTH_SHORT).show();
        binding.watermarkRemoverText.setText("More Apps");
        binding.appName.setText("");

        // replace the image with the one without the watermark
        Bitmap bitmap = sourceBitmap;

        Uri file;
        // From Q on, the existing item is overwritten in place through the ContentResolver, so
        // savedImageUri keeps pointing at the same entry; PNG is lossless, so the quality value
        // 100 has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            file = savedImageUri;

            try {
                ContentResolver cr = getActivity().getContentResolver();
                Objects.requireNonNull(file);
                // Only an I/O failure is caught here. Any other failure from the resolver
                // propagates out of the callback.
                OutputStream stream = cr.openOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                Objects.requireNonNull(stream);
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Before Q the old file is deleted by path and a new file is written under a fresh
            // name instead.
            file = savedImageUri;

            File oldImage = new File(file.getPath());
            if (oldImage.exists()) {
                if (oldImage.delete()) {
                    System.out.println("file Deleted :" + file.getPath());
                } else {
                    System.out.println("file not Deleted :" + file.getPath());
                }
            }

            // DeleteFileTask is given the old Uri and file right after the direct delete attempt
            // above.
            DeleteFileTask task = new DeleteFileTask(this, savedImageUri, new File(file.getPath()));
            task.execute(new Void[0]);

            Random random = new Random();
            int n = 10000;
            // Draws 0 to 9999, so a draw of 4821 gives profile_picture_4821.png; a repeated draw
            // reuses the name, and FileOutputStream then overwrites that file.
            n = random.nextInt(n);
            int pictureNumber = n;
            File directory = new File(Environment.getExternalStorageDirectory() + "/" + "Profile Pic Maker");

            // mkdirs also creates missing parents; its result is not checked, so a failure shows
            // up as the FileOutputStream exception below.
            if (!directory.exists()) {
                directory.mkdirs();
            }

            File myImageFile = new File(directory, String.format("%s_%d.png", "profile_picture", pictureNumber));

            FileOutputStream out;

            try {
                out = new FileOutputStream(myImageFile);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (Exception e) {
                // Without the new file there is nothing to index or to share.
                e.printStackTrace();
                return;
            }

            // Registers the new file with MediaStore by its absolute path in the DATA column, with
            // a capacity of three values.
            ContentValues values = new ContentValues(3);
            values.put(MediaStore.Images.Media.TITLE, "profile_picture");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
            values.put(MediaStore.MediaColumns.DATA, myImageFile.getAbsolutePath());

            Uri N_savedImageUri = Uri.fromFile(myImageFile.getAbsoluteFile());
            file = N_savedImageUri;

            getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            System.out.println("#### savedImageUri <Q " + file);
        }
        savedImageUri = file;

        // With preferences loaded and consent true, an AdManager is built with 2. If the
        // preferences are not loaded, a ConsentManager is built instead. If consent is false,
        // nothing happens.
        if (ConsentManager.sharedPreferences != null) {
            if (ConsentManager.sharedPreferences.getBoolean("consent", false)) {
                new AdManager(getActivity(), 2);
            }
        } else {
            new ConsentManager((Context) getActivity());
        }
    }

    @SuppressLint("CutPasteId")
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent and not attached; the fragment framework attaches the returned
        // root itself.
        ShareLayoutBinding shareLayoutBinding = ShareLayoutBinding.inflate(getLayoutInflater(), (ViewGroup) null, false);
        binding = shareLayoutBinding;
        rootLayout = shareLayoutBinding.getRoot();

        // Installs an empty VM policy for the whole process, replacing whatever VM checks were
        // active before, not just for this fragment.
        StrictMode.VmPolicy policy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(policy);

        MobileAds.a(getActivity(), new ValueHolder(3, this));

        binding.watermarkLayout.setVisibility(View.INVISIBLE);
        // Offline skips every ad step. Preferences not yet loaded lead only to a ConsentManager
        // being built. Loaded preferences without consent skip ads silently.
        if (isNetworkConnected()) {
            if (ConsentManager.sharedPreferences != null) {
                if (ConsentManager.sharedPreferences.getBoolean("consent", false)) {
                    if (AdManager.instance == null)
                        new AdManager(getActivity(), 2);
                    System.out.println("!!!!!!!!!!! ------------------------ ");
                    // The cached ad is rendered only when both the loader and the ad in AdHolder
                    // exist; otherwise a load starts through an AdManager built with 0, and the
                    // slot is left untouched.
                    if (AdHolder.nativeAdLoader == null || AdHolder.nativeAd == null) {
                        System.out.println("!!!!!!!!!!! Admob Ad NOT   loded in imageselection ");
                        new AdManager(getActivity(), 0).LoadAd(getActivity());
                    } else {
                        // Any exception while rendering the cached ad is swallowed, leaving the
                        // nativeAd_backPress slot as it was.
                        try {

                            FrameLayout nativeAd_layout = (FrameLayout) rootLayout.findViewById(R.id.nativeAd_backPress);
                            @SuppressLint("InflateParams") NativeAdView adView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout, null);
                            NativeAdData nativeAd = AdHolder.nativeAd;
                            if (nativeAd != null) {
                                // Every asset view is registered before setNativeAd is called.
                                // Null optional assets are hidden with INVISIBLE, which keeps
                                // their space, while a missing icon uses GONE.
                                adView.setMediaView(adView.findViewById(R.id.ad_media));
                                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                adView.setBodyView(adView.findViewById(R.id.ad_body));
                                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                                adView.setPriceView(adView.findViewById(R.id.ad_price));
                                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                                adView.setStoreView(adView.findViewById(R.id.ad_store));
                                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

                                if (nativeAd.getBody() == null) {
                                    adView.getBodyView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.getBodyView().setVisibility(View.VISIBLE);
                                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                                }

                                if (nativeAd.getCallToAction() == null) {
                                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                                }

                                rn icon = (((sn) nativeAd).c);
                                if (icon == null) {
                                    adView.getIconView().setVisibility(View.GONE);
                                } else {
                                    ((ImageView) adView.getIconView()).setImageDrawable(icon.b);
                                    adView.getIconView().setVisibility(View.VISIBLE);
                                }

                                if (nativeAd.getPrice() == null) {
                                    adView.getPriceView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.getPriceView().setVisibility(View.VISIBLE);
                                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                                }

                                if (nativeAd.getStore() == null) {
                                    adView.getStoreView().setVisibility(View.INVISIBLE);
                                } else {
                                    adView.getStoreView().setVisibility(View.VISIBLE);
                                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                                }

                                if (nativeAd.getStarRating() == null) {
                                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                                } else {
                                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                                }

                                if (nativeAd.getAdvertiser() == null) {
                                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                } else {
                                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                                }
                                // Binding comes after all assets are filled; the slot is emptied
                                // first so this ad view is its only child.
                                adView.setNativeAd(nativeAd);
                                nativeAd_layout.removeAllViews();
                                nativeAd_layout.addView(adView);
                            }
                        } catch (Exception ignored) {
                        }
                    }

                    // A new share-screen native ad is requested on every view creation, whether or
                    // not a cached one was just shown.
                    AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(getActivity(), getResources().getString(R.string.native_share_screen_ad));
                    adLoaderBuilder.withNativeAdCallback(new app.core.AdCallback(9, this));
                    AdRequestOptions builder = new AdRequestOptions();
                    // Asks for image URLs with the ad and a single image, and does not start video
                    // muted.
                    builder.shouldReturnUrlsForImages = true;
                    builder.requestMultipleImages = false;
                    builder.startMuted = false;
                    try {
                        adLoaderBuilder.internalLoader.setRequestConfig
                                (new bh(4, false, -1, false, 1,
                                        new NativeAdOptionsWrapper(builder), false, 0, 0, false, 0)
                                );
                    } catch (RemoteException e) {
                        // A RemoteException while setting the options is only logged; the listener
                        // is still attached and the load below still runs.
                        qs.h("Failed to specify native ad options", e);
                    }
                    adLoaderBuilder.withAdListener(new NativeAdListener(this, 1));
                    AdLoader build = adLoaderBuilder.build();
                    AdRequestBuilder builder2 = new AdRequestBuilder(16);
                    build.a(new AdRequest(builder2));
                    try {
                        // With an interstitial ready, the overlay is shown, a ViewSetupRunnable
                        // with 1 is posted for one second later, and the interstitial is shown
                        // with AdDisplayCallback. Otherwise, or on any exception, the overlay is
                        // hidden and the rate dialog opens; only the no-interstitial branch also
                        // builds an AdManager with 1.
                        if (AdManager.interstitialAd != null) {
                            binding.fullscreenAdLayout.setVisibility(View.VISIBLE);
                            handler.postDelayed(new ViewSetupRunnable(ShareImageFragment.this, 1), 1000);
                            AdManager.interstitialAd.b(new AdDisplayCallback(3, this));
                        } else {
                            binding.fullscreenAdLayout.setVisibility(View.GONE);
                            new AdManager(getActivity(), 1);
                            showRateUsDialog();
                        }

                    } catch (Exception e) {
                        binding.fullscreenAdLayout.setVisibility(View.GONE);
                        showRateUsDialog();

                    }
                }
            } else new ConsentManager((Context) getActivity());

        }

        // Read after the ad block; scaleBitmap below uses these as its target box.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        float density = getResources().getDisplayMetrics().density;


        System.out.println("@@@@@@@@@@ ShareImage ");

        binding.screenShortLayout.setVisibility(View.INVISIBLE);

        binding.appName.setText("Profile Pic Maker");

        // Shakes the watermark remover label for 3000 ms, repeated 50 times.
        YoYo.with(Techniques.Shake)
                .duration(3000).repeat(50)
                .playOn(binding.watermarkRemoverText);


        // If the reward was already earned on an earlier view of this fragment, the label keeps
        // the layout's own text.
        if (!isAdShown) {
            binding.watermarkRemoverText.setText("Watermark Remover");
        }

        binding.watchAdButton.setOnClickListener(new RewardedAdClickListener(this));
        binding.continueText.setOnClickListener(new WatermarkDismissClickListener(this));
        binding.watermarkScreenCancelButton.setOnClickListener(new WatermarkDismissClickListener(this));
        binding.watermarkRemoverText.setOnClickListener(new MoreAppsClickListener(this));


        // get the image based on the selection
        String prev = this.getArguments().getString("imageToShare-uri");
        // The argument is treated as a directory holding temp_img.png; a missing key makes
        // File(null, ...) resolve temp_img.png on its own. An unreadable file is only logged, and
        // an undecodable one makes decodeStream return null.
        try {
            File path = new File(prev, "temp_img.png");
            FileInputStream is = new FileInputStream(path);
            sourceBitmap = BitmapFactory.decodeStream(is);
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        // The removal commit runs asynchronously, so this method continues. scaleBitmap then
        // catches the null and returns it, and the image view stays empty.
        if (sourceBitmap == null) {
            this.getFragmentManager().beginTransaction().remove(this).commit();
        }

        binding.multipleButton.setOnClickListener(new MultipleShareClickListener(this));
        binding.instagramButton.setOnClickListener(new InstagramClickListener(this));
        binding.whatsappButton.setOnClickListener(new ShareToWhatsAppListener(this));
        binding.facebookButton.setOnClickListener(new FacebookClickListener(this));

        // Replaces the decoded bitmap with its screen-fitted copy; onRewardEarned later saves this
        // copy, not the decoded original.
        sourceBitmap = scaleBitmap(sourceBitmap, screenWidth, screenHeight);
        binding.outputImageView.setImageBitmap(sourceBitmap);


        // PreDrawListener with 1 runs before the preview layout's next draw; the ViewSetupRunnable
        // with 0 runs two seconds after setup.
        binding.previewLayout.getViewTreeObserver().addOnPreDrawListener(new PreDrawListener(1, this));

        handler.postDelayed(new ViewSetupRunnable(this, 0), 2000);


        // The exit panel starts hidden; the no, yes and home buttons get their handlers right
        // after.
        binding.exitActivityLayout.setVisibility(View.INVISIBLE);


        binding.noButton.setOnClickListener(new ShowInterstitialClickListener(this));
        binding.yesButton.setOnClickListener(new CloseAndOpenAdClickListener(this));
        binding.homeButton.setOnClickListener(new HomeButtonClickListener(this));


        // A view must be focusable and hold focus to receive key events, so without these two
        // calls BackKeyListener would never see the back key.
        rootLayout.setFocusableInTouchMode(true);
        rootLayout.requestFocus();

        rootLayout.setOnKeyListener(new BackKeyListener(this, 3));
        return rootLayout;
    }

    /**
     * True as soon as any reported network is in the CONNECTED state; a missing
     * ConnectivityManager or a null array gives false.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            @SuppressLint("MissingPermission") NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Opens the rate dialog only when online and the stored FirstTime value differs from
     * isFirstTime; this method never writes that value itself.
     */
    public final void showRateUsDialog() {
        if (isNetworkConnected()) {
            SharedPreferences sharedPref = getActivity().getSharedPreferences("FirstTime", Context.MODE_PRIVATE);
            String firstTime = sharedPref.getString("isFirstTime", null);
            if (!isFirstTime.equals(firstTime)) {
                final Dialog dialog = new Dialog(getActivity(), R.style.Theme_DialogCustom);
                dialog.setContentView(R.layout.dialogbox_rateus);
                final TextView suggestions = dialog.findViewById(R.id.suggestions);
                final TextView rateNow = dialog.findViewById(R.id.rate_now);
                ImageButton close = dialog.findViewById(R.id.close_view);
                final LottieAnimationView animationView = dialog.findViewById(R.id.animation_view);
                // Drives the Lottie view from 0 to 1 over ten seconds through
                // LottieUpdateListener; the animator starts before the dialog is shown.
                ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                animator.setDuration(10000);
                animator.addUpdateListener(new LottieUpdateListener(this, animationView));
                animator.start();

                // The close, suggestions and rate-now handlers each receive this dialog instance.
                close.setOnClickListener(new DismissClickListener(dialog));

                suggestions.setOnClickListener(new SuggestionDialogClickListener(this, dialog));

                rateNow.setOnClickListener(new RateDialogListener(this, dialog));

                dialog.show();
            }
        }
    }


    // Scales the bitmap to fit inside the wanted size, keeping its aspect ratio
    public final Bitmap scaleBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight) {

        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scaledWidth = wantedWidth;
            float scaledHeight = wantedHeight;
            // The smaller ratio makes the result fit both limits. A 2000x1000 image in 1080x1920
            // gives ratios 0.54 and 1.92, so 0.54 is used and the result is 1080x540. Smaller
            // images are enlarged the same way, so 500x500 becomes 1080x1080.
            if (height != wantedHeight || width != wantedWidth) {
                float widthRatio = scaledWidth / width;
                float heightRatio = scaledHeight / height;
                float ratio = widthRatio < heightRatio ? widthRatio : heightRatio;
                scaledHeight = height * ratio;
                scaledWidth = width * ratio;
            }
            // The int casts truncate fractions. A side that truncates to 0, or a null bitmap,
            // throws, and the catch below returns the input as it was.
            bitmap = Bitmap.createScaledBitmap(bitmap, (int) scaledWidth, (int) scaledHeight, true);
        } catch (Exception e) {

        }
        return bitmap;
    }


}
