package viewtree;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.effects.ShareImageFragment;
import app.effects.ViewSetupRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

/**
 * The share screen's pre-draw steps; each runs once and removes itself. Kind 1 (owner
 * ShareImageFragment) fits the picture into the preview area and gives the share image, the
 * picture with the app-name watermark over it, the picture's size. Kind 2 (owner
 * ViewSetupRunnable) saves the share image as drawn, watermark included, to the gallery and keeps
 * its address in savedImageUri for the share buttons and the watermark removal.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int kind;
    public final Object owner;

    public PreDrawListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 1: {
                ShareImageFragment fragment = (ShareImageFragment) owner;
                View previewLayout = fragment.binding.previewLayout;
                previewLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                // scaleBitmap returns its input for a null bitmap or an empty area.
                fragment.previewBitmap = fragment.scaleBitmap(fragment.sourceBitmap, previewLayout.getWidth(), previewLayout.getHeight());
                if (fragment.previewBitmap != null) {
                    fragment.binding.outputImageView.setImageBitmap(fragment.previewBitmap);
                    ViewGroup.LayoutParams params = fragment.binding.shareImage.getLayoutParams();
                    params.width = fragment.previewBitmap.getWidth();
                    params.height = fragment.previewBitmap.getHeight();
                    fragment.binding.shareImage.setLayoutParams(params);
                }
                return true;
            }
            case 2: {
                ShareImageFragment fragment = ((ViewSetupRunnable) owner).owner;
                View shareImage = fragment.binding.shareImage;
                // Until the share image has a size it is not drawn, so the step waits for a later
                // pass.
                if (shareImage.getWidth() <= 0 || shareImage.getHeight() <= 0) {
                    return true;
                }
                shareImage.getViewTreeObserver().removeOnPreDrawListener(this);
                if (fragment.getActivity() == null) {
                    return true;
                }
                Bitmap picture = Bitmap.createBitmap(shareImage.getWidth(), shareImage.getHeight(), Bitmap.Config.ARGB_8888);
                shareImage.draw(new Canvas(picture));

                // Named as the watermark removal names its files: profile_picture_0..9999.png in
                // "Profile Pic Maker".
                int pictureNumber = new Random().nextInt(10000);
                String name = String.format("%s_%d.png", "profile_picture", pictureNumber);
                ContentResolver cr = fragment.getActivity().getContentResolver();
                Uri savedUri = null;
                OutputStream out = null;
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From Q the gallery row is made first and the picture written through it;
                        // the watermark removal later overwrites the same address.
                        ContentValues values = new ContentValues(3);
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + "Profile Pic Maker");
                        savedUri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        if (savedUri != null) {
                            out = cr.openOutputStream(savedUri);
                            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                        }
                    } else {
                        // Below Q the file is written first, then indexed; the address is the
                        // file's, which the watermark removal deletes and replaces.
                        File directory = new File(Environment.getExternalStorageDirectory() + "/" + "Profile Pic Maker");
                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        File myImageFile = new File(directory, name);
                        out = new FileOutputStream(myImageFile);
                        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
                        ContentValues values = new ContentValues(3);
                        values.put(MediaStore.Images.Media.TITLE, "profile_picture");
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                        values.put(MediaStore.MediaColumns.DATA, myImageFile.getAbsolutePath());
                        cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        savedUri = Uri.fromFile(myImageFile.getAbsoluteFile());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (out != null) {
                            out.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("#### savedImageUri " + savedUri);
                if (savedUri != null) {
                    fragment.savedImageUri = savedUri;
                }
                return true;
            }
            default:
                return true;
        }
    }
}
