package androidx.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.dalladex.myprofilepic.MainActivity;
import com.dalladex.myprofilepic.R;

import app.effects.EraserFragment;
import app.effects.ImagePreviewFragment;
import app.effects.ImageProcessingClickListener;
import app.effects.ShareImageFragment;
import app.effects.SquareEffectFragment;
import app.lanvivo.FlipClickListener;
import app.lanvivo.LanviVoFragment;
import app.lanvivo.PreviewClickListener;
import ui.ColorUtils;

/**
 * The app's delayed steps, posted to a Handler. The kind picks the step and the owner is the
 * object that posted it, so each case casts the owner to its own type.
 */
public final class DelayedStepRunnable implements Runnable {

    public final int kind;
    public final Object owner;

    public DelayedStepRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 13:
                // MainActivity's start: the splash overlay goes away 5 s after onCreate, as it
                // does in onRestart.
                ((MainActivity) owner).binding.splashScreenButton.setVisibility(View.INVISIBLE);
                break;
            case 15: {
                // SquareEffectFragment's preview button: the square as it looks now is written to
                // temp_img.png, and ImagePreviewFragment opens over the editor with its directory,
                // with the button's red tint undone.
                SquareEffectFragment fragment = ((app.effects.SaveClickListener) owner).owner;
                if (fragment.getActivity() == null) {
                    break;
                }
                String directory = SquareEffectFragment.saveTempImage(fragment, drawSquare(fragment));
                fragment.progressDialog.dismiss();
                fragment.binding.preview.clearColorFilter();
                ColorUtils.applyColor(fragment, R.color.dark_gray, fragment.binding.previewText);
                openOver(fragment, new ImagePreviewFragment(), directory, "PPPreviewFragment");
                break;
            }
            case 16: {
                // SquareEffectFragment's eraser button: the cut-out and the photo are written to
                // temp_bitmap.png and temp_ori_bitmap.png, and EraserFragment opens with both
                // directories. Its result comes back to the editor as request 54321.
                SquareEffectFragment fragment = ((ImageProcessingClickListener) owner).owner;
                if (fragment.getActivity() == null) {
                    break;
                }
                fragment.tempImagePath = fragment.saveTempBitmap(fragment.effectBitmap);
                fragment.tempOriImagePath = fragment.saveTempOriBitmap(fragment.originalBitmap == null ? fragment.tempOriBitmap : fragment.copyBitmap);
                Bundle args = new Bundle();
                args.putString("eraser_uri", fragment.tempImagePath);
                args.putString("eraser_Ori_uri", fragment.tempOriImagePath);
                EraserFragment eraser = new EraserFragment();
                eraser.setArguments(args);
                eraser.setTargetFragment(fragment, 54321);
                fragment.progressDialog.dismiss();
                ColorUtils.applyColor(fragment, R.color.dark_gray, fragment.binding.eraserText);
                fragment.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, eraser).addToBackStack("PPEraserFragment").setReorderingAllowed(true).commit();
                break;
            }
            case 17: {
                // SquareEffectFragment's save button: as for the preview, but the save and share
                // screen opens.
                SquareEffectFragment fragment = ((app.effects.SaveClickListener) owner).owner;
                if (fragment.getActivity() == null) {
                    break;
                }
                String directory = SquareEffectFragment.saveTempImage(fragment, drawSquare(fragment));
                fragment.progressDialog.dismiss();
                fragment.binding.save.clearColorFilter();
                ColorUtils.applyColor(fragment, R.color.dark_gray, fragment.binding.saveText);
                openOver(fragment, new ShareImageFragment(), directory, "PPShareFragment");
                break;
            }
            case 18: {
                // ImagePreviewFragment's interstitial, 1.5 s after the screen opened with one
                // ready: the overlay that covered the wait goes away and the ad shows.
                ImagePreviewFragment fragment = (ImagePreviewFragment) owner;
                ((FrameLayout) fragment.binding.fullscreenAdLayout).setVisibility(View.GONE);
                ads.AdManager.interstitialAd.show(fragment.getActivity());
                MainActivity.sRunning = true;
                break;
            }
            case 19: {
                // LanviVoFragment's save button: the work area as it looks now (background, photo,
                // ring and frame) is written to temp_img.png, and the save and share screen opens
                // over the editor with its directory.
                LanviVoFragment editor = ((app.lanvivo.SaveClickListener) owner).editor;
                if (editor.getActivity() == null) {
                    break;
                }
                String directory = editor.saveTempImage(drawRingArea(editor));
                editor.progressDialog.dismiss();
                editor.binding.save.setColorFilter(editor.getResources().getColor(R.color.dark_gray));
                ColorUtils.applyColor(editor, R.color.dark_gray, editor.binding.saveText);
                openOver(editor, new ShareImageFragment(), directory, "PPShareFragment");
                break;
            }
            case 20: {
                // LanviVoFragment's preview button: as for the save, but the preview screen opens.
                LanviVoFragment editor = ((PreviewClickListener) owner).editor;
                if (editor.getActivity() == null) {
                    break;
                }
                String directory = editor.saveTempImage(drawRingArea(editor));
                editor.progressDialog.dismiss();
                editor.binding.preview.setColorFilter(editor.getResources().getColor(R.color.dark_gray));
                ColorUtils.applyColor(editor, R.color.dark_gray, editor.binding.previewText);
                openOver(editor, new ImagePreviewFragment(), directory, "PPPreviewFragment");
                break;
            }
            case 21: {
                // LanviVoFragment's flip button: its red tint goes back to grey half a second
                // after the tap.
                LanviVoFragment editor = ((FlipClickListener) owner).owner;
                if (editor.getActivity() == null) {
                    break;
                }
                editor.binding.flip.setColorFilter(editor.getResources().getColor(R.color.dark_gray));
                ColorUtils.applyColor(editor, R.color.dark_gray, editor.binding.flipText);
                break;
            }
            default:
                break;
        }
    }

    /** The square editor's picture as it looks now. */
    private static Bitmap drawSquare(SquareEffectFragment fragment) {
        View square = fragment.binding.rootLayoutSquare;
        Bitmap bitmap = Bitmap.createBitmap(square.getWidth(), square.getHeight(), Bitmap.Config.ARGB_8888);
        square.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The ring editor's work area as it looks now: background, photo, ring and frame. */
    private static Bitmap drawRingArea(LanviVoFragment editor) {
        View area = editor.binding.rootLayout;
        Bitmap bitmap = Bitmap.createBitmap(area.getWidth() > 0 ? area.getWidth() : editor.viewWidth, area.getHeight() > 0 ? area.getHeight() : editor.viewHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        area.draw(canvas);
        // the ring and the frame are the area's siblings, drawn over it
        editor.binding.ringImageView.draw(canvas);
        editor.binding.frameImageView.draw(canvas);
        return bitmap;
    }

    /**
     * Opens a screen over the editor with the picture's directory as imageToShare-uri. add keeps
     * the editor's view, so the picture is still there on the way back.
     */
    private static void openOver(Fragment editor, Fragment screen, String directory, String name) {
        Bundle args = new Bundle();
        args.putString("imageToShare-uri", directory);
        screen.setArguments(args);
        editor.getActivity().getSupportFragmentManager().beginTransaction().add(R.id.frameLayout, screen).addToBackStack(name).setReorderingAllowed(true).commit();
    }
}
