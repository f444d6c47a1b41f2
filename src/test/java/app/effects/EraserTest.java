package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.imageeditor.MaskPaintView;

import com.dalladex.myprofilepic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {

    private SquareEditorDriver driver;
    private EraserFragment eraser;
    private MaskPaintView canvasView;

    /** Picks the photo in the square editor, taps its Eraser button and waits for the eraser screen. */
    private void openEraser(Bitmap photo) {
        driver = SquareEditorDriver.openEditorWithPhoto(photo);
        SquareEffectFragment editor = driver.editor();
        assertTrue(editor.binding.eraser.performClick());
        // the editor's eraser step runs 500 ms after the tap; then the eraser screen is laid out
        idle(1000);
        assertTrue("eraser shown, not " + driver.current(), driver.current() instanceof EraserFragment);
        eraser = (EraserFragment) driver.current();
        canvasView = eraser.eraserView;
        waitForHistory(1);
        screen();
    }

    /** Lets the app run for the given time, frame by frame (layout and chained posts included). */
    private static void idle(long millis) {
        long t = 0;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            t += 16;
        } while (t < millis);
    }

    /**
     * Draws the screen as the user sees it. The picture maps a touch through the bounds its last
     * drawing saw, so a test looks at the screen before touching it, as a user does.
     */
    private Bitmap screen() {
        return SquareEditorDriver.draw(driver.activity.getWindow().getDecorView());
    }

    /** Taps one of the eraser's buttons in its middle, through the window. */
    private void tap(int id) {
        tapAt(eraser.rootView.findViewById(id), 0.5f);
    }

    /** One finger on the picture, through the window as a touch screen delivers it (view coordinates). */
    private void touch(long downTime, int action, float x, float y) {
        int[] at = new int[2];
        canvasView.getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, at[0] + x, at[1] + y, 0);
        driver.activity.dispatchTouchEvent(event);
        event.recycle();
        idle(16);
    }

    /** A straight finger stroke from (x0,y) to (x1,y). */
    private void stroke(float x0, float x1, float y) {
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x0, y);
        for (float x = x0 + 10; x < x1; x += 10) {
            touch(down, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(down, MotionEvent.ACTION_UP, x1, y);
    }

    /** The undo step is stored by an AsyncTask: wait for it. */
    private void waitForHistory(int size) {
        for (int i = 0; i < 200 && canvasView.history.size() != size; i++) {
            idle(10);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(size, canvasView.history.size());
    }

    /** Two fingers on the picture (view coordinates), through the window. */
    private void touch2(long downTime, int action, float x0, float y0, float x1, float y1) {
        int[] at = new int[2];
        canvasView.getLocationInWindow(at);
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[][] xy = {{x0, y0}, {x1, y1}};
        for (int i = 0; i < 2; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = at[0] + xy[i][0];
            coords[i].y = at[1] + xy[i][1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, 2, props, coords,
                0, 0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_TOUCHSCREEN, 0);
        driver.activity.dispatchTouchEvent(event);
        event.recycle();
        idle(16);
    }

    /** A tap on a view of the screen at a fraction of its width, through the window. */
    private void tapAt(View view, float fractionOfWidth) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        tapWindow(at[0] + view.getWidth() * fractionOfWidth, at[1] + view.getHeight() / 2f);
    }

    private void tapWindow(float x, float y) {
        long down = SystemClock.uptimeMillis();
        MotionEvent press = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0);
        driver.activity.dispatchTouchEvent(press);
        press.recycle();
        MotionEvent release = MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0);
        driver.activity.dispatchTouchEvent(release);
        release.recycle();
        idle(16);
    }

    private void pressBack() {
        driver.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        driver.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(100);
    }

    private int alphaAt(int x, int y) {
        return Color.alpha(canvasView.workBitmap.getPixel(x, y));
    }

    private static void assertSameColour(int expected, int actual) {
        assertEquals(Color.alpha(expected), Color.alpha(actual), 3);
        assertEquals(Color.red(expected), Color.red(actual), 3);
        assertEquals(Color.green(expected), Color.green(actual), 3);
        assertEquals(Color.blue(expected), Color.blue(actual), 3);
    }

    private static boolean isSubjectRed(int colour) {
        return Color.red(colour) > 150 && Color.green(colour) < 80 && Color.blue(colour) < 80;
    }

    private static Bitmap disc() {
        return SquareEditorDriver.subjectOnPlainBackground(320, 320);
    }

    @Test
    public void eraseStrokeClearsPixels() {
        openEraser(disc());
        int cx = canvasView.workBitmap.getWidth() / 2;
        int cy = canvasView.workBitmap.getHeight() / 2;
        assertEquals(255, alphaAt(cx, cy));
        tap(R.id.eraser);
        assertEquals(View.VISIBLE, eraser.smoothnessLayout.getVisibility());
        // the brush works 100 px (the offset slider's start) above the finger
        stroke(cx - 50, cx + 50, cy + 100);
        waitForHistory(2);
        assertEquals(0, alphaAt(cx, cy));
        assertEquals(0, alphaAt(cx - 40, cy));
        assertEquals(255, alphaAt(cx, cy - 45));
        assertEquals(255, alphaAt(cx, cy + 45));
    }

    @Test
    public void repairPaintsTheOriginalBack() {
        openEraser(disc());
        int cx = canvasView.workBitmap.getWidth() / 2;
        int cy = canvasView.workBitmap.getHeight() / 2;
        int before = canvasView.workBitmap.getPixel(cx, cy);
        // the photo's background corner was cut away; repair brings the photo back there too
        assertEquals(0, alphaAt(20, 20));
        tap(R.id.eraser);
        stroke(cx - 50, cx + 50, cy + 100);
        waitForHistory(2);
        assertEquals(0, alphaAt(cx, cy));
        tap(R.id.repair);
        assertEquals(View.VISIBLE, eraser.brushOffsetLayout.getVisibility());
        stroke(cx - 50, cx + 50, cy + 100);
        stroke(10, 40, 120);
        waitForHistory(4);
        assertSameColour(before, canvasView.workBitmap.getPixel(cx, cy));
        assertSameColour(canvasView.overlayBitmap.getPixel(20, 20), canvasView.workBitmap.getPixel(20, 20));
        assertEquals(255, alphaAt(20, 20));
    }

    @Test
    public void undoThenRedo() {
        openEraser(disc());
        int cx = canvasView.workBitmap.getWidth() / 2;
        int cy = canvasView.workBitmap.getHeight() / 2;
        tap(R.id.eraser);
        stroke(cx - 50, cx + 50, cy + 100);
        waitForHistory(2);
        assertEquals(0, alphaAt(cx, cy));

        tap(R.id.undo);
        assertEquals(1, canvasView.history.size());
        assertEquals(255, alphaAt(cx, cy));
        idle(300);

        // the Erase tool chosen again (its brush clears what it draws): redo brings the stroke
        // back and keeps the rest of the picture
        tap(R.id.eraser);
        tap(R.id.redo);
        assertEquals(2, canvasView.history.size());
        assertEquals(0, alphaAt(cx, cy));
        assertEquals(255, alphaAt(cx, cy - 45));
        idle(300);
    }

    @Test
    public void autoEraseRemovesTheTouchedColourRange() {
        // a subject of three bands on a plain background: red, a red within the threshold, blue
        Bitmap photo = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(photo);
        c.drawColor(Color.rgb(220, 220, 220));
        Paint p = new Paint();
        p.setColor(Color.rgb(200, 30, 30));
        c.drawRect(40, 60, 120, 260, p);
        p.setColor(Color.rgb(212, 42, 40));
        c.drawRect(120, 60, 200, 260, p);
        p.setColor(Color.rgb(30, 30, 200));
        c.drawRect(200, 60, 280, 260, p);
        // a grey close to the background is cut out only in part: a soft edge
        p.setColor(Color.rgb(192, 192, 192));
        c.drawRect(280, 60, 300, 260, p);
        openEraser(photo);
        assertEquals(255, alphaAt(80, 160));
        assertEquals(255, alphaAt(160, 160));
        int softEdge = alphaAt(290, 160);
        assertTrue("soft edge " + softEdge, softEdge > 50 && softEdge < 200);

        tap(R.id.auto_eraser);
        assertEquals(View.VISIBLE, eraser.thresholdLayout.getVisibility());
        assertTrue(canvasView.pickerEnabled);
        // the pick point sits 100 px above the finger
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, 80, 260);
        touch(down, MotionEvent.ACTION_UP, 80, 260);
        waitForHistory(2);

        assertEquals(0, alphaAt(80, 160));
        assertEquals(0, alphaAt(160, 160));
        assertEquals(255, alphaAt(240, 160));
        assertEquals("the soft edge keeps its alpha", softEdge, alphaAt(290, 160), 3);
        // the undo step holds the picture after the removal
        byte[] png = Base64.decode((String) canvasView.history.get(1), Base64.DEFAULT);
        Bitmap step = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(0, Color.alpha(step.getPixel(80, 160)));
        assertEquals(255, Color.alpha(step.getPixel(240, 160)));
    }

    @Test
    public void doneReturnsTheErasedPictureToTheSquareEditor() throws Exception {
        openEraser(disc());
        int cx = canvasView.workBitmap.getWidth() / 2;
        int cy = canvasView.workBitmap.getHeight() / 2;
        tap(R.id.eraser);
        stroke(cx - 50, cx + 50, cy + 100);
        waitForHistory(2);

        tap(R.id.done_eraser);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        idle(600);
        assertFalse(wait.isShowing());
        SquareEffectFragment editor = driver.editor();
        FragmentManager fm = driver.activity.getSupportFragmentManager();
        assertEquals("PPSquareFragment", fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
        assertFalse(eraser.isAdded());
        Bitmap cut = editor.effectBitmap;
        assertEquals(0, Color.alpha(cut.getPixel(cx, cy)));
        assertEquals(255, Color.alpha(cut.getPixel(cx, cy - 45)));
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(new File(editor.tempImagePath, "temp_bitmap.png"))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(0, Color.alpha(saved.getPixel(cx, cy)));
        // the editor's square shows the stroke: the subject's red is gone there
        Bitmap square = SquareEditorDriver.draw(editor.binding.rootLayoutSquare);
        assertTrue(isSubjectRed(square.getPixel(cx, cy - 45)));
        assertFalse(isSubjectRed(square.getPixel(cx, cy)));
    }
    @Test
    public void pinchZoomsAndDragPans() {
        openEraser(disc());
        tap(R.id.zoom);
        assertTrue(canvasView.gesturesEnabled);
        assertEquals(1f, canvasView.zoom, 0f);
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, 70, 140);
        touch2(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 70, 140, 250, 140);
        for (int step = 1; step <= 10; step++) {
            touch2(down, MotionEvent.ACTION_MOVE, 70 - 5 * step, 140, 250 + 5 * step, 140);
        }
        touch2(down, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, 140, 300, 140);
        touch(down, MotionEvent.ACTION_UP, 20, 140);
        float zoom = canvasView.zoom;
        assertTrue("zoom " + zoom, zoom > 1.2f && zoom <= 5f);

        // one finger drags the zoomed picture; the pan is in picture pixels
        float panX = canvasView.panX;
        down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, 100, 100);
        touch(down, MotionEvent.ACTION_MOVE, 130, 100);
        touch(down, MotionEvent.ACTION_MOVE, 160, 100);
        touch(down, MotionEvent.ACTION_UP, 160, 100);
        assertEquals(panX + 60 / zoom, canvasView.panX, 0.5f);
    }

    @Test
    public void slidersSetBrushSizeAndOffset() {
        openEraser(disc());
        int cx = canvasView.workBitmap.getWidth() / 2;
        int cy = canvasView.workBitmap.getHeight() / 2;
        tap(R.id.eraser);
        // offset slider to its left end: the brush works under the finger
        tapAt(eraser.offsetSeekBar, 0f);
        assertEquals(0, eraser.offsetSeekBar.getProgress());
        assertEquals(0, canvasView.offsetY);
        // brush slider to its right end: 100 + 8 px wide
        tapAt(eraser.brushSeekBar, 0.99f);
        assertEquals(100, eraser.brushSeekBar.getProgress());
        assertEquals(108, canvasView.requestedStrokeWidth);
        stroke(cx - 20, cx + 20, cy);
        waitForHistory(2);
        assertEquals(0, alphaAt(cx, cy));
        assertEquals(0, alphaAt(cx, cy - 40));
        assertEquals(255, alphaAt(cx, cy - 70));
    }

    @Test
    public void backgroundButtonTogglesThePlainBackground() {
        openEraser(disc());
        int[] at = new int[2];
        eraser.mainLayout.getLocationInWindow(at);
        // the picture's corner is transparent: the background shows there
        int before = screen().getPixel(at[0] + 4, at[1] + 4);
        assertTrue(before != Color.rgb(0x30, 0x30, 0x30));
        tap(R.id.bg_color);
        assertEquals(Color.rgb(0x30, 0x30, 0x30), screen().getPixel(at[0] + 4, at[1] + 4));
        tap(R.id.bg_color);
        assertEquals(before, screen().getPixel(at[0] + 4, at[1] + 4));
    }

    @Test
    public void adButtonShowsTheNativeAdPanel() {
        openEraser(disc());
        assertEquals(View.INVISIBLE, eraser.adLayout.getVisibility());
        tap(R.id.ad);
        assertEquals(View.VISIBLE, eraser.adLayout.getVisibility());
        assertTrue(eraser.eraserViews.flAdplaceholder.getChildCount() > 0);
        tap(R.id.close_ad);
        assertEquals(View.INVISIBLE, eraser.adLayout.getVisibility());
    }

    @Test
    public void backShowsTheExitPanelAndYesReturnsToTheEditor() {
        openEraser(disc());
        pressBack();
        assertEquals(View.VISIBLE, eraser.exitActivityLayout.getVisibility());
        tap(R.id.no);
        assertEquals(View.INVISIBLE, eraser.exitActivityLayout.getVisibility());
        assertTrue(driver.current() instanceof EraserFragment);
        pressBack();
        tap(R.id.yes);
        idle(100);
        SquareEffectFragment editor = driver.editor();
        assertFalse(eraser.isAdded());
        // teardown clears the undo steps and empties the app's cache folder
        assertEquals(0, canvasView.history.size());
        String[] cache = driver.activity.getCacheDir().list();
        assertTrue(cache == null || cache.length == 0);
        assertNotNull(editor.effectBitmap);
    }

    @Test
    public void tapBesideAToolDoesNotReachTheEditorUnderneath() {
        openEraser(disc());
        // the square editor stays under the eraser, its Back button under the cell of the Undo tool
        SquareEffectFragment under = (SquareEffectFragment) driver.activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof SquareEffectFragment).findFirst().get();
        View back = under.binding.back;
        View undoCell = (View) eraser.undoButton.getParent();
        int[] at = new int[2];
        back.getLocationInWindow(at);
        int[] cell = new int[2];
        undoCell.getLocationInWindow(cell);
        float x = at[0] + 2;
        float y = at[1] + back.getHeight() / 2f;
        assertTrue(x >= cell[0] && x < cell[0] + undoCell.getWidth() && y >= cell[1] && y < cell[1] + undoCell.getHeight());
        tapWindow(x, y);
        idle(100);
        assertEquals(View.INVISIBLE, under.binding.exitActivity.getVisibility());
        assertTrue(eraser.isAdded());
    }
}
