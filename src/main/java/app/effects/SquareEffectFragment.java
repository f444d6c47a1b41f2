/*
 * Runs a square photo effect editor inside an AndroidX Fragment. The user picks a gallery image,
 * UCrop crops it to a square, and when ForegroundSegmenter reports completion its composeMask
 * result becomes the cut-out. Most effects then stack the cut-out or the cropped photo with
 * drawable overlays inside rootLayoutSquare, while effect 9 composes one bitmap. Each show method
 * clears rootLayoutSquare and builds fresh ImageViews; those that call resetTransform make one
 * layer the previewView that onTouch moves, scales and rotates through imageMatrix. selectEffect,
 * onProcessingDone and the eraser result all dispatch on the same effect numbers 1 to 19, reading
 * shared bitmap fields, and positions 5 and above except 20 need a stored unlock flag.
 */
package app.effects;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.airbnb.lottie.LottieAnimationView;
import com.dalladex.myprofilepic.MainActivity;
import com.dalladex.myprofilepic.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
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
import app.base.ConsentManager;
import databinding.SquareLayoutBinding;
import app.gestures.PanDetector;
import app.gestures.RotateDetector;
import app.gestures.TiltDetector;
import app.imageeditor.EffectNameView;
import imaging.BitmapScaler;
import app.tasks.GlobalLayoutListener;
import nativead.NativeAdData;
import app.picker.HorizontalAdapter;
import rewards.AdLoadCallback;
import app.segmentation.ForegroundSegmenter;
import app.segmentation.ProcessListener;
import views.ViewFinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Besides the Fragment lifecycle overrides, the callbacks implemented here are onTouch,
 * onProcessingDone and onRewardEarned. Helper objects built with a reference to this fragment,
 * such as the click listeners, DelayedActionRunnable, HorizontalAdapter, ValueHolder and
 * GlobalLayoutListener, receive it directly. State shared between these paths lives in the public
 * fields below.
 */
public class SquareEffectFragment extends Fragment implements View.OnTouchListener, ProcessListener, AdLoadCallback {

    /**
     * Both hold the directory path returned by saveTempBitmap and saveTempOriBitmap, not a file
     * path. The files inside are always named temp_bitmap.png and temp_ori_bitmap.png. Both are
     * first set in onCreateView for the default images and replaced after processing or an eraser
     * result.
     */
    public String tempImagePath, tempOriImagePath;
    /**
     * Tag for the single Log.i call in onRewardEarned; the rest of the class prints with
     * System.out.
     */
    public final String logTag = "PPSquareFragment";
    /**
     * effectIndex is the effect currently drawn. onProcessingDone and the eraser result read it to
     * redraw after the image changes, and its initial 1 is overwritten in onCreate from the
     * effect_po argument. imageWidth and imageHeight are the untransformed size that onTouch
     * halves, after scaling, to find the rotation pivot.
     */
    public int effectIndex = 1, imageWidth, imageHeight;
    /**
     * Created in onCreateView and reused for every run; shown when a cropped image arrives and
     * dismissed in onProcessingDone.
     */
    public ProgressDialog progressDialog;
    /**
     * Built with this fragment as its listener, first in onCreate and again in onCreateView.
     * onProcessingDone asks it for composeMask of copyBitmap.
     */
    public ForegroundSegmenter imageProcessor;
    /**
     * The 22 is passed through as given. The methods in this class call BitmapScaler.scaleBitmap
     * statically rather than through this instance.
     */
    public final BitmapScaler bitmapScaler = new BitmapScaler(22);
    /**
     * Rebuilt from scratch on every touch in onTouch and cleared by resetTransform. It only has a
     * visible effect on layers that use ScaleType.MATRIX, which is how every show method that
     * assigns previewView configures it.
     */
    public Matrix imageMatrix;
    /**
     * Assigned only by showBlend1, showBlend3 to showBlend9, showTopBlend3 and showTopBlend4. The
     * other effects leave it alone, so after switching to one of them it still points at a view
     * from an earlier effect that removeAllViews has detached, or stays null if no such effect has
     * run.
     */
    public ImageView previewView;
    /**
     * Feeds the effect picker; notifyDataSetChanged after an unlock makes it rebind its items.
     */
    public HorizontalAdapter effectAdapter;
    /**
     * The four detectors each receive every event in onTouch before the matrix is rebuilt from
     * scale, rotation, translateX, translateY and opacity.
     */
    public ScaleGestureDetector scaleDetector;
    public PanDetector panHandler;
    public RotateDetector rotateHandler;
    public TiltDetector tiltHandler;
    /**
     * screenWidth and screenHeight are display pixels read in onCreateView, and the editing area
     * is screenWidth square. selectedEffect is the last tapped picker position, stored whether or
     * not it was locked. opacity is an image alpha from 0 to 255.
     */
    public int screenWidth, screenHeight, selectedEffect, opacity;
    public SquareLayoutBinding binding;
    /**
     * density converts dp to pixels, e.g. 30dp is 90 px at density 3. translateX and translateY
     * give the point in the view where the centre of the scaled image lands, as traced in onTouch.
     * rotation is in degrees, as Matrix.postRotate expects.
     */
    public float density, scale, minScale, rotation, translateX, translateY;
    public RelativeLayout rootLayout;
    /**
     * The cut-out layer that most effects draw: the scaled temp drawable until a photo is
     * processed, then a mutable copy of eraserBitmap.
     */
    public Bitmap effectBitmap;
    /**
     * originalBitmap stays null until a crop result arrives and is the test for whether the user
     * has chosen a photo. copyBitmap is its mutable copy and the input to composeMask.
     * eraserBitmap is the mask image from processing or from the eraser screen. tempOriBitmap is
     * the scaled temp_ori default used as the photo while originalBitmap is null.
     */
    public Bitmap copyBitmap, originalBitmap, eraserBitmap, tempOriBitmap;
    /**
     * Bound to the looper of the thread that constructs the fragment. The DelayedActionRunnable
     * tasks are posted here.
     */
    public final Handler mainHandler = new Handler();
    /**
     * Reports the stored unlock value of a picker position as a string; selectEffect treats only
     * the exact string "true" as unlocked, and onRewardEarned uses its context to write that flag.
     */
    public EffectNameView effectUnlockManager;
    /**
     * Source image for the UCrop request; set from the gallery result (request 2) and reused by
     * request 1.
     */
    public Uri selectedUri;

    /**
     * A Fragment must keep a public no-argument constructor because the framework recreates it
     * reflectively; state then comes from the arguments in onCreate. The transform values set here
     * are the same ones resetTransform restores.
     */
    public SquareEffectFragment() {
        effectBitmap = null;
        selectedUri = null;
        imageMatrix = new Matrix();
        scale = 1.0f;
        minScale = 0.1f;
        rotation = 0.0f;
        translateX = 0.0f;
        translateY = 0.0f;
        opacity = 255;
    }

    /**
     * Writes bitmap as temp_img.png into the app-private ProfilePicMaker directory and returns
     * that directory's absolute path, so a reader must append the file name itself. getDir creates
     * the directory when it is absent, and each call overwrites the same file.
     */
    public static String saveTempImage(SquareEffectFragment fragment, Bitmap bitmap) {
        StringBuilder sb = new StringBuilder();
        // The name never varies, so the builder only ever holds temp_img.png.
        sb.append("temp_img.png");
        File dir = new ContextWrapper(fragment.getActivity()).getDir("ProfilePicMaker", Context.MODE_PRIVATE);
        File file = new File(dir, sb.toString());
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                // PNG is lossless, so the quality argument 100 is ignored. A compress failure is
                // logged rather than thrown, and the directory path is still returned even though
                // the file may be missing or partial.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fileOutputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            return dir.getAbsolutePath();
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Produces one tinted cell for showFourTints. The subset copy drops the last column and row,
     * e.g. 1080x1080 becomes 1079x1079. That copy is drawn onto itself through a
     * LightingColorFilter whose multiply term is color and whose add term is 1, so each channel is
     * scaled by the matching channel of color over 255, plus 1.
     */
    public static Bitmap tintBitmap(int color, Bitmap bitmap) {
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth() - 1, bitmap.getHeight() - 1);
        Canvas canvas = new Canvas(bitmap2);
        Paint paint = new Paint();
        paint.setColorFilter(new LightingColorFilter(color, 1));
        canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
        return bitmap2;
    }

    /**
     * Returns a new ARGB_8888 bitmap with the same pixels whatever the source config, going
     * through an int array of width times height ARGB values. A 1080x1080 source needs 1,166,400
     * ints, about 4.7 MB, on top of both bitmaps. showBlurBackground calls it so its U8_4 blur
     * allocation gets an 8888 input.
     */
    public static Bitmap duplicateBitmap(Bitmap original) {
        int[] pixels = new int[original.getHeight() * original.getWidth()];
        // getPixels converts every pixel to 32-bit ARGB whatever the source config, with stride
        // equal to the width so rows are packed without gaps.
        original.getPixels(pixels, 0, original.getWidth(), 0, 0, original.getWidth(), original.getHeight());
        Bitmap newBitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        // Bitmap.createBitmap with a width, height and config returns a mutable bitmap, so
        // setPixels is allowed here.
        newBitmap.setPixels(pixels, 0, newBitmap.getWidth(), 0, 0, newBitmap.getWidth(), newBitmap.getHeight());
        return newBitmap;
    }

    /**
     * Photo under the top_blend4 frame, with the photo itself as the movable previewView, so
     * gestures move the photo beneath a fixed overlay. previewView is the lower layer and the
     * frame is drawn over it.
     */
    public final void showTopBlend4(Bitmap bitmap) {
        // Every show method starts by clearing rootLayoutSquare, so only one effect's layers exist
        // at a time; views from the previous effect, including an older previewView, are detached.
        this.binding.rootLayoutSquare.removeAllViews();
        // Sized from binding.parent, whose width and height read 0 until a layout pass has run;
        // onCreateView sets it to screenWidth square.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        this.previewView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Colour 0 is fully transparent, so lower layers show through wherever the bitmap has
        // alpha.
        this.previewView.setBackgroundColor(0);
        this.previewView.setLayoutParams(layoutParams);
        this.previewView.setImageBitmap(bitmap);
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setImageResource(R.drawable.top_blend4);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setBackgroundColor(0);
        imageView2.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(this.previewView);
        this.binding.rootLayoutSquare.addView(imageView2);
        // Resets the gesture fields and records the photo's size as the base for onTouch's pivot;
        // previewView was just assigned, so the layout listener is registered.
        resetTransform(bitmap);
    }

    /**
     * Three-layer sandwich: blend_bottom8 behind, the movable cut-out in the middle as
     * previewView, and blend_top8 in front. In a RelativeLayout later children draw over earlier
     * ones, so the addView order below is the z-order.
     */
    public final void showBlend8(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.blend_bottom8);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        this.previewView = imageView2;
        imageView2.setImageBitmap(bitmap);
        this.previewView.setScaleType(ImageView.ScaleType.MATRIX);
        this.previewView.setBackgroundColor(0);
        this.previewView.setLayoutParams(layoutParams);
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setImageResource(R.drawable.blend_top8);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setBackgroundColor(0);
        imageView3.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(this.previewView);
        this.binding.rootLayoutSquare.addView(imageView3);
        resetTransform(bitmap);
    }

    /**
     * Same three-layer structure as showBlend8, using the blend_bottom9 and blend_top9 drawables.
     */
    public final void showBlend9(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.blend_bottom9);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        this.previewView = imageView2;
        imageView2.setImageBitmap(bitmap);
        this.previewView.setScaleType(ImageView.ScaleType.MATRIX);
        this.previewView.setBackgroundColor(0);
        this.previewView.setLayoutParams(layoutParams);
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setImageResource(R.drawable.blend_top9);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setBackgroundColor(0);
        imageView3.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(this.previewView);
        this.binding.rootLayoutSquare.addView(imageView3);
        // The transform reset runs after the views are added, so previewView already points at the
        // new middle layer.
        resetTransform(bitmap);
    }

    /**
     * Fixed composition with no movable layer: previewView is not reassigned and resetTransform is
     * not called, so touch state from an earlier effect remains. The cut-out appears twice over
     * the bottom_img1 background, as a faint enlarged copy shifted left and a full-opacity copy
     * shifted right.
     */
    public final void showBottomImg1(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.bottom_img1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setImageBitmap(bitmap);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setBackgroundColor(0);
        imageView2.setLayoutParams(layoutParams);
        // Scaling by 1.5 happens around the view's pivot, which defaults to its centre.
        imageView2.setScaleX(1.5f);
        imageView2.setScaleY(1.5f);
        // 115dp to the left, e.g. -345 px at density 3; a translation is applied after layout and
        // does not move other children.
        imageView2.setTranslationX(-(this.density * 115.0f));
        // ImageView.setAlpha(int) sets the image alpha out of 255, so 100 is about 39 percent;
        // unlike View.setAlpha(float) it does not fade the background.
        imageView2.setAlpha(100);
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setImageBitmap(bitmap);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setBackgroundColor(0);
        imageView3.setLayoutParams(layoutParams);
        // 30dp to the right, e.g. 90 px at density 3, leaving this copy at full opacity above the
        // faint one.
        imageView3.setTranslationX(this.density * 30.0f);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(imageView2);
        this.binding.rootLayoutSquare.addView(imageView3);
    }

    /**
     * Builds a trail of the cut-out between blend_bottom2 and blend_top2: two faded, inset copies
     * shifted left sit behind a full-opacity copy. Each copy gets its own params object because
     * the margins differ.
     */
    public final void showBlend2Layers(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ViewGroup.MarginLayoutParams layoutParams2 = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ViewGroup.MarginLayoutParams layoutParams3 = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ViewGroup.MarginLayoutParams layoutParams4 = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.blend_bottom2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setImageBitmap(bitmap);
        // CENTER_INSIDE keeps the whole cut-out visible without cropping, unlike the CENTER_CROP
        // top copy.
        imageView2.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView2.setBackgroundColor(0);
        // Margins of 30dp on all four sides, e.g. 90 px each at density 3.
        layoutParams2.setMargins((int) (this.density * 30.0f), (int) (this.density * 30.0f), (int) (this.density * 30.0f), (int) (30.0f * this.density));
        imageView2.setLayoutParams(layoutParams2);
        imageView2.setTranslationX(-(this.density * 60.0f));
        // Image alpha 50 of 255 for the copy shifted 60dp left and 127 for the one shifted 30dp,
        // so the trail fades with distance.
        imageView2.setAlpha(50);
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setImageBitmap(bitmap);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView3.setBackgroundColor(0);
        // The nearer copy uses half the margin of the farther one, 15dp or 45 px at density 3.
        layoutParams3.setMargins((int) (this.density * 15.0f), (int) (this.density * 15.0f), (int) (this.density * 15.0f), (int) (15.0f * this.density));
        imageView3.setLayoutParams(layoutParams3);
        imageView3.setTranslationX(-(this.density * 30.0f));
        imageView3.setAlpha(127);
        ImageView imageView4 = new ImageView(getActivity());
        imageView4.setImageBitmap(bitmap);
        imageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView4.setBackgroundColor(0);
        // Zero margins so the front copy fills the whole area with CENTER_CROP, unlike the inset
        // copies behind it.
        layoutParams4.setMargins(0, 0, 0, 0);
        imageView4.setLayoutParams(layoutParams4);
        ImageView imageView5 = new ImageView(getActivity());
        imageView5.setImageResource(R.drawable.blend_top2);
        imageView5.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView5.setBackgroundColor(0);
        imageView5.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(imageView2);
        this.binding.rootLayoutSquare.addView(imageView3);
        this.binding.rootLayoutSquare.addView(imageView4);
        // blend_top2 is added last, so it covers all three copies.
        this.binding.rootLayoutSquare.addView(imageView5);
    }

    /**
     * bitmap is the sharp top layer and bitmap2 the photo that is blurred for the background.
     * Neither view becomes previewView and resetTransform is not called.
     */
    public final void showBlurBackground(Bitmap bitmap, Bitmap bitmap2) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        Context activity = getActivity();
        try {
            // If duplication throws, bitmap2 keeps the original bitmap and the blur runs on it as
            // is.
            bitmap2 = duplicateBitmap(bitmap2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Output bitmap with the same size as the input, filled by the blur.
        Bitmap copyBimp = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(activity);
        Allocation allocIn = Allocation.createFromBitmap(rs, bitmap2);
        Allocation allocOut = Allocation.createFromBitmap(rs, copyBimp);
        // 25 is the largest radius ScriptIntrinsicBlur accepts. forEach writes into allocOut,
        // copyTo moves the pixels back into copyBimp, and destroy releases the RenderScript
        // context before the views are built.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        blur.setInput(allocIn);
        blur.setRadius(25.0f);
        blur.forEach(allocOut);
        allocOut.copyTo(copyBimp);
        rs.destroy();
        imageView.setImageBitmap(copyBimp);
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setBackgroundColor(0);
        imageView2.setImageBitmap(bitmap);
        imageView2.setLayoutParams(layoutParams);
        // The blurred photo goes in first so the sharp layer draws over it.
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(imageView2);
    }

    /**
     * Draws the cut-out only where the mask drawable is transparent, between blend_bottom2 and
     * blend_top2. The mask is passed through BitmapScaler.scaleBitmap with the screen size, and
     * the result bitmap takes the mask's size, not the cut-out's.
     */
    public final void showMaskEffect(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.blend_bottom2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setImageResource(R.drawable.blend_top2);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setBackgroundColor(0);
        Canvas canvas = new Canvas();
        // Decoded from resources on every call, so each switch to this effect allocates the mask
        // again.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.mask);
        int i = this.screenWidth;
        int i2 = this.screenHeight;
        Bitmap mask = BitmapScaler.scaleBitmap(bmp, i, i2);
        // Fresh transparent ARGB_8888 canvas the size of the scaled mask.
        Bitmap result = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mCanvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // SRC_OUT keeps source pixels only where the destination is transparent and clears the
        // destination elsewhere. After the mask is drawn first, the cut-out survives outside the
        // mask's opaque area and the mask itself disappears. Swapping the two draws would change
        // which image acts as the stencil.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        mCanvas.drawBitmap(mask, 0.0f, 0.0f, null);
        mCanvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        // Clears the transfer mode from the paint after both draws.
        paint.setXfermode(null);
        canvas.drawBitmap(result, 0.0f, 0.0f, new Paint());
        // result is placed above blend_bottom2 with the shared full-size params.
        imageView2.setImageBitmap(result);
        imageView2.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(imageView2);
    }

    /**
     * A 2x2 grid of tinted copies of the photo: a vertical LinearLayout holding two horizontal
     * rows, each cell half the parent's width and height, e.g. 540x540 for a 1080 parent. Integer
     * division drops an odd pixel, so 1081 also gives 540. All four cells share one params object.
     */
    public final void showFourTints(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout linearLayout = new LinearLayout(getActivity());
        linearLayout.setBackgroundColor(0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight()));
        LinearLayout linearLayout2 = new LinearLayout(getActivity());
        linearLayout2.setBackgroundColor(0);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        // Each row is full width and half height, so the two rows together fill the square.
        linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight() / 2));
        LinearLayout linearLayout3 = new LinearLayout(getActivity());
        linearLayout3.setBackgroundColor(0);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout3.setLayoutParams(new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight() / 2));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth() / 2, this.binding.parent.getHeight() / 2);
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        // Each cell calls tintBitmap separately, so one redraw allocates four bitmaps the size of
        // the photo. Cells run top-left, top-right, bottom-left, bottom-right, each with the
        // colour parsed from its hex string.
        imageView.setImageBitmap(tintBitmap(Color.parseColor("#B3E5FC"), bitmap));
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setBackgroundColor(0);
        imageView2.setLayoutParams(layoutParams);
        imageView2.setImageBitmap(tintBitmap(Color.parseColor("#C8E6C9"), bitmap));
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setBackgroundColor(0);
        imageView3.setLayoutParams(layoutParams);
        imageView3.setImageBitmap(tintBitmap(Color.parseColor("#FFCDD2"), bitmap));
        ImageView imageView4 = new ImageView(getActivity());
        imageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView4.setBackgroundColor(0);
        imageView4.setLayoutParams(layoutParams);
        imageView4.setImageBitmap(tintBitmap(Color.parseColor("#FFECB3"), bitmap));
        linearLayout2.addView(imageView);
        linearLayout2.addView(imageView2);
        linearLayout3.addView(imageView3);
        linearLayout3.addView(imageView4);
        // The rows are added top to bottom, and the whole grid goes into rootLayoutSquare as a
        // single child.
        linearLayout.addView(linearLayout2);
        linearLayout.addView(linearLayout3);
        this.binding.rootLayoutSquare.addView(linearLayout);
    }

    /**
     * Full-size photo under the top_blend1 overlay; the photo is not movable here and previewView
     * is left unchanged.
     */
    public final void showTopBlend1(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setImageResource(R.drawable.top_blend1);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setBackgroundColor(0);
        imageView2.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(imageView2);
    }

    /**
     * Same as showTopBlend1 with the top_blend2 overlay.
     */
    public final void showTopBlend2(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setImageResource(R.drawable.top_blend2);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setBackgroundColor(0);
        imageView2.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(imageView2);
    }

    /**
     * Composites the cut-out with two circle drawables in memory and shows the result over
     * circle_3 on a white background. Each drawable is scaled with the screen size and then
     * resized to exactly the cut-out's size, so the blends line up pixel for pixel.
     */
    public final void showCircleBlend(Bitmap bitmap) {
        System.out.println("######## bitmap " + bitmap);
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        // White replaces the transparent background set two lines earlier, so transparent parts of
        // circle_3 show white.
        imageView.setBackgroundColor(Color.WHITE);
        imageView.setImageResource(R.drawable.circle_3);
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.circle_1);
        int i = this.screenWidth;
        int i2 = this.screenHeight;
        Bitmap bmp1 = BitmapScaler.scaleBitmap(bitmap2, i, i2);
        // merged1 copies the cut-out's size and config; the cut-out is drawn first, then circle_1
        // with DARKEN, which keeps the darker value of each channel at every pixel.
        Bitmap merged1 = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        // The final argument turns on filtering, which smooths the resize.
        Bitmap bmp2 = Bitmap.createScaledBitmap(bmp1, bitmap.getWidth(), bitmap.getHeight(), true);
        System.out.println("#### bmp1.w " + bitmap.getWidth() + " bmp1.h " + bitmap.getHeight() + " bmp2.w " + bmp2.getWidth() + " bmp2.h " + bmp2.getHeight());
        Canvas canvas = new Canvas(merged1);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        paint.setAlpha(255);
        canvas.drawBitmap(bitmap, new Matrix(), null);
        canvas.drawBitmap(bmp2, 0.0f, 0.0f, paint);
        Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.circle_2);
        Bitmap bmp22 = BitmapScaler.scaleBitmap(bitmap3, this.screenWidth, this.screenHeight);
        // merged2 repeats the step on merged1's size with circle_2.
        Bitmap merged2 = Bitmap.createBitmap(merged1.getWidth(), merged1.getHeight(), merged1.getConfig());
        Bitmap bmp222 = Bitmap.createScaledBitmap(bmp22, merged1.getWidth(), merged1.getHeight(), true);
        System.out.println("#### bmp1.w " + merged1.getWidth() + " bmp1.h " + merged1.getHeight() + " bmp2.w " + bmp222.getWidth() + " bmp2.h " + bmp222.getHeight());
        Canvas canvas2 = new Canvas(merged2);
        Paint paint2 = new Paint();
        // OVERLAY combines circle_2 with merged1, darkening where merged1 is dark and lightening
        // where it is light; merged2 is the only composed bitmap put on screen.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.OVERLAY));
        paint2.setAlpha(255);
        canvas2.drawBitmap(merged1, new Matrix(), null);
        canvas2.drawBitmap(bmp222, 0.0f, 0.0f, paint2);
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setBackgroundColor(0);
        imageView2.setLayoutParams(layoutParams);
        imageView2.setImageBitmap(merged2);
        // circle_3 goes behind, and the composed image sits above it.
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(imageView2);
    }

    /**
     * Applies the effect tapped at position effectPos in the picker. Positions below 5 are free.
     * Positions 5 to 19 need their stored unlock flag. Position 20 opens the boom panel instead of
     * drawing an effect.
     */
    public final void selectEffect(int effectPos) {
        // Stored even when the effect turns out to be locked, so onRewardEarned knows which
        // position to unlock after the rewarded ad.
        this.selectedEffect = effectPos;
        // Positions 0 to 4 skip the unlock lookup. Position 0, like any value without a case,
        // stores effectIndex and then draws nothing.
        if (effectPos < 5) {
            this.effectIndex = effectPos;
            this.binding.watchAdLayout.setVisibility(View.INVISIBLE);
        } else {
            if (effectPos != 20) {
                // Any stored value other than the exact string "true" counts as locked; the
                // watch-ad panel is shown and the current effect stays on screen with effectIndex
                // unchanged.
                String unlocked = this.effectUnlockManager.getEffectName(effectPos);
                if (!unlocked.equals("true")) {
                    this.binding.watchAdLayout.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Hiding the panel here clears it after a locked position was tapped earlier.
                    this.binding.watchAdLayout.setVisibility(View.INVISIBLE);
                    this.effectIndex = effectPos;
                }
            } else {
                // Position 20 leaves effectIndex as it was, so later redraws keep the last real
                // effect.
                this.binding.watchAdLayout.setVisibility(View.INVISIBLE);
            }
        }
        switch (effectPos) {
            case 1:
                // effectIndex is assigned again after drawing; for an unlocked position it already
                // holds the same value from above.
                showBlend1(this.effectBitmap);
                this.effectIndex = 1;
                return;
            case 2:
                Bitmap bitmapToBlendApply = this.copyBitmap;
                // originalBitmap, not copyBitmap, is tested; copyBitmap is assigned only right
                // after originalBitmap in the crop branch, so both are null until a photo has been
                // cropped.
                if (this.originalBitmap == null) {
                    bitmapToBlendApply = BitmapFactory.decodeResource(getResources(), R.drawable.temp_ori);
                }
                showTopBlend1(bitmapToBlendApply);
                this.effectIndex = 2;
                return;
            case 3:
                showMaskEffect(this.effectBitmap);
                this.effectIndex = 3;
                return;
            case 4:
                Bitmap bitmapToBlurEffect = this.effectBitmap;
                Bitmap originalBitmapToApply = this.copyBitmap;
                // Only in this case is the temp_ori fallback passed through BitmapScaler.scaleBitmap
                // with the screen size before use. The other cases hand the decoded drawable over
                // as it is.
                if (this.originalBitmap == null) {
                    originalBitmapToApply = BitmapFactory.decodeResource(getResources(), R.drawable.temp_ori);
                    int i = this.screenWidth;
                    int i2 = this.screenHeight;
                    originalBitmapToApply = BitmapScaler.scaleBitmap(originalBitmapToApply, i, i2);
                }
                // The cut-out becomes the sharp layer and the photo the blurred background.
                showBlurBackground(bitmapToBlurEffect, originalBitmapToApply);
                this.effectIndex = 4;
                return;
            case 5:
                showBlend2Layers(this.effectBitmap);
                this.effectIndex = 5;
                return;
            case 6:
                Bitmap bitmapToTintApply = this.copyBitmap;
                if (this.originalBitmap == null) {
                    bitmapToTintApply = BitmapFactory.decodeResource(getResources(), R.drawable.temp_ori);
                }
                // The grid always shows the photo, never the cut-out.
                showFourTints(bitmapToTintApply);
                this.effectIndex = 6;
                return;
            case 7:
                showBottomImg1(this.effectBitmap);
                this.effectIndex = 7;
                return;
            case 8:
                Bitmap bitmapToBlurApply = this.copyBitmap;
                if (this.originalBitmap == null) {
                    bitmapToBlurApply = BitmapFactory.decodeResource(getResources(), R.drawable.temp_ori);
                }
                showTopBlend2(bitmapToBlurApply);
                this.effectIndex = 8;
                return;
            case 9:
                // The circle blend works on the cut-out only and never uses the photo.
                showCircleBlend(this.effectBitmap);
                this.effectIndex = 9;
                return;
            case 10:
                showBottomImg2(this.effectBitmap);
                this.effectIndex = 10;
                return;
            case 11:
                showBlend3(this.effectBitmap);
                this.effectIndex = 11;
                return;
            case 12:
                showBlend4(this.effectBitmap);
                this.effectIndex = 12;
                return;
            case 13:
                showBlend5(this.effectBitmap);
                this.effectIndex = 13;
                return;
            case 14:
                showBlend6(this.effectBitmap);
                this.effectIndex = 14;
                return;
            case 15:
                showBlend7(this.effectBitmap);
                this.effectIndex = 15;
                return;
            case 16:
                showTopBlend3(this.effectBitmap);
                this.effectIndex = 16;
                return;
            case 17:
                this.imageWidth = this.tempOriBitmap.getWidth();
                this.imageHeight = this.tempOriBitmap.getHeight();
                Bitmap bitmapToPositionApply = this.copyBitmap;
                if (this.originalBitmap == null) {
                    bitmapToPositionApply = BitmapFactory.decodeResource(getResources(), R.drawable.temp_ori);
                }
                // showTopBlend4 makes the photo, not the cut-out, the movable previewView, so
                // gestures move the photo beneath the frame.
                showTopBlend4(bitmapToPositionApply);
                this.effectIndex = 17;
                return;
            case 18:
                showBlend8(this.effectBitmap);
                this.effectIndex = 18;
                return;
            case 19:
                showBlend9(this.effectBitmap);
                this.effectIndex = 19;
                return;
            case 20:
                // Only the panel is shown; rootLayoutSquare keeps the previous effect's layers.
                this.binding.boomLayout.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    /**
     * Returns true as soon as any network entry reports CONNECTED, and false when the service, the
     * array or every entry says otherwise, including an empty array. onCreateView uses it to
     * decide whether to show or load a native ad.
     */
    public final boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] networkInfos = cm.getAllNetworkInfo();
            if (networkInfos != null) {
                for (int i = 0; i < networkInfos.length; i++) {
                    if (networkInfos[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sets the shared MainActivity.sRunning flag before leaving for the system picker; the result
     * returns to onActivityResult with request code 2, which starts the crop.
     */
    public final void openGallery() {
        System.out.println("@@@@@@@@@@@@@@ camera effect_po " + this.effectIndex);
        MainActivity.sRunning = true;
        // ACTION_PICK over external image media; the chosen item comes back as the result intent's
        // data URI.
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
    }

    /**
     * Same writing pattern as saveTempImage with the fixed name temp_bitmap.png, so each call
     * replaces the previous file. Callers store the returned directory path in tempImagePath.
     */
    public final String saveTempBitmap(Bitmap bitmap) {
        File dir = new ContextWrapper(getActivity()).getDir("ProfilePicMaker", Context.MODE_PRIVATE);
        File file = new File(dir, "temp_bitmap.png");
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fileOutputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            // Returns the directory even when compress failed, so callers cannot tell success from
            // the path alone.
            return dir.getAbsolutePath();
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Writes temp_ori_bitmap.png into the same directory; callers store the returned directory in
     * tempOriImagePath. Files written here outlive the fragment, since nothing in this class
     * deletes them.
     */
    public final String saveTempOriBitmap(Bitmap bitmap) {
        File dir = new ContextWrapper(getActivity()).getDir("ProfilePicMaker", Context.MODE_PRIVATE);
        File file = new File(dir, "temp_ori_bitmap.png");
        FileOutputStream fileOutputStream = null;
        try {
            try {
                fileOutputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                fileOutputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            return dir.getAbsolutePath();
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Runs when ForegroundSegmenter reports completion. It clears sRunning, turns copyBitmap into
     * a mask image through composeMask, scales it with the screen size, makes a mutable copy the
     * new cut-out, saves both the mask and the photo, and redraws the current effect.
     */
    @Override
    public final void onProcessingDone() {
        MainActivity.sRunning = false;
        // The unscaled mask is kept in eraserBitmap only until the next line replaces it with the
        // scaled one.
        Bitmap processEraser = this.imageProcessor.composeMask(this.copyBitmap);
        this.eraserBitmap = processEraser;
        int i = this.screenWidth;
        int i2 = this.screenHeight;
        this.eraserBitmap = BitmapScaler.scaleBitmap(processEraser, i, i2);
        this.progressDialog.dismiss();
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        // effectBitmap is a separate mutable copy, so later changes to it leave eraserBitmap
        // intact.
        this.effectBitmap = this.eraserBitmap.copy(this.eraserBitmap.getConfig(), true);
        // Both files are overwritten on every run, so the paths always refer to the latest
        // processed image.
        this.tempImagePath = saveTempBitmap(this.eraserBitmap);
        this.tempOriImagePath = saveTempOriBitmap(this.copyBitmap);
        // Gesture state is reset here and again inside the effects that call resetTransform.
        this.scale = 1.0f;
        this.minScale = 0.1f;
        this.rotation = 0.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.opacity = 255;
        // Base size for onTouch's pivot; effects that call resetTransform overwrite it with their
        // own bitmap's size.
        this.imageWidth = this.effectBitmap.getWidth();
        this.imageHeight = this.effectBitmap.getHeight();
        // Unlike selectEffect, cases 2, 4, 6 and 8 pass copyBitmap with no null check, because the
        // crop branch of onActivityResult set it before processing was scheduled. Positions
        // without a case, such as 0 or 20, return without clearing rootLayoutSquare, so the
        // previous layers stay on screen.
        switch (this.effectIndex) {
            case 1:
                showBlend1(this.effectBitmap);
                return;
            case 2:
                showTopBlend1(this.copyBitmap);
                return;
            case 3:
                showMaskEffect(this.effectBitmap);
                return;
            case 4:
                showBlurBackground(this.effectBitmap, this.copyBitmap);
                return;
            case 5:
                showBlend2Layers(this.effectBitmap);
                return;
            case 6:
                showFourTints(this.copyBitmap);
                return;
            case 7:
                showBottomImg1(this.effectBitmap);
                return;
            case 8:
                showTopBlend2(this.copyBitmap);
                return;
            case 9:
                showCircleBlend(this.effectBitmap);
                return;
            case 10:
                showBottomImg2(this.effectBitmap);
                return;
            case 11:
                showBlend3(this.effectBitmap);
                return;
            case 12:
                showBlend4(this.effectBitmap);
                return;
            case 13:
                showBlend5(this.effectBitmap);
                return;
            case 14:
                showBlend6(this.effectBitmap);
                return;
            case 15:
                showBlend7(this.effectBitmap);
                return;
            case 16:
                showTopBlend3(this.effectBitmap);
                return;
            case 17:
                // Case 17 is the only case here that tests originalBitmap, falling back to the
                // temp_ori drawable decoded at its resource size.
                this.imageWidth = this.tempOriBitmap.getWidth();
                this.imageHeight = this.tempOriBitmap.getHeight();
                Bitmap bitmapToApply = this.copyBitmap;
                if (this.originalBitmap == null) {
                    bitmapToApply = BitmapFactory.decodeResource(getResources(), R.drawable.temp_ori);
                }
                showTopBlend4(bitmapToApply);
                return;
            case 18:
                showBlend8(this.effectBitmap);
                return;
            case 19:
                showBlend9(this.effectBitmap);
                return;
            default:
                return;
        }
    }

    /**
     * Unlocks the position held in selectedEffect. The key is "effect" plus the number, e.g.
     * selectedEffect 12 writes effect12 = "true" in the preferences file named by the
     * EffectStoreCheck string resource.
     */
    @Override
    public final void onRewardEarned(zj0 rewardItem) {
        Log.i(this.logTag, "User earned reward.");
        // effectIndex takes the unlocked position, but no show method is called here, so the
        // screen keeps the previous effect until something redraws from effectIndex.
        this.effectIndex = this.selectedEffect;
        int unlockedEffect = this.effectIndex;
        Context context = this.effectUnlockManager.context;
        SharedPreferences.Editor editor = context.getSharedPreferences(context.getResources().getString(R.string.EffectStoreCheck), Context.MODE_PRIVATE).edit();
        editor.putString("effect" + unlockedEffect, "true");
        // commit writes synchronously, so the flag is on disk before the toast appears and the
        // picker rebinds.
        editor.commit();
        this.binding.watchAdLayout.setVisibility(View.INVISIBLE);
        Toast.makeText(getActivity(), "Selected effect unlocked", Toast.LENGTH_SHORT).show();
        // Lets the picker rebind so its items can reflect the new flag.
        this.effectAdapter.notifyDataSetChanged();
        // With consent on record a new AdManager with code 2 is created; with no preferences
        // loaded a ConsentManager is created instead; preferences without consent create nothing.
        if (ConsentManager.preferences != null) {
            if (ConsentManager.preferences.getBoolean("consent", false)) {
                new AdManager(getActivity(), 2);
            }
        } else {
            new ConsentManager((Context) getActivity());
        }
    }

    /**
     * Handles four request codes: 1 and 2 start a UCrop request, 69 receives the cropped image and
     * schedules processing, and 54321 receives an edited mask from the eraser screen. A resultCode
     * of 96, UCrop's error result, only logs the crop error. -1 is Activity.RESULT_OK; a cancelled
     * request matches no branch.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri resultUri;
        String imagePath;
        Bitmap b;
        Bitmap bFromCamera;
        String oriPath;
        super.onActivityResult(requestCode, resultCode, data);
        // Set at entry for every result, including cancelled ones. In this class it is cleared
        // in onProcessingDone, or when handling the result fails.
        MainActivity.sRunning = true;
        // Any exception thrown inside this block is caught and logged. A failure midway leaves
        // the fields updated only up to the step where it happened.
        try {
            // Request 1 crops whatever selectedUri already holds; a null value only shows a toast.
            if (requestCode == 1 && resultCode == -1) {
                if (this.selectedUri != null) {
                    // UCrop with aspect 4:4, a square, capped at screenWidth on both sides and
                    // written to SampleCropImage.png in the cache directory; the result comes back
                    // here as request 69. The same file name is reused for every crop.
                    UCrop.of(this.selectedUri, Uri.fromFile(new File(getActivity().getCacheDir(), "SampleCropImage.png"))).withAspectRatio(4.0f, 4.0f).withMaxResultSize(this.screenWidth, this.screenWidth).start(getActivity().getApplicationContext(), this, 69);
                } else {
                    Toast.makeText(getActivity(), "Incompatible image", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 2 && resultCode == -1) {
                // The picked URI is kept in selectedUri so request 1 can crop the same image
                // later.
                this.selectedUri = data.getData();
                System.out.println("####### uri -- " + this.selectedUri);
                if (this.selectedUri != null) {
                    UCrop.of(data.getData(), Uri.fromFile(new File(getActivity().getCacheDir(), "SampleCropImage.png"))).withAspectRatio(4.0f, 4.0f).withMaxResultSize(this.screenWidth, this.screenWidth).start(getActivity().getApplicationContext(), this, 69);
                } else {
                    Toast.makeText(getActivity(), "Incompatible image", Toast.LENGTH_SHORT).show();
                }
            } else {
                if (resultCode == -1 && requestCode == 69) {
                    MainActivity.sRunning = true;
                    // UCrop.getOutput reads the output URI from the result intent.
                    resultUri = UCrop.getOutput(data);
                    System.out.println("####### resultUri -- " + resultUri);
                    InputStream is = null;
                    // If the stream cannot be opened, is stays null, decodeStream returns null so
                    // originalBitmap becomes null, and the close below throws; the outer catch
                    // then logs it and clears sRunning.
                    try {
                        is = getActivity().getContentResolver().openInputStream(resultUri);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    this.originalBitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    int i = this.screenWidth;
                    int i2 = this.screenHeight;
                    // Scaled with the screen size so the photo, mask and cut-out share one working
                    // resolution; the crop itself was capped at screenWidth square.
                    this.originalBitmap = BitmapScaler.scaleBitmap(this.originalBitmap, i, i2);
                    System.out.println("####### OriginalImage " + this.originalBitmap.getWidth() + " OriginalImage.height " + this.originalBitmap.getHeight());
                    // The photo's size becomes the transform base until onProcessingDone replaces
                    // it with the mask's size.
                    this.imageWidth = this.originalBitmap.getWidth();
                    this.imageHeight = this.originalBitmap.getHeight();
                    // copyBitmap is a mutable copy: it is the photo the effects draw and the input
                    // to composeMask, while originalBitmap mainly serves as the has-a-photo test.
                    this.copyBitmap = this.originalBitmap.copy(this.originalBitmap.getConfig(), true);
                    this.progressDialog.setTitle("Alert");
                    this.progressDialog.setMessage("Please wait image is processing");
                    this.progressDialog.show();
                    // DelayedActionRunnable with code 0 runs 1000 ms later on mainHandler, after
                    // the progress dialog is already showing.
                    this.mainHandler.postDelayed(new DelayedActionRunnable(this, 0), 1000L);
                } else if (resultCode == 96) {
                    // UCrop.getError pulls the Throwable from the result; it is only logged, and
                    // no field or view changes.
                    Throwable cropError2 = UCrop.getError(data);
                    System.out.println("####### cropError -- " + cropError2);
                } else if (resultCode == -1 && requestCode == 54321) {
                    // EraserPath is a directory; the file inside is always temp_bitmap_eraser.png,
                    // matching the directory-plus-fixed-name pattern of the save methods here.
                    imagePath = data.getStringExtra("EraserPath");
                    System.out.println("###### imagePath " + imagePath);
                    try {
                        FileInputStream eraserStream = new FileInputStream(new File(imagePath, "temp_bitmap_eraser.png"));
                        b = BitmapFactory.decodeStream(eraserStream);
                        eraserStream.close();
                        // eraserBitmap changes only after a successful decode; on IOException the
                        // method returns with every field as it was.
                        this.eraserBitmap = b;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        return;
                    }
                    // The new cut-out replaces effectBitmap and overwrites temp_bitmap.png, and
                    // the effect layers below read it.
                    this.effectBitmap = b.copy(b.getConfig(), true);
                    this.tempImagePath = saveTempBitmap(this.effectBitmap);
                    // With no picked photo, the temp_ori default is decoded and scaled again only
                    // for the saved file, while the switch below uses the already scaled
                    // tempOriBitmap for the same role.
                    if (this.originalBitmap == null) {
                        bFromCamera = BitmapFactory.decodeResource(getResources(), R.drawable.temp_ori);
                        int i3 = this.screenWidth;
                        int i4 = this.screenHeight;
                        bFromCamera = BitmapScaler.scaleBitmap(bFromCamera, i3, i4);
                        oriPath = saveTempOriBitmap(bFromCamera);
                    } else {
                        oriPath = saveTempOriBitmap(this.copyBitmap);
                    }
                    this.tempOriImagePath = oriPath;
                    // Same transform reset as onProcessingDone, so the new cut-out starts unmoved.
                    this.scale = 1.0f;
                    this.minScale = 0.1f;
                    this.rotation = 0.0f;
                    this.translateX = 0.0f;
                    this.translateY = 0.0f;
                    this.opacity = 255;
                    this.imageWidth = this.effectBitmap.getWidth();
                    this.imageHeight = this.effectBitmap.getHeight();
                    System.out.println("@@@@@@@@@@@@@@ camera result effect_po " + this.effectIndex);
                    // Same dispatch as onProcessingDone, except that cases needing the photo fall
                    // back to tempOriBitmap when originalBitmap is null.
                    switch (this.effectIndex) {
                        case 1:
                            showBlend1(this.effectBitmap);
                            return;
                        case 2:
                            Bitmap bitmapToUse = this.originalBitmap == null ? this.tempOriBitmap : this.copyBitmap;
                            showTopBlend1(bitmapToUse);
                            return;
                        case 3:
                            showMaskEffect(this.effectBitmap);
                            return;
                        case 4:
                            Bitmap bitmapToApply = this.originalBitmap == null ? this.tempOriBitmap : this.copyBitmap;
                            showBlurBackground(this.effectBitmap, bitmapToApply);
                            return;
                        case 5:
                            showBlend2Layers(this.effectBitmap);
                            return;
                        case 6:
                            Bitmap bitmapToDecode = this.originalBitmap == null ? this.tempOriBitmap : this.copyBitmap;
                            showFourTints(bitmapToDecode);
                            return;
                        case 7:
                            showBottomImg1(this.effectBitmap);
                            return;
                        case 8:
                            Bitmap bitmapToApplyEffect = this.originalBitmap == null ? this.tempOriBitmap : this.copyBitmap;
                            showTopBlend2(bitmapToApplyEffect);
                            return;
                        case 9:
                            showCircleBlend(this.effectBitmap);
                            return;
                        case 10:
                            showBottomImg2(this.effectBitmap);
                            return;
                        case 11:
                            showBlend3(this.effectBitmap);
                            return;
                        case 12:
                            showBlend4(this.effectBitmap);
                            return;
                        case 13:
                            showBlend5(this.effectBitmap);
                            return;
                        case 14:
                            showBlend6(this.effectBitmap);
                            return;
                        case 15:
                            showBlend7(this.effectBitmap);
                            return;
                        case 16:
                            showTopBlend3(this.effectBitmap);
                            return;
                        case 17:
                            this.imageWidth = this.tempOriBitmap.getWidth();
                            this.imageHeight = this.tempOriBitmap.getHeight();
                            Bitmap bitmapToPositionEffect = this.originalBitmap == null ? this.tempOriBitmap : this.copyBitmap;
                            showTopBlend4(bitmapToPositionEffect);
                            return;
                        case 18:
                            showBlend8(this.effectBitmap);
                            return;
                        case 19:
                            showBlend9(this.effectBitmap);
                            return;
                        default:
                            return;
                    }
                }
            }
        } catch (Exception e3) {
            // Any exception from the branches above lands here and clears sRunning; the early
            // return after an eraser read failure does not pass through this block.
            e3.printStackTrace();
            MainActivity.sRunning = false;
        }
    }

    /**
     * Reads the starting effect from the effect_po argument; Bundle.getInt returns 0 for a missing
     * key, and 0 matches no case in the effect switches. onCreateView replaces the
     * ForegroundSegmenter made here with a new one.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        this.effectIndex = args.getInt("effect_po");
        System.out.println("###### effect_po " + this.effectIndex);
        this.imageProcessor = new ForegroundSegmenter(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NativeAdView gNativeView;
        // Inflated with a null parent, so the root's own layout_ attributes from XML are not
        // applied to it.
        View view = getLayoutInflater().inflate(R.layout.fragment_p_p_square, null, false);
        // The lookups run in this order, and the first null one decides which id the exception
        // names.
        TextView adCancel = (TextView) ViewFinder.findById(view, R.id.ad_cancel);
        if (adCancel != null) {
            TextView allFrameText = (TextView) ViewFinder.findById(view, R.id.all_frame_text);
            if (allFrameText != null) {
                LottieAnimationView animation_view = (LottieAnimationView) ViewFinder.findById(view, R.id.animation_view);
                if (animation_view != null) {
                    ImageButton back = (ImageButton) ViewFinder.findById(view, R.id.back);
                    if (back != null) {
                        TextView boomInstall = (TextView) ViewFinder.findById(view, R.id.boom_install);
                        if (boomInstall != null) {
                            RelativeLayout boomLayout = (RelativeLayout) ViewFinder.findById(view, R.id.boom_layout);
                            if (boomLayout != null) {
                                ImageButton boomScreenCancel = (ImageButton) ViewFinder.findById(view, R.id.boom_screen_cancel);
                                if (boomScreenCancel != null) {
                                    LinearLayout bottomButtonsLayout = (LinearLayout) ViewFinder.findById(view, R.id.bottomButtonsLayout);
                                    if (bottomButtonsLayout != null) {
                                        ImageButton eraser = (ImageButton) ViewFinder.findById(view, R.id.eraser);
                                        if (eraser != null) {
                                            TextView eraserText = (TextView) ViewFinder.findById(view, R.id.eraser_text);
                                            if (eraserText != null) {
                                                RelativeLayout exitAdLayout = (RelativeLayout) ViewFinder.findById(view, R.id.exit_activity);
                                                if (exitAdLayout != null) {
                                                    RelativeLayout exitButtons = (RelativeLayout) ViewFinder.findById(view, R.id.exit_buttons);
                                                    if (exitButtons != null) {
                                                        TextView exitText = (TextView) ViewFinder.findById(view, R.id.exit_text);
                                                        if (exitText != null) {
                                                            TextView fullAdText = (TextView) ViewFinder.findById(view, R.id.fullscreen_ad_button);
                                                            if (fullAdText != null) {
                                                                FrameLayout fullscreenAdLayout = (FrameLayout) ViewFinder.findById(view, R.id.fullscreenAd_layout);
                                                                if (fullscreenAdLayout != null) {
                                                                    ImageButton galleryIcon = (ImageButton) ViewFinder.findById(view, R.id.gallery);
                                                                    if (galleryIcon != null) {
                                                                        ImageButton galleryButton = (ImageButton) ViewFinder.findById(view, R.id.gallery_button);
                                                                        if (galleryButton != null) {
                                                                            TextView headView = (TextView) ViewFinder.findById(view, R.id.headView);
                                                                            if (headView != null) {
                                                                                ImageView imageView = (ImageView) ViewFinder.findById(view, R.id.imageView);
                                                                                if (imageView != null) {
                                                                                    FrameLayout nativeAdBackPress = (FrameLayout) ViewFinder.findById(view, R.id.nativeAd_backPress);
                                                                                    if (nativeAdBackPress != null) {
                                                                                        Button exitNo = (Button) ViewFinder.findById(view, R.id.no);
                                                                                        if (exitNo != null) {
                                                                                            RelativeLayout rootLayout1 = (RelativeLayout) ViewFinder.findById(view, R.id.parent);
                                                                                            if (rootLayout1 != null) {
                                                                                                RelativeLayout photoSelectionLayout = (RelativeLayout) ViewFinder.findById(view, R.id.photo_selection_layout);
                                                                                                if (photoSelectionLayout != null) {
                                                                                                    ImageButton preview = (ImageButton) ViewFinder.findById(view, R.id.preview);
                                                                                                    if (preview != null) {
                                                                                                        TextView previewText = (TextView) ViewFinder.findById(view, R.id.preview_text);
                                                                                                        if (previewText != null) {
                                                                                                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findById(view, R.id.recyclerView);
                                                                                                            if (recyclerView != null) {
                                                                                                                RelativeLayout rootLayoutSquare = (RelativeLayout) ViewFinder.findById(view, R.id.rootLayoutSquare);
                                                                                                                if (rootLayoutSquare != null) {
                                                                                                                    ImageButton save = (ImageButton) ViewFinder.findById(view, R.id.save);
                                                                                                                    if (save != null) {
                                                                                                                        TextView saveText = (TextView) ViewFinder.findById(view, R.id.save_text);
                                                                                                                        if (saveText != null) {
                                                                                                                            RelativeLayout screenExitAd = (RelativeLayout) ViewFinder.findById(view, R.id.screen_exit_ad);
                                                                                                                            if (screenExitAd != null) {
                                                                                                                                TextView adButton = (TextView) ViewFinder.findById(view, R.id.watch_ad);
                                                                                                                                if (adButton != null) {
                                                                                                                                    RelativeLayout adLayout = (RelativeLayout) ViewFinder.findById(view, R.id.watch_ad_layout);
                                                                                                                                    if (adLayout != null) {
                                                                                                                                        Button exitYes = (Button) ViewFinder.findById(view, R.id.yes);
                                                                                                                                        if (exitYes != null) {
                                                                                                                                            RelativeLayout parent = (RelativeLayout) view;
                                                                                                                                            // Nine of the looked-up views, among them
                                                                                                                                            // animation_view, headView and bottomButtonsLayout,
                                                                                                                                            // are only checked for presence and are not handed
                                                                                                                                            // to the binding. The root view is passed first and
                                                                                                                                            // also kept in rootLayout.
                                                                                                                                            this.binding = new SquareLayoutBinding(parent, adCancel, back, boomInstall, boomLayout, boomScreenCancel, eraser, eraserText, exitAdLayout, fullscreenAdLayout, galleryIcon, galleryButton, nativeAdBackPress, exitNo, rootLayout1, photoSelectionLayout, preview, previewText, recyclerView, rootLayoutSquare, save, saveText, adButton, adLayout, exitYes);
                                                                                                                                            this.rootLayout = parent;
                                                                                                                                            FragmentActivity activity = getActivity();
                                                                                                                                            // Tied to the current activity and reused for every
                                                                                                                                            // processing run.
                                                                                                                                            this.progressDialog = new ProgressDialog(activity);
                                                                                                                                            this.imageProcessor = new ForegroundSegmenter(this);
                                                                                                                                            // Mobile Ads initialization receives ValueHolder
                                                                                                                                            // code 2, built with this fragment, as its
                                                                                                                                            // completion listener.
                                                                                                                                            MobileAds.initialize(getActivity(), new ValueHolder(2, this));
                                                                                                                                            activity = getActivity();
                                                                                                                                            this.effectUnlockManager = new EffectNameView(activity);
                                                                                                                                            // Ad work runs only when ConsentManager.preferences
                                                                                                                                            // exists and records consent. With no preferences a
                                                                                                                                            // ConsentManager is created, and without consent
                                                                                                                                            // nothing ad-related runs, including the fullscreen
                                                                                                                                            // overlay below.
                                                                                                                                            if (ConsentManager.preferences != null) {
                                                                                                                                                if (ConsentManager.preferences.getBoolean("consent", false)) {
                                                                                                                                                    // The native ad block needs a connection; the
                                                                                                                                                    // fullscreen block after it runs whenever consent is
                                                                                                                                                    // on record.
                                                                                                                                                    if (isNetworkConnected()) {
                                                                                                                                                        new AdManager(getActivity(), 2);
                                                                                                                                                        System.out.println("!!!!!!!!!!! ------------------------ ");
                                                                                                                                                        // A cached native ad is rendered into the
                                                                                                                                                        // nativeAd_backPress frame; with none cached, an
                                                                                                                                                        // AdManager with code 0 is created and asked to
                                                                                                                                                        // load.
                                                                                                                                                        if (AdHolder.nativeAdLoader != null && AdHolder.nativeAd != null) {
                                                                                                                                                            try {
                                                                                                                                                                FrameLayout adFrame = (FrameLayout) this.rootLayout.findViewById(R.id.nativeAd_backPress);
                                                                                                                                                                // Inflated with no parent; it is attached to the
                                                                                                                                                                // frame only after all assets are filled in.
                                                                                                                                                                gNativeView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_layout, null);
                                                                                                                                                                NativeAdData admobNative = AdHolder.nativeAd;
                                                                                                                                                                if (admobNative != null) {
                                                                                                                                                                    // Each asset view is registered with the
                                                                                                                                                                    // NativeAdView before setNativeAd, which the Google
                                                                                                                                                                    // Mobile Ads SDK needs in order to track clicks and
                                                                                                                                                                    // impressions on those views.
                                                                                                                                                                    gNativeView.setMediaView((MediaView) gNativeView.findViewById(R.id.ad_media));
                                                                                                                                                                    gNativeView.setHeadlineView(gNativeView.findViewById(R.id.ad_headline));
                                                                                                                                                                    gNativeView.setBodyView(gNativeView.findViewById(R.id.ad_body));
                                                                                                                                                                    gNativeView.setCallToActionView(gNativeView.findViewById(R.id.ad_call_to_action));
                                                                                                                                                                    gNativeView.setIconView(gNativeView.findViewById(R.id.ad_app_icon));
                                                                                                                                                                    gNativeView.setPriceView(gNativeView.findViewById(R.id.ad_price));
                                                                                                                                                                    gNativeView.setStarRatingView(gNativeView.findViewById(R.id.ad_stars));
                                                                                                                                                                    gNativeView.setStoreView(gNativeView.findViewById(R.id.ad_store));
                                                                                                                                                                    // The headline is set without a null check, unlike
                                                                                                                                                                    // the optional assets below.
                                                                                                                                                                    gNativeView.setAdvertiserView(gNativeView.findViewById(R.id.ad_advertiser));
                                                                                                                                                                    ((TextView) gNativeView.getHeadlineView()).setText(admobNative.getHeadline());
                                                                                                                                                                    // Missing optional ad parts are hidden with
                                                                                                                                                                    // INVISIBLE, so the layout keeps their space.
                                                                                                                                                                    if (admobNative.getBody() == null) {
                                                                                                                                                                        gNativeView.getBodyView().setVisibility(View.INVISIBLE);
                                                                                                                                                                    } else {
                                                                                                                                                                        gNativeView.getBodyView().setVisibility(View.VISIBLE);
                                                                                                                                                                        ((TextView) gNativeView.getBodyView()).setText(admobNative.getBody());
                                                                                                                                                                    }
                                                                                                                                                                    if (admobNative.getCallToAction() == null) {
                                                                                                                                                                        gNativeView.getCallToActionView().setVisibility(View.INVISIBLE);
                                                                                                                                                                    } else {
                                                                                                                                                                        gNativeView.getCallToActionView().setVisibility(View.VISIBLE);
                                                                                                                                                                        ((Button) gNativeView.getCallToActionView()).setText(admobNative.getCallToAction());
                                                                                                                                                                    }
                                                                                                                                                                    rn admobNativeIcon = ((sn) admobNative).c;
                                                                                                                                                                    // With no icon, GONE collapses its space, unlike
                                                                                                                                                                    // the other optional parts.
                                                                                                                                                                    if (admobNativeIcon == null) {
                                                                                                                                                                        gNativeView.getIconView().setVisibility(View.GONE);
                                                                                                                                                                    } else {
                                                                                                                                                                        ((ImageView) gNativeView.getIconView()).setImageDrawable(admobNativeIcon.b);
                                                                                                                                                                        gNativeView.getIconView().setVisibility(View.VISIBLE);
                                                                                                                                                                    }
                                                                                                                                                                    if (admobNative.getPrice() == null) {
                                                                                                                                                                        gNativeView.getPriceView().setVisibility(View.INVISIBLE);
                                                                                                                                                                    } else {
                                                                                                                                                                        gNativeView.getPriceView().setVisibility(View.VISIBLE);
                                                                                                                                                                        ((TextView) gNativeView.getPriceView()).setText(admobNative.getPrice());
                                                                                                                                                                    }
                                                                                                                                                                    if (admobNative.getStore() == null) {
                                                                                                                                                                        gNativeView.getStoreView().setVisibility(View.INVISIBLE);
                                                                                                                                                                    } else {
                                                                                                                                                                        gNativeView.getStoreView().setVisibility(View.VISIBLE);
                                                                                                                                                                        ((TextView) gNativeView.getStoreView()).setText(admobNative.getStore());
                                                                                                                                                                    }
                                                                                                                                                                    if (admobNative.getStarRating() == null) {
                                                                                                                                                                        gNativeView.getStarRatingView().setVisibility(View.INVISIBLE);
                                                                                                                                                                    } else {
                                                                                                                                                                        ((RatingBar) gNativeView.getStarRatingView()).setRating(admobNative.getStarRating().floatValue());
                                                                                                                                                                        gNativeView.getStarRatingView().setVisibility(View.VISIBLE);
                                                                                                                                                                    }
                                                                                                                                                                    if (admobNative.getAdvertiser() == null) {
                                                                                                                                                                        gNativeView.getAdvertiserView().setVisibility(View.INVISIBLE);
                                                                                                                                                                    } else {
                                                                                                                                                                        ((TextView) gNativeView.getAdvertiserView()).setText(admobNative.getAdvertiser());
                                                                                                                                                                        gNativeView.getAdvertiserView().setVisibility(View.VISIBLE);
                                                                                                                                                                    }
                                                                                                                                                                    // setNativeAd follows every asset assignment; the
                                                                                                                                                                    // inflated view then replaces whatever the frame
                                                                                                                                                                    // held.
                                                                                                                                                                    gNativeView.setNativeAd(admobNative);
                                                                                                                                                                    adFrame.removeAllViews();
                                                                                                                                                                    adFrame.addView(gNativeView);
                                                                                                                                                                }
                                                                                                                                                            } catch (Exception e) {
                                                                                                                                                            }
                                                                                                                                                        } else {
                                                                                                                                                            System.out.println("!!!!!!!!!!! Admob Ad NOT   loded in imageselection ");
                                                                                                                                                            // This path only starts a load; the frame stays
                                                                                                                                                            // empty on this visit.
                                                                                                                                                            AdManager gNativeAd = new AdManager(getActivity(), 0);
                                                                                                                                                            gNativeAd.load(getActivity());
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    try {
                                                                                                                                                        // If a fullscreen ad is cached, its overlay is shown
                                                                                                                                                        // and DelayedActionRunnable code 1 runs 1500 ms later.
                                                                                                                                                        // Otherwise the overlay is GONE and a new load
                                                                                                                                                        // starts. Any exception also leaves the overlay
                                                                                                                                                        // GONE.
                                                                                                                                                        if (AdManager.interstitialAd != null) {
                                                                                                                                                            // The overlay covers the screen while the fullscreen
                                                                                                                                                            // ad is pending.
                                                                                                                                                            this.binding.fullscreenAdLayout.setVisibility(View.VISIBLE);
                                                                                                                                                            this.mainHandler.postDelayed(new DelayedActionRunnable(this, 1), 1500L);
                                                                                                                                                            AdManager.interstitialAd.b(new AdDisplayCallback(1, this));
                                                                                                                                                        } else {
                                                                                                                                                            this.binding.fullscreenAdLayout.setVisibility(View.GONE);
                                                                                                                                                            // With nothing cached, a new AdManager with code 1
                                                                                                                                                            // is created and the overlay stays hidden.
                                                                                                                                                            new AdManager(getActivity(), 1);
                                                                                                                                                        }
                                                                                                                                                    } catch (Exception e2) {
                                                                                                                                                        this.binding.fullscreenAdLayout.setVisibility(View.GONE);
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            } else {
                                                                                                                                                new ConsentManager((Context) getActivity());
                                                                                                                                            }
                                                                                                                                            // Screen metrics must be read before the bitmaps
                                                                                                                                            // below are scaled and before the square sizes are
                                                                                                                                            // set. On a 1080x2340 display both parent and
                                                                                                                                            // rootLayoutSquare become 1080 by 1080.
                                                                                                                                            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                                                                                                                            this.screenWidth = displayMetrics.widthPixels;
                                                                                                                                            this.screenHeight = displayMetrics.heightPixels;
                                                                                                                                            this.density = getResources().getDisplayMetrics().density;
                                                                                                                                            // The boom panel starts hidden; selectEffect shows
                                                                                                                                            // it for position 20.
                                                                                                                                            this.binding.boomLayout.setVisibility(View.INVISIBLE);
                                                                                                                                            this.binding.boomScreenCancel.setOnClickListener(new HideViewClickListener(this));
                                                                                                                                            this.binding.boomInstall.setOnClickListener(new CancelClickListener(this));
                                                                                                                                            // Both containers are forced to screenWidth square,
                                                                                                                                            // and requestLayout applies the new size on the next
                                                                                                                                            // pass.
                                                                                                                                            this.binding.parent.getLayoutParams().width = this.screenWidth;
                                                                                                                                            this.binding.parent.getLayoutParams().height = this.screenWidth;
                                                                                                                                            this.binding.parent.requestLayout();
                                                                                                                                            this.binding.rootLayoutSquare.removeAllViews();
                                                                                                                                            this.binding.rootLayoutSquare.getLayoutParams().width = this.screenWidth;
                                                                                                                                            this.binding.rootLayoutSquare.getLayoutParams().height = this.screenWidth;
                                                                                                                                            this.binding.rootLayoutSquare.requestLayout();
                                                                                                                                            // Default cut-out and photo shown before any image
                                                                                                                                            // is picked; both are scaled with the screen size
                                                                                                                                            // and saved, so the temp paths are valid from the
                                                                                                                                            // start.
                                                                                                                                            this.effectBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.temp);
                                                                                                                                            int i = this.screenWidth;
                                                                                                                                            int i2 = this.screenHeight;
                                                                                                                                            this.effectBitmap = BitmapScaler.scaleBitmap(this.effectBitmap, i, i2);
                                                                                                                                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.temp_ori);
                                                                                                                                            int i3 = this.screenWidth;
                                                                                                                                            int i4 = this.screenHeight;
                                                                                                                                            this.tempOriBitmap = BitmapScaler.scaleBitmap(bitmap, i3, i4);
                                                                                                                                            // onCreateView runs on the main thread, so these two
                                                                                                                                            // full PNG writes happen there during view creation.
                                                                                                                                            this.tempImagePath = saveTempBitmap(this.effectBitmap);
                                                                                                                                            this.tempOriImagePath = saveTempOriBitmap(this.tempOriBitmap);
                                                                                                                                            this.imageWidth = this.effectBitmap.getWidth();
                                                                                                                                            // The default cut-out's size is the transform base
                                                                                                                                            // until an effect or a new image replaces it.
                                                                                                                                            this.imageHeight = this.effectBitmap.getHeight();
                                                                                                                                            // DelayedActionRunnable code 2 runs 1500 ms later on
                                                                                                                                            // mainHandler. The effect layers read
                                                                                                                                            // binding.parent's width and height, which stay 0
                                                                                                                                            // until a layout pass has run.
                                                                                                                                            this.mainHandler.postDelayed(new DelayedActionRunnable(this, 2), 1500L);
                                                                                                                                            // The photo selection area is visible from the
                                                                                                                                            // start.
                                                                                                                                            this.binding.photoSelectionLayout.setVisibility(View.VISIBLE);
                                                                                                                                            this.binding.recyclerView.removeAllViews();
                                                                                                                                            this.effectAdapter = new HorizontalAdapter(this, getActivity());
                                                                                                                                            this.effectAdapter.notifyDataSetChanged();
                                                                                                                                            this.binding.recyclerView.setHasFixedSize(true);
                                                                                                                                            // The picker lays out four columns in a vertically
                                                                                                                                            // scrolling staggered grid.
                                                                                                                                            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                                                                                                                                            this.binding.recyclerView.setLayoutManager(manager);
                                                                                                                                            this.binding.recyclerView.setAdapter(this.effectAdapter);
                                                                                                                                            this.effectAdapter.notifyDataSetChanged();
                                                                                                                                            // The Tada animation lasts 1500 ms and repeats 100
                                                                                                                                            // times on the gallery button.
                                                                                                                                            YoYo.with(Techniques.Tada).duration(1500L).repeat(100).playOn(this.binding.galleryButton);
                                                                                                                                            this.binding.galleryButton.setOnClickListener(new OpenGalleryClickListener(this));
                                                                                                                                            // Both gallery controls use the same listener type;
                                                                                                                                            // save and preview share SaveClickListener with
                                                                                                                                            // codes 1 and 0.
                                                                                                                                            this.binding.gallery.setOnClickListener(new OpenGalleryClickListener(this));
                                                                                                                                            this.binding.save.setOnClickListener(new SaveClickListener(this, 1));
                                                                                                                                            this.binding.preview.setOnClickListener(new SaveClickListener(this, 0));
                                                                                                                                            this.binding.eraser.setOnClickListener(new ImageProcessingClickListener(this));
                                                                                                                                            this.binding.back.setOnClickListener(new ExitButtonClickListener(this));
                                                                                                                                            // The root must be focusable and focused for its
                                                                                                                                            // OnKeyListener to receive key events.
                                                                                                                                            this.rootLayout.setFocusableInTouchMode(true);
                                                                                                                                            this.rootLayout.requestFocus();
                                                                                                                                            this.rootLayout.setOnKeyListener(new BackKeyListener(this, 1));
                                                                                                                                            // The watch-ad panel and the exit panel start
                                                                                                                                            // hidden, like the boom panel earlier.
                                                                                                                                            this.binding.watchAdLayout.setVisibility(View.INVISIBLE);
                                                                                                                                            this.binding.adCancel.setOnClickListener(new HideLayoutClickListener(this));
                                                                                                                                            this.binding.watchAd.setOnClickListener(new ShowAdClickListener(this));
                                                                                                                                            this.binding.exitActivity.setVisibility(View.INVISIBLE);
                                                                                                                                            this.binding.no.setOnClickListener(new HideExitClickListener(this));
                                                                                                                                            this.binding.yes.setOnClickListener(new BackClickListener(this));
                                                                                                                                            // The root is returned even though the first effect
                                                                                                                                            // has not been drawn yet; the delayed runnable
                                                                                                                                            // posted above handles that.
                                                                                                                                            return this.rootLayout;
                                                                                                                                        }
                                                                                                                                        throw missingViewException(view, R.id.yes);
                                                                                                                                    }
                                                                                                                                    throw missingViewException(view, R.id.watch_ad_layout);
                                                                                                                                }
                                                                                                                                throw missingViewException(view, R.id.watch_ad);
                                                                                                                            }
                                                                                                                            throw missingViewException(view, R.id.screen_exit_ad);
                                                                                                                        }
                                                                                                                        throw missingViewException(view, R.id.save_text);
                                                                                                                    }
                                                                                                                    throw missingViewException(view, R.id.save);
                                                                                                                }
                                                                                                                throw missingViewException(view, R.id.rootLayoutSquare);
                                                                                                            }
                                                                                                            throw missingViewException(view, R.id.recyclerView);
                                                                                                        }
                                                                                                        throw missingViewException(view, R.id.preview_text);
                                                                                                    }
                                                                                                    throw missingViewException(view, R.id.preview);
                                                                                                }
                                                                                                throw missingViewException(view, R.id.photo_selection_layout);
                                                                                            }
                                                                                            throw missingViewException(view, R.id.parent);
                                                                                        }
                                                                                        throw missingViewException(view, R.id.no);
                                                                                    }
                                                                                    throw missingViewException(view, R.id.nativeAd_backPress);
                                                                                }
                                                                                throw missingViewException(view, R.id.imageView);
                                                                            }
                                                                            throw missingViewException(view, R.id.headView);
                                                                        }
                                                                        throw missingViewException(view, R.id.gallery_button);
                                                                    }
                                                                    throw missingViewException(view, R.id.gallery);
                                                                }
                                                                throw missingViewException(view, R.id.fullscreenAd_layout);
                                                            }
                                                            throw missingViewException(view, R.id.fullscreen_ad_button);
                                                        }
                                                        throw missingViewException(view, R.id.exit_text);
                                                    }
                                                    throw missingViewException(view, R.id.exit_buttons);
                                                }
                                                throw missingViewException(view, R.id.exit_activity);
                                            }
                                            throw missingViewException(view, R.id.eraser_text);
                                        }
                                        throw missingViewException(view, R.id.eraser);
                                    }
                                    throw missingViewException(view, R.id.bottomButtonsLayout);
                                }
                                throw missingViewException(view, R.id.boom_screen_cancel);
                            }
                            throw missingViewException(view, R.id.boom_layout);
                        }
                        throw missingViewException(view, R.id.boom_install);
                    }
                    throw missingViewException(view, R.id.back);
                }
                throw missingViewException(view, R.id.animation_view);
            }
            throw missingViewException(view, R.id.all_frame_text);
        }
        throw missingViewException(view, R.id.ad_cancel);
    }

    /**
     * Builds the exception naming the missing view by its full resource name without throwing it;
     * each caller throws it. getResourceName throws Resources.NotFoundException for an id it
     * cannot resolve.
     */
    private NullPointerException missingViewException(View view, int id) {
        String resName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resName);
    }

    /**
     * Leaving the screen drops the steps still waiting on mainHandler (first draw, interstitial,
     * processing), which would otherwise run on a detached fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motion) {
        // Until previewView shows a drawable, gestures are refused with a toast. Every event is
        // consumed by returning true, so no other listener on the view sees it.
        if (this.previewView.getDrawable() == null) {
            Toast.makeText(getActivity(), "Please select image, then apply zoom", Toast.LENGTH_SHORT).show();
            return true;
        }
        this.scaleDetector.onTouchEvent(motion);
        this.panHandler.onTouchEvent(motion);
        this.rotateHandler.onTouchEvent(motion);
        this.tiltHandler.onTouchEvent(motion);
        // The pivot is the centre of the scaled image. Example: a 1000x800 image at scale 0.5
        // gives pivot (250, 200). With translateX and translateY of 540, the scaled image spans 0
        // to 500 by 0 to 400, rotates about its centre, then moves by (290, 340), so its centre
        // lands at (540, 540).
        float centerX = (this.imageWidth * this.scale) / 2.0f;
        float centerY = (this.imageHeight * this.scale) / 2.0f;
        // Order matters: scale, then rotate about the scaled centre, then translate. Rotating
        // before scaling would use a pivot measured in the wrong coordinate space.
        this.imageMatrix.reset();
        this.imageMatrix.postScale(this.scale, this.scale);
        this.imageMatrix.postRotate(this.rotation, centerX, centerY);
        this.imageMatrix.postTranslate(this.translateX - centerX, this.translateY - centerY);
        // The matrix goes to the view that received the event, which must be an ImageView for this
        // cast to hold.
        ImageView imageView = (ImageView) view;
        imageView.setImageMatrix(this.imageMatrix);
        // ImageView.setAlpha(int) applies opacity as image alpha from 0 to 255.
        imageView.setAlpha(this.opacity);
        return true;
    }

    /**
     * Restores the default transform and records bitmap as the base size for onTouch. The layout
     * listener with code 4 is registered on rootLayoutSquare only when previewView exists, so it
     * runs after the newly added layers have been laid out.
     */
    public final void resetTransform(Bitmap bitmap) {
        this.scale = 1.0f;
        this.minScale = 0.1f;
        this.rotation = 0.0f;
        this.translateX = 0.0f;
        this.translateY = 0.0f;
        this.opacity = 255;
        this.imageWidth = bitmap.getWidth();
        this.imageHeight = bitmap.getHeight();
        this.imageMatrix.reset();
        if (this.previewView != null) {
            this.binding.rootLayoutSquare.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(4, this));
        }
    }

    /**
     * Effect 1 and the first effect drawn by default: blend_bottom1 behind, the movable cut-out as
     * previewView, and blend_top1 in front.
     */
    public final void showBlend1(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.blend_bottom1);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        this.previewView = imageView2;
        imageView2.setImageBitmap(bitmap);
        this.previewView.setScaleType(ImageView.ScaleType.MATRIX);
        this.previewView.setBackgroundColor(0);
        this.previewView.setLayoutParams(layoutParams);
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setImageResource(R.drawable.blend_top1);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setBackgroundColor(0);
        imageView3.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(this.previewView);
        this.binding.rootLayoutSquare.addView(imageView3);
        resetTransform(bitmap);
    }

    /**
     * Cut-out over the bottom_img2 background with no movable layer; previewView and the transform
     * are left as they were.
     */
    public final void showBottomImg2(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.bottom_img2);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setBackgroundColor(0);
        imageView2.setImageBitmap(bitmap);
        imageView2.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(imageView2);
    }

    /**
     * Effect 11. showBlend3 to showBlend7 repeat the showBlend1 structure, each with its own
     * numbered bottom and top drawables.
     */
    public final void showBlend3(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.blend_bottom3);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        this.previewView = imageView2;
        imageView2.setImageBitmap(bitmap);
        this.previewView.setScaleType(ImageView.ScaleType.MATRIX);
        this.previewView.setBackgroundColor(0);
        this.previewView.setLayoutParams(layoutParams);
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setImageResource(R.drawable.blend_top3);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setBackgroundColor(0);
        imageView3.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(this.previewView);
        this.binding.rootLayoutSquare.addView(imageView3);
        resetTransform(bitmap);
    }

    /**
     * Effect 12: blend_bottom4 and blend_top4 around the movable cut-out.
     */
    public final void showBlend4(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.blend_bottom4);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        this.previewView = imageView2;
        imageView2.setImageBitmap(bitmap);
        this.previewView.setScaleType(ImageView.ScaleType.MATRIX);
        this.previewView.setBackgroundColor(0);
        this.previewView.setLayoutParams(layoutParams);
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setImageResource(R.drawable.blend_top4);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setBackgroundColor(0);
        imageView3.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(this.previewView);
        this.binding.rootLayoutSquare.addView(imageView3);
        resetTransform(bitmap);
    }

    /**
     * Effect 13: blend_bottom5 and blend_top5 around the movable cut-out.
     */
    public final void showBlend5(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.blend_bottom5);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        this.previewView = imageView2;
        imageView2.setImageBitmap(bitmap);
        this.previewView.setScaleType(ImageView.ScaleType.MATRIX);
        this.previewView.setBackgroundColor(0);
        this.previewView.setLayoutParams(layoutParams);
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setImageResource(R.drawable.blend_top5);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setBackgroundColor(0);
        imageView3.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(this.previewView);
        this.binding.rootLayoutSquare.addView(imageView3);
        resetTransform(bitmap);
    }

    /**
     * Effect 14: blend_bottom6 and blend_top6 around the movable cut-out.
     */
    public final void showBlend6(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.blend_bottom6);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        this.previewView = imageView2;
        imageView2.setImageBitmap(bitmap);
        this.previewView.setScaleType(ImageView.ScaleType.MATRIX);
        this.previewView.setBackgroundColor(0);
        this.previewView.setLayoutParams(layoutParams);
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setImageResource(R.drawable.blend_top6);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setBackgroundColor(0);
        imageView3.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(this.previewView);
        this.binding.rootLayoutSquare.addView(imageView3);
        resetTransform(bitmap);
    }

    /**
     * Effect 15: blend_bottom7 and blend_top7 around the movable cut-out.
     */
    public final void showBlend7(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.blend_bottom7);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setBackgroundColor(0);
        imageView.setLayoutParams(layoutParams);
        ImageView imageView2 = new ImageView(getActivity());
        this.previewView = imageView2;
        imageView2.setImageBitmap(bitmap);
        this.previewView.setScaleType(ImageView.ScaleType.MATRIX);
        this.previewView.setBackgroundColor(0);
        this.previewView.setLayoutParams(layoutParams);
        ImageView imageView3 = new ImageView(getActivity());
        imageView3.setImageResource(R.drawable.blend_top7);
        imageView3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView3.setBackgroundColor(0);
        imageView3.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(imageView);
        this.binding.rootLayoutSquare.addView(this.previewView);
        this.binding.rootLayoutSquare.addView(imageView3);
        resetTransform(bitmap);
    }

    /**
     * Effect 16: the movable cut-out on a white background under the top_blend3 frame. The white
     * background belongs to previewView itself, so it shows wherever the cut-out is transparent.
     */
    public final void showTopBlend3(Bitmap bitmap) {
        this.binding.rootLayoutSquare.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.binding.parent.getWidth(), this.binding.parent.getHeight());
        ImageView imageView = new ImageView(getActivity());
        this.previewView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        this.previewView.setBackgroundColor(Color.WHITE);
        this.previewView.setLayoutParams(layoutParams);
        this.previewView.setImageBitmap(bitmap);
        ImageView imageView2 = new ImageView(getActivity());
        imageView2.setImageResource(R.drawable.top_blend3);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setBackgroundColor(0);
        imageView2.setLayoutParams(layoutParams);
        this.binding.rootLayoutSquare.addView(this.previewView);
        this.binding.rootLayoutSquare.addView(imageView2);
        resetTransform(bitmap);
    }
}
