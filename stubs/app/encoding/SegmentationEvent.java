package app.encoding;

/**
 * Stand-in for ML Kit's telemetry event-name enum (segmentation-selfie), the value the program logs.
 */
public enum SegmentationEvent {
    ON_DEVICE_SEGMENTATION_CREATE
}
