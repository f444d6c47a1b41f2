/*
 * Hosts a background-eraser editor for two images passed in as directories through the fragment
 * arguments. onCreateView checks that the layout has every required view and reads temp_bitmap.png
 * and temp_ori_bitmap.png. It scales both images to fit the screen width and the screen height
 * minus 120dp, then builds a MaskPaintView by filling its fields directly. It wires each tool
 * button and the four seek bars to listener classes that receive this fragment. A native ad is
 * loaded only when a network is connected and consent is stored. onDestroyView recycles the
 * working bitmap, empties the container and undo/redo history, and deletes the cache directory.
 */
package app.effects;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.AdRequestBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdLoader;
import adoptions.AdRequestOptions;
import adclient.NativeAdOptionsWrapper;
import app.binding.EraserViews;
import app.core.AdCallback;
import app.base.ConsentManager;
import app.imageeditor.EraserLoadTask;
import app.imageeditor.EraserScaleListener;
import app.imageeditor.MaskPaintView;
import views.ViewFinder;

import com.dalladex.myprofilepic.R;

import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.qs;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shared state for the editor. Most fields are public and assigned in onCreateView, so the
 * listener classes built with this fragment can reach them; none are usable before onCreateView
 * has run past the image check.
 */
public class EraserFragment extends Fragment {
    /**
     * Parent of the tool button that is currently highlighted. It starts as the zoom button's
     * parent, and setZoomFocus moves the highlight by swapping backgrounds.
     */
    public RelativeLayout zoomParentLayout;
    /**
     * Parent of the highlighted button in the undo/redo group, managed by setUndoFocus the same
     * way; it starts with the default button color, not the highlight.
     */
    public RelativeLayout undoParentLayout;

    /**
     * Toolbar buttons looked up from rootView in onCreateView; each one gets its own click
     * listener class there.
     */
    public ImageButton autoEraserButton;
    public ImageButton eraserButton;
    public ImageButton repairButton;
    public ImageButton zoomButton;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton doneEraserButton;
    public ImageButton bgColorButton;


    /**
     * Ranges set in onCreateView: brush 0–100 starting at 30, offset 0–200 at 100, threshold 0–50
     * at 20, smoothness 0–40 at 15.
     */
    public SeekBar     brushSeekBar;
    public SeekBar     offsetSeekBar;
    public SeekBar     thresholdSeekBar;
    public SeekBar     smoothnessSeekBar;

    /**
     * Option panels for the brush/offset, threshold and smoothness controls; all three start
     * INVISIBLE.
     */
    public LinearLayout brushOffsetLayout;
    public RelativeLayout thresholdLayout;
    public RelativeLayout smoothnessLayout;

    public boolean isBusy = false;

    /**
     * Stays null when either image failed to load, because onCreateView returns before building
     * it; onDestroyView checks for that.
     */
    public MaskPaintView eraserView;
    /**
     * Decoded from temp_ori_bitmap.png, scaled with the same bounds as eraserBitmap, and handed to
     * the view as its overlayBitmap.
     */
    public Bitmap originalBitmap;
    /**
     * Decoded from temp_bitmap.png, scaled, and handed to the view as its sourceBitmap;
     * onDestroyView recycles it and sets it back to null.
     */
    public Bitmap eraserBitmap;
    public boolean nativeAdLoaded = false;
    /**
     * Created in onCreateView but not shown there; onViewStateRestored dismisses it if something
     * else has shown it.
     */
    public ProgressDialog progressDialog;
    public RelativeLayout mainLayout;
    /**
     * Container that receives eraserView in onCreateView; onDestroyView overwrites this field with
     * the view found under rootRelative12.
     */
    public RelativeLayout rootLayout;

    // AdMob Native Ad
    public RelativeLayout adLayout;
    /**
     * Ad button plus the close button of the ad panel; their listeners are AdConsentClickListener
     * and AdHideClickListener.
     */
    public ImageButton adButton;
    public ImageButton closeAdButton;

    // Exit app Ad
    public RelativeLayout exitActivityLayout;
    /**
     * Buttons of the exit panel: "no" gets CloseLayoutClickListener and "yes" gets
     * EraserCloseAndOpenAdClickListener.
     */
    public Button noButton;
    public Button yesButton;


    // Binding
    public EraserViews eraserViews;

    // Handlers
    public final Handler handler = new Handler();

    /**
     * Root of the inflated layout, cast to RelativeLayout. It is assigned only after every
     * required view was found, and later lookups here go through it.
     */
    public RelativeLayout rootView;

    /**
     * Dismisses a dialog left showing when view state is restored. This needs progressDialog to
     * have been assigned, which onCreateView does only after the required-view check passes.
     */
    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Releases what onCreateView built, in a fixed order: it marks the fragment inactive, frees
     * the working bitmap, empties the container, clears history, deletes cached files, then asks
     * the runtime to collect.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        // isActive is cleared first, before any teardown step that could throw.
        isActive = false;
        if(eraserBitmap != null)
        {
            // Recycling frees the pixel memory at once. Resetting the field to null makes a second
            // call skip this block instead of recycling again.
            eraserBitmap.recycle();
            eraserBitmap = null;
        }
        // View
        rootLayout = rootView.findViewById(R.id.rootRelative12);
        rootLayout.removeAllViews();

        // Memory Clear (there is no eraser view when the images were missing)
        if (eraserView != null) {
            eraserView.history.clear();
            eraserView.redoHistory.clear();
        }


        // Deletes the cache directory together with its contents. Any exception is swallowed, so a
        // failed delete never stops the view from being destroyed.
        Context context = getActivity();
        try {
            deleteRecursive(context.getCacheDir());
        } catch (Exception e) {
        }
        // Asks for pending finalizers and a garbage collection after the bitmaps were dropped;
        // both calls are only requests to the runtime.
        Runtime.getRuntime().runFinalization();
        Runtime.getRuntime().gc();

    }
    /**
     * Starts true and is set to false in onDestroyView.
     */
    public boolean isActive = true;

    /**
     * Deletes depth-first, children before their directory, and stops at the first failure. It
     * returns false for null, for any child that could not be deleted (the remaining children are
     * left alone), and for a path that is neither a file nor a directory, such as one that does
     * not exist. Example: for dir/a.png and dir/sub/b.png, a.png, b.png and sub are deleted before
     * dir itself, and the result is true.
     */
    public static boolean deleteRecursive(File f) {
        if (f == null) {
            return false;
        } else if (f.isDirectory()) {
            String[] children = f.list();

            for(int index = 0; index < children.length; ++index) {
                boolean deleted = deleteRecursive(new File(f, children[index]));
                if (!deleted) {
                    return false;
                }
            }

            return f.delete();
        } else {
            return f.isFile() ? f.delete() : false;
        }
    }

    /**
     * Requests one native ad. The unit id comes from a string resource, AdCallback(6, this)
     * receives the loaded ad, and NativeAdListener(this, 0) gets the load events. Called only from
     * onCreateView, when a network is connected and consent is stored.
     */
    public final void loadNativeAd() {
        String AD_UNIT_ID = getResources().getString(R.string.onBack_eraser_native_ad);

        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), AD_UNIT_ID);

        builder.forNativeAd(new AdCallback(6, EraserFragment.this));

        // Video options: start muted, no custom controls, no click-to-expand. They are wrapped in
        // NativeAdOptionsWrapper and passed to the builder's delegate together with the other
        // positional values.
        AdRequestOptions options = new AdRequestOptions();
        options.startMuted = true;
        options.customControlsRequested = false;
        options.clickToExpandRequested = false;
        // A RemoteException from the delegate is only logged with a message, so the loader is
        // still built and the request still sent, just without these options.
        try {
            if (false) {
                throw new RemoteException();
            } else {
                builder.delegate.q2(
                        new bh(
                                4,
                                false,
                                -1,
                                false,
                                1,
                                new NativeAdOptionsWrapper(options),
                                false,
                                0,
                                0,
                                false,
                                1 - 1
                        )
                );
            }
        } catch (RemoteException e) {
            qs.h("Failed to specify native ad options", e);
        }

        builder.withAdListener(new NativeAdListener(EraserFragment.this, 0));

        AdLoader adLoader = builder.build();

        // The request is built from an AdRequestBuilder created with the value 16 and wrapped in
        // an AdRequest before loadAd sends it.
        AdRequestBuilder adRequest = new AdRequestBuilder(16);

        adLoader.loadAd(new AdRequest(adRequest));
    }

    /**
     * Inflates the layout without a parent and checks each required id in turn. A missing view
     * breaks out of the labeled block with viewId naming it, and the method ends by throwing. When
     * every view is present, it loads and scales both images and, if both decoded, builds and
     * configures the eraser view. It then wires buttons and seek bars, possibly loads an ad, and
     * returns the root.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getLayoutInflater();
        View binding = layoutInflater.inflate(R.layout.fragment_eraser, null, false);
        // Always holds the id currently being checked, so the error thrown after the block names
        // the first missing view; it starts at R.id.ad because that is checked first.
        int viewId = R.id.ad;

        // Every view of the layout is required; the first missing one ends the lookup
        requiredViews:
        {
            ImageButton adView = (ImageButton) ViewFinder.findChildViewById(binding, R.id.ad);
            if (adView == null) break requiredViews;

            viewId = R.id.ad_layout;

            RelativeLayout adLayoutView = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.ad_layout);
            if (adLayoutView == null) break requiredViews;

            viewId = R.id.ad_text;

            TextView adTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.ad_text);
            if (adTextView == null) break requiredViews;

            viewId = R.id.auto_erase_text;

            TextView autoEraseTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.auto_erase_text);
            if (autoEraseTextView == null) break requiredViews;

            viewId = R.id.auto_eraser;

            ImageButton autoEraserView = (ImageButton) ViewFinder.findChildViewById(binding, R.id.auto_eraser);
            if (autoEraserView == null) break requiredViews;

            viewId = R.id.bg_color;

            ImageButton bgColorView = (ImageButton) ViewFinder.findChildViewById(binding, R.id.bg_color);
            if (bgColorView == null) break requiredViews;

            viewId = R.id.bg_color_text;

            TextView bgColorTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.bg_color_text);
            if (bgColorTextView == null) break requiredViews;

            viewId = R.id.bottom_layout;

            LinearLayout bottomLayoutView = (LinearLayout) ViewFinder.findChildViewById(binding, R.id.bottom_layout);
            if (bottomLayoutView == null) break requiredViews;

            viewId = R.id.brush_layout;

            RelativeLayout brushLayoutView = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.brush_layout);
            if (brushLayoutView == null) break requiredViews;

            viewId = R.id.brush_offset_layout;

            LinearLayout brushOffsetLayoutView = (LinearLayout) ViewFinder.findChildViewById(binding, R.id.brush_offset_layout);
            if (brushOffsetLayoutView == null) break requiredViews;

            viewId = R.id.close_ad;

            ImageButton closeAdView = (ImageButton) ViewFinder.findChildViewById(binding, R.id.close_ad);
            if (closeAdView == null) break requiredViews;

            viewId = R.id.done_eraser;

            ImageButton doneEraserView = (ImageButton) ViewFinder.findChildViewById(binding, R.id.done_eraser);
            if (doneEraserView == null) break requiredViews;

            viewId = R.id.done_eraser_text;

            TextView doneEraserTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.done_eraser_text);
            if (doneEraserTextView == null) break requiredViews;

            viewId = R.id.eraser;

            ImageButton eraserButtonView = (ImageButton) ViewFinder.findChildViewById(binding, R.id.eraser);
            if (eraserButtonView == null) break requiredViews;

            viewId = R.id.eraser_text;

            TextView eraserTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.eraser_text);
            if (eraserTextView == null) break requiredViews;

            viewId = R.id.exit_activity;

            RelativeLayout exitActivity = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.exit_activity);
            if (exitActivity == null) break requiredViews;

            viewId = R.id.exit_buttons;

            RelativeLayout exitButtonsView = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.exit_buttons);
            if (exitButtonsView == null) break requiredViews;

            viewId = R.id.exit_text;

            TextView exitTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.exit_text);
            if (exitTextView == null) break requiredViews;

            viewId = R.id.fl_adplaceholder;

            FrameLayout adPlaceholder = (FrameLayout) ViewFinder.findChildViewById(binding, R.id.fl_adplaceholder);
            if (adPlaceholder == null) break requiredViews;

            viewId = R.id.header_layout;

            LinearLayout headerLayoutView = (LinearLayout) ViewFinder.findChildViewById(binding, R.id.header_layout);
            if (headerLayoutView == null) break requiredViews;

            viewId = R.id.main_layout;

            RelativeLayout mainLayoutView = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.main_layout);
            if (mainLayoutView == null) break requiredViews;

            viewId = R.id.nativeAd_backPress;

            FrameLayout nativeAdBackPress = (FrameLayout) ViewFinder.findChildViewById(binding, R.id.nativeAd_backPress);
            if (nativeAdBackPress == null) break requiredViews;

            viewId = R.id.native_ad_container;

            LinearLayout nativeAdContainerView = (LinearLayout) ViewFinder.findChildViewById(binding, R.id.native_ad_container);
            if (nativeAdContainerView == null) break requiredViews;

            viewId = R.id.no;

            Button noView = (Button) ViewFinder.findChildViewById(binding, R.id.no);
            if (noView == null) break requiredViews;

            viewId = R.id.offset_layout;

            RelativeLayout offsetLayoutView = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.offset_layout);
            if (offsetLayoutView == null) break requiredViews;

            viewId = R.id.redo;

            ImageButton redoView = (ImageButton) ViewFinder.findChildViewById(binding, R.id.redo);
            if (redoView == null) break requiredViews;

            viewId = R.id.redo_text;

            TextView redoTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.redo_text);
            if (redoTextView == null) break requiredViews;

            viewId = R.id.repair;

            ImageButton repairView = (ImageButton) ViewFinder.findChildViewById(binding, R.id.repair);
            if (repairView == null) break requiredViews;

            viewId = R.id.repair_text;

            TextView repairTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.repair_text);
            if (repairTextView == null) break requiredViews;

            viewId = R.id.rootLayout;

            RelativeLayout rootLayoutView = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.rootLayout);
            if (rootLayoutView == null) break requiredViews;

            viewId = R.id.screen_exit_ad;

            RelativeLayout screenExitAdView = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.screen_exit_ad);
            if (screenExitAdView == null) break requiredViews;

            viewId = R.id.seek_brush;

            SeekBar seekBrushView = (SeekBar) ViewFinder.findChildViewById(binding, R.id.seek_brush);
            if (seekBrushView == null) break requiredViews;

            viewId = R.id.seek_brush_text;

            TextView seekBrushTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.seek_brush_text);
            if (seekBrushTextView == null) break requiredViews;

            viewId = R.id.seek_offset;

            SeekBar seekOffsetView = (SeekBar) ViewFinder.findChildViewById(binding, R.id.seek_offset);
            if (seekOffsetView == null) break requiredViews;

            viewId = R.id.seek_offset_text;

            TextView seekOffsetTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.seek_offset_text);
            if (seekOffsetTextView == null) break requiredViews;

            viewId = R.id.seek_smooth_text;

            TextView seekSmoothTextView = (TextView) ViewFinder.findChildViewById(binding, R.id.seek_smooth_text);
            if (seekSmoothTextView == null) break requiredViews;

            viewId = R.id.seek_smoothness;

            SeekBar seekSmoothnessView = (SeekBar) ViewFinder.findChildViewById(binding, R.id.seek_smoothness);
            if (seekSmoothnessView == null) break requiredViews;

            viewId = R.id.seek_threshold;

            SeekBar seekThresholdView = (SeekBar) ViewFinder.findChildViewById(binding, R.id.seek_threshold);
            if (seekThresholdView == null) break requiredViews;

            viewId = R.id.seek_threshold_text;

            TextView seekThresholdText = (TextView) ViewFinder.findChildViewById(binding, R.id.seek_threshold_text);
            if (seekThresholdText == null) break requiredViews;

            viewId = R.id.smoothness_layout;

            RelativeLayout smoothnessLayoutView = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.smoothness_layout);
            if (smoothnessLayoutView == null) break requiredViews;

            viewId = R.id.threshold_layout;

            RelativeLayout thresholdLayoutView = (RelativeLayout) ViewFinder.findChildViewById(binding, R.id.threshold_layout);
            if (thresholdLayoutView == null) break requiredViews;

            viewId = R.id.undo;

            ImageButton undoView = (ImageButton) ViewFinder.findChildViewById(binding, R.id.undo);
            if (undoView == null) break requiredViews;

            viewId = R.id.undo_text;

            TextView undoText = (TextView) ViewFinder.findChildViewById(binding, R.id.undo_text);
            if (undoText == null) break requiredViews;

            viewId = R.id.yes;

            Button yesView = (Button) ViewFinder.findChildViewById(binding, R.id.yes);
            if (yesView == null) break requiredViews;

            viewId = R.id.zoom;

            ImageButton zoomView = (ImageButton) ViewFinder.findChildViewById(binding, R.id.zoom);
            if (zoomView == null) break requiredViews;

            viewId = R.id.zoom_text;

            TextView zoomText = (TextView) ViewFinder.findChildViewById(binding, R.id.zoom_text);
            if (zoomText == null) break requiredViews;

            // Keeps the root together with the exit panel and the two ad frames in one EraserViews
            // holder.
            eraserViews = new EraserViews((RelativeLayout) binding, exitActivity, adPlaceholder, nativeAdBackPress);

            // Extract views from binding

            rootView = (RelativeLayout) binding;

            FragmentActivity activity = getActivity();

            progressDialog = new ProgressDialog(activity);

            // These lookups repeat the checked ones through rootView, so none of them can be null
            // here.
            mainLayout = (RelativeLayout) rootView.findViewById(R.id.main_layout);
            rootLayout = (RelativeLayout) rootView.findViewById(R.id.rootLayout);
            autoEraserButton = (ImageButton) rootView.findViewById(R.id.auto_eraser);
            eraserButton = (ImageButton) rootView.findViewById(R.id.eraser);
            repairButton = (ImageButton) rootView.findViewById(R.id.repair);
            zoomButton = (ImageButton) rootView.findViewById(R.id.zoom);
            bgColorButton = (ImageButton) rootView.findViewById(R.id.bg_color);
            ImageButton adImageButton = (ImageButton) rootView.findViewById(R.id.ad);
            undoButton = (ImageButton) rootView.findViewById(R.id.undo);
            redoButton = (ImageButton) rootView.findViewById(R.id.redo);
            doneEraserButton = (ImageButton) rootView.findViewById(R.id.done_eraser);

            TextView autoEraseText = (TextView) rootView.findViewById(R.id.auto_erase_text);
            TextView eraserText = (TextView) rootView.findViewById(R.id.eraser_text);
            TextView zoomText1 = (TextView) rootView.findViewById(R.id.zoom_text);
            TextView repairText = (TextView) rootView.findViewById(R.id.repair_text);
            TextView bgColorText = (TextView) rootView.findViewById(R.id.bg_color_text);
            TextView undoText1 = (TextView) rootView.findViewById(R.id.undo_text);
            TextView redoText = (TextView) rootView.findViewById(R.id.redo_text);
            TextView adText = (TextView) rootView.findViewById(R.id.ad_text);
            TextView doneEraserText = (TextView) rootView.findViewById(R.id.done_eraser_text);

            brushOffsetLayout = (LinearLayout) rootView.findViewById(R.id.brush_offset_layout);
            thresholdLayout = (RelativeLayout) rootView.findViewById(R.id.threshold_layout);
            smoothnessLayout = (RelativeLayout) rootView.findViewById(R.id.smoothness_layout);

            brushSeekBar = (SeekBar) rootView.findViewById(R.id.seek_brush);
            offsetSeekBar = (SeekBar) rootView.findViewById(R.id.seek_offset);
            thresholdSeekBar = (SeekBar) rootView.findViewById(R.id.seek_threshold);
            smoothnessSeekBar = (SeekBar) rootView.findViewById(R.id.seek_smoothness);

            // set background
            zoomParentLayout = (RelativeLayout) ((View) rootView.findViewById(R.id.zoom)).getParent();
            // Highlights the zoom button's parent as the starting tool. This matches the view
            // later being left with only gestures enabled.
            zoomParentLayout.setBackgroundResource(R.drawable.gradient_selected);

            undoParentLayout = (RelativeLayout) rootView.findViewById(R.id.undo).getParent();
            undoParentLayout.setBackgroundResource(R.color.button_default);


            // Both arguments must be present and name directories; each directory must hold a file
            // with the fixed name used below. With no arguments Bundle at all, getString is called
            // on null and throws.
            Bundle arguments = getArguments();
            String EraserUri = arguments.getString("eraser_uri");
            String EraserOriUri = arguments.getString("eraser_Ori_uri");
            System.out.println("###### imagePath " + EraserUri);

            File imgFile1=null;
            // An IOException, including a missing file, skips the rest of the block. If
            // temp_bitmap.png is missing, for example, originalBitmap is never read and stays
            // null. decodeStream returns null for data it cannot decode.
            try {
                imgFile1 = new File(EraserUri,"temp_bitmap.png");
                FileInputStream fis = new FileInputStream(imgFile1);
                eraserBitmap = BitmapFactory.decodeStream(fis);
                fis.close();

                imgFile1 = new File(EraserOriUri,"temp_ori_bitmap.png");
                FileInputStream fiss = new FileInputStream(imgFile1);
                originalBitmap = BitmapFactory.decodeStream(fiss);
                fiss.close();
            } catch (IOException e) {
                e.printStackTrace();
            }


            // If either image is missing, the fragment leaves the back stack and returns the bare
            // root with no listeners; eraserView stays null.
            if (eraserBitmap == null ||  originalBitmap == null) {
                getFragmentManager().popBackStack();
                return rootView;
            }

            // The bounds are the full screen width and the screen height minus 120dp. Example:
            // 1080×2160 pixels at density 2.0 gives 1080×1920, since 120 × 2.0 = 240.
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = (int)(getResources().getDisplayMetrics().heightPixels - (120 * getResources().getDisplayMetrics().density));

            // Both images use the same bounds, so they end up the same size whenever the two
            // source files have the same size.
            eraserBitmap = scaleBitmap(eraserBitmap, width, height);
            originalBitmap = scaleBitmap(originalBitmap, width, height);

            System.out.println("#### OriginalImage " + eraserBitmap.getWidth() + " he " + eraserBitmap.getHeight());

            FragmentActivity viewActivity = getActivity();
            Bitmap sourceBitmap = eraserBitmap;
            Bitmap overlayBitmap = originalBitmap;
            // The view's fields are filled directly rather than through its constructor, so every
            // value it reads must be set here. strokeWidth 30, offsetY 100 and threshold 20 equal
            // the starting progress of the brush, offset and threshold seek bars.
            eraserView = new MaskPaintView(viewActivity);
            eraserView.brushPaint = new Paint();
            eraserView.strokePath = new Path();
            eraserView.bitmapPaint = new Paint();
            eraserView.overlayPaint = new Paint();
            eraserView.strokeWidth = 30;
            eraserView.requestedStrokeWidth = 30;
            eraserView.touchRadius = 5;
            eraserView.cursorX = 100;
            eraserView.cursorY = 100;
            eraserView.touchX = 100;
            eraserView.touchY = 200;
            eraserView.scaledOffsetY = 100;
            eraserView.offsetY = 100;
            eraserView.smoothness = 5;
            eraserView.threshold = 20;
            eraserView.history = new ArrayList();
            eraserView.redoHistory = new ArrayList();
            eraserView.zoom = 1;
            eraserView.maskPaint = new Paint();
            eraserView.freeDrawing = false;
            eraserView.pickerEnabled = false;
            eraserView.cropEnabled = false;
            eraserView.gesturesEnabled = false;
            eraserView.setFocusable(true);
            eraserView.setFocusableInTouchMode(true);
            // The view is its own touch listener, and binding gives it a reference back to this
            // fragment.
            eraserView.setOnTouchListener((View.OnTouchListener) eraserView);
            eraserView.binding = EraserFragment.this;

            // Both bitmaps and the canvas are assigned before initBrush and resetWorkBitmap are
            // called.
            eraserView.sourceBitmap = sourceBitmap;
            eraserView.overlayBitmap = overlayBitmap;

            eraserView.canvas = new Canvas();
            // Turns off hardware acceleration for this view only, so everything it draws goes
            // through a software layer.
            eraserView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            eraserView.initBrush();
            eraserView.resetWorkBitmap();
            // The mask paint draws round-capped, round-joined, anti-aliased strokes with no
            // transfer mode set.
            eraserView.maskPaint.setStyle(Paint.Style.STROKE);
            eraserView.maskPaint.setStrokeJoin(Paint.Join.ROUND);
            eraserView.maskPaint.setStrokeCap(Paint.Cap.ROUND);
            eraserView.maskPaint.setXfermode(null);
            eraserView.maskPaint.setAntiAlias(true);
            // Pinch gestures on the view go through a ScaleGestureDetector to EraserScaleListener.
            EraserScaleListener scaleListener = new EraserScaleListener(eraserView);
            eraserView.scaleDetector = new ScaleGestureDetector(viewActivity, scaleListener);
            // Runs EraserLoadTask on the view asynchronously, with no parameters.
            new EraserLoadTask(eraserView).execute(new Void[0]);

            // Red filled circle for the brush, blue stroked cursor, and a red crosshair stroked 2
            // pixels wide.
            eraserView.brushCirclePaint = new Paint();
            eraserView.brushCirclePaint.setAntiAlias(true);
            eraserView.brushCirclePaint.setColor(Color.RED);
            eraserView.brushCirclePaint.setStrokeWidth(5);
            eraserView.brushCirclePaint.setStyle(Paint.Style.FILL);
            eraserView.brushCirclePaint.setStrokeJoin(Paint.Join.ROUND);
            eraserView.brushCirclePaint.setStrokeCap(Paint.Cap.ROUND);
            eraserView.cursorPaint = new Paint();
            eraserView.cursorPaint.setColor(Color.BLUE);
            eraserView.cursorPaint.setAntiAlias(true);
            eraserView.cursorPaint.setStyle(Paint.Style.STROKE);
            eraserView.cursorPaint.setStrokeJoin(Paint.Join.ROUND);
            eraserView.cursorPaint.setStrokeCap(Paint.Cap.ROUND);
            eraserView.crosshairPaint = new Paint();
            eraserView.crosshairPaint.setColor(Color.RED);
            eraserView.crosshairPaint.setAntiAlias(true);
            eraserView.crosshairPaint.setStrokeWidth(2);
            eraserView.crosshairPaint.setStyle(Paint.Style.STROKE);
            eraserView.crosshairPaint.setStrokeJoin(Paint.Join.ROUND);
            eraserView.crosshairPaint.setStrokeCap(Paint.Cap.ROUND);
            // The overlay paint starts fully transparent, so overlayBitmap is invisible until
            // something raises its alpha.
            eraserView.overlayPaint.setAlpha(0);
            eraserView.invalidate();
            // The view is added to the container only after its paints, bitmaps and detector are
            // in place.
            rootLayout.addView((View) this.eraserView);
            eraserView.updatePaintColors(false, false);
            // After the view is attached, the mode flags are set again so only gestures are on,
            // which matches the highlighted zoom button.
            MaskPaintView maskView = this.eraserView;
            maskView.pickerEnabled = false;
            maskView.freeDrawing = false;
            maskView.gesturesEnabled = true;
            maskView.cropEnabled = false;
            // Every tool button gets a listener class constructed with this fragment; the
            // listeners read and change its public fields.
            undoButton.setOnClickListener((View.OnClickListener) (new UndoClickListener(EraserFragment.this)));
            redoButton.setOnClickListener((View.OnClickListener) (new RedoClickListener(EraserFragment.this)));
            doneEraserButton.setOnClickListener((View.OnClickListener) (new ProcessClickListener(EraserFragment.this)));
            autoEraserButton.setOnClickListener((View.OnClickListener) (new EraserModeClickListener(EraserFragment.this)));
            eraserButton.setOnClickListener((View.OnClickListener) (new CropModeClickListener(EraserFragment.this)));
            repairButton.setOnClickListener((View.OnClickListener) (new MaskModeClickListener(EraserFragment.this)));
            zoomButton.setOnClickListener((View.OnClickListener) (new ModeNoneClickListener(EraserFragment.this)));
            bgColorButton.setOnClickListener((View.OnClickListener) (new SelectionToggleListener(EraserFragment.this)));
            // set init layout visibility
            thresholdLayout.setVisibility(View.INVISIBLE);
            brushOffsetLayout.setVisibility(View.INVISIBLE);
            smoothnessLayout.setVisibility(View.INVISIBLE);

            // Controller Side
            // For brushSeekBar
            brushSeekBar.setMax(100);
            // A starting progress of 30 matches the view's strokeWidth of 30.
            brushSeekBar.setProgress(30);

            // Get the color you want to use for the progress bar
            int colorCode = getResources().getColor(R.color.dark_gray);
            // SRC_IN keeps the shape of the drawable and replaces its color with dark gray; the
            // thumb and the other three bars are tinted the same way.
            brushSeekBar.getProgressDrawable().setColorFilter(colorCode, PorterDuff.Mode.SRC_IN);
            brushSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.dark_gray), PorterDuff.Mode.SRC_IN);

            // SeekBarListener is shared by all four bars and told apart by its code: brush 3,
            // offset 0, threshold 1, smoothness 2.
            brushSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));

            // For offsetSeekBar
            offsetSeekBar.setMax(200);
            // 100 is the midpoint of 0–200 and equals the view's starting offsetY.
            offsetSeekBar.setProgress(100);
            offsetSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.dark_gray), PorterDuff.Mode.SRC_IN);
            offsetSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.dark_gray), PorterDuff.Mode.SRC_IN);

            offsetSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 0));

            // For thresholdSeekBar
            thresholdSeekBar.setMax(50);
            // 20 equals the view's starting threshold.
            thresholdSeekBar.setProgress(20);
            thresholdSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.dark_gray), PorterDuff.Mode.SRC_IN);
            thresholdSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.dark_gray), PorterDuff.Mode.SRC_IN);

            thresholdSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));

            // For smoothnessSeekBar
            smoothnessSeekBar.setMax(40);
            smoothnessSeekBar.setProgress(15);
            smoothnessSeekBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.dark_gray), PorterDuff.Mode.SRC_IN);
            smoothnessSeekBar.getThumb().setColorFilter(getResources().getColor(R.color.dark_gray), PorterDuff.Mode.SRC_IN);

            smoothnessSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));

            // Ad Logic
            adButton = (ImageButton) rootView.findViewById(R.id.ad);
            adLayout = (RelativeLayout) rootView.findViewById(R.id.ad_layout);
            // The ad panel starts hidden; closeAdButton's listener is wired below.
            adLayout.setVisibility(View.INVISIBLE);
            closeAdButton = (ImageButton) rootView.findViewById(R.id.close_ad);

            adButton.setOnClickListener((View.OnClickListener) (new AdConsentClickListener(EraserFragment.this)));
            closeAdButton.setOnClickListener((View.OnClickListener) (new AdHideClickListener(EraserFragment.this)));

            // The ad button plays the shake animation once when the view is created.
            Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_animation_ad);
            adButton.startAnimation(shakeAnimation);

            // Show ad
            if(isNetworkConnected())
            {
                // The ad loads only when ConsentManager.preferences has been set and holds
                // "consent" as true; a missing key counts as false.
                SharedPreferences sharedPreferences = ConsentManager.preferences;
                if (sharedPreferences != null && sharedPreferences.getBoolean("consent", false)) {
                    loadNativeAd();
                }
            }

            // Exit App Ad
            noButton = rootView.findViewById(R.id.no);
            yesButton = rootView.findViewById(R.id.yes);
            exitActivityLayout = rootView.findViewById(R.id.exit_activity);
            // The exit panel starts hidden.
            exitActivityLayout.setVisibility(View.INVISIBLE);

            noButton.setOnClickListener((View.OnClickListener) (new CloseLayoutClickListener(EraserFragment.this)));
            yesButton.setOnClickListener(new EraserCloseAndOpenAdClickListener(EraserFragment.this));

            // The root must be focusable and focused to receive key events, and BackKeyListener
            // handles them.
            rootView.setFocusableInTouchMode(true);
            rootView.requestFocus();

            rootView.setOnKeyListener((View.OnKeyListener) (new BackKeyListener(EraserFragment.this, 0)));

            return rootView;
        }

        // Reached only through a break: the name of the missing id is resolved, and the
        // NullPointerException message ends with it.
        String missingId = binding.getResources().getResourceName(viewId);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * On focus, resets the previous parent to the default color, then stores and highlights the
     * parent of view; on losing focus, it only resets the current one. The parent of view must be
     * a RelativeLayout, or the cast throws.
     */
    public final void setZoomFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            if (zoomParentLayout != null) zoomParentLayout.setBackgroundResource(R.color.button_default);
            zoomParentLayout =(RelativeLayout) view.getParent();
            zoomParentLayout.setBackgroundResource(R.drawable.gradient_selected);
        }
        else if (zoomParentLayout != null) zoomParentLayout.setBackgroundResource(R.color.button_default);
    }

    /**
     * Same swap as setZoomFocus, applied to the undo/redo group's highlight.
     */
    public final void setUndoFocus(View view, boolean hasFocus) {
        if (hasFocus) {
            if (undoParentLayout != null) undoParentLayout.setBackgroundResource(R.color.button_default);
            undoParentLayout =(RelativeLayout) view.getParent();
            undoParentLayout.setBackgroundResource(R.drawable.gradient_selected);
        }
        else if (undoParentLayout != null) undoParentLayout.setBackgroundResource(R.color.button_default);
    }

    /**
     * Returns true as soon as any network reports CONNECTED. It returns false when the
     * connectivity service or the network list is null, or when none is connected.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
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
     * Fits bm inside boundX×boundY while keeping its aspect ratio, scaling up as well as down. Any
     * exception, such as a null bm, returns the input unchanged.
     */
    public final Bitmap scaleBitmap(Bitmap bm, int boundX, int boundY) {
        try {
            int width = bm.getWidth();
            int height = bm.getHeight();
            float newWidth = boundX;
            float newHeight = boundY;
            float ratio;
            if (height != boundY || width != boundX) {
                // The smaller ratio wins so both sides fit. Example: 1000×500 into 1080×1920 gives
                // ratios 1.08 and 3.84, so 1.08 is used and the result is 1080×540.
                if (newWidth / width < newHeight / height) {
                    ratio = newWidth / width;
                } else {
                    ratio = newHeight / height;
                }
                newWidth = width * ratio;
                newHeight = height * ratio;
            }

            // Casting truncates the sizes, so 333.9 becomes 333. When bm already matches the
            // bounds exactly, the bounds are passed through unchanged.
            Bitmap newImage = Bitmap.createScaledBitmap(bm, (int) newWidth, (int) newHeight, true);

            bm = newImage;
        } catch (Exception e) {

        }
        return bm;
    }


}
