/*
 * Tests the square effect editor under Robolectric with native graphics. Each test builds a fresh
 * app through SquareEditorDriver, then taps views of the editor's binding, dispatches touches or
 * keys, and idles the main looper for set times. It then checks fields of SquareEffectFragment,
 * dialogs, toasts, preferences and the PNG files the editor writes. The photo is a red disc on
 * light grey, so a red middle pixel and transparent corners show that the cut-out kept the subject
 * and dropped the background. Private helpers at the end decode files, scroll grid cells into view
 * and press back.
 */
package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static app.effects.SquareEditorDriver.drag;
import static app.effects.SquareEditorDriver.shoveDown;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ConsentManager;
import app.interstitial.FullScreenAd;
import app.picker.SquareViewHolder;

import com.dalladex.myprofilepic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

/**
 * The square effect editor, reached as a user does: home thumbnail, gallery pick, crop, cut-out.
 * A phone-sized screen, so the effect grid below the square has room.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SquareEffectTest {

    @Test
    public void homeThumbnailOpensTheEditorAtThatEffect() {
        SquareEditorDriver driver = SquareEditorDriver.startApp();
        driver.tapThumbnail(3);
        // Right after the tap, before any idle, the latest dialog is the editor's wait dialog and
        // it must still be showing.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        SquareEffectFragment editor = driver.editor();
        // The thumbnail number reaches the editor unchanged as the "effect_po" argument, and the
        // editor is the newest back stack entry.
        assertEquals(3, editor.getArguments().getInt("effect_po"));
        FragmentManager fm = driver.activity.getSupportFragmentManager();
        assertEquals("PPSquareFragment", fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
        // The 4100 ms run past the point where the wait dialog closes and effect 3 has been drawn
        // into the square.
        driver.idle(4100);
        assertFalse(wait.isShowing());
        assertEquals(3, editor.effectIndex);
        assertTrue(editor.binding.rootLayoutSquare.getChildCount() > 0);
        // No photo was picked, so the photo selection panel is still visible over the drawn
        // effect.
        assertEquals(View.VISIBLE, editor.binding.photoSelectionLayout.getVisibility());
    }

    @Test
    public void interstitialShowsWhenTheEditorOpensWithConsent() {
        SquareEditorDriver driver = SquareEditorDriver.startApp();
        // The stored consent flag and an already loaded interstitial are both preconditions for
        // the ad layout to appear on opening.
        assertTrue(ConsentManager.preferences.getBoolean("consent", false));
        FullScreenAd loaded = ads.AdManager.interstitialAd;
        assertNotNull(loaded);
        driver.tapThumbnail(1);
        SquareEffectFragment editor = driver.editor();
        // The ad layout is checked before any idle, so it must show synchronously with the tap.
        assertEquals(View.VISIBLE, editor.binding.fullscreenAdLayout.getVisibility());
        // After 1600 ms the ad layout is gone and AdManager holds a different object, which shows
        // the ad was used once and a new one was requested.
        driver.idle(1600);
        assertEquals(View.GONE, editor.binding.fullscreenAdLayout.getVisibility());
        // shown once, then replaced by a fresh load
        assertNotSame(loaded, ads.AdManager.interstitialAd);
    }

    @Test
    public void pickedPhotoIsCroppedAndCutOut() throws Exception {
        // The 400 by 300 photo is wider than tall, so the square result proves the crop and
        // cut-out reshape it.
        SquareEditorDriver driver = SquareEditorDriver.openEditorWithPhoto(SquareEditorDriver.subjectOnPlainBackground(400, 300));
        SquareEffectFragment editor = driver.editor();
        // The driver has already waited for the processing dialog to close, so this checks the
        // finished state.
        assertFalse(editor.progressDialog.isShowing());
        assertEquals(View.GONE, editor.binding.photoSelectionLayout.getVisibility());
        // effect 1: the cut-out is the movable middle layer
        assertEquals(3, editor.binding.rootLayoutSquare.getChildCount());
        // Identity checks: layer 1 of the three is the preview view, and it displays exactly
        // effectBitmap, not a copy.
        assertTrue(editor.binding.rootLayoutSquare.getChildAt(1) == editor.previewView);
        Bitmap cut = editor.effectBitmap;
        assertTrue(((BitmapDrawable) editor.previewView.getDrawable()).getBitmap() == cut);
        // The cut-out is a square with side screenWidth, whatever the photo's aspect ratio.
        assertEquals(editor.screenWidth, cut.getWidth());
        assertEquals(editor.screenWidth, cut.getHeight());
        int middle = cut.getWidth() / 2;
        // The disc's colour survives exactly at the middle, while a corner pixel and the middle of
        // the right edge are fully transparent.
        assertEquals(Color.rgb(200, 30, 30), cut.getPixel(middle, middle));
        assertEquals(0, Color.alpha(cut.getPixel(4, 4)));
        assertEquals(0, Color.alpha(cut.getPixel(cut.getWidth() - 4, middle)));
        // The saved cut-out keeps the transparency, while the saved original photo is still opaque
        // at the same corner.
        Bitmap saved = decode(new File(editor.tempImagePath, "temp_bitmap.png"));
        assertEquals(0, Color.alpha(saved.getPixel(4, 4)));
        Bitmap original = decode(new File(editor.tempOriImagePath, "temp_ori_bitmap.png"));
        assertEquals(255, Color.alpha(original.getPixel(4, 4)));
    }

    @Test
    public void lockedEffectIsUnlockedByARewardedAd() {
        SquareEditorDriver driver = SquareEditorDriver.openEditor(1);
        SquareEffectFragment editor = driver.editor();
        RecyclerView grid = editor.binding.recyclerView;
        // an unlocked effect applies at once
        cell(driver, grid, 2).container.performClick();
        assertEquals(2, editor.effectIndex);
        SquareViewHolder locked = cell(driver, grid, 6);
        // A visible download view marks effect 6 as locked, and clicking it opens the watch-ad
        // panel while effectIndex stays at 2.
        assertEquals(View.VISIBLE, locked.downloadView.getVisibility());
        locked.container.performClick();
        assertEquals(View.VISIBLE, editor.binding.watchAdLayout.getVisibility());
        assertEquals(2, editor.effectIndex);

        // Watching the ad stores "true" under "effect6" in the EffectStoreCheck preferences, shows
        // the toast and hides the panel within 500 ms.
        editor.binding.watchAd.performClick();
        driver.idle(500);
        assertEquals("Selected effect unlocked", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, editor.binding.watchAdLayout.getVisibility());
        assertEquals("true", driver.activity.getSharedPreferences("EffectStoreCheck", Context.MODE_PRIVATE).getString("effect6", null));
        // The cell is looked up again after the unlock, so the check reads its state after the
        // unlock, where the download view is gone and a click applies effect 6 directly.
        SquareViewHolder unlocked = cell(driver, grid, 6);
        assertEquals(View.GONE, unlocked.downloadView.getVisibility());
        unlocked.container.performClick();
        assertEquals(View.INVISIBLE, editor.binding.watchAdLayout.getVisibility());
        assertEquals(6, editor.effectIndex);
        // effect 6: the photo four times, tinted, in two rows of two
        ViewGroup grid2x2 = (ViewGroup) editor.binding.rootLayoutSquare.getChildAt(0);
        assertEquals(2, grid2x2.getChildCount());
        assertEquals(2, ((ViewGroup) grid2x2.getChildAt(1)).getChildCount());
    }

    @Test
    public void dragMovesTheCutOut() {
        SquareEditorDriver driver = SquareEditorDriver.openEditorWithPhoto(SquareEditorDriver.subjectOnPlainBackground(400, 300));
        SquareEffectFragment editor = driver.editor();
        View layer = editor.previewView;
        float startX = editor.translateX;
        float startY = editor.translateY;
        // translateX starts at half the square's width, so the layer is centred before the drag.
        assertEquals(editor.binding.rootLayoutSquare.getWidth() / 2f, startX, 0.01f);
        // Dragging from (100, 100) to (140, 120) gives deltas of 40 and 20, and both are added to
        // the stored offsets.
        drag(layer, 100, 100, 140, 120);
        assertEquals(startX + 40, editor.translateX, 0.01f);
        assertEquals(startY + 20, editor.translateY, 0.01f);
        // what the user sees: the subject's middle moved by the drag
        Bitmap seen = SquareEditorDriver.draw(layer);
        int middle = editor.effectBitmap.getWidth() / 2;
        // The drawn layer is red at a point right of and below its centre, shifted by the drag,
        // and transparent at a point left of the centre.
        assertEquals(Color.rgb(200, 30, 30), seen.getPixel(middle + 40 + 70, middle + 20));
        assertEquals(0, Color.alpha(seen.getPixel(middle - 75, middle)));
    }

    @Test
    public void dragPastTheCornerKeepsTheLayerInsideOnBothAxes() {
        SquareEditorDriver driver = SquareEditorDriver.openEditorWithPhoto(SquareEditorDriver.subjectOnPlainBackground(400, 300));
        SquareEffectFragment editor = driver.editor();
        // The drag deltas of -700 and -800 would push the layer far past the corner, but both
        // offsets stop at 0 instead of going negative.
        drag(editor.previewView, 300, 300, -400, -500);
        assertEquals(0f, editor.translateX, 0.01f);
        assertEquals(0f, editor.translateY, 0.01f);
    }

    @Test
    public void twoFingerShoveDownFadesTheLayer() {
        SquareEditorDriver driver = SquareEditorDriver.openEditorWithPhoto(SquareEditorDriver.subjectOnPlainBackground(400, 300));
        SquareEffectFragment editor = driver.editor();
        ImageView layer = editor.previewView;
        // Both fingers travel from y 100 to y 160, so opacity drops by the 60 px, from 255 to 195,
        // and the image alpha follows it.
        shoveDown(layer);
        assertEquals(255 - 60, editor.opacity);
        assertEquals(255 - 60, layer.getImageAlpha());
    }

    @Test
    public void backKeyClosesPanelsThenExitPanelLeaves() {
        SquareEditorDriver driver = SquareEditorDriver.openEditor(1);
        SquareEffectFragment editor = driver.editor();
        // The first back only hides the selection panel, and the second opens the exit panel.
        pressBack(driver);
        assertEquals(View.INVISIBLE, editor.binding.photoSelectionLayout.getVisibility());
        pressBack(driver);
        assertEquals(View.VISIBLE, editor.binding.exitActivity.getVisibility());
        // "No" hides the exit panel, the back button reopens it, and "yes" returns to the home
        // fragment within 100 ms.
        editor.binding.no.performClick();
        assertEquals(View.INVISIBLE, editor.binding.exitActivity.getVisibility());
        editor.binding.back.performClick();
        assertEquals(View.VISIBLE, editor.binding.exitActivity.getVisibility());
        editor.binding.yes.performClick();
        driver.idle(100);
        assertTrue(driver.current() instanceof EffectsFragment);
    }

    @Test
    public void leavingRightAfterOpeningLeavesNoStepBehind() {
        SquareEditorDriver driver = SquareEditorDriver.startApp();
        driver.tapThumbnail(1);
        SquareEffectFragment editor = driver.editor();
        // The editor is left at once, before its delayed first draw and interstitial have run.
        editor.binding.back.performClick();
        editor.binding.yes.performClick();
        // the first effect is drawn, and the interstitial shown, 1.5 s after opening
        driver.idle(2000);
        assertTrue(driver.current() instanceof EffectsFragment);
    }

    @Test
    public void previewButtonOpensThePreviewWithThePicture() throws Exception {
        SquareEditorDriver driver = SquareEditorDriver.openEditorWithPhoto(SquareEditorDriver.subjectOnPlainBackground(400, 300));
        SquareEffectFragment editor = driver.editor();
        editor.binding.preview.performClick();
        // The progress dialog shows synchronously with the click, and after 600 ms the new
        // fragment is in the container and the dialog has closed.
        assertTrue(editor.progressDialog.isShowing());
        driver.idle(600);
        Fragment shown = driver.current();
        assertTrue("preview shown, not " + shown, shown instanceof ImagePreviewFragment);
        assertFalse(editor.progressDialog.isShowing());
        // The "imageToShare-uri" argument names a directory that holds temp_img.png, not the image
        // file itself.
        assertPicture(shown.getArguments().getString("imageToShare-uri"), editor);
    }

    @Test
    public void saveButtonOpensTheShareScreenWithThePicture() throws Exception {
        SquareEditorDriver driver = SquareEditorDriver.openEditorWithPhoto(SquareEditorDriver.subjectOnPlainBackground(400, 300));
        SquareEffectFragment editor = driver.editor();
        editor.binding.save.performClick();
        assertTrue(editor.progressDialog.isShowing());
        driver.idle(600);
        Fragment shown = driver.current();
        assertTrue("share screen shown, not " + shown, shown instanceof ShareImageFragment);
        assertFalse(editor.progressDialog.isShowing());
        // The share screen receives its picture under the same argument key as the preview.
        assertPicture(shown.getArguments().getString("imageToShare-uri"), editor);
    }

    @Test
    public void eraserButtonOpensTheEraserWithCutOutAndPhoto() throws Exception {
        SquareEditorDriver driver = SquareEditorDriver.openEditorWithPhoto(SquareEditorDriver.subjectOnPlainBackground(400, 300));
        SquareEffectFragment editor = driver.editor();
        editor.binding.eraser.performClick();
        assertTrue(editor.progressDialog.isShowing());
        driver.idle(600);
        Fragment shown = driver.current();
        assertTrue("eraser shown, not " + shown, shown instanceof EraserFragment);
        assertFalse(editor.progressDialog.isShowing());
        // The "eraser_uri" and "eraser_Ori_uri" arguments are directories holding the cut-out and
        // the untouched photo, the photo still grey at its corner.
        Bitmap cut = decode(new File(shown.getArguments().getString("eraser_uri"), "temp_bitmap.png"));
        Bitmap photo = decode(new File(shown.getArguments().getString("eraser_Ori_uri"), "temp_ori_bitmap.png"));
        int middle = cut.getWidth() / 2;
        assertEquals(Color.rgb(200, 30, 30), cut.getPixel(middle, middle));
        assertEquals(0, Color.alpha(cut.getPixel(4, 4)));
        assertEquals(Color.rgb(220, 220, 220), photo.getPixel(4, 4));
        // The eraser is given the editor as target fragment with request code 54321.
        assertTrue(shown.getTargetFragment() == editor);
        assertEquals(54321, shown.getTargetRequestCode());
    }

    /** The file temp_img.png in dir is the square as drawn: the subject in the middle. */
    private static void assertPicture(String dir, SquareEffectFragment editor) throws Exception {
        assertNotNull(dir);
        Bitmap picture = decode(new File(dir, "temp_img.png"));
        // The picture width equals the square view's width, so it is rendered at the size shown on
        // screen.
        assertEquals(editor.binding.rootLayoutSquare.getWidth(), picture.getWidth());
        int middle = picture.getWidth() / 2;
        assertEquals(Color.rgb(200, 30, 30), picture.getPixel(middle, middle));
    }

    /** The grid cell of an effect, scrolled into view. */
    private static SquareViewHolder cell(SquareEditorDriver driver, RecyclerView grid, int effect) {
        // Adapter positions start at 0, so effect n sits at n - 1, and the 50 ms idle lets the
        // scroll lay out and bind that cell.
        grid.scrollToPosition(effect - 1);
        driver.idle(50);
        SquareViewHolder holder = (SquareViewHolder) grid.findViewHolderForAdapterPosition(effect - 1);
        // The lookup returns null while the cell is not laid out, so the assertion names the
        // missing effect.
        assertNotNull("cell of effect " + effect, holder);
        return holder;
    }

    private static void pressBack(SquareEditorDriver driver) {
        // Both key down and key up are dispatched, because the activity sees the back press as
        // that pair.
        driver.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        driver.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // idle(0) still runs at least 20 ms of frames, because the driver raises any shorter time
        // to 20 ms.
        driver.idle(0);
    }

    static Bitmap decode(File file) throws Exception {
        // The stream is closed by try-with-resources once the bitmap is decoded.
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
