/*
 * Robolectric tests of the ring grids on the home screen's tabs: which rings show locked, opening
 * the editor, unlocking by rewarded ad and downloading into ImageDatabase, the failure and offline
 * paths, a grid recreated from saved state, and database lookup by name. Each test calls serve to
 * start a frame-server stub and set frameserver.url, then starts the app; the @After method
 * restores the property's earlier value and stops the stub. Helpers turn 1-based ring numbers into
 * adapter positions, scroll so the cell exists and run the looper between steps, while waitFor
 * polls conditions that depend on the download thread.
 */
package app.lanvivo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.effects.EffectsFragment;
import app.effects.SquareEditorDriver;
import app.imageeditor.ImageDatabase;

import com.dalladex.myprofilepic.MainActivity;
import com.dalladex.myprofilepic.R;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.android.material.tabs.TabLayout;

import frameserver.FrameServerStub;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The ring grid of the home screen's tabs (RingViewFragment): open, unlock by ad, download, store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RingGridTest {

    /**
     * A new empty directory for each test; aMissingFileShowsTheFailureAndResetsThePanel serves it
     * so every request misses.
     */
    @Rule
    public TemporaryFolder emptyFolder = new TemporaryFolder();

    /**
     * Read when JUnit builds the test instance, before serve changes it, so stopServer can restore
     * the value or clear it if it was unset.
     */
    private final String setting = System.getProperty("frameserver.url");
    private FrameServerStub server;
    private SquareEditorDriver app;

    /** Serves the folder on loopback and points the app's frame-server setting at it. */
    private void serve(File folder) throws Exception {
        server = FrameServerStub.start(folder, 0);
        System.setProperty("frameserver.url", server.url());
    }

    @After
    public void stopServer() {
        if (setting == null) System.clearProperty("frameserver.url");
        else System.setProperty("frameserver.url", setting);
        // The null check covers a test that fails before serve assigns the stub.
        if (server != null) server.stop();
    }

    /** Taps the tab with the given index on the home screen and returns its ring grid. */
    private RingViewFragment openTab(int tab) {
        EffectsFragment home = (EffectsFragment) app.current();
        ((TabLayout) home.getView().findViewById(R.id.tabLayout)).getTabAt(tab).select();
        app.idle(500);
        // the page on screen: the pager's adapter keeps it in the home screen's fragments by this tag
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        // The pager keeps each page under the tag android:switcher:<pager id>:<index>; a page not
        // yet created gives null.
        return (RingViewFragment) home.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab);
    }

    private RecyclerView.ViewHolder cell(RingViewFragment grid, int ring) {
        RecyclerView list = (RecyclerView) grid.binding.recyclerView;
        // Ring numbers are 1-based; ring 1 is adapter position 0, scrolled into view so its holder
        // is bound.
        list.scrollToPosition(ring - 1);
        app.idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(ring - 1);
        assertNotNull("ring " + ring + " laid out", holder);
        return holder;
    }

    private void tapRing(RingViewFragment grid, int ring) {
        assertTrue(cell(grid, ring).itemView.findViewById(R.id.parentRelative).performClick());
        app.idle(100);
    }

    private boolean locked(RingViewFragment grid, int ring) {
        // A ring counts as locked when its text card is VISIBLE.
        return cell(grid, ring).itemView.findViewById(R.id.text_cardView).getVisibility() == View.VISIBLE;
    }

    private static int visibility(Object view) {
        // Takes Object so binding fields can be passed without casting each one at the call site.
        return ((View) view).getVisibility();
    }

    /** Lets the main looper and the download thread run until the condition holds (10 s at most). */
    private void waitFor(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds; each sleeps 50 ms for the download thread and runs the looper 50 ms
        // for what it posts. The final assertion fails with the given text if the condition never
        // held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            app.idle(50);
        }
        assertTrue(what, condition.getAsBoolean());
    }

    private LanviVoFragment editorShown(String category, int ring) {
        Fragment shown = app.current();
        assertTrue("ring editor shown, not " + shown, shown instanceof LanviVoFragment);
        Bundle args = shown.getArguments();
        assertEquals(category, args.getString("categoryName"));
        assertEquals(ring, args.getInt("selectedPosition"));
        FragmentManager fm = app.activity.getSupportFragmentManager();
        // The editor must be the top back-stack entry, named PPLanviVo, with the category and ring
        // number as its arguments.
        assertEquals("PPLanviVo", fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName());
        return (LanviVoFragment) shown;
    }

    @Test
    public void gridShowsBundledStoredAndLockedRings() throws Exception {
        serve(new File(FrameServerStub.FOLDER));
        app = SquareEditorDriver.startApp();
        byte[] stored = Files.readAllBytes(new File(FrameServerStub.FOLDER, "images/gold/gold_5.webp").toPath());
        ImageDatabase db = new ImageDatabase(app.activity);
        // The test opens the writable database itself before insertImage and closes it afterwards.
        db.database = db.dbHelper.getWritableDatabase();
        // Storing gold_5 makes ring 5 count as already downloaded, so the grid shows it unlocked.
        db.insertImage("gold_5", "gold", stored);
        db.close();

        RingViewFragment gold = openTab(4);
        assertEquals("gold", gold.categoryName);
        // Tab 4 is the gold category, with 30 rings.
        assertEquals(30, gold.adapter.getItemCount());
        for (int ring : new int[]{1, 2, 3, 7, 8, 9, 5}) {
            assertFalse("ring " + ring + " unlocked", locked(gold, ring));
        }
        for (int ring : new int[]{4, 6, 10, 30}) {
            assertTrue("ring " + ring + " locked", locked(gold, ring));
        }
        // bundled, stored and server rings all reach their cell (the server one over HTTP)
        for (int ring : new int[]{1, 5, 4}) {
            ImageView photo = cell(gold, ring).itemView.findViewById(R.id.imageView);
            waitFor("ring " + ring + " shown", () -> photo.getDrawable() != null);
        }
    }

    @Test
    public void tappingAnUnlockedRingOpensTheEditor() throws Exception {
        serve(new File(FrameServerStub.FOLDER));
        app = SquareEditorDriver.startApp();
        RingViewFragment trendy = openTab(0);
        tapRing(trendy, 8);
        assertEquals(8, editorShown("trendy", 8).getArguments().getInt("selectedPosition"));
        // The editor receives the trendy category's ring count, 24, as no_of_frames.
        assertEquals(24, app.current().getArguments().getInt("no_of_frames"));
    }

    @Test
    public void aGridRecreatedByTheSystemKeepsItsCategory() throws Exception {
        serve(new File(FrameServerStub.FOLDER));
        app = SquareEditorDriver.startApp();
        // a rotation: the system makes the screen again from its saved state, with the grids of
        // the home screen it restores made by their empty constructor; the new screen puts a new
        // home screen over that one, and back shows it
        Bundle state = new Bundle();
        // Saves state and tears the activity down as a configuration change would, then builds a
        // new activity from that state.
        app.controller.saveInstanceState(state).pause().stop().destroy();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup(state).get();
        app.idle(1000);
        // Back pops the new home screen and shows the restored one.
        again.onBackPressed();
        app.idle(1000);
        EffectsFragment home = (EffectsFragment) again.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        ViewPager pager = home.getView().findViewById(R.id.viewpager);
        RingViewFragment trendy = (RingViewFragment) home.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0");
        // The restored grid, made by the empty constructor, must still know its category and ring
        // count.
        assertEquals("trendy", trendy.categoryName);
        assertEquals(24, trendy.adapter.getItemCount());
    }

    @Test
    public void lockedRingUnlocksByAdDownloadsAndOpensTheEditor() throws Exception {
        serve(new File(FrameServerStub.FOLDER));
        app = SquareEditorDriver.startApp();
        RingViewFragment trendy = openTab(0);

        tapRing(trendy, 4);
        assertEquals(View.VISIBLE, visibility(trendy.binding.watchAdLayout));
        // Cancel closes the panel and stays on the home screen.
        assertTrue(((View) trendy.binding.adCancel).performClick());
        assertEquals(View.INVISIBLE, visibility(trendy.binding.watchAdLayout));
        assertTrue(app.current() instanceof EffectsFragment);

        tapRing(trendy, 4);
        // the rewarded ad (stand-in) is shown and grants its reward: the download starts
        assertTrue(((View) trendy.binding.watchAd).performClick());
        app.idle(0);
        assertEquals(View.INVISIBLE, visibility(trendy.binding.watchAdLayout));
        assertEquals(View.VISIBLE, visibility(trendy.binding.downloadingLayout));

        // The editor opens by itself once the download finishes.
        waitFor("editor opened", () -> app.current() instanceof LanviVoFragment);
        editorShown("trendy", 4);
        assertEquals(100, ((NumberProgressBar) trendy.binding.numberProgressBar).getProgress());
        ImageDatabase db = new ImageDatabase(app.activity);
        assertEquals("trendy_4", db.findImageName("trendy_4"));
        // The database row must hold the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(FrameServerStub.FOLDER, "images/trendy/trendy_4.webp").toPath()),
                db.getImage("trendy_4"));
        db.close();

        // back on the home screen the ring is unlocked and opens the editor at once
        app.activity.getSupportFragmentManager().popBackStack();
        app.idle(500);
        RingViewFragment again = openTab(0);
        assertFalse(locked(again, 4));
        tapRing(again, 4);
        editorShown("trendy", 4);
    }

    @Test
    public void aMissingFileShowsTheFailureAndResetsThePanel() throws Exception {
        serve(emptyFolder.getRoot());
        app = SquareEditorDriver.startApp();
        RingViewFragment trendy = openTab(0);
        // Ring 5 is locked, and the empty folder makes its download fail.
        tapRing(trendy, 5);
        assertTrue(((View) trendy.binding.watchAd).performClick());

        waitFor("failure toast", () -> "Download failed, Please try again ".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, visibility(trendy.binding.downloadingLayout));
        assertTrue(((View) trendy.binding.closeDownloadLayout).isClickable());
        assertTrue(app.current() instanceof EffectsFragment);
        // A failed download stores no row.
        assertEquals("", new ImageDatabase(app.activity).findImageName("trendy_5"));
    }

    @Test
    public void offlineTheWatchButtonAsksForAConnection() throws Exception {
        serve(new File(FrameServerStub.FOLDER));
        app = SquareEditorDriver.startApp();
        RingViewFragment trendy = openTab(0);
        tapRing(trendy, 6);
        // Every network is marked disconnected after the panel opens, so the connection check
        // happens when watch is tapped.
        for (NetworkInfo network : ((ConnectivityManager) app.activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        assertTrue(((View) trendy.binding.watchAd).performClick());
        app.idle(100);
        assertEquals("Please connect to Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, visibility(trendy.binding.downloadingLayout));
    }

    @Test
    public void databaseStoresFindsAndMissesByName() throws Exception {
        serve(new File(FrameServerStub.FOLDER));
        app = SquareEditorDriver.startApp();
        ImageDatabase db = new ImageDatabase(app.activity);
        db.database = db.dbHelper.getWritableDatabase();
        // Stores three bytes under neon_4 in the neon category.
        db.insertImage("neon_4", "neon", new byte[]{1, 2, 3});
        db.close();
        assertEquals("neon_4", db.findImageName("neon_4"));
        assertArrayEquals(new byte[]{1, 2, 3}, db.getImage("neon_4"));
        // a miss: the name is "" (the grid then shows the ring locked) and there are no bytes
        assertEquals("", db.findImageName("neon_5"));
        // A miss gives "" as the name and null as the image.
        assertNull(db.getImage("neon_5"));
        // neon_ is a prefix of the stored name yet still misses, so lookup matches whole names
        // only.
        assertEquals("", db.findImageName("neon_"));
        db.close();
    }
}
