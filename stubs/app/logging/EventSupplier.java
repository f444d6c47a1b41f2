package app.logging;

import provider.RequestHolder;

/**
 * Stand-in for ML Kit's telemetry event supplier (the interface its per-library logger takes).
 */
public interface EventSupplier {
    RequestHolder buildImageRequest();
}
