package app.logging;

/**
 * Stand-in for ML Kit's telemetry event-name enum (vision-common), the value the program logs.
 */
public enum VisionEvent {
    INPUT_IMAGE_CONSTRUCTION
}
