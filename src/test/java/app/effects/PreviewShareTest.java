package app.effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalladex.myprofilepic.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The preview screen and the save-and-share screen, opened as a user does: home thumbnail, square
 * editor (its placeholder picture), then its preview or save button (androidx.activity.DelayedStepRunnable kinds 15
 * and 17). The gallery is the ContentResolver: the test answers the MediaStore address the app
 * gets for its picture with a stream it can read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PreviewShareTest {

    /** The address the first MediaStore insert of a test gets. */
    private static final Uri GALLERY_PICTURE = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1");

    private SquareEditorDriver app;
    private final int sdk = Build.VERSION.SDK_INT;
    /** Every stream the app opened on GALLERY_PICTURE, in order. */
    private final List<RecordingStream> galleryWrites = new ArrayList<>();

    /** An output stream that keeps what was written and whether it was closed. */
    static final class RecordingStream extends ByteArrayOutputStream {
        boolean closed;

        @Override
        public void close() {
            closed = true;
        }

        Bitmap picture() {
            return BitmapFactory.decodeByteArray(toByteArray(), 0, size());
        }
    }

    /** Starts the app, opens the square editor from the first thumbnail and taps the given button. */
    private Fragment openFromSquareEditor(int buttonId) {
        app = SquareEditorDriver.openEditor(1);
        ShadowContentResolver resolver = shadowOf(app.activity.getContentResolver());
        resolver.setNextDatabaseIdForInserts(1);
        resolver.registerOutputStreamSupplier(GALLERY_PICTURE, () -> {
            RecordingStream stream = new RecordingStream();
            galleryWrites.add(stream);
            return stream;
        });
        assertTrue(app.editor().getView().findViewById(buttonId).performClick());
        // the button's step runs 500 ms later
        waitFor(1000);
        return app.current();
    }

    private ShareImageFragment openShareScreen() {
        Fragment fragment = openFromSquareEditor(R.id.save);
        assertTrue("share screen shown, not " + fragment, fragment instanceof ShareImageFragment);
        // the interstitial shows after 1 s, then the rate-us dialog; the picture is saved after 2 s
        waitFor(2500);
        return (ShareImageFragment) fragment;
    }

    /**
     * Lets the given time pass in steps of a frame or so, so that each step's layout and the
     * pre-draw work it holds back run before the next step's messages.
     */
    private void waitFor(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            app.idle(50);
        }
    }

    /** The rate-us dialog the share screen shows on opening (online, not rated yet). */
    private static Dialog rateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("rate-us dialog, not " + dialog, dialog.findViewById(R.id.rate_now));
        return dialog;
    }

    private static void closeRateDialog() {
        Dialog rate = rateDialog();
        assertTrue(rate.findViewById(R.id.close_view).performClick());
        assertFalse(rate.isShowing());
    }

    @Test
    public void previewShowsThePictureAndItsTabsSwitch() {
        Fragment fragment = openFromSquareEditor(R.id.preview);
        assertTrue("preview shown, not " + fragment, fragment instanceof ImagePreviewFragment);
        assertTrue(new File(fragment.getArguments().getString("imageToShare-uri"), "temp_img.png").isFile());
        View screen = fragment.getView();
        // the editor's picture, scaled to fit 300 x 300 for the round profile images
        Bitmap picture = ((ImagePreviewFragment) fragment).previewBitmap;
        assertEquals(300, Math.max(picture.getWidth(), picture.getHeight()), 1);

        int[] labels = {R.id.facebook, R.id.instagram, R.id.whatsapp};
        int[] layouts = {R.id.facebook_layout, R.id.instagram_layout, R.id.whatsapp_layout};
        int[] images = {R.id.profile_image_facebook, R.id.profile_image_instagram, R.id.profile_image_whatsapp};
        assertEquals(View.VISIBLE, screen.findViewById(R.id.facebook_layout).getVisibility());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.whatsapp_layout).getVisibility());
        for (int tab : new int[] {2, 1, 0}) {
            assertTrue(screen.findViewById(labels[tab]).performClick());
            for (int i = 0; i < 3; i++) {
                assertEquals(i == tab ? View.VISIBLE : View.INVISIBLE, screen.findViewById(layouts[i]).getVisibility());
                assertEquals(Color.parseColor(i == tab ? "#000A23" : "#989A9F"), ((TextView) screen.findViewById(labels[i])).getCurrentTextColor());
            }
            assertSame(picture, ((BitmapDrawable) ((ImageView) screen.findViewById(images[tab])).getDrawable()).getBitmap());
        }
    }

    @Test
    public void saveWritesTheWatermarkedPictureToTheGalleryAndKeepsItsAddress() {
        ShareImageFragment share = openShareScreen();
        assertEquals(GALLERY_PICTURE, share.savedImageUri);
        ShadowContentResolver.InsertStatement row = shadowOf(app.activity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
        assertTrue(row.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("profile_picture_\\d{1,4}\\.png"));
        assertEquals("Pictures/Profile Pic Maker", row.getContentValues().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals(1, galleryWrites.size());
        assertTrue(galleryWrites.get(0).closed);

        // The saved picture is the share image as shown, the app name over the photo; without the
        // name the two differ only where the name is.
        Bitmap saved = galleryWrites.get(0).picture();
        View shareImage = share.binding.shareImage;
        assertEquals(shareImage.getWidth(), saved.getWidth());
        assertEquals(shareImage.getHeight(), saved.getHeight());
        assertEquals("Profile Pic Maker", share.binding.appName.getText().toString());
        share.binding.appName.setVisibility(View.INVISIBLE);
        Bitmap withoutName = SquareEditorDriver.draw(shareImage);
        share.binding.appName.setVisibility(View.VISIBLE);
        Rect changed = differences(saved, withoutName);
        assertFalse("the watermark is in the saved picture", changed.isEmpty());
        View name = share.binding.appName;
        assertTrue(changed + " inside the app name", new Rect(name.getLeft(), name.getTop(), name.getRight(), name.getBottom()).contains(changed));
    }

    @Test
    public void shareButtonsSendTheSavedPicture() {
        ShareImageFragment share = openShareScreen();
        closeRateDialog();
        int[] buttons = {R.id.whatsapp_button, R.id.instagram_button, R.id.facebook_button, R.id.multiple_button};
        String[] packages = {"com.whatsapp", "com.instagram.android", "com.facebook.katana", null};
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(share.getView().findViewById(buttons[i]).performClick());
            Intent started = shadowOf(app.activity).getNextStartedActivity();
            if (packages[i] == null) {
                assertEquals(Intent.ACTION_CHOOSER, started.getAction());
                started = started.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            assertEquals(Intent.ACTION_SEND, started.getAction());
            assertEquals(packages[i], started.getPackage());
            assertEquals("image/*", started.getType());
            assertEquals(GALLERY_PICTURE, started.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue((started.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        }
    }

    @Test
    public void sharingToAnAppThatIsNotInstalledSaysSo() {
        ShareImageFragment share = openShareScreen();
        closeRateDialog();
        shadowOf(app.activity.getApplication()).checkActivities(true);
        assertTrue(share.getView().findViewById(R.id.instagram_button).performClick());
        assertEquals("Instagram have not been installed, Please try later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedAdRewritesTheSavedPictureWithoutTheWatermark() {
        ShareImageFragment share = openShareScreen();
        closeRateDialog();
        assertTrue(share.binding.watermarkRemoverText.performClick());
        assertEquals(View.VISIBLE, share.binding.watermarkLayout.getVisibility());
        assertTrue(share.binding.watchAdButton.performClick());
        waitFor(100);

        assertEquals("Removed Watermark", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, share.binding.watermarkLayout.getVisibility());
        assertEquals("More Apps", share.binding.watermarkRemoverText.getText().toString());
        assertEquals(GALLERY_PICTURE, share.savedImageUri);
        assertEquals(2, galleryWrites.size());
        RecordingStream rewrite = galleryWrites.get(1);
        assertTrue(rewrite.closed);
        assertTrue("the gallery picture is now the photo alone", rewrite.picture().sameAs(share.sourceBitmap));

        // the label now leads to the developer's other apps
        assertTrue(share.binding.watermarkRemoverText.performClick());
        Intent store = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://search?q=pub:Example+Studio", store.getDataString());
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    /**
     * Below Android 10 the saved picture is a file. Only the sdk 35 runtime is at hand offline, so
     * the device reports API 28 for the program's own "below Q" branches.
     */
    private File savedFileBelowAndroid10() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        // The media store then indexes a file of any type; Robolectric's fake one checks the type
        // as Android 10 and later do, so here the inserts are only recorded.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        ShareImageFragment share = openShareScreen();
        closeRateDialog();
        File saved = new File(share.savedImageUri.getPath());
        assertTrue(saved.exists());
        assertTrue(share.binding.watermarkRemoverText.performClick());
        assertTrue(share.binding.watchAdButton.performClick());
        return saved;
    }

    @Test
    public void rewardBelowAndroid10ReplacesTheFileAndRescansTheOldPath() throws Exception {
        File old = savedFileBelowAndroid10();
        ShareImageFragment share = (ShareImageFragment) app.current();
        waitFor(100);
        File replaced = new File(share.savedImageUri.getPath());
        byte[] png = Files.readAllBytes(replaced.toPath());
        assertTrue(BitmapFactory.decodeByteArray(png, 0, png.length).sameAs(share.sourceBitmap));
        assertEquals(2, shadowOf(app.activity.getContentResolver()).getInsertStatements().size());
        // the deletion runs in the background, then has the media scanner look at the old file
        for (int waited = 0; waited < 5000 && ShadowMediaScannerConnection.getSavedPaths().isEmpty(); waited += 50) {
            Thread.sleep(50);
            waitFor(50);
        }
        assertEquals(Collections.singleton(old.getAbsolutePath()), ShadowMediaScannerConnection.getSavedPaths());
    }

    @Test
    public void rewardBelowAndroid10KeepsTheAddressWhenTheNewFileCannotBeWritten() throws Exception {
        File old = savedFileBelowAndroid10();
        ShareImageFragment share = (ShareImageFragment) app.current();
        // the storage folder now lies below a plain file, so no new picture can be written
        File blocker = File.createTempFile("blocker", ".txt");
        ShadowEnvironment.setExternalStorageDirectory(new File(blocker, "storage").toPath());
        waitFor(100);
        assertEquals(Uri.fromFile(old.getAbsoluteFile()), share.savedImageUri);
        assertEquals("no gallery entry for a missing file", 1, shadowOf(app.activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void rateDialogShowsUntilRatedThenNeverAgain() {
        ShareImageFragment share = openShareScreen();
        Dialog rate = rateDialog();
        assertTrue(rate.isShowing());
        assertTrue(rate.findViewById(R.id.rate_now).performClick());
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=com.example.photoeditor", shadowOf(app.activity).getNextStartedActivity().getDataString());
        assertEquals("IsFirstTimeclicked", app.activity.getSharedPreferences("FirstTime", Context.MODE_PRIVATE).getString("isFirstTime", null));

        // "Continue with watermark" offers the dialog again; once rated it stays away
        assertTrue(share.binding.watermarkRemoverText.performClick());
        assertTrue(share.binding.continueText.performClick());
        assertEquals(View.INVISIBLE, share.binding.watermarkLayout.getVisibility());
        assertSame(rate, ShadowDialog.getLatestDialog());
        assertFalse(rate.isShowing());
    }

    @Test
    public void homeButtonLeavesASingleHomeScreen() {
        ShareImageFragment share = openShareScreen();
        closeRateDialog();
        assertTrue(share.binding.homeButton.performClick());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to go to home screen ?", shadowOf(ask).getMessage().toString());
        assertTrue(ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        waitFor(1000);

        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : app.activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.frameLayout) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof EffectsFragment);
        assertSame(shown.get(0), app.current());
        assertEquals(1, app.activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("MainFragment", app.activity.getSupportFragmentManager().getBackStackEntryAt(0).getName());

        // as at start, back on the home screen asks before leaving
        app.activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to exit ? ", shadowOf(exit).getMessage().toString());
        assertFalse(app.activity.isFinishing());
    }

    /** The smallest rectangle holding every pixel in which the two pictures differ. */
    private static Rect differences(Bitmap a, Bitmap b) {
        Rect changed = new Rect();
        for (int y = 0; y < a.getHeight(); y++) {
            for (int x = 0; x < a.getWidth(); x++) {
                if (a.getPixel(x, y) != b.getPixel(x, y)) {
                    changed.union(x, y, x + 1, y + 1);
                }
            }
        }
        return changed;
    }
}
