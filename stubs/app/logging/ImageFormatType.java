package app.logging;

/**
 * Stand-in for ML Kit's telemetry image-format enum (vision-common), the value the program logs.
 */
public enum ImageFormatType {
    BITMAP
}
