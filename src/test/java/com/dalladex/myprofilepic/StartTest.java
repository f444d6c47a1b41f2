/*
 * Checks what a fresh start of the app sets up and how it reacts afterwards: the home screen and
 * its tabs, the update bar, the privacy item's visibility and the app-open ad on return to the
 * foreground. Static state the app keeps (the update component, MainActivity.sRunning and
 * AppOpenManager.isShowingAd) is reset before each test, and the test switches are turned off
 * after it, so one test's leftovers cannot reach the next. start sets up the process-lifecycle
 * provider before the activity, close takes the activity through pause, stop and destroy, and
 * appOpenManager finds the ad manager among the application's lifecycle callbacks.
 */
package com.dalladex.myprofilepic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.ads.AdDisplayCallback;
import app.effects.EffectsFragment;
import app.effects.SquareEditorDriver;
import app.update.AppUpdateInfo;
import app.update.InstallStatus;
import app.update.UpdateComponentHolder;
import app.update.UpdateManager;

import com.dalladex.myprofilepic.Ads.AppOpenManager;
import com.google.android.gms.internal.ads.qb;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.android.ump.UserMessagingPlatform;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation.ConsentStatus;
import consent.ConsentInformationImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The start as a device runs it: the process lifecycle's provider from the manifest (Robolectric
 * starts no providers), MyApplication, then MainActivity through its splash to the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Set by start or by a test that starts the app again, and cleared by close, so closeApp does
     * nothing when no app is running.
     */
    private SquareEditorDriver app;

    @Before
    public void newProcess() {
        // what a new process has: no update component yet, no full-screen ad up
        UpdateComponentHolder.component = null;
        // Both flags start false, so the app-open ad tests begin with no full-screen ad running or
        // showing.
        MainActivity.sRunning = false;
        AppOpenManager.isShowingAd = false;
    }

    @After
    public void closeApp() {
        close();
        // The switches are turned off only after close, so the closing activity still sees them as
        // the test left them.
        UpdateManager.setDownloadedForTest(false);
        ConsentForm.setOpenForTest(false);
        MainActivity.sRunning = false;
    }

    private void start() {
        // The provider is set up before the activity, so the process lifecycle already exists when
        // the activity and its callbacks first run.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        app = SquareEditorDriver.startApp();
    }

    /** The user leaves the app; the process lifecycle hears the stop 700 ms after the pause. */
    private void close() {
        if (app != null) {
            // One second of idle after destroy covers the stop delay with room to spare.
            app.controller.pause().stop().destroy();
            app.idle(1000);
            app = null;
        }
    }

    private MenuItem privacyItem() {
        NavigationView nav = app.current().getView().findViewById(R.id.nav_view);
        return nav.getMenu().findItem(R.id.privacy_consent);
    }

    /** The manager MyApplication made; it is kept only as one of the application's activity callbacks. */
    private static AppOpenManager appOpenManager() {
        Application application = RuntimeEnvironment.getApplication();
        // The application keeps its callbacks in a private list, read here by reflection; the
        // first AppOpenManager in it is returned.
        List<?> callbacks = ReflectionHelpers.getField(application, "mActivityLifecycleCallbacks");
        for (Object callback : callbacks) {
            if (callback instanceof AppOpenManager) {
                return (AppOpenManager) callback;
            }
        }
        throw new AssertionError("no AppOpenManager registered");
    }

    /** Home button, then back to the app. */
    private void leaveAndReturn() {
        // Pause and stop followed by a second of idle put the process in the background; restart
        // and resume then bring it to the foreground, where the ad manager acts.
        app.controller.pause().stop();
        app.idle(1000);
        app.controller.restart().resume();
        app.idle(0);
    }

    @Test
    public void startReachesHomeScreenWithItsTabs() {
        start();
        MainActivity activity = app.activity;
        assertTrue(app.current() instanceof EffectsFragment);
        assertEquals("MainFragment", activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());
        assertEquals("splash gone after 5 s", View.INVISIBLE, activity.findViewById(R.id.splash_screen_layout).getVisibility());
        TabLayout tabs = app.current().getView().findViewById(R.id.tabLayout);
        // Eleven tabs, with the first and the last (index 10) checked by their titles.
        assertEquals(11, tabs.getTabCount());
        assertEquals("Trendy", tabs.getTabAt(0).getText());
        assertEquals("Boho", tabs.getTabAt(10).getText());
    }

    @Test
    public void updateBarAppearsOnlyOnDownloadedUpdate() {
        start();
        assertNull("no update, no bar", app.activity.snackbar);

        // Once the update manager reports a downloaded update, one second of idle lets the
        // activity notice it and build the bar.
        UpdateManager.setDownloadedForTest(true);
        app.idle(1000);
        Snackbar bar = app.activity.snackbar;
        assertNotNull(bar);
        assertTrue(bar.isShown());
        assertEquals("New app is ready!", ((TextView) bar.getView().findViewById(R.id.snackbar_text)).getText().toString());
        Button install = bar.getView().findViewById(R.id.snackbar_action);
        assertEquals("Install", install.getText().toString());
        assertEquals(app.activity.getResources().getColor(R.color.red), install.getCurrentTextColor());

        assertTrue(install.performClick());
        app.idle(1000);
        assertFalse(bar.isShownOrQueued());
        // After the install click the update info's status is back to UNKNOWN.
        AppUpdateInfo info = (AppUpdateInfo) app.activity.updateManager.getUpdateInfo().getResult();
        assertEquals("update installed", InstallStatus.UNKNOWN, info.installStatus());
        // Pause and resume run the update check again; the bar must stay the same object, so no
        // second bar is made.
        app.controller.pause().resume();
        app.idle(1000);
        assertSame("no new bar on the next check", bar, app.activity.snackbar);
    }

    @Test
    public void privacyItemFollowsConsentStatus() {
        start();
        ConsentInformationImpl consent = (ConsentInformationImpl) UserMessagingPlatform.getConsentInformation(app.activity);
        assertEquals("the start's form was answered", ConsentStatus.OBTAINED, consent.getConsentStatus());
        assertFalse(privacyItem().isVisible());

        // later the consent service asks again, and the user has not answered its form yet
        close();
        // The app was closed first, so the new start reads the changed status and the open form
        // switch from scratch.
        consent.setConsentStatus(ConsentStatus.REQUIRED);
        ConsentForm.setOpenForTest(true);
        app = SquareEditorDriver.startApp();
        assertEquals(ConsentStatus.REQUIRED, consent.getConsentStatus());
        assertTrue(privacyItem().isVisible());
    }

    @Test
    public void appOpenAdShowsOnReturnToForeground() {
        start();
        AppOpenManager manager = appOpenManager();
        qb loaded = manager.appOpenAd;
        // The first time the app reaches the foreground, the manager loads an ad into appOpenAd.
        assertNotNull("the first foreground loads the ad", loaded);
        assertNull(loaded.b.o);

        leaveAndReturn();
        assertTrue("shown with the app-open callback", loaded.b.o instanceof AdDisplayCallback);
        // A shown ad is replaced once dismissed, so the manager ends up holding a different,
        // non-null ad and nothing is marked as showing.
        assertNotSame("dismissed, and the next ad loaded", loaded, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void appOpenAdThatFailsToShowIsReplaced() {
        start();
        AppOpenManager manager = appOpenManager();
        qb loaded = manager.appOpenAd;
        // Showing the ad once before leaving makes the show on return this ad's second show.
        loaded.show(app.activity);
        app.idle(0);

        leaveAndReturn();
        assertTrue("the second show fails", loaded.b.o instanceof AdDisplayCallback);
        assertNotSame("the failed ad is dropped and a new one loaded", loaded, manager.appOpenAd);
        assertNotNull(manager.appOpenAd);
        assertFalse(AppOpenManager.isShowingAd);
    }

    @Test
    public void noAppOpenAdWhileFullScreenAdRuns() {
        start();
        AppOpenManager manager = appOpenManager();
        qb loaded = manager.appOpenAd;
        // With a full-screen ad marked as running, the return to the foreground must leave the
        // loaded ad in place.
        MainActivity.sRunning = true;

        leaveAndReturn();
        assertSame(loaded, manager.appOpenAd);
        assertNull("not shown", loaded.b.o);
    }
}
