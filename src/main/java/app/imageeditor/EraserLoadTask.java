package app.imageeditor;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Saves the eraser view's picture as one undo step: a Base64 string of its PNG bytes, the form
 * UndoClickListener and RedoClickListener decode. A new step empties the redo list.
 */
public final class EraserLoadTask extends AsyncTask<Void, Void, Void> {
    public final MaskPaintView view;

    public EraserLoadTask(MaskPaintView maskPaintView) {
        this.view = maskPaintView;
    }

    /**
     * Nothing is read here: the picture is taken in onPostExecute, once the main thread has
     * finished the event that started the task. A colour removal starts the task before its
     * result replaces the picture, so an earlier snapshot would record the old picture.
     */
    @Override
    public final Void doInBackground(Void... voids) {
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        Bitmap bitmap = view.getBitmap();
        // Before the first picture exists there is nothing to save.
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        view.history.add(Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT));
        view.redoHistory.clear();
    }
}
