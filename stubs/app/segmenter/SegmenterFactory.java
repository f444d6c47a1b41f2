package app.segmenter;

import java.util.HashMap;

/**
 * Stand-in for ML Kit's segmenter LazyInstanceMap (segmentation-selfie, not served), the component that hands out
 * one segmentation task per options value.
 */
public final class SegmenterFactory {
    private final HashMap<Object, SegmenterTask> tasks = new HashMap<>();

    public final synchronized Object get(Object options) {
        SegmenterTask task = tasks.get(options);
        if (task == null) {
            task = new SegmenterTask();
            tasks.put(options, task);
        }
        return task;
    }
}
