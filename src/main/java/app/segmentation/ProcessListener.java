package app.segmentation;

/**
 * Told by ForegroundSegmenter's success callback that the mask of the last segmented bitmap is in
 * maskBuffer, width and height, so composeMask can cut the photo out. Both editors implement it.
 */
public interface ProcessListener {

    void onProcessingDone();
}
