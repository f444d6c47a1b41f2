/*
 * Edits a profile picture: the user's photo is picked, cropped square with UCrop, scaled to the
 * screen, and shown beneath a ring image and an optional square frame overlay. After the crop, the
 * bitmap goes to a ForegroundSegmenter, and its completion callback onProcessingDone builds the
 * background-image and background-colour pickers from the result. Frames for positions 1–3 and 7–9
 * come from bundled drawables; other positions come from ImageDatabase or are downloaded after a
 * rewarded ad. Gesture detectors share the scale, rotation and translation fields that onTouch
 * turns into a matrix. Consent-gated native, banner, interstitial and rewarded ads are set up
 * alongside.
 */
package app.lanvivo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalladex.myprofilepic.MainActivity;
import com.dalladex.myprofilepic.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.rn;
import com.google.android.gms.internal.ads.sn;
import com.google.android.gms.internal.ads.zj0;
import com.yalantis.ucrop.UCrop;

import adcache.AdHolder;
import ads.AdManager;
import app.ads.AdDisplayCallback;
import app.ads.ValueHolder;
import com.google.android.gms.ads.AdRequest;
import app.base.ConsentManager;
import app.databinding.LanviVoBinding;
import app.effects.BackKeyListener;
import app.gestures.PanDetector;
import app.gestures.RotateDetector;
import app.gestures.TiltDetector;
import app.imageeditor.ImageDatabase;
import app.picker.HorizontalAdapter;
import app.progress.ProgressUpdate;
import ads.AdRequestBuilder;
import app.segmentation.ForegroundSegmenter;
import app.segmentation.ProcessListener;
import app.tasks.DownloadCallback;
import app.tasks.GlobalLayoutListener;
import blur.BlurItem;
import imaging.BitmapScaler;
import nativead.NativeAdData;
import rewards.AdLoadCallback;
import ui.ColorUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Acts as the touch listener for the movable image, the segmentation ProcessListener and the
 * rewarded-ad AdLoadCallback. Most fields are public so that the helper listener and runnable
 * classes, which all receive this fragment, can read and change the editor state directly.
 */
public class LanviVoFragment extends Fragment implements View.OnTouchListener, ProcessListener, AdLoadCallback {

    /**
     * Handles the resizing in this class: the cropped photo to screen size, frames to screen size,
     * background thumbnails to 150×150 and category thumbnails to a quarter of the screen.
     */
    public final BitmapScaler imageProcessor = new BitmapScaler(22);
    /**
     * Created with no explicit looper, so it binds to the looper of the thread that constructs the
     * fragment; the delayed UiTaskRunnable steps are posted through it.
     */
    public final Handler  handler = new Handler();
    /**
     * Receives this fragment as its ProcessListener, so the segmenter can call back into
     * onProcessingDone once the mask is ready.
     */
    public ForegroundSegmenter helper;
    public LanviVoBinding binding;
    public Uri photoUri = null;
    /**
     * originalBitmap holds the decoded crop after scaling to screen size and is the input to
     * composeMask; processedBitmap holds the composed result after scaling again to screen size.
     */
    public Bitmap originalBitmap, processedBitmap;
    /**
     * sourceBitmap is a mutable copy of originalBitmap, shown before processing and used for the
     * first background thumbnail; copyBitmap is a mutable copy of processedBitmap, shown once
     * processing ends.
     */
    public Bitmap sourceBitmap, copyBitmap = null;
    /**
     * When true, bitmaps are shown as they are; when false, they are shown through mirrorBitmap.
     * Both the crop result and the processed result check it.
     */
    public Boolean  mirrored = true;
    /**
     * Labels for the filter cards, read by position in showCategories, so it must hold at least as
     * many entries as cards are built there.
     */
    public List filterNames;
    /**
     * onTouch calls these four detectors with no null check, so they must be assigned before the
     * touch listener can fire.
     */
    public ScaleGestureDetector scaleDetector;
    public PanDetector panDetector;
    public RotateDetector rotateHandler;
    public TiltDetector tiltHandler;
    /**
     * Filled by showCategories; each entry's tag and id carry its position so
     * categoryClickListener can tell the cards apart.
     */
    public ImageView[] categoryImages;
    public TextView[] categoryLabels;
    /**
     * Ends up pointing at the first label after showCategories runs.
     */
    public TextView selectedLabel;
    /**
     * Local frame store: frames are looked up by keys of the form categoryName + "_" + position,
     * and saveImageToDb writes into it.
     */
    public ImageDatabase dbHelper;
    public ArrayList<BlurItem> cachedItems;
    public AdView adView;
    /**
     * Replaced with a new adapter on every setupFrameList call.
     */
    public HorizontalAdapter frameAdapter;
    /**
     * Reused across touches: onTouch resets it before it builds the new transform.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Comes first from the fragment arguments; loadFrame then overwrites it with the category of
     * the frame that was picked.
     */
    public String categoryName;
    /**
     * The frame last requested through loadFrame; onRewardEarned uses it in the download URL, so
     * loadFrame must run before a reward arrives.
     */
    public int frameIndex;
    /**
     * The frame position passed in the arguments; onCreateView uses it only for the first frame it
     * shows.
     */
    public int selectedPosition;
    /**
     * Screen size in pixels, set in onCreateView; the crop limit and most scaling use screenWidth,
     * so a crop result must not be handled before the view exists.
     */
    public int screenWidth, screenHeight;
    // Initial scaling factor
    public float scaleValue = 1.0f;
    public final float minScale = 0.1f;
    /**
     * Rotation in degrees and translation in pixels; onTouch reads them to place the image. It
     * does not change them itself.
     */
    public float rotation = 0, translateX = 0, translateY = 0;
    /**
     * Both are set to screenWidth in onCreateView because the editing area is forced square;
     * onTouch derives its pivot from them.
     */
    public int viewWidth, viewHeight;
    /**
     * Passed to ImageView.setAlpha(int), where the range is 0 to 255; 255 means fully opaque.
     */
    public int alpha = 255;
    /**
     * Set back to false at the end of onProcessingDone.
     */
    public boolean processing = false;
    public ProgressDialog progressDialog;
    /**
     * frameThumbs holds the background-image thumbnails and colorSwatches holds the colour tiles,
     * both built in onProcessingDone; each view's tag is its index into this array.
     */
    public ImageView [] frameThumbs,colorSwatches;

    /**
     * Count of frames in the category, taken from the "no_of_frames" argument; it sets the adapter
     * length and bounds the square-frame search loops.
     */
    public int frameCount;
    public RelativeLayout rootLayout,ringParent;
    public ImageView previewImage;
    /**
     * Display density, used to turn dp sizes into pixels; for example, 65 dp at density 2.75 gives
     * (int) 178.75 = 178 px.
     */
    public float density;

    // Background colors list
    public final String[] colors = {
            "#FFCDD2", // Soft Pink (RGB: 255, 205, 210)
            "#E57373", // Muted Red (RGB: 229, 115, 115)
            "#F44336", // Clear Red (RGB: 244, 67, 54)
            "#D32F2F", // High Contrast Red (RGB: 211, 47, 47)
            "#FF1744",
            "#F8BBD0", // Muted Pink (RGB: 248, 187, 208)
            "#F06292", // Bright Pink (RGB: 240, 98, 146)
            "#E91E63", // Vibrant Pink (RGB: 233, 30, 99)
            "#C2185B", // Rich Pink (RGB: 194, 24, 91)
            "#F50057",
            "#E1BEE7", // Soft Purple (RGB: 225, 190, 231)
            "#BA68C8", // Muted Purple (RGB: 186, 104, 200)
            "#9C27B0", // Vivid Purple (RGB: 156, 39, 176)
            "#7B1FA2", // Deep Purple (RGB: 123, 31, 162)
            "#651FFF", // Deep Purple (RGB: 101, 31, 255)
            "#D1C4E9", // Light Violet (RGB: 209, 196, 233)
            "#9575CD", // Medium Violet (RGB: 149, 117, 205)
            "#673AB7", // Rich Violet (RGB: 103, 58, 183)
            "#303F9F", // Dark Blue Violet (RGB: 48, 63, 159)
            "#651FFF",
            "#C5CAE9", // Soft Indigo (RGB: 197, 202, 233)
            "#7986CB", // Muted Indigo (RGB: 121, 134, 203)
            "#3F51B5", // Vivid Indigo (RGB: 63, 81, 181)
            "#303F9F", // Deep Indigo (RGB: 48, 63, 159)
            "#3D5AFE",
            "#BBDEFB", // Soft Blue (RGB: 187, 222, 251)
            "#64B5F6", // Muted Blue (RGB: 100, 181, 246)
            "#2196F3", // Vivid Blue (RGB: 33, 150, 243)
            "#1976D2", // Deep Blue (RGB: 25, 118, 210)
            "#2979FF", // Bright Blue (RGB: 41, 121, 255)
            "#B3E5FC", // Soft Azure (RGB: 179, 229, 252)
            "#4FC3F7", // Muted Azure (RGB: 79, 195, 247)
            "#03A9F4", // Vivid Azure (RGB: 3, 169, 244)
            "#0288D1", // Deep Azure (RGB: 2, 136, 209)
            "#00B0FF", // Bright Azure (RGB: 0, 176, 255)
            "#B2EBF2", // Soft Cyan (RGB: 178, 235, 242)
            "#4DD0E1", // Muted Cyan (RGB: 77, 208, 225)
            "#0097A7", // Vivid Cyan (RGB: 0, 151, 167)
            "#00BCD4", // Deep Cyan (RGB: 0, 188, 212)
            "#1DE9B6", // Bright Cyan (RGB: 29, 233, 182)
            "#B2DFDB", // Soft Teal (RGB: 178, 223, 219)
            "#4DB6AC", // Muted Teal (RGB: 77, 182, 172)
            "#009688", // Vivid Teal (RGB: 0, 150, 136)
            "#00796B", // Deep Teal (RGB: 0, 121, 107)
            "#1DE9B6", // Bright Teal (RGB: 29, 233, 182)
            "#C8E6C9", // Soft Green (RGB: 200, 230, 201)
            "#81C784", // Muted Green (RGB: 129, 199, 132)
            "#4CAF50", // Vivid Green (RGB: 76, 175, 80)
            "#388E3C", // Deep Green (RGB: 56, 142, 60)
            "#00E676", // Bright Green (RGB: 0, 230, 118)
            "#DCEDC8", // Soft Chartreuse (RGB: 220, 237, 200)
            "#AED581", // Muted Chartreuse (RGB: 174, 213, 129)
            "#8BC34A", // Vivid Chartreuse (RGB: 139, 195, 74)
            "#689F38", // Deep Chartreuse (RGB: 104, 159, 56)
            "#76FF03", // Bright Chartreuse (RGB: 118, 255, 3)
            "#F0F4C3", // Soft Yellow (RGB: 240, 244, 195)
            "#DCE775", // Muted Yellow (RGB: 220, 231, 117)
            "#CDDC39", // Vivid Yellow (RGB: 205, 220, 57)
            "#AFB42B", // Deep Yellow (RGB: 175, 180, 43)
            "#C6FF00", // Bright Yellow (RGB: 198, 255, 0)
            "#FFF9C4", // Soft Gold (RGB: 255, 249, 196)
            "#FFF176", // Muted Gold (RGB: 255, 241, 118)
            "#FFEB3B", // Vivid Gold (RGB: 255, 235, 59)
            "#FBC02D", // Deep Gold (RGB: 251, 192, 45)
            "#FFEA00", // Bright Gold (RGB: 255, 234, 0)
            "#FFECB3", // Soft Orange (RGB: 255, 236, 179)
            "#FFD54F", // Muted Orange (RGB: 255, 213, 79)
            "#FFC107", // Vivid Orange (RGB: 255, 193, 7)
            "#FFA000", // Deep Orange (RGB: 255, 160, 0)
            "#FFC400", // Bright Orange (RGB: 255, 196, 0)
            "#FFE0B2", // Soft Burnt Orange (RGB: 255, 224, 178)
            "#FFB74D", // Muted Burnt Orange (RGB: 255, 183, 77)
            "#FF9800", // Vivid Burnt Orange (RGB: 255, 152, 0)
            "#F57C00", // Deep Burnt Orange (RGB: 245, 124, 0)
            "#FF9100", // Bright Burnt Orange (RGB: 255, 145, 0)
            "#FFCCBC", // Soft Red-Orange (RGB: 255, 204, 188)
            "#FF8A65", // Muted Red-Orange (RGB: 255, 138, 101)
            "#FF5722", // Vivid Red-Orange (RGB: 255, 87, 34)
            "#E64A19", // Deep Orange (RGB: 230, 74, 25)
            "#FF3D00", // Bright Red-Orange (RGB: 255, 61, 0)
            "#D7CCC8", // Light Brown (RGB: 215, 204, 200)
            "#A1887F", // Medium Brown (RGB: 161, 136, 127)
            "#795548", // Rich Brown (RGB: 121, 85, 72)
            "#3E2723", // Dark Brown (RGB: 62, 39, 35)
            "#F5F5F5",
            "#E0E0E0", // Light Gray (RGB: 224, 224, 224)
            "#9E9E9E", // Medium Gray (RGB: 158, 158, 158)
            "#616161", // Deep Gray (RGB: 97, 97, 97)
            "#BDBDBD", // Light Cool Gray (RGB: 189, 189, 189)
            "#CFD8DC", // Soft Slate (RGB: 207, 216, 220)
            "#90A4AE", // Muted Slate (RGB: 144, 164, 174)
            "#607D8B", // Vivid Slate (RGB: 96, 125, 139)
            "#455A64", // Deep Slate (RGB: 69, 90, 100)
            "#3E2723", // Dark Brown (RGB: 62, 39, 35)
            "#263238", // Dark Gray (RGB: 38, 50, 56)
            "#444444",
            "#FAFAFA", // Almost White (RGB: 250, 250, 250)
            "#EEEEEE", // Whitish Gray (RGB: 238, 238, 238)
            "#FFFFFF", // White
            "#000000", // Black
    };
    /**
     * Log tag used by onRewardEarned.
     */
    public final String TAG = "PPLanviVo";

    static {
        // Runs once, when the class is loaded; System.loadLibrary throws UnsatisfiedLinkError if
        // the native library cannot be found, so the fragment cannot even be created without it.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Android re-creates fragments through a public no-argument constructor, so the editor's
     * inputs arrive through getArguments in onCreate rather than through constructor parameters.
     */
    public LanviVoFragment() {
        // The picked image result is handled in onActivityResult (request 1 crops photoUri, as
        // MainNavigator kind 11 does for the Activity Result API, which fragment 1.2.5 lacks).
    }
    /**
     * Downloads url fully into memory and returns the bytes, or null. The length comes from the
     * header of a first connection, and the body is then read through url.openStream() in
     * 1024-byte chunks. After each chunk a ProgressUpdate carrying the percentage is posted to the
     * main thread. For example, with total 512000 and a length of 1024000, (int)(512000 × 100) /
     * 1024000 gives 50. The cast applies to the product before the integer division.
     */
    public static byte[] downloadBytes(LanviVoFragment activity, URL url)
    {
        byte[] imageData = null;
        // Bound to the main looper, so progress and failure tasks reach the UI thread even when
        // this runs on a background executor.
        final android.os. Handler handler = new android.os.Handler( Looper.getMainLooper());
        InputStream inputStream;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        try {
            // connect() fetches the response headers, which getContentLength needs.
            URLConnection conn = url.openConnection();
            conn.connect();

            // this will be useful so that you can show a tipical 0-100% progress bar
            int lengthOfFile = conn.getContentLength();
            System.out.println("############ Length of file is : " + lengthOfFile);
            // download the file

            inputStream = new BufferedInputStream(url.openStream(), 8192);

            // A reported length of zero skips the read altogether, and the method returns null.
            if(lengthOfFile != 0) {
                // read the file
                byte data[] = new byte[1024];
                long total = 0;

                int count;

                while ((count = inputStream.read(data)) != -1) {

                    total += count;
                    System.out.println("############ total " + total + " lenghtOfFile " + lengthOfFile);
                    // publishing the progress....
                    final int percentage = (int) (total * 100) / lengthOfFile;

                    // A new ProgressUpdate is queued per chunk; the main thread runs them later,
                    // in posting order.
                    handler.post(new ProgressUpdate(activity, percentage,1));

                    outputStream.write(data, 0, count);

                }

                // getting the bytes in order to be persisted or shown
                imageData = outputStream.toByteArray();
            }
            // Reached only when no IOException was thrown; an exception skips the close.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // On an IOException, UiTaskRunnable kind 4 is posted to the main thread; imageData
            // stays null in that case.
            handler.post(new UiTaskRunnable(activity,4));
        }



        // Null when the reported length was zero or the download threw; otherwise, the bytes read.
        return imageData;

    }
    /**
     * Returns a new horizontally flipped bitmap and leaves source unchanged: preScale(-1, 1)
     * mirrors across the vertical axis, and createBitmap, with filtering on, applies that matrix
     * over the full bounds.
     */
    public static Bitmap mirrorBitmap (Bitmap source)
    {
        Matrix m = new Matrix();
        m.preScale(-1, 1);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(),
                source.getHeight(), m, true);
    }

    /**
     * Handles three requests. Code 2 carries the picked image's URI in data. Code 1 relies on
     * photoUri having been set before that request was launched. Either starts UCrop at a 1:1
     * ratio, capped at screenWidth on both sides, and UCrop.REQUEST_CROP then decodes the crop and
     * starts processing. Any exception inside, such as a null data Intent, is caught at the end
     * and only printed.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Set on every result here; onProcessingDone clears it again.
        MainActivity.sRunning = true;

        System.out.println("####### photoURI -onActivityResult- " + photoUri);

        try {

            if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
                // For request 2 the URI comes from the returned Intent; it also replaces photoUri
                // for later use.
                Uri photoURI = data.getData();
                System.out.println("####### photoURI GG -- " + photoURI);

                photoUri = photoURI;
                if (photoUri != null) {

                    // The crop is written to one fixed cache file, so each new crop overwrites the
                    // previous one. start(context, this) sends the crop result back to this
                    // fragment's onActivityResult.
                    UCrop.of(data.getData(), Uri.fromFile(new File(getActivity().getCacheDir(), "SampleCropImage.png")))
                            .withAspectRatio(4, 4)
                            .withMaxResultSize(screenWidth, screenWidth)
                            .start(getActivity().getApplicationContext(),this);

                } else {
                    Toast.makeText(getActivity(), "Incompatible image", Toast.LENGTH_SHORT).show();
                }
            }
            else if(requestCode == 1  && resultCode == Activity.RESULT_OK)
            {


                // Request 1 returns no URI of its own and crops whatever photoUri already points
                // to.
                System.out.println("####### photoURI -- " + photoUri);

                if(photoUri != null) {

                    UCrop.of(photoUri, Uri.fromFile(new File(getActivity().getCacheDir(), "SampleCropImage.png")))
                            .withAspectRatio(4, 4)
                            .withMaxResultSize(screenWidth, screenWidth)
                            .start(getActivity().getApplicationContext(),this);

                }
                else
                {
                    Toast.makeText(getActivity(), "Incompatible image", Toast.LENGTH_SHORT).show();
                }

            }

            else if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                MainActivity.sRunning = true;

                final Uri resultUri = UCrop.getOutput(data);
                System.out.println("####### photoURI resultUri -- " + resultUri);

                InputStream imageStream = null;
                // A missing file is only printed; imageStream then stays null, and the failure
                // surfaces in the lines below, inside the outer catch.
                try {
                    imageStream = getActivity().getContentResolver().openInputStream(resultUri);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // The full crop is decoded first and then scaled to the screen size, so
                // originalBitmap matches the display rather than the crop file.
                originalBitmap = BitmapFactory.decodeStream(imageStream);
                imageStream.close();
                originalBitmap = imageProcessor.scaleBitmap(originalBitmap, screenWidth, screenHeight);
                System.out.println("####### OriginalImage "+originalBitmap.getWidth()+" OriginalImage.height "+originalBitmap.getHeight());

                binding. bottomImageView.setImageBitmap(originalBitmap);
                // A mutable copy kept apart from originalBitmap, so changes made to the displayed
                // bitmap do not reach the segmentation input.
                sourceBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);

                // Shows the copy as it is, or mirrored, according to the current flip state.
                if(mirrored)
                {
                    binding. bottomImageView.setImageBitmap(sourceBitmap);
                }
                else
                {
                    binding. bottomImageView.setImageBitmap(mirrorBitmap(sourceBitmap));
                }



                // The dialog stays up until onProcessingDone, onDestroy or onDetach dismisses it.
                progressDialog.setTitle("Alert");

                progressDialog.setMessage("Please wait image is processing");
                progressDialog.show();


                // UiTaskRunnable kind 0 runs one second later, once the dialog is on screen.
                handler.postDelayed(new UiTaskRunnable(this,0), 1000);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                final Throwable cropError = UCrop.getError(data);
                System.out.println("####### cropError -- " + cropError);

            }
        }
        catch(Exception e)
        {
            // Swallows any exception from the branches above; only the message is printed, and no
            // state is rolled back.
            e.getMessage();
            System.out.println("#######  e.getMessage() -- " + e.getMessage());
        }
    }


    /**
     * Reads the editor's inputs. getArguments() must not return null, or this throws. A missing
     * "categoryName" gives null, and a missing "selectedPosition" or "no_of_frames" gives 0.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();

        categoryName = args.getString("categoryName");
        selectedPosition = args.getInt("selectedPosition");
        frameCount = args.getInt("no_of_frames");

    }


    /**
     * Builds the editor view. It creates the database, dialog and segmenter, sets up ads when
     * online, and forces the editing area square at screen width. It then shows the starting ring
     * and frame for selectedPosition, builds the frame list, and wires the click, key and
     * visibility state. The container argument is not used, because inflation goes through the
     * binding with getLayoutInflater().
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = LanviVoBinding.inflate(getLayoutInflater());
        rootLayout = binding.getRoot();

        dbHelper = new ImageDatabase(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        helper = new ForegroundSegmenter(this);
        System.out.println("############### position #######111111111 ");
        // Starts the ads SDK with a ValueHolder of kind 4 before any of the ad requests below.
        MobileAds.a(getActivity(), new ValueHolder(4,LanviVoFragment.this));

        // Ads are set up only when a network is connected. If ConsentManager.preferences is still
        // null, a ConsentManager is constructed instead, and no ad is requested on this pass.
        if (isNetworkConnected()) {
            if (ConsentManager.preferences != null) {
                if (ConsentManager.preferences.getBoolean("consent", false)) {
                    System.out.println("!!!!!!!!!!! ------------------------ ");
                    // A cached native ad is shown only when both the loader and the ad are
                    // present; otherwise an AdManager of kind 0 is constructed and told to load.
                    if (AdHolder.nativeAdLoader != null && AdHolder.nativeAd != null) {
                        try {
                            ViewGroup nativeAdContainer = (FrameLayout) rootLayout.findViewById(R.id.nativeAd_backPress);

                            // Inflate the NativeAdView layout
                            NativeAdView nativeAdView = (NativeAdView) getLayoutInflater()
                                    .inflate(R.layout.ad_unified_layout, null);

                            // Populate the NativeAdView with ad content
                            NativeAdData nativeAd = AdHolder.nativeAd;
                            // Binds each asset view before filling it. Missing text, price, store,
                            // rating and advertiser assets become INVISIBLE and keep their space,
                            // while a missing icon becomes GONE.
                            if (nativeAd != null) {
                                // Set the media view
                                nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));

                                // Set other ad assets
                                nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
                                nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
                                nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
                                nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
                                nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
                                nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
                                nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
                                nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

                                // Populate ad content
                                ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
                                if (nativeAd.getBody() == null) {
                                    nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
                                } else {
                                    nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                                    ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
                                }
                                if (nativeAd.getCallToAction() == null) {
                                    nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
                                } else {
                                    nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                                    ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
                                }

                                // The icon is read from field c after a cast to sn; if the ad
                                // object is some other type, the ClassCastException falls into the
                                // catch below, and no native ad is shown.
                                rn icon = ((sn) nativeAd).c;
                                if (icon == null) {
                                    nativeAdView.getIconView().setVisibility(View.GONE);
                                } else {
                                    ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.b);
                                    nativeAdView.getIconView().setVisibility(View.VISIBLE);
                                }

                                if (nativeAd.getPrice() == null) {
                                    nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
                                } else {
                                    nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                                    ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
                                }
                                if (nativeAd.getStore() == null) {
                                    nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
                                } else {
                                    nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                                    ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
                                }
                                if (nativeAd.getStarRating() == null) {
                                    nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
                                } else {
                                    ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                                    nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
                                }
                                if (nativeAd.getAdvertiser() == null) {
                                    nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                } else {
                                    ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                                    nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
                                }

                                // Assign the native ad to the view
                                nativeAdView.setNativeAd(nativeAd);

                                // Clears the container first, so running this again replaces the
                                // ad instead of stacking a second one.
                                nativeAdContainer.removeAllViews();
                                nativeAdContainer.addView(nativeAdView);
                            }
                        } catch (Exception e) {
                            // The native ad is optional; ignore failures while showing it
                        }
                    } else {
                        System.out.println("!!!!!!!!!!! Admob Ad NOT   loded in imageselection ");
                        AdManager adManager1 = new AdManager(getActivity(), 0);
                        adManager1.load(getActivity());
                    }

                    // Load the banner ad
                    adView = (AdView) rootLayout.findViewById(R.id.adView);
                    AdRequestBuilder requestBuilder = new AdRequestBuilder(16);
                    AdRequest bannerRequest = new AdRequest(requestBuilder);
                    adView.a(bannerRequest);
                    // Another rewarded-ad AdManager is created only when none is cached, which
                    // avoids duplicate loads.
                    if (AdManager.rewardedAd == null) {
                        new AdManager(getActivity(), 2);
                    }
                    try {
                        // With an interstitial cached, the full-screen overlay is shown,
                        // UiTaskRunnable kind 2 is scheduled for two seconds later, and the ad
                        // receives an AdDisplayCallback of kind 4. Otherwise the overlay is hidden
                        // and an AdManager of kind 1 is created.
                        if (AdManager.interstitialAd != null) {
                            binding.fullscreenAdLayout.setVisibility(View.VISIBLE);
                            handler.postDelayed(new UiTaskRunnable(this, 2), 2000);
                            AdManager.interstitialAd.b(new AdDisplayCallback(4, this));
                        } else {
                            binding.fullscreenAdLayout.setVisibility(View.GONE);
                            new AdManager(getActivity(), 1);
                        }
                    } catch (Exception e) {
                        // Any failure while showing the interstitial hides the overlay, so it does
                        // not cover the editor.
                        binding.fullscreenAdLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                new ConsentManager(getActivity());
            }
        }

        // Must be loaded before showCategories runs, since that method reads labels from it.
        filterNames = Arrays.asList(getActivity().getResources().getStringArray(R.array.filter_names_string_array));
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The first place screen size is known; later scaling and the UCrop size limit depend on
        // these values.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = getResources().getDisplayMetrics().density;
        // Both the editing root and the ring parent become screenWidth × screenWidth, giving a
        // square canvas whatever the screen's height.
        binding. rootLayout.getLayoutParams().width=screenWidth;
        binding. rootLayout.getLayoutParams().height=screenWidth;
        binding. rootLayout.requestLayout();

        binding. ringParentLayout.getLayoutParams().width=screenWidth;
        binding. ringParentLayout.getLayoutParams().height=screenWidth;
        binding. ringParentLayout.requestLayout();
        viewWidth = screenWidth;
        viewHeight = screenWidth;
        System.out.println("############### position #######2222222 ");
        // Positions 1, 2, 3, 7, 8 and 9 use the bundled drawable named categoryName_position.
        // Positions 1–3 also overlay square_frame, and 7–9 clear that overlay.
        if((selectedPosition == 1 || selectedPosition == 2 || selectedPosition == 3 || selectedPosition == 7  || selectedPosition == 8|| selectedPosition == 9) )
        {
            System.out.println("############### position #######333333 ");
            // getIdentifier returns 0 when no drawable has that name, so a bundled image must
            // exist for each of these category and position pairs.
            int imageId = getActivity().getResources().getIdentifier(categoryName+"_"+selectedPosition, "drawable",getActivity().getPackageName());

            binding. ringImageView.setImageBitmap(imageProcessor. scaleBitmap(BitmapFactory.decodeResource(getResources(),imageId), screenWidth, screenHeight));
            if(selectedPosition == 1 || selectedPosition == 2 || selectedPosition == 3)
            {
                imageId = getActivity().getResources(). getIdentifier("square_frame", "drawable",getActivity().getPackageName());

                binding. frameImageView.setImageBitmap(imageProcessor.scaleBitmap(BitmapFactory.decodeResource(getResources(),imageId), screenWidth, screenHeight));

            }
            else
            {
                binding. frameImageView.setImageBitmap(null);

            }
        }
        else
        {
            // Any other position is read from the database, so its bytes must already be stored;
            // decodeByteArray is called on them with no null check.
            System.out.println("############### position #######44444 ");
            byte[] dbimage = dbHelper.getImage(categoryName+"_"+selectedPosition);
            Bitmap bitmap = BitmapFactory.decodeByteArray(dbimage, 0, dbimage.length);

            binding. ringImageView.setImageBitmap(imageProcessor. scaleBitmap(bitmap, screenWidth, screenHeight));
            binding. frameImageView.setImageBitmap(null);
            // Searches windows of six positions for selectedPosition and overlays square_frame on
            // a match. The first window is 1–6. When i reaches end, value doubles, i jumps to
            // value, and i++ starts the next window, giving 13–18, 25–30, 49–54 and so on. The
            // search stops once end exceeds frameCount. For example, with frameCount 30, position
            // 15 matches in 13–18, while position 20 reaches i = 30, end becomes 54, and the loop
            // breaks with no frame.
            int value = 6;
            int end  = value;
            for(int i=1; i<=end && end <= frameCount; i++)
            {
                System.out.println("###### i --> "+i +"  end "+end);

                if(i == selectedPosition ) {
                    System.out.println("###### i --> matched "+i);
                    int imageId = getActivity().getResources().getIdentifier("square_frame", "drawable",getActivity().getPackageName());
                    binding. frameImageView.setImageBitmap(imageProcessor. scaleBitmap(BitmapFactory.decodeResource(getResources(),imageId), screenWidth, screenHeight));
                    break;
                }
                if( i == end) {
                    System.out.println("###### i --> not matched increment "+i);
                    value = value * 2;
                    i = value;
                    System.out.println("###### i --> value "+value);
                    System.out.println("###### i --> i "+i);
                    end = i + 6;
                    System.out.println("###### i --> end "+end);
                    if(end > frameCount) {
                        break;
                    }
                }


            }


        }

        // Builds the frame strip from frameCount and the current categoryName; onProcessingDone
        // builds it again.
        setupFrameList(frameCount);
        binding. frameImagesLayout.setVisibility(View. INVISIBLE);

        System.out.println("@@@@@@@@@@@@@ categoryName "+categoryName+" selectedPosition "+selectedPosition);
        // Registers GlobalLayoutListener kind 5 on the editing root, where it fires once layout
        // has run.
        binding. rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(5, this));

        // Plays the Tada animation on the gallery button for 1500 ms, repeated 100 times, to draw
        // attention before a photo is chosen.
        YoYo.with(Techniques.Tada).duration(1500).repeat(100).playOn(binding. galleryButton);

        binding.photoSelectionLayout.setVisibility(View. VISIBLE);

        // Set listeners
       binding. galleryButton.setOnClickListener(new GalleryPickListener(this  ));

        binding.gallery.setOnClickListener(new HideAndPickListener(this  ));

        binding.flip.setOnClickListener(new FlipClickListener(this));

        binding.filters.setOnClickListener(new ToggleFiltersClickListener(this));

        binding.ringBg.setOnClickListener(new ToggleBgSelectionClickListener(this));

        // Both the icon and its caption get their own instance of the same listener, so either one
        // opens the background images; the colour pair below works the same way.
        binding. bgImages.setOnClickListener(new ShowBgImagesClickListener(this));

        binding. bgColors.setOnClickListener(new ShowBgColorsClickListener(this  ));

        binding. bgImagesText.setOnClickListener(new ShowBgImagesClickListener(this));

        binding. bgColorsText.setOnClickListener(new ShowBgColorsClickListener(this));

        binding. allFrames.setOnClickListener(new ToggleFramesClickListener(this));

        // Save and preview buttons.
        binding. save.setOnClickListener(new SaveClickListener(this));

        binding. preview.setOnClickListener(new PreviewClickListener(this));

        binding. imageEffectsCategoryOptions.setVisibility(View.INVISIBLE);

        // Lets the download panel be closed; onRewardEarned turns this off while a download
        // starts.
        binding. closeDownloadLayout.setOnClickListener(new CloseFrameDownloadClickListener(this));

        binding. watchAdLayout.setVisibility(View.INVISIBLE);

        binding. adCancel.setOnClickListener(new HideTopClickListener(this));

        binding.watchAd.setOnClickListener(new WatchAdClickListener(this));


        System.out.println("############### position #######6666666 ");


        // An OnKeyListener receives key events only while its view has focus, so the root must be
        // focusable in touch mode and hold focus for BackKeyListener to see the back key.
        rootLayout. setFocusableInTouchMode(true);
        rootLayout. requestFocus();
        rootLayout. setOnKeyListener(new BackKeyListener(this, 4));
        // All option panels and the exit prompt start hidden; no and yes are the exit prompt's two
        // answers.
        binding. bgImagesLayout.setVisibility(View. INVISIBLE);
        binding. bgColorsLayout.setVisibility(View. INVISIBLE);
        binding. bgSelectionLayout.setVisibility(View. INVISIBLE);
        binding. exitActivity.setVisibility(View. INVISIBLE);
        binding. no.setOnClickListener(new CloseAndLoadClickListener(this));
        binding. yes.setOnClickListener(new CloseAndPopClickListener(this));
        return rootLayout;
    }

    /**
     * The isShowing check makes this harmless when the dialog is already gone; dismissing here
     * stops the dialog outliving the fragment.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Repeats the guarded dismissal, so the dialog is closed even if only detachment happens.
     */
    @Override
    public final void onDetach() {
        super.onDetach();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
    /**
     * Sends the event to all four detectors, then rebuilds the image matrix from scaleValue,
     * rotation and translateX/Y. The pivot is half the scaled view size: with viewWidth 1080 and
     * scale 1.5, the pivot is 810, so the image is scaled, rotated about (810, 810), and moved so
     * that point lands at (translateX, translateY). setImageMatrix takes effect only under
     * ScaleType.MATRIX. Returning true consumes the gesture, so later move events keep arriving.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        // Handle scaling
        scaleDetector.onTouchEvent(motionEvent);

        panDetector.onTouchEvent(motionEvent);

        rotateHandler. onTouchEvent(motionEvent);

        tiltHandler.onTouchEvent(motionEvent);

        // Adjust matrix for scaling, rotation, and translation
        float pivotX = (viewWidth * scaleValue) / 2f;
        float pivotY = (viewHeight * scaleValue) / 2f;

        // Reset first, so each touch builds the transform from scratch instead of adding to the
        // last one.
        matrix.reset();
        matrix.postScale(scaleValue, scaleValue);
        matrix.postRotate(rotation, pivotX, pivotY);
        matrix.postTranslate(translateX - pivotX, translateY - pivotY);

        ((ImageView) view).setImageMatrix(matrix);
        ((ImageView) view).setAlpha(alpha);
        return true;
    }

    /**
     * ProcessListener callback. It clears sRunning, composes the mask over originalBitmap, scales
     * and shows the result, rebuilds the frame strip, and saves a temporary PNG. It then dismisses
     * the dialog, rebuilds both background pickers and shows copyBitmap. It reads originalBitmap
     * and sourceBitmap, so a crop must have been handled first.
     */
    @Override
    public final void onProcessingDone() {

        MainActivity.sRunning = false;
        // composeMask works on the screen-sized originalBitmap, and its output is scaled to the
        // screen again below.
        processedBitmap = helper.composeMask(originalBitmap);


        processedBitmap = imageProcessor.scaleBitmap(processedBitmap, screenWidth, screenHeight);
        binding. bottomImageView.setImageBitmap(processedBitmap);

        setupFrameList(frameCount) ;
        // Writes the processed result to temp_img.png in the private ProfilePic directory,
        // replacing any earlier file.
        saveTempImage(processedBitmap);


        // Dismiss progress dialog
        progressDialog.dismiss();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        // Create a mutable copy to allow modifications
        copyBitmap = processedBitmap.copy(processedBitmap.getConfig(), true);

        // The old thumbnails are removed first, so running this again replaces the row instead of
        // adding to it.
        binding. bgImagesScrollview.removeAllViews();
        LinearLayout llHorizontal = new LinearLayout(getActivity());
        llHorizontal.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams. MATCH_PARENT,LinearLayout.LayoutParams. MATCH_PARENT);

        llHorizontal.setBackgroundColor(Color.TRANSPARENT);
        llHorizontal. setLayoutParams(params);

        // Define a list to hold references to the ImageViews
        frameThumbs = new ImageView[27];

        int imageId;
        // Builds 27 background thumbnails, each 65 dp square with 2 dp margins. Index 0 shows the
        // user's own photo, and indices 1–26 show the drawables bg_1 to bg_26. For example, at
        // density 3, each thumbnail is 195 px with 6 px margins.
        for (int i = 0; i < 27; i++) {
            // Create a new LayoutParams for the ImageView
            int sizeInPixels = (int) (65 * density); // Convert dp to pixels
            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(sizeInPixels, sizeInPixels);

            // Set margins programmatically
            int marginInPixels = (int) (2 * density); // Convert dp to pixels
            imageViewParams.setMargins(marginInPixels, marginInPixels, marginInPixels, marginInPixels); // left, top, right, bottom

            frameThumbs[i] = new ImageView(getActivity());
            frameThumbs[i].setLayoutParams(imageViewParams);
            frameThumbs[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameThumbs[i].setPadding(4, 4, 4, 4);
            frameThumbs[i].setBackgroundResource(0);
            // Both the tag and the id hold the index, which frameClickListener reads to find the
            // chosen background.
            frameThumbs[i].setTag(i);
            frameThumbs[i].setId(i);

             if(i == 0)
            {
                // The first thumbnail uses sourceBitmap, the unprocessed crop, so the user's own
                // photo is offered as a background choice.
                frameThumbs[i].setImageBitmap(imageProcessor.scaleBitmap(sourceBitmap,150, 150));
            }
            else
            {
                imageId = getActivity().getResources().getIdentifier("bg_"+i, "drawable",getActivity().getPackageName());

                frameThumbs[i]. setImageBitmap(imageProcessor.scaleBitmap(BitmapFactory.decodeResource(getResources(),imageId), 150, 150));

            }
            // All thumbnails share one listener and are told apart by their tags.
            frameThumbs[i].setOnClickListener(frameClickListener);

            llHorizontal.addView(frameThumbs[i]);
        }
        binding. bgImagesScrollview.addView(llHorizontal);

        // Clear and reuse layout for background colors
        binding. bgColorsScrollview.removeAllViews();
        LinearLayout llHorizontal2 = new LinearLayout(getActivity());
        llHorizontal2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams. MATCH_PARENT,LinearLayout.LayoutParams. MATCH_PARENT);

        llHorizontal2. setBackgroundColor(Color.TRANSPARENT);
        llHorizontal2. setLayoutParams(params2);

        // Define a list to hold references to the ImageViews
        colorSwatches = new ImageView[101];

        // Inflate image views dynamically

        for (int i = 0; i < colors.length; i++) {
            // Create LayoutParams
            int sizeInPixels = (int) (65 * density); // Convert dp to pixels
            // One swatch per entry in colors; colorSwatches has 101 slots, so colors must not hold
            // more entries than that, or the loop throws ArrayIndexOutOfBoundsException.
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(sizeInPixels, sizeInPixels);
            // The wrapper and its swatch share one LayoutParams object, so the margins set a few
            // lines below apply to both.
            RelativeLayout relativeLayout = new RelativeLayout(getActivity());
            relativeLayout. setLayoutParams(layoutParams2);

            // Create ImageView
            colorSwatches[i] = new ImageView(getActivity());

            // Set margins programmatically
            int marginInPixels = (int) (2 * density); // Convert dp to pixels
            layoutParams2.setMargins(marginInPixels, marginInPixels, marginInPixels, marginInPixels); // left, top, right, bottom
            colorSwatches[i].setLayoutParams(layoutParams2);
            colorSwatches[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            colorSwatches[i].setPadding(4, 4, 4, 4);
            // The tag holds the index into colors, which colorClickListener uses to look up the
            // chosen colour.
            colorSwatches[i].setTag(i);
            colorSwatches[i].setId(i);


            // Set background color
            colorSwatches[i].setBackgroundColor(Color.parseColor(colors[i]));
            colorSwatches[i].setOnClickListener(colorClickListener);

            // Add ImageView to LinearLayout
            relativeLayout. addView(colorSwatches[i]);
            llHorizontal2. addView(relativeLayout);
        }

        binding. bgColorsScrollview.addView(llHorizontal2);


        // Processing is marked finished only after both pickers exist.
        processing = false;
        // UiTaskRunnable kind 1 runs three seconds after processing ends.
        handler.postDelayed(new UiTaskRunnable(this, 1), 3000);
        // Shows the processed copy, respecting the current flip state.
        if(mirrored) {
                binding.bottomImageView.setImageBitmap(copyBitmap);

        }
        else {
            binding.bottomImageView.setImageBitmap(mirrorBitmap(copyBitmap));

        }

    }


    /**
     * Field initializers run before the constructor body, so these listeners exist before
     * onCreateView or showCategories attach them; each holds this fragment.
     */
    public final FilterClickListener categoryClickListener = new FilterClickListener(this  );


    public final BackgroundClickListener frameClickListener = new BackgroundClickListener(this);
    public final  SwatchClickListener colorClickListener = new SwatchClickListener(this);


    /**
     * Called when the user earns a reward, and only acts when online. It builds the frame URL and
     * opens the download panel at zero. It refreshes the native ad in flAdplaceholder3, starts a
     * DownloadCallback on a new single-thread executor, and asks for another rewarded ad. Offline,
     * it only shows a toast.
     */
    @Override
    public final void onRewardEarned(zj0 rewardItem) {
        // Handle the reward.
        Log.i(TAG, "User earned reward.");

        boolean isConnected = isNetworkConnected();
        if(isConnected) {

            String serverUrl = FrameServerAddress.get();
            String phpfilepath = "profilepicmaker";
            String extension = ".webp";
            String base = categoryName + "_";

            // Example: with categoryName "ring" and frameIndex 14, the URL is the server address
            // followed by "/profilepicmaker/ring/ring_14.webp".
            String imageUrl = serverUrl + "/" + phpfilepath + "/" + categoryName + "/" + base+frameIndex  + extension;

            System.out.println("############### current_position " + "imageUrl " + imageUrl);
            binding. downloadingLayout.setVisibility(View.VISIBLE);
            binding. numberProgressBar.setVisibility(View.VISIBLE);
            binding. numberProgressBar.setProgress(0);
            // The panel cannot be closed while the download starts; nothing in this method allows
            // closing again.
            binding. closeDownloadLayout.setClickable(false);
            binding. downloadText.setText("Image is Downloading");
            ColorUtils.applyColor(this, R.color.black, binding. downloadText);

            if (ConsentManager.preferences != null) {
                boolean areAdsAllowed = ConsentManager.preferences.getBoolean("consent", false);
                if (areAdsAllowed) {
                    System.out.println("!!!!!!!!!!! ------------------------ ");
                    // Unlike onCreateView, this checks only the cached ad and not the loader; it
                    // fills the same layout, placed in the download panel's holder.
                    if (AdHolder.nativeAd != null) {

                        try {

                            // Inflate the NativeAdView layout
                            NativeAdView adView = (NativeAdView) getLayoutInflater()
                                    .inflate(R.layout.ad_unified_layout, null);

                            // Populate the NativeAdView with ad content
                            NativeAdData nativeAd = AdHolder.nativeAd;
                            if (nativeAd != null) {
                                // Set the media view
                                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                                // Set other ad assets
                                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                adView.setBodyView(adView.findViewById(R.id.ad_body));
                                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                                adView.setPriceView(adView.findViewById(R.id.ad_price));
                                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                                adView.setStoreView(adView.findViewById(R.id.ad_store));
                                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                                // Populate ad content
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

                                // The same sn cast as in onCreateView; a different ad type ends in
                                // the catch, and no ad is shown.
                                rn icon = ((sn) nativeAd).c;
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

                                // Assign the native ad to the view
                                adView.setNativeAd(nativeAd);

                                // Cleared first, so repeated rewards replace the ad instead of
                                // stacking.
                                binding. flAdplaceholder3.removeAllViews();
                                binding. flAdplaceholder3.addView(adView);
                            }
                        } catch (Exception e) {
                            // The native ad is optional; ignore failures while showing it
                        }
                    } else {
                        System.out.println("!!!!!!!!!!! Admob Ad NOT  loded in imageselection ");
                        AdManager adManager1 = new AdManager(getActivity(), 0);
                        adManager1.load(getActivity());
                    }
                }
            }

            // A new executor is made per reward and handed to DownloadCallback, along with a
            // main-looper handler for posting results.
            Executor executor = Executors.newSingleThreadExecutor();
            // This local handler hides the field of the same name and is bound to the main looper
            // explicitly.
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(new DownloadCallback (this,handler,executor,imageUrl,4));
            // runOnUiThread runs the task at once when already on the UI thread, and queues it
            // otherwise.
            getActivity().runOnUiThread(new UiTaskRunnable(this,3));

            if (ConsentManager.preferences != null) {
                boolean areAdsAllowed = ConsentManager.preferences.getBoolean("consent", false);
                if (areAdsAllowed) {
                    // Loads the next rewarded ad, so another frame can be unlocked later.
                    new AdManager(getActivity(), 2);
                }
            } else {
                new ConsentManager(getActivity());
            }
        }

        else
        {
            Toast.makeText(getActivity(), "Please connect to Internet", Toast.LENGTH_SHORT).show();

        }

    }
    /**
     * Rebuilds the filter strip from effects as 17 cards of 65 × 85 dp, each holding a thumbnail
     * scaled to a quarter of the screen and a 20 dp label. effects needs at least 17 BlurItem
     * entries and filterNames at least 17 labels, or get(i) throws.
     */
    public final void showCategories(List effects) {

        binding. imageEffectsCategoryScrollView.removeAllViews();


        LinearLayout llHorizontal = new LinearLayout(getActivity());
        llHorizontal.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams. MATCH_PARENT, LinearLayout.LayoutParams. MATCH_PARENT);

        llHorizontal.setBackgroundColor(Color.TRANSPARENT);
        llHorizontal. setLayoutParams(params);

        // Define a list to hold references to the ImageViews
        categoryImages = new ImageView[18];
        categoryLabels = new TextView[18];

        // Inflate image views dynamically
        for (int i = 0; i < (17) ; i++) {
            // effects is a raw List, so each element is cast, and a non-BlurItem throws
            // ClassCastException.
            BlurItem item = ((BlurItem) effects.get(i));
            System.out.println("");

            // Create a CardView instead of ImageView
            CardView cardView = new CardView(getActivity(), null);
            cardView.setCardElevation(5f); // Optional: Set elevation for shadow effect
            cardView.setRadius(7f); // Optional: Set corner radius
            cardView.setBackgroundColor(getResources(). getColor(R.color.bg_color));

            // Set layout parameters for spacing and margin
            int sizeInPixels = (int) (65 * density); // Convert dp to pixels
            int heightInPixels = (int) (85 * density); // Convert dp to pixels
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(sizeInPixels, heightInPixels);
            int marginInPixels = (int) (2 * density); // Convert dp to pixels
            cardParams.setMargins(marginInPixels, marginInPixels, marginInPixels, marginInPixels); // left, top, right, bottom
            cardView.setLayoutParams(cardParams);

            LinearLayout linearLayout = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams. MATCH_PARENT, LinearLayout.LayoutParams. MATCH_PARENT
            );
            linearLayout.setBackgroundColor(Color.TRANSPARENT);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            linearLayout.setLayoutParams(layoutParams);

            // Create ImageView for the category thumbnail
            ImageView categoryImage = new ImageView(getActivity());
            categoryImages[i] = categoryImage;
            int sizeInPixels2 = (int) (66 * density); // Convert dp to pixels
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams. MATCH_PARENT, sizeInPixels2);
            categoryImage.setLayoutParams(imageParams);
            categoryImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Color.TRANSPARENT is 0, and setBackgroundResource(0) clears the background instead
            // of loading a resource.
            categoryImage.setBackgroundResource(Color.TRANSPARENT); // Set transparent background
            // The tag and id hold the card's index, which categoryClickListener reads.
            categoryImage.setTag(i);
            categoryImage.setId(i);

            // Load bitmap into ImageView
            categoryImage. setImageBitmap(imageProcessor.scaleBitmap(item.bitmap, screenWidth / 4, screenHeight / 4));
            categoryImages[i].setOnClickListener(categoryClickListener);
            // Copies fresh 20 dp params, so the labels do not share one params object.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams. MATCH_PARENT, (int) (20 * density))

            );

            // Create TextView and set content
            TextView textView = new TextView(getActivity());
            categoryLabels[i] = textView;
            textView.setLayoutParams(layout);
            int marginInPixels4 = (int) (2 * density); // Convert dp to pixels
            textView.setPadding(marginInPixels4, marginInPixels4, marginInPixels4, marginInPixels4);

            textView.setBackgroundColor(getResources(). getColor(R.color.color22)); // Use custom color
            categoryLabels[i].setTag(i);
            categoryLabels[i].setId(i);

            categoryLabels[i].setTextSize(11);
            categoryLabels[i].setTextColor(getResources(). getColor(R.color.dark_gray));

            System.out.println("###### effect_category_names_string_array.get(i) " + filterNames.get(i));
            categoryLabels[i].setText((CharSequence) filterNames.get(i));
            textView.setGravity(Gravity.CENTER);

            // Add views to the layout and CardView
            linearLayout.addView(categoryImages[i]);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams. MATCH_PARENT, (int) (20 * density));
            textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The label joins under the thumbnail with these params, which replace the ones set on
            // it above.
            linearLayout.addView(categoryLabels[i], textParams);

            cardView.addView(linearLayout);

            // Add CardView to the horizontal layout
            llHorizontal.addView(cardView);

            // Highlight the selected category
            selectedLabel = categoryLabels[0];
            selectedLabel.setTextColor(getResources(). getColor(R.color.dark_gray));        }

        // Add LinearLayout to the parent layout
        binding. imageEffectsCategoryScrollView.addView(llHorizontal);
    }


    /**
     * Shows the frame at value in category and records both, so a later reward downloads this
     * frame. Bundled positions follow the same rules as onCreateView. For other positions the
     * database is checked first: when the frame is not stored, the watch-ad panel appears, and the
     * current images stay as they are.
     */
    public final void loadFrame(int value, String category)
    {
        frameIndex = value;
        categoryName = category;
        System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$ PPRIngEditor value "+value);

        if((frameIndex == 1 || frameIndex == 2 || frameIndex == 3 || frameIndex == 7  || frameIndex == 8|| frameIndex == 9) )
        {
            System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$ PPRIngEditor inbuilt images 1,2,3 6,7,8--> "+frameIndex);

            int imageId = getActivity().getResources().getIdentifier(categoryName+"_"+frameIndex, "drawable",getActivity().getPackageName());

            binding. ringImageView.setImageBitmap(imageProcessor. scaleBitmap(BitmapFactory.decodeResource(getResources(),imageId), screenWidth, screenHeight));
            if( frameIndex == 1 || frameIndex == 2 || frameIndex == 3)
            {
                imageId = getActivity().getResources().getIdentifier("square_frame", "drawable",getActivity().getPackageName());

                binding. frameImageView.setImageBitmap(imageProcessor. scaleBitmap(BitmapFactory.decodeResource(getResources(),imageId), screenWidth, screenHeight));

            }
            else
            {
                binding. frameImageView.setImageBitmap(null);
            }
        }

        else
        {
            System.out.println("$$$$$$$$$$$$$$$$$$$$$$$$$$ PPRIngEditor server images --> "+frameIndex);

            // Opens a writable database for the name lookup and closes it again straight after.
            dbHelper.database = dbHelper.dbHelper.getWritableDatabase();
            String imageName = dbHelper.findImageName(category+"_"+frameIndex);
            dbHelper.close();
            // findImageName must not return null, since equals is called on its result. A name
            // other than the expected key means the frame is absent, and the user is offered the
            // rewarded download.
            if(!imageName.equals(category+"_"+frameIndex)) {
                binding. watchAdLayout.setVisibility(View. VISIBLE);

            }
            else
            {
                // The frame is known to be stored, so its bytes are decoded and shown without an
                // overlay unless the search below finds a match.
                byte[] dbimage = dbHelper.getImage(categoryName+"_"+frameIndex);
                Bitmap bitmap = BitmapFactory.decodeByteArray(dbimage, 0, dbimage.length);

                binding. ringImageView.setImageBitmap(imageProcessor. scaleBitmap(bitmap, screenWidth, screenHeight));
                binding. frameImageView.setImageBitmap(null);

                // Same six-position window search as in onCreateView, here for frameIndex; for
                // example, frame 16 with frameCount 18 matches in the 13–18 window.
                int value2 = 6;
                int end  = value2;

                for(int i=1; i<=end && end <= frameCount; i++)
                {

                    System.out.println("###### i --> "+i +"  end "+end);

                    if(i == frameIndex ) {

                        System.out.println("###### i --> matched "+i);

                        int  imageId = getActivity().getResources().getIdentifier("square_frame", "drawable",getActivity().getPackageName());
                        binding. frameImageView.setImageBitmap(imageProcessor. scaleBitmap(BitmapFactory.decodeResource(getResources(),imageId), screenWidth, screenHeight));
                        break;
                    }

                    if( i == end) {
                        System.out.println("###### i --> not matched increment "+i);
                        value2 = value2 * 2;
                        i = value2;
                        System.out.println("###### i --> value "+value2);
                        System.out.println("###### i --> i "+i);
                        end = i + 6;
                        System.out.println("###### i --> end "+end);
                        if(end  >  frameCount)
                        {
                            break;
                        }

                    }

                }
            }

        }

    }
    /**
     * Replaces the frame strip with a new HorizontalAdapter of len items for the current
     * categoryName. A one-span horizontal StaggeredGridLayoutManager shows the frames as a single
     * scrolling row.
     */
    public final void setupFrameList(int len) {
        binding. recyclerViewHorizontal.removeAllViews();

        frameAdapter = new HorizontalAdapter(this, getActivity(),len,categoryName);
        frameAdapter.notifyDataSetChanged();
        binding. recyclerViewHorizontal.setHasFixedSize(true);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        binding. recyclerViewHorizontal.setLayoutManager(layoutManager);
        binding. recyclerViewHorizontal.setAdapter(frameAdapter);
        frameAdapter.notifyDataSetChanged();
    }
    /**
     * Stores imagedata under image_name and category_name; note that insertImage takes the name
     * first. It returns true on success and false on any exception, and the database is closed on
     * both paths.
     */
    public final boolean saveImageToDb(String category_name, String image_name,byte[] imagedata)
    {
        System.out.println("####### category_name "+ category_name);
        System.out.println("####### image_name "+ image_name);
        try {
            dbHelper.database = dbHelper.dbHelper.getWritableDatabase();
            dbHelper.insertImage(image_name,category_name, imagedata);
            dbHelper.close();
            return true;
        } catch (Exception e) {
            dbHelper.close();
        }
        return false;
    }
    /**
     * Returns true as soon as any network reported by ConnectivityManager is CONNECTED, and false
     * when the service is missing, the list is null or none is connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity(). getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo[] infos = cm.getAllNetworkInfo();

            if (infos != null) {
                for (int i = 0; i < infos.length; i++) {
                    if (infos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
    /**
     * Writes bitmapImage as temp_img.png in the app-private ProfilePic directory, overwriting the
     * previous file. PNG is lossless, so the quality of 100 is ignored. The returned path is the
     * directory, not the file, so callers must append "temp_img.png" themselves.
     */
    public final String saveTempImage(Bitmap bitmapImage){
        ContextWrapper cw =  new ContextWrapper(getActivity());
        // private app directory "app_ProfilePic"
        File directory = cw.getDir("ProfilePic", Context.MODE_PRIVATE);
        File mypath= new File(directory,"temp_img.png");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mypath);
            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        }finally
        {
            try {
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returned even when compress or the file open failed; a failure is only printed.
        return directory.getAbsolutePath();
    }


}
