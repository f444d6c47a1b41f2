package app.options;

/**
 * Stand-in for ML Kit's SelfieSegmenterOptions (segmentation-selfie, not served): a value, equal when the
 * detector mode is.
 */
public final class SegmenterOptions {
    public final int detectorMode;

    public SegmenterOptions(SegmenterOptionsBuilder builder) {
        this.detectorMode = builder.detectorMode;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof SegmenterOptions && ((SegmenterOptions) o).detectorMode == detectorMode;
    }

    @Override
    public final int hashCode() {
        return detectorMode;
    }
}
