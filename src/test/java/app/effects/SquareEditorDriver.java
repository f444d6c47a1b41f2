package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalladex.myprofilepic.MainActivity;
import com.dalladex.myprofilepic.R;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * Drives the app as a user does up to the square effect editor: starts MainActivity, waits for the
 * home screen, taps an effect thumbnail, and picks a photo through the gallery (ACTION_PICK, answered
 * with a file the test wrote) and the crop screen (the uCrop stand-in, started from the intent the
 * editor sent, its result handed back) until the cut-out is drawn. Shared by the square editor's
 * tests and by the screens its buttons open (eraser, preview, share).
 */
public final class SquareEditorDriver {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;

    private SquareEditorDriver(ActivityController<MainActivity> controller) {
        this.controller = controller;
        this.activity = controller.get();
    }

    /**
     * Launches MainActivity and waits past the splash until the home screen is up. Frames run as
     * the clock advances (the choreographer is paused), so the editor's long-running button
     * animation does not carry the clock minutes ahead on each idle and delayed steps run when due.
     */
    public static SquareEditorDriver startApp() {
        ShadowChoreographer.setPaused(true);
        SquareEditorDriver driver = new SquareEditorDriver(Robolectric.buildActivity(MainActivity.class).setup());
        driver.idle(6000);
        assertTrue(driver.current() instanceof EffectsFragment);
        return driver;
    }

    /** Starts the app and taps the home thumbnail with the given number (1..5), then waits 2 s. */
    public static SquareEditorDriver openEditor(int thumbnail) {
        SquareEditorDriver driver = startApp();
        driver.tapThumbnail(thumbnail);
        driver.idle(2000);
        return driver;
    }

    /** Starts the app, opens the editor from thumbnail 1 and picks the given photo. */
    public static SquareEditorDriver openEditorWithPhoto(Bitmap photo) {
        SquareEditorDriver driver = openEditor(1);
        driver.pickPhoto(photo);
        return driver;
    }

    public void tapThumbnail(int thumbnail) {
        int[] ids = {R.id.image_effect1, R.id.image_effect2, R.id.image_effect3, R.id.image_effect4, R.id.image_effect5};
        View view = current().getView().findViewById(ids[thumbnail - 1]);
        assertTrue(view.performClick());
        idle(0);
    }

    /** The fragment shown in MainActivity's container. */
    public Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    public SquareEffectFragment editor() {
        Fragment fragment = current();
        assertTrue("square editor shown, not " + fragment, fragment instanceof SquareEffectFragment);
        return (SquareEffectFragment) fragment;
    }

    /**
     * Taps the gallery button, answers the picker with the photo (written to a file), runs the crop
     * screen on the intent the editor sent and hands its result back, then waits for the cut-out.
     */
    public void pickPhoto(Bitmap photo) {
        SquareEffectFragment editor = editor();
        assertTrue(editor.binding.galleryButton.performClick());
        answerPickAndCrop(photo);
    }

    /**
     * After a gallery button was tapped: answers the picker (ACTION_PICK, request 2) with the photo
     * and runs the crop screen (request 69) on the intent the editor sent, handing its result back;
     * then waits until the processing dialog has closed and the cut-out is laid out. The ring editor's tests use it too.
     */
    public void answerPickAndCrop(Bitmap photo) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertNotNull("gallery picker started", pick);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.getData());
        assertEquals(2, pick.requestCode & 0xffff);
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(writePng(photo, "picked_photo.png"))));
        idle(0);

        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertNotNull("crop screen started", crop);
        assertEquals(69, crop.requestCode & 0xffff);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        ActivityController<UCropActivity> cropController = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup();
        ShadowActivity cropShadow = shadowOf(cropController.get());
        assertTrue(cropController.get().isFinishing());
        shadow.receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());
        // processing starts 1 s later under a progress dialog and completes on the main looper;
        // then the new layers lay out
        idle(1000);
        for (int waited = 0; ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && waited < 10000; waited += 100) {
            idle(100);
        }
        idle(200);
    }

    /** Writes a PNG into the app's cache folder, as a gallery photo the picker returns. */
    public File writePng(Bitmap bitmap, String name) {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    /** A photo of a red disc, the subject, on a plain light-grey background. */
    public static Bitmap subjectOnPlainBackground(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(220, 220, 220));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 30, 30));
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 4f, paint);
        return bitmap;
    }

    /**
     * Lets the main looper run for the given time, and at least one frame, frame by frame: a
     * pending layout holds back the messages behind it until the next frame has drawn.
     */
    public void idle(long millis) {
        long end = SystemClock.uptimeMillis() + Math.max(millis, 20);
        for (long now = SystemClock.uptimeMillis(); now < end; now = SystemClock.uptimeMillis()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, end - now)));
        }
    }

    /** Draws a view as the screen shows it, e.g. to write it to a PNG and look at it. */
    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** One finger from one point of the view to another. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        send(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        send(view, MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
        send(view, MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_MOVE, toX, toY, 0));
        send(view, MotionEvent.obtain(t, t + 48, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /** Two fingers side by side on the view, pushed 60 px down together. */
    public static void shoveDown(View view) {
        long t = SystemClock.uptimeMillis();
        send(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        send(view, twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100));
        send(view, twoFingers(t, MotionEvent.ACTION_MOVE, 130));
        send(view, twoFingers(t, MotionEvent.ACTION_MOVE, 160));
        send(view, twoFingers(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160));
        send(view, MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 100, 160, 0));
    }

    /** Two fingers side by side, 100 px apart, at height y. */
    private static MotionEvent twoFingers(long downTime, int action, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + 100 * i;
            coords[i].y = y;
        }
        return MotionEvent.obtain(downTime, downTime + (long) y, action, 2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0);
    }

    private static void send(View view, MotionEvent event) {
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
