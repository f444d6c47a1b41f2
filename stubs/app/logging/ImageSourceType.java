package app.logging;

/**
 * Stand-in for ML Kit's telemetry image-source enum (vision-common), the value the program logs.
 */
public enum ImageSourceType {
    BITMAP
}
