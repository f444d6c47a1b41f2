/*
 * Runs the whole program start once and saves a picture of the screen it ends on. A local frame
 * server is started and its address published in the frameserver.url system property before the
 * activity is built, and both are undone in finally even when the start fails. The main activity
 * class is taken from the launcher intent, not named directly, and the looper is run in seven
 * one-second steps with real pauses between them. The decor view is then measured and laid out at
 * the display size and drawn under a 40-pixel band carrying the shown fragment's class name.
 */
package com.dalladex.myprofilepic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import frameserver.FrameServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program's start in its host (README: mvn -B test -Dtest=AppStart
 * -Dsurefire.failIfNoSpecifiedTests=false): Robolectric creates MyApplication from the manifest,
 * the launcher intent starts MainActivity, the main looper runs through the splash, and the screen
 * is written to target/app-start.png with the shown fragment's name on top. The frame server is
 * the stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        FrameServerStub server = FrameServerStub.start(new File(FrameServerStub.FOLDER), 0);
        System.setProperty("frameserver.url", server.url());
        try {
            // the manifest's process-lifecycle provider, which Robolectric does not start itself
            Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            // The class name comes from the launcher intent, so the test follows whichever
            // activity the manifest marks as launcher; asSubclass throws at once if that class is
            // not an Activity.
            Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(main, launch).setup().get();
            // Seven steps give seven seconds of looper time in all, enough to get past the splash.
            for (int i = 0; i < 7; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(200); // downloads from the frame server run on their own threads
            }
            // A last idle runs whatever the other threads posted during the final pause.
            shadowOf(Looper.getMainLooper()).idle();

            // Null when the container holds no fragment, in which case the label reads "(none)".
            Fragment shown = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
            String name = shown == null ? "(none)" : shown.getClass().getSimpleName();
            View screen = activity.getWindow().getDecorView();
            int width = app.getResources().getDisplayMetrics().widthPixels;
            int height = app.getResources().getDisplayMetrics().heightPixels;
            // The view is sized by hand to the display's pixels, because drawing it needs a
            // measured and laid-out size.
            screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, width, height);
            // The picture is 40 rows taller than the screen: the label's baseline sits at y = 30
            // with 24 px text, and translate then moves the screen below the band.
            Bitmap picture = Bitmap.createBitmap(width, height + 40, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(24);
            canvas.drawText(name, 8, 30, paint);
            canvas.translate(0, 40);
            screen.draw(canvas);
            File png = new File("target/app-start.png").getAbsoluteFile();
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Shown: " + name);
            System.out.println("Screen: " + png);
            // The run counts as passed only if the written file is not empty.
            assertTrue(png.length() > 0);
        } finally {
            server.stop();
            System.clearProperty("frameserver.url");
        }
    }
}
