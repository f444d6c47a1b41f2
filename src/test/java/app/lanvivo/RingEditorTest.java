/*
 * Robolectric tests that drive the ring editor through the running app. Each test starts the app,
 * taps a ring in the home grid, then works the editor's photo pick, frame strip, backgrounds,
 * filters, drag, flip, save and back key, and checks views, bitmaps and written files. Before each
 * test a frame-server stub serves a folder and its URL goes into the frameserver.url system
 * property; after each test the property is cleared and the stub stopped. Helpers run the main
 * looper with app.idle after each tap, so posted work has run before the assertions. Native
 * graphics mode gives real pixel values for the colour checks.
 */
package app.lanvivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.effects.EffectsFragment;
import app.effects.ImagePreviewFragment;
import app.effects.ShareImageFragment;
import app.effects.SquareEditorDriver;
import app.imageeditor.ImageDatabase;

import com.dalladex.myprofilepic.R;

import frameserver.FrameServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The ring editor (LanviVoFragment), opened from the first ring of the first home-screen tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RingEditorTest {

    private FrameServerStub server;
    /**
     * Set only by openRingEditor, so every other helper that uses it must run after a test has
     * opened the editor.
     */
    private SquareEditorDriver app;

    @Before
    public void startFrameServer() throws Exception {
        // Runs before any test starts the app, so the app's frame-server setting points at this
        // stub from the start.
        server = FrameServerStub.start(new File(FrameServerStub.FOLDER), 0);
        System.setProperty("frameserver.url", server.url());
    }

    @After
    public void stopFrameServer() {
        // Clearing the property keeps this stub's URL from leaking into a later test run in the
        // same JVM.
        System.clearProperty("frameserver.url");
        server.stop();
    }

    /** Starts the app and taps the ring with the given number in the first tab (trendy). */
    private LanviVoFragment openRingEditor(int ring) {
        // Ring numbers are 1-based and grid rows are 0-based, so tapCell gets ring - 1; ring 1 is
        // row 0.
        app = SquareEditorDriver.startApp();
        RecyclerView grid = app.current().getView().findViewById(R.id.recyclerView);
        tapCell(grid, ring - 1, R.id.parentRelative);
        // The long idle gives the fragment transaction and the editor's own setup time to finish
        // before app.current() is read.
        app.idle(5000);
        Fragment editor = app.current();
        // The message names the fragment actually on screen, which makes a failed navigation easy
        // to read.
        assertTrue("ring editor shown, not " + editor, editor instanceof LanviVoFragment);
        return (LanviVoFragment) editor;
    }

    /** Scrolls a list to the row and taps the view with the given id in it. */
    private void tapCell(RecyclerView list, int row, int id) {
        // A RecyclerView only binds rows near the screen, so the row is scrolled into view first;
        // otherwise findViewHolderForAdapterPosition returns null and the next assertion fails.
        list.scrollToPosition(row);
        app.idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertNotNull("row " + row + " laid out", holder);
        // performClick returns true only when a click listener ran, so this also checks that the
        // view reacts to taps.
        assertTrue(holder.itemView.findViewById(id).performClick());
        app.idle(100);
    }

    /** Taps the gallery button and answers the picker and the crop screen with the photo. */
    private void pickPhoto(LanviVoFragment editor, Bitmap photo) {
        // The photo-selection panel must already be GONE once the gallery button is tapped, before
        // the driver answers the pick and crop with the bitmap.
        assertTrue(editor.binding.galleryButton.performClick());
        assertEquals(View.GONE, editor.binding.photoSelectionLayout.getVisibility());
        app.answerPickAndCrop(photo);
        app.idle(500);
    }

    private static Bitmap shown(ImageView view) {
        // Returns null when the view draws nothing; any drawable other than a BitmapDrawable would
        // fail the cast.
        return view.getDrawable() == null ? null : ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Reads the whole file and decodes it; BitmapFactory returns null if the bytes are not an
     * image.
     */
    private static Bitmap decode(File file) throws IOException {
        byte[] bytes = Files.readAllBytes(file.toPath());
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    private static int childCount(ViewGroup scrollView) {
        // The scroll views hold one container child, and the thumbnails or swatches are that
        // container's children.
        return ((ViewGroup) scrollView.getChildAt(0)).getChildCount();
    }

    private void pressBack() {
        // A down event followed by an up event makes one complete back press for the activity.
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.idle(100);
    }

    @Test
    public void pickCropAndCutOutPutsThePhotoInTheRing() throws Exception {
        LanviVoFragment editor = openRingEditor(1);
        assertEquals(View.VISIBLE, editor.binding.photoSelectionLayout.getVisibility());
        // ring 1 shows with the square frame
        assertNotNull(shown(editor.binding.ringImageView));
        assertNotNull(shown(editor.binding.frameImageView));

        // A 480 by 360 photo is not square, so the square cut-out checked below shows that
        // cropping happened.
        pickPhoto(editor, SquareEditorDriver.subjectOnPlainBackground(480, 360));

        // the cropped square photo, cut out: the disc stays, the plain background is gone
        Bitmap cutOut = shown(editor.binding.bottomImageView);
        assertNotNull(cutOut);
        assertEquals(cutOut.getWidth(), cutOut.getHeight());
        // The subject's centre must be nearly opaque and red-dominant: alpha above 200, red above
        // 150, green below 80.
        int centre = cutOut.getPixel(cutOut.getWidth() / 2, cutOut.getHeight() / 2);
        assertTrue(Color.alpha(centre) > 200 && Color.red(centre) > 150 && Color.green(centre) < 80);
        // Pixel (3, 3) lies in the plain background, which the cut-out must leave almost
        // transparent (alpha below 50).
        assertTrue(Color.alpha(cutOut.getPixel(3, 3)) < 50);
        assertFalse(editor.progressDialog.isShowing());

        // the cut-out is written to temp_img.png
        File temp = new File(app.activity.getDir("ProfilePic", 0), "temp_img.png");
        Bitmap written = decode(temp);
        assertEquals(cutOut.getWidth(), written.getWidth());
        assertTrue(Color.alpha(written.getPixel(3, 3)) < 50);

        // 27 background thumbnails (the photo, then bg_1..bg_26) and a swatch per colour
        assertEquals(27, childCount(editor.binding.bgImagesScrollview));
        assertEquals(editor.colors.length, childCount(editor.binding.bgColorsScrollview));
        // the filter thumbnails 3 s later
        app.idle(3000);
        assertEquals(17, childCount(editor.binding.imageEffectsCategoryScrollView));
    }

    @Test
    public void frameStripChangesTheRingAndLockedFramesAskForAnAd() {
        LanviVoFragment editor = openRingEditor(1);
        Bitmap ring1 = shown(editor.binding.ringImageView);
        assertTrue(editor.binding.allFrames.performClick());
        assertEquals(View.VISIBLE, editor.binding.frameImagesLayout.getVisibility());
        RecyclerView strip = editor.binding.recyclerViewHorizontal;
        // The strip offers exactly as many cells as the editor's frameCount.
        assertEquals(editor.frameCount, strip.getAdapter().getItemCount());

        // frame 7 is bundled and has no square frame
        tapCell(strip, 6, R.id.parentRelative_RingShow);
        Bitmap ring7 = shown(editor.binding.ringImageView);
        assertFalse(ring7.sameAs(ring1));
        assertNull(shown(editor.binding.frameImageView));

        // frame 4 is neither bundled nor downloaded: the watch-ad panel, the ring stays
        tapCell(strip, 3, R.id.download_and_forward_RingShow);
        assertEquals(View.VISIBLE, editor.binding.watchAdLayout.getVisibility());
        assertTrue(shown(editor.binding.ringImageView).sameAs(ring7));
        assertTrue(editor.binding.adCancel.performClick());
        // Cancel hides the panel as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, editor.binding.watchAdLayout.getVisibility());
    }

    @Test
    public void watchingTheAdDownloadsTheLockedFrameIntoTheDatabase() throws Exception {
        LanviVoFragment editor = openRingEditor(1);
        assertTrue(editor.binding.allFrames.performClick());
        RecyclerView strip = editor.binding.recyclerViewHorizontal;
        tapCell(strip, 3, R.id.parentRelative_RingShow);
        assertEquals(View.VISIBLE, editor.binding.watchAdLayout.getVisibility());

        assertTrue(editor.binding.watchAd.performClick());
        app.idle(100);
        assertEquals(View.VISIBLE, editor.binding.downloadingLayout.getVisibility());
        ImageDatabase db = new ImageDatabase(app.activity);
        // Polls up to 100 rounds, about 10 s of sleeps and idles; the sleep lets the download
        // thread work and the idle runs what it posts. findImageName returns "" until the row
        // exists.
        for (int i = 0; i < 100 && !"trendy_4".equals(db.findImageName("trendy_4")); i++) {
            Thread.sleep(50);
            app.idle(50);
        }
        // Extra idle so the progress bar and close button update after the row is written.
        app.idle(200);
        byte[] served = Files.readAllBytes(new File(FrameServerStub.FOLDER, "profilepicmaker/trendy/trendy_4.webp").toPath());
        // The stored bytes must equal the served file byte for byte.
        assertArrayEquals(served, db.getImage("trendy_4"));
        assertEquals(100, editor.binding.numberProgressBar.getProgress());
        assertTrue(editor.binding.closeDownloadLayout.isClickable());

        // closing the panel leaves the strip with frame 4 unlocked; tapping it shows it, with the
        // square frame (frames 1-6 have one)
        assertTrue(editor.binding.closeDownloadLayout.performClick());
        assertEquals(View.INVISIBLE, editor.binding.downloadingLayout.getVisibility());
        app.idle(200);
        // An unlocked cell's lock icon has no drawable.
        ImageView lock = strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.download_and_forward_RingShow);
        assertNull(lock.getDrawable());
        tapCell(strip, 3, R.id.parentRelative_RingShow);
        assertEquals(View.INVISIBLE, editor.binding.watchAdLayout.getVisibility());
        Bitmap servedRing = BitmapFactory.decodeByteArray(served, 0, served.length);
        Bitmap ring = shown(editor.binding.ringImageView);
        // Comparing only the centre pixel lets the check hold even if the shown bitmap differs in
        // size from the decoded file.
        assertEquals(servedRing.getPixel(servedRing.getWidth() / 2, servedRing.getHeight() / 2),
                ring.getPixel(ring.getWidth() / 2, ring.getHeight() / 2));
        assertNotNull(shown(editor.binding.frameImageView));
    }

    @Test
    public void aFrameTheServerLacksFailsAndStaysLocked() throws Exception {
        // The default stub is replaced by one serving a new empty temporary directory, so every
        // frame request misses.
        server.stop();
        server = FrameServerStub.start(Files.createTempDirectory("no-frames").toFile(), 0);
        System.setProperty("frameserver.url", server.url());
        LanviVoFragment editor = openRingEditor(1);
        assertTrue(editor.binding.allFrames.performClick());
        RecyclerView strip = editor.binding.recyclerViewHorizontal;
        // Row 4 is frame 5, which is locked.
        tapCell(strip, 4, R.id.parentRelative_RingShow);
        assertTrue(editor.binding.watchAd.performClick());
        app.idle(100);
        // Waits up to about 10 s for the downloading panel to close after the failure.
        for (int i = 0; i < 100 && editor.binding.downloadingLayout.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            app.idle(50);
        }
        assertEquals(View.INVISIBLE, editor.binding.downloadingLayout.getVisibility());
        // The toast text is matched exactly, trailing space included.
        assertEquals("Download failed, Please try again ", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.binding.closeDownloadLayout.isClickable());
        // "" is what findImageName returns for a name with no row, so nothing was stored.
        assertEquals("", new ImageDatabase(app.activity).findImageName("trendy_5"));
        tapCell(strip, 4, R.id.parentRelative_RingShow);
        // A failed download leaves the frame locked, so tapping it shows the watch-ad panel again.
        assertEquals(View.VISIBLE, editor.binding.watchAdLayout.getVisibility());
    }

    @Test
    public void backgroundsColoursAndFiltersChangeThePicture() throws Exception {
        LanviVoFragment editor = openRingEditor(1);
        pickPhoto(editor, SquareEditorDriver.subjectOnPlainBackground(480, 360));
        app.idle(3000);
        View area = editor.binding.rootLayout;
        // Renders the editor's root layout to a bitmap; the pixel at (10, 10) is the background
        // before any change.
        Bitmap before = SquareEditorDriver.draw(area);
        int corner = before.getPixel(10, 10);

        // background image bg_3 behind the cut-out
        assertTrue(editor.binding.ringBg.performClick());
        assertEquals(View.VISIBLE, editor.binding.bgSelectionLayout.getVisibility());
        // Choosing background images swaps panels: the images panel shows and the selection panel
        // becomes INVISIBLE.
        assertTrue(editor.binding.bgImages.performClick());
        assertEquals(View.VISIBLE, editor.binding.bgImagesLayout.getVisibility());
        assertEquals(View.INVISIBLE, editor.binding.bgSelectionLayout.getVisibility());
        ViewGroup thumbs = (ViewGroup) editor.binding.bgImagesScrollview.getChildAt(0);
        // Child 0 is the photo's own thumbnail, so child 3 is bg_3.
        assertTrue(thumbs.getChildAt(3).performClick());
        app.idle(100);
        Bitmap withImage = SquareEditorDriver.draw(area);
        // The corner must change while the centre pixel stays, so the background is drawn behind
        // the subject.
        assertTrue(withImage.getPixel(10, 10) != corner);
        // the subject stays in front
        assertEquals(before.getPixel(area.getWidth() / 2, area.getHeight() / 2),
                withImage.getPixel(area.getWidth() / 2, area.getHeight() / 2));

        // a colour swatch: the background takes that colour
        assertTrue(editor.binding.ringBg.performClick());
        assertTrue(editor.binding.bgColors.performClick());
        assertEquals(View.VISIBLE, editor.binding.bgColorsLayout.getVisibility());
        ViewGroup swatches = (ViewGroup) editor.binding.bgColorsScrollview.getChildAt(0);
        // Each swatch is a container whose first child takes the tap; swatch 2 must turn the
        // corner exactly colors[2].
        assertTrue(((ViewGroup) swatches.getChildAt(2)).getChildAt(0).performClick());
        app.idle(100);
        assertEquals(Color.parseColor(editor.colors[2]), SquareEditorDriver.draw(area).getPixel(10, 10));

        // a filter recolours the photo itself
        Bitmap photo = shown(editor.binding.bottomImageView);
        int photoCentre = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        assertTrue(editor.binding.filters.performClick());
        assertEquals(View.VISIBLE, editor.binding.imageEffectsCategoryOptions.getVisibility());
        assertEquals(View.INVISIBLE, editor.binding.bgColorsLayout.getVisibility());
        // Taps the third filter thumbnail; the photo's centre pixel must then differ.
        editor.categoryImages[2].performClick();
        app.idle(100);
        Bitmap filtered = shown(editor.binding.bottomImageView);
        assertTrue(filtered.getPixel(filtered.getWidth() / 2, filtered.getHeight() / 2) != photoCentre);
    }

    @Test
    public void flipMirrorsThePhoto() {
        LanviVoFragment editor = openRingEditor(1);
        assertTrue(editor.binding.flip.performClick());
        // no photo yet: nothing to mirror
        assertNull(shown(editor.binding.bottomImageView));
        // A 360 by 360 light-grey photo with a blue rectangle at x 40 to 200, off centre, so a
        // mirror image differs from the original.
        Bitmap photo = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(220, 220, 220));
        Paint blue = new Paint();
        blue.setColor(Color.rgb(20, 20, 200));
        new Canvas(photo).drawRect(40, 90, 200, 270, blue);
        pickPhoto(editor, photo);
        Bitmap before = shown(editor.binding.bottomImageView);
        int w = before.getWidth();
        assertTrue(editor.binding.flip.performClick());
        Bitmap after = shown(editor.binding.bottomImageView);
        // A horizontal mirror maps column x to w - 1 - x; for a width of 360, column 90 maps to
        // column 269.
        assertEquals(before.getPixel(w / 4, w / 2), after.getPixel(w - 1 - w / 4, w / 2));
        app.idle(600);
        assertTrue(editor.binding.flip.performClick());
        // Two flips must restore the original pixels exactly.
        assertTrue(shown(editor.binding.bottomImageView).sameAs(before));
    }

    @Test
    public void dragPastTheCornerKeepsThePhotoInsideAndAShoveFadesIt() {
        LanviVoFragment editor = openRingEditor(1);
        pickPhoto(editor, SquareEditorDriver.subjectOnPlainBackground(480, 360));
        // Drags from (300, 300) by (-400, -500), past the top-left corner; the translation is held
        // at 0 on both axes.
        SquareEditorDriver.drag(editor.binding.bottomImageView, 300, 300, -400, -500);
        assertEquals(0f, editor.translateX, 0.01f);
        assertEquals(0f, editor.translateY, 0.01f);
        SquareEditorDriver.shoveDown(editor.binding.bottomImageView);
        // A shove lowers alpha from 255 by 60, to 195.
        assertEquals(255 - 60, editor.alpha);
    }

    @Test
    public void saveAndPreviewHandThePictureOver() throws Exception {
        LanviVoFragment editor = openRingEditor(1);
        pickPhoto(editor, SquareEditorDriver.subjectOnPlainBackground(480, 360));
        app.idle(3000);

        assertTrue(editor.binding.save.performClick());
        // The progress dialog shows as soon as save is tapped and is closed once the share screen
        // opens.
        assertTrue(editor.progressDialog.isShowing());
        app.idle(1000);
        Fragment share = app.current();
        assertTrue(String.valueOf(share), share instanceof ShareImageFragment);
        // The argument holds a directory; the picture is temp_img.png inside it.
        String dir = share.getArguments().getString("imageToShare-uri");
        Bitmap saved = decode(new File(dir, "temp_img.png"));
        // the picture as the ring area shows it: backdrop, cut-out, ring and square frame
        assertTrue(saved.sameAs(SquareEditorDriver.draw(editor.binding.ringParentLayout)));
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Color.red(centre) > 150 && Color.green(centre) < 80);
        assertFalse(editor.progressDialog.isShowing());

        // back to the editor once the share screen's ad has come and gone
        app.idle(2500);
        app.activity.getSupportFragmentManager().popBackStack();
        app.idle(500);
        assertTrue(app.current() instanceof LanviVoFragment);
        assertTrue(editor.binding.preview.performClick());
        app.idle(1000);
        Fragment preview = app.current();
        assertTrue(String.valueOf(preview), preview instanceof ImagePreviewFragment);
        // Preview receives the same directory as the share screen.
        assertEquals(dir, preview.getArguments().getString("imageToShare-uri"));
    }

    @Test
    public void backKeyClosesPanelsThenAsksBeforeLeaving() {
        LanviVoFragment editor = openRingEditor(1);
        assertEquals(View.VISIBLE, editor.binding.photoSelectionLayout.getVisibility());
        // The first back press closes the photo-selection panel rather than leaving.
        pressBack();
        assertEquals(View.INVISIBLE, editor.binding.photoSelectionLayout.getVisibility());
        // a locked frame's watch-ad panel closes before the exit panel shows
        assertTrue(editor.binding.allFrames.performClick());
        tapCell(editor.binding.recyclerViewHorizontal, 3, R.id.parentRelative_RingShow);
        assertEquals(View.VISIBLE, editor.binding.watchAdLayout.getVisibility());
        pressBack();
        assertEquals(View.INVISIBLE, editor.binding.watchAdLayout.getVisibility());
        // Back closes the watch-ad panel without showing the exit panel yet.
        assertEquals(View.INVISIBLE, editor.binding.exitActivity.getVisibility());
        pressBack();
        assertEquals(View.VISIBLE, editor.binding.exitActivity.getVisibility());
        // No hides the exit panel and keeps the editor on screen.
        assertTrue(editor.binding.no.performClick());
        assertEquals(View.INVISIBLE, editor.binding.exitActivity.getVisibility());
        assertTrue(app.current() instanceof LanviVoFragment);
        pressBack();
        // Another back reopens the exit panel; yes leaves to the home screen.
        assertTrue(editor.binding.yes.performClick());
        app.idle(500);
        assertTrue(app.current() instanceof EffectsFragment);
    }
}
