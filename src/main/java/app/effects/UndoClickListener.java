/*
 * Undoes one eraser step. The newest snapshot moves from history to redoHistory, and the snapshot
 * left on top of history is decoded into the view's sourceBitmap and redrawn. history must keep at
 * least one entry, so undo runs only when it holds two or more. The focus is set first, and
 * ViewActionRunnable action 12 is posted 300 ms later in every case.
 */
package app.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.util.Base64;
import android.view.View;

import app.imageeditor.MaskPaintView;
import app.tasks.ViewActionRunnable;

import java.io.PrintStream;
import java.util.ArrayList;

public final class UndoClickListener implements View.OnClickListener {
    public final EraserFragment fragment;

    public UndoClickListener(EraserFragment eraserFragment) {
        this.fragment = eraserFragment;
    }

    @Override
    public final void onClick(View view) {
        EraserFragment eraserFragment = this.fragment;
        eraserFragment.setUndoFocus(view, true);
        ArrayList<String> arrayList = eraserFragment.eraserView.history;
        PrintStream printStream = System.out;
        printStream.println("%%%%%% AutoErase_undo.size() " + arrayList.size());
        // For example, with three snapshots the third moves to redoHistory and the second is
        // shown; with only one snapshot nothing changes.
        if (arrayList.size() > 1) {
            String remove = arrayList.remove(arrayList.size() - 1);
            printStream.println("%%%%%% AutoErase_undo.size()-1  ==  " + arrayList.size());
            eraserFragment.eraserView.redoHistory.add(remove);
            // Always true after the size check above, since at least one entry remains.
            if (arrayList.size() > 0) {
                String str = arrayList.get(arrayList.size() - 1);
                printStream.println("%%%%%% AutoErase_undo.size()-1 show  ==  " + (arrayList.size() - 1));
                MaskPaintView maskPaintView = eraserFragment.eraserView;
                Bitmap bitmap = null;
                try {
                    // A decode failure leaves bitmap null, and null is still assigned to
                    // sourceBitmap.
                    byte[] decode = Base64.decode(str, Base64.DEFAULT);
                    bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                } catch (Exception e) {
                    e.getMessage();
                }
                maskPaintView.sourceBitmap = bitmap;
                maskPaintView.brushPaint.setXfermode(null);
                maskPaintView.resetWorkBitmap();
                Paint paint = maskPaintView.bitmapPaint;
                paint.setAlpha(255);
                maskPaintView.canvas.drawBitmap(maskPaintView.workBitmap, 0.0f, 0.0f, paint);
                maskPaintView.invalidate();
            }
        }
        eraserFragment.handler.postDelayed(new ViewActionRunnable(this, 12, view), 300);
    }
}
