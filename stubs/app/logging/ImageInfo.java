package app.logging;

import app.builders.ImageInfoBuilder;

/**
 * Stand-in for ML Kit's telemetry image-info record (vision-common): the builder's values, copied.
 */
public final class ImageInfo {
    public final ImageFormatType format;
    public final ImageSourceType source;
    public final Integer byteSize;
    public final Integer height;
    public final Integer width;
    public final Long durationMs;
    public final Integer rotation;

    public ImageInfo(ImageInfoBuilder builder) {
        this.format = builder.format;
        this.source = builder.source;
        this.byteSize = builder.byteSize;
        this.height = builder.height;
        this.width = builder.width;
        this.durationMs = builder.durationMs;
        this.rotation = builder.rotation;
    }
}
