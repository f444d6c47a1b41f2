package app.model;

import android.util.Log;

import app.tasks.OnFailureListener;

/**
 * The segmentation task's failure listener: it holds no reference to the segmenter or the screen, so a failed
 * segmentation is only logged.
 */
public final class FailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception e) {
        Log.e("ForegroundSegmenter", "Segmentation failed", e);
    }
}
