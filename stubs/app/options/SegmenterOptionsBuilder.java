package app.options;

/**
 * Stand-in for ML Kit's SelfieSegmenterOptions.Builder (segmentation-selfie, not served):
 * detectorMode 2 = SINGLE_IMAGE_MODE, 1 = STREAM_MODE.
 */
public final class SegmenterOptionsBuilder {
    public int detectorMode = 1;
}
