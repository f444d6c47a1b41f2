/*
 * Redoes one eraser step. It moves the newest encoded snapshot from redoHistory back onto history,
 * decodes it into the view's sourceBitmap and redraws the view. The focus is set at once, and
 * ViewActionRunnable action 13 is posted 300 ms later whether or not anything was redone.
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

public final class RedoClickListener implements View.OnClickListener {
    public final EraserFragment fragment;

    public RedoClickListener(EraserFragment eraserFragment) {
        this.fragment = eraserFragment;
    }

    @Override
    public final void onClick(View view) {
        EraserFragment eraserFragment = this.fragment;
        eraserFragment.setUndoFocus(view, true);
        ArrayList<String> arrayList = eraserFragment.eraserView.redoHistory;
        PrintStream printStream = System.out;
        printStream.println("%%%%%% AutoErase_redo.size() " + arrayList.size());
        // With an empty redo list nothing changes except the focus and the posted action.
        if (arrayList.size() > 0) {
            String remove = arrayList.remove(arrayList.size() - 1);
            printStream.println("%%%%%% AutoErase_redo.size()-1  ==  " + arrayList.size());
            eraserFragment.eraserView.history.add(remove);
            printStream.println("%%%%%% AutoErase_redo.size()-1 show ==  " + (arrayList.size() - 1));
            MaskPaintView maskPaintView = eraserFragment.eraserView;
            Bitmap bitmap = null;
            try {
                // A string that fails to decode leaves bitmap null, and null is still assigned as
                // sourceBitmap.
                byte[] decode = Base64.decode(remove, Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            } catch (Exception e) {
                e.getMessage();
            }
            maskPaintView.sourceBitmap = bitmap;
            // Clears any transfer mode on brushPaint before the view's work bitmap is rebuilt and
            // drawn at full alpha.
            maskPaintView.brushPaint.setXfermode(null);
            maskPaintView.resetWorkBitmap();
            Paint paint = maskPaintView.bitmapPaint;
            paint.setAlpha(255);
            maskPaintView.canvas.drawBitmap(maskPaintView.workBitmap, 0.0f, 0.0f, paint);
            maskPaintView.invalidate();
        }
        eraserFragment.handler.postDelayed(new ViewActionRunnable(this, 13, view), 300);
    }
}
