package com.google.mlkit.vision.segmentation.internal;

import app.segmenter.SegmenterTask;
import app.tasks.CancelTokenSource;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for ML Kit's com.google.mlkit.vision.segmentation.internal.SegmenterImpl (segmentation-selfie, not
 * served), with the minified fields of its base MobileVisionBase that ForegroundSegmenter reads:
 * o = isClosed, p = the segmentation MLTask, q = its CancellationTokenSource, r = the executor it runs on.
 */
public final class SegmenterImpl {
    public final AtomicBoolean o = new AtomicBoolean(false);
    public final SegmenterTask p;
    public final CancelTokenSource q = new CancelTokenSource();
    public final Executor r;

    public SegmenterImpl(SegmenterTask task, Executor executor) {
        this.p = task;
        this.r = executor;
    }
}
