package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.effects.EraserFragment;
import app.effects.ProcessClickListener;
import app.effects.RedoClickListener;
import app.effects.SelectionToggleListener;
import app.effects.UndoClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The eraser's delayed steps, posted by its buttons. The kind picks the step, the owner is the
 * listener that posted it and view the button that was tapped. Undo (12), redo (13) and the
 * background toggle (15) take the highlight off their button again; done (14) hands the erased
 * picture back to the screen that opened the eraser.
 */
public final class ViewActionRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final View view;

    public ViewActionRunnable(Object owner, int kind, View view) {
        this.owner = owner;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((UndoClickListener) owner).fragment.setUndoFocus(view, false);
                break;
            case 13:
                ((RedoClickListener) owner).fragment.setUndoFocus(view, false);
                break;
            case 14: {
                EraserFragment eraserFragment = ((ProcessClickListener) owner).fragment;
                // The square editor reads temp_bitmap_eraser.png from the directory named in the
                // "EraserPath" extra, the same private directory its own temp files are in.
                File dir = new ContextWrapper(eraserFragment.getActivity()).getDir("ProfilePicMaker", Context.MODE_PRIVATE);
                File file = new File(dir, "temp_bitmap_eraser.png");
                Bitmap erased = eraserFragment.eraserView.getBitmap();
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    erased.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fileOutputStream != null) {
                            fileOutputStream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                eraserFragment.setZoomFocus(view, false);
                if (eraserFragment.progressDialog.isShowing()) {
                    eraserFragment.progressDialog.dismiss();
                }
                Intent data = new Intent();
                data.putExtra("EraserPath", dir.getAbsolutePath());
                // The opener set itself as target with request 54321. The eraser is popped first,
                // so the result reaches the opener's new views.
                Fragment target = eraserFragment.getTargetFragment();
                int requestCode = eraserFragment.getTargetRequestCode();
                eraserFragment.getFragmentManager().popBackStackImmediate();
                if (target != null) {
                    target.onActivityResult(requestCode, Activity.RESULT_OK, data);
                }
                break;
            }
            case 15:
                ((SelectionToggleListener) owner).owner.setUndoFocus(view, false);
                break;
            default:
                break;
        }
    }
}
