package app.clock;

/**
 * The time source WorkManager is configured with (the role of WorkManager's Clock).
 */
public interface Clock {
}
