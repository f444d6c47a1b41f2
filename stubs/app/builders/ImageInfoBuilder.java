package app.builders;

import app.logging.ImageFormatType;
import app.logging.ImageSourceType;

/**
 * Stand-in for ML Kit's telemetry image-info builder (vision-common), R8-merged, built with kind 10.
 */
public final class ImageInfoBuilder {
    public final int kind;
    public ImageFormatType format;
    public ImageSourceType source;
    public Integer byteSize;
    public Integer height;
    public Integer width;
    public Long durationMs;
    public Integer rotation;

    public ImageInfoBuilder(int kind) {
        this.kind = kind;
    }
}
