package accessibility;

import provider.RequestHolder;

/**
 * Stand-in for ML Kit's telemetry event supplier (the interface its per-library logger takes)
 * under the name the program uses.
 */
public interface PreviewHost {
    RequestHolder buildImageRequest();
}
