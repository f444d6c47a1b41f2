/*
 * Drives the home screen's navigation drawer in a started app and checks what each tapped item
 * does: the activity it starts, the toast it shows, or the consent form it raises. Every test
 * first calls startAndOpenDrawer, which fills the app, drawer and nav fields that tap and
 * drawFrames read, so it has to run before either of them. Frames are drawn by hand in drawFrames
 * because the drawer's slide only moves during a draw pass. After each tap, tap checks that the
 * drawer has closed again. setNetworks rewrites every network the connectivity shadow knows, so a
 * test can go offline or online before or after the start.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.effects.EffectsFragment;
import app.effects.SquareEditorDriver;

import com.dalladex.myprofilepic.R;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.UserMessagingPlatform;

import com.google.android.ump.ConsentInformation.ConsentStatus;
import consent.ConsentInformationImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * The home screen's drawer: the toolbar's menu button opens it, an item is tapped, and the item's
 * job runs through the drawer's own listener (ads.AdRequestBuilder kind 7, whose body is
 * MainNavigator.onMenuItemSelected).
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Filled by startAndOpenDrawer; drawFrames uses its activity and idle, and the tests read the
     * activities it started.
     */
    private SquareEditorDriver app;
    private DrawerLayout drawer;
    private NavigationView nav;

    /** Starts the app and opens the drawer with the toolbar's menu button. */
    private void startAndOpenDrawer() {
        app = SquareEditorDriver.startApp();
        // The current fragment is cast to the home screen, so the start must end there or this
        // cast throws.
        EffectsFragment home = (EffectsFragment) app.current();
        drawer = home.getView().findViewById(R.id.drawer_layout);
        nav = home.getView().findViewById(R.id.nav_view);
        Toolbar toolbar = home.getView().findViewById(R.id.toolbar);
        ArrayList<View> found = new ArrayList<>();
        // The navigation button carries the toolbar's navigation content description, so a search
        // by that description finds the button without knowing its id; exactly one match is
        // required.
        toolbar.findViewsWithText(found, toolbar.getNavigationContentDescription(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertEquals("the toolbar's menu button", 1, found.size());
        // performClick returns true only when a click listener ran, so this proves the button is
        // wired to open the drawer.
        assertTrue(found.get(0).performClick());
        // One second of frames is 63 draws at 16 ms apiece, which gives the slide time to finish
        // before the open state is checked.
        drawFrames(1000);
        assertTrue("drawer open", drawer.isDrawerOpen(GravityCompat.START));
        // Drops whatever the start itself launched, so each test's getNextStartedActivity sees
        // only what the tapped item started.
        shadowOf(app.activity).clearNextStartedActivities();
    }

    /**
     * Taps an item as its row does (the row's click runs the menu's performItemAction), then lets
     * the drawer close.
     */
    private boolean tap(int itemId) {
        // The result reports whether the item's action was handled, and tap passes it back to the
        // test.
        boolean handled = nav.getMenu().performIdentifierAction(itemId, 0);
        drawFrames(1000);
        // Every tap is expected to close the drawer; an item whose handler leaves it open fails
        // here.
        assertFalse("drawer closed", drawer.isDrawerOpen(GravityCompat.START));
        return handled;
    }

    /**
     * Lets the screen draw its frames for the given time: the drawer slides in its draw pass
     * (computeScroll), which the host test's window does not run by itself.
     */
    private void drawFrames(long millis) {
        View decor = app.activity.getWindow().getDecorView();
        // Math.max(1, ...) keeps the bitmap at least 1x1, because createBitmap rejects a zero
        // width or height, which the decor has before layout.
        Bitmap frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        // The clock moves in 16 ms steps with one draw after each: for 1000 ms, t runs 0, 16, ...,
        // 992, which is 63 steps.
        for (long t = 0; t < millis; t += 16) {
            app.idle(16);
            decor.draw(new Canvas(frame));
        }
        // A last idle with no added time lets work queued by the final draw run before the caller
        // asserts.
        app.idle(0);
    }

    /** Brings the device's networks down or up again. */
    private static void setNetworks(boolean connected) {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each network is replaced by one of the same type and subtype in the chosen state, so
        // code that asks about any network gets the same answer.
        for (NetworkInfo info : connectivity.getAllNetworkInfo()) {
            shadowOf(connectivity).setNetworkInfo(info.getType(), ShadowNetworkInfo.newInstance(
                    connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                    info.getType(), info.getSubtype(), connected,
                    connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        }
    }

    @Test
    public void linkItemOpensItsPage() {
        startAndOpenDrawer();
        tap(R.id.nav_facebook);
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The link item must start a plain view intent for its page address, not a chooser.
        assertEquals(Uri.parse("https://m.facebook.com/profile.php?id=100000000000000"), started.getData());
    }

    @Test
    public void feedbackOpensMailChooser() {
        startAndOpenDrawer();
        tap(R.id.nav_feedback);
        // Feedback goes through a chooser whose inner intent is a send intent pinned to one mail
        // app package, with recipient and subject filled in.
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send mail", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("contact@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback for Profile Pic Maker App", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void shareOpensShareChooserWithStoreLink() {
        startAndOpenDrawer();
        tap(R.id.nav_share);
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Profile Pic Maker App", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        // contains rather than equals, so the share text may carry a message around the store
        // link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.example.myprofilepic"));
    }

    @Test
    public void privacyItemShowsPrivacyOptionsForm() {
        // The home screen hides the item from a user whose consent was obtained online; started
        // without a network it keeps the menu's default, shown.
        setNetworks(false);
        startAndOpenDrawer();
        // Networks come back right after the start, so only the start ran offline; the item's
        // visibility was settled then.
        setNetworks(true);
        assertTrue(nav.getMenu().findItem(R.id.privacy_consent).isVisible());
        // the start's consent form was answered; the consent service now wants the choice again
        ConsentInformationImpl consent = (ConsentInformationImpl) UserMessagingPlatform.getConsentInformation(app.activity);
        assertEquals(ConsentStatus.OBTAINED, consent.getConsentStatus());
        // Moving the status to REQUIRED makes the tap observable: it returns to OBTAINED only if
        // the privacy options form was shown and answered.
        consent.setConsentStatus(ConsentStatus.REQUIRED);

        // true means the item's handler reported the tap as handled.
        assertTrue(tap(R.id.privacy_consent));
        app.idle(0);
        assertEquals("privacy options form shown and answered", ConsentStatus.OBTAINED, consent.getConsentStatus());
        assertTrue(nav.getMenu().findItem(R.id.privacy_consent).isVisible());
        // The privacy item neither shows a toast nor starts an activity; its whole effect is the
        // form.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app.activity).getNextStartedActivity());
    }

    @Test
    public void rateFallsBackToStorePageWithoutMarketApp() {
        startAndOpenDrawer();
        // only a browser is installed: market: links have no app, https links open in the browser
        shadowOf(app.activity.getApplication()).checkActivities(true);
        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.myprofilepic"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        // The browser is registered only for the https store page, so the market link stays
        // without an app.
        shadowOf(app.activity.getPackageManager()).addResolveInfoForIntent(storePage, browser);
        tap(R.id.nav_rate);
        Intent started = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(started);
        // Only the address is compared; the fallback intent's other fields are not pinned.
        assertEquals(storePage.getData(), started.getData());
    }

    @Test
    public void offlineLinkItemShowsToastAndOpensNothing() {
        startAndOpenDrawer();
        // Networks go down only after the drawer is open, so the start runs normally and only the
        // tap sees the device offline.
        setNetworks(false);
        tap(R.id.nav_instagram);
        assertEquals("Please connect to Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app.activity).getNextStartedActivity());
    }
}
