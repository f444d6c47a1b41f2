package app.listeners;

import app.callbacks.SegmentationCallback;
import app.tasks.OnSuccessListener;

/**
 * The segmentation task's success listener: hands the task's result (the mask) to the callback.
 */
public final class SuccessListenerAdapter implements OnSuccessListener {
    public final SegmentationCallback callback;

    public SuccessListenerAdapter(SegmentationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        callback.onSuccess(result);
    }
}
