package com.dalladex.myprofilepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import app.effects.EffectsFragment;
import app.effects.SquareEditorDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * MainActivity's back handling by back-stack depth, on the real fragment back stack.
 */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {

    /** Presses and releases the back key as the system delivers it to the activity's window. */
    private static void pressBack(SquareEditorDriver app) {
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        app.idle(0);
    }

    private static AlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue("a dialog is showing", dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void backOnHomeScreenAsksBeforeExiting() {
        SquareEditorDriver app = SquareEditorDriver.startApp();
        assertEquals(1, app.activity.getSupportFragmentManager().getBackStackEntryCount());

        pressBack(app);
        AlertDialog dialog = latestDialog();
        assertEquals("Do you want to exit ? ", shadowOf(dialog).getMessage().toString());
        // No: the dialog closes and the home screen stays
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(app.activity.isFinishing());
        assertTrue(app.current() instanceof EffectsFragment);

        pressBack(app);
        dialog = latestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle(0);
        assertFalse(dialog.isShowing());
        assertTrue("Yes closes the app", app.activity.isFinishing());
    }

    @Test
    public void backAtDepthTwoReturnsHomeAndShowsEditPrompt() {
        SquareEditorDriver app = SquareEditorDriver.openEditor(1);
        assertEquals(2, app.activity.getSupportFragmentManager().getBackStackEntryCount());

        // The editor's root holds the key focus, and its own key listener takes the back key (its
        // panels and exit panel); the activity's handling runs for a back press no view takes,
        // which the framework delivers as onBackPressed.
        app.activity.onBackPressed();
        app.idle(0);
        assertEquals("PPRingFragment", ShadowToast.getTextOfLatestToast());
        AlertDialog dialog = latestDialog();
        assertEquals("Do you want to Edit ?", shadowOf(dialog).getMessage().toString());
        assertTrue("back to the home screen", app.current() instanceof EffectsFragment);
        assertEquals(1, app.activity.getSupportFragmentManager().getBackStackEntryCount());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.idle(0);
        assertFalse(dialog.isShowing());
        assertFalse(app.activity.isFinishing());
        assertTrue(app.current() instanceof EffectsFragment);
    }
}
