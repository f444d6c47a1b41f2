/*
 * Checks the storage permission flow on a device reporting API 32: MainActivity's create asks for
 * write access, a denial sent back through onRequestPermissionsResult shows a bar with an ENABLE
 * action, and that action opens the app's details page in the system settings. SDK_INT is
 * overwritten by reflection and put back in finally, so later tests see the real level even when
 * an assertion here fails.
 */
package com.dalladex.myprofilepic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * The storage permission asked at start below Android 13, and the bar shown when it is denied.
 */
@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {

    @Test
    public void deniedStoragePermissionShowsBarWhoseEnableOpensAppSettings() {
        // Only the sdk 35 runtime is at hand offline; the device reports API 32 so that the
        // program's own "below Android 13" branch runs.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            // Only create runs at first, so the request made during create can be read before the
            // later lifecycle steps.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
            MainActivity activity = controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            assertNotNull("a permission was requested", request);
            // 51 is the code the activity asks with; the denial below passes the same code back so
            // that the activity's matching branch runs.
            assertEquals(51, request.requestCode);
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
            controller.start().postCreate(null).resume().visible();
            // Six seconds of looper time after the rest of the start take the screen past its
            // splash before the user answers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

            // the user denies
            activity.onRequestPermissionsResult(51, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_DENIED});
            // Half a second lets the bar be added and shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            TextView message = activity.findViewById(R.id.snackbar_text);
            // findViewById returns null when no view with that id is in the window, so null here
            // means no bar was added.
            assertNotNull("the bar is shown", message);
            assertEquals("App Requires Storage Permissions Please Enable it", message.getText().toString());
            assertEquals(Color.WHITE, message.getCurrentTextColor());
            TextView action = activity.findViewById(R.id.snackbar_action);
            assertEquals("ENABLE", action.getText().toString());
            assertEquals(Color.RED, action.getCurrentTextColor());

            assertTrue(action.performClick());
            // The ENABLE click is expected to start an activity, read from the shadow's list of
            // started activities.
            Intent settings = shadowOf(activity).getNextStartedActivity();
            assertNotNull("ENABLE opens a screen", settings);
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
            assertEquals(Uri.parse("package:" + activity.getPackageName()), settings.getData());
        } finally {
            // Puts the real level back whatever happened above.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
